/*
 * Dismisses its dialog and opens a mail app with a feedback email. The address comes from the app
 * preferences and the subject is fixed. The body holds a prompt followed by the app version,
 * Android release, device model, manufacturer, display language and time zone id. Any failure,
 * such as a missing package or no app for the mailto link, is printed and dropped.
 */
package ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

import java.util.Locale;
import java.util.TimeZone;

import app.data.AppPrefs;

public final class FeedbackEmailClickListener implements View.OnClickListener {
    public final BAMainActivity activity;
    public final Dialog dialog;

    public FeedbackEmailClickListener(BAMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
        try {
            // Looks up the package by its fixed name. NameNotFoundException lands in the catch,
            // and no email opens.
            String versionName = activity.getPackageManager().getPackageInfo("com.apps.brandad365", 0).versionName;
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            AppPrefs appPrefs = BAAD.appPrefs;
            // When the preference is unset, the literal "AppEmail" becomes the address.
            String email = appPrefs.prefs.getString(appPrefs.context.getString(R.string.prefAppEmail), "AppEmail");
            // Html.fromHtml turns each <br/> into a line break, so the body is plain text with
            // newlines.
            String body = String.valueOf(Html.fromHtml("Write Your Valuable Feedback Here<br/><br/><br/><br/><br/><br/><br/> For developer purpose only please don't remove below Information.<br/> ========================= <br/> Version : "
                    + versionName + "<br/> Android OS : " + Build.VERSION.RELEASE + "<br/> Model : " + Build.MODEL
                    + "<br/> Manufacturer : " + Build.MANUFACTURER + "<br/> Language: "
                    + Locale.getDefault().getDisplayLanguage() + "<br/> TimeZone: " + TimeZone.getDefault().getID()));
            // Each part is encoded so spaces, & and newlines in the body cannot break the query.
            // ACTION_SENDTO with a mailto URI limits the choice to email apps.
            intent.setData(Uri.parse(("mailto:" + Uri.encode(email)
                    + "?subject=" + Uri.encode("Feedback")
                    + "&body=" + Uri.encode(body))
                    .replaceAll("\\n", "\n")));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
