/*
 * Handles clicks for several sheets and screens by branching on an integer kind fixed at
 * construction, then casting the shared target object to the type that branch needs. Kind 0 makes
 * the selected business primary from a MakePrimarySheet, kind 1 opens the profile screen from the
 * main activity, kind 2 opens the splash activity's app URL, and any other kind opens the frames
 * screen from the theme editor. The caller must pair kind and target correctly, because a mismatch
 * shows up only as a ClassCastException when the view is tapped.
 */
package app.dialogs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.businessModule.activity.BAProfileActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.themeModule.activity.BAMyFrameActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import app.data.AppUtils;
import app.listeners.BusinessListItemCallback;
import app.listeners.BusinessUpdateResponseListener;
import app.support.ApiClient;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0, 1 and 2 each have their own action, and every other value,
     * such as 3 or -1, goes to the frames branch.
     */
    public final int kind;
    /**
     * Its required runtime type depends on kind, so it is typed as Object and cast inside onClick.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        int mode = this.kind;
        if (mode == 0) {//MAKE PRIMARY
            // This cast only works if the object passed to the MakePrimarySheet constructor was a
            // BusinessListItemCallback, because the sheet stores it under an empty interface type.
            BusinessListItemCallback handler = (BusinessListItemCallback) ((MakePrimarySheet) this.target).listener;
            BABusinessListActivity listActivity = handler.businessListener.activity;
            // The id is read through the callback's saved position before anything reloads the
            // list, so that position must still index businessList.
            String businessId = listActivity.businessList.get(handler.position).id;
            listActivity.bottomSheet.dismiss();
            AppUtils.showProgressDialog(listActivity, listActivity.getResources().getString(R.string.progress_title), listActivity.getResources().getString(R.string.edit_business_description));
            ApiClient.instance.selectPrimaryBusiness(listActivity, businessId, new BusinessUpdateResponseListener(listActivity));
            // Both stored keys are cleared, each with its own editor; apply() updates memory at
            // once and writes to disk in the background.
            SharedPreferences.Editor edit = BAAD.appPrefs.prefs.edit();
            edit.remove("SelectedFrames");
            edit.apply();

            SharedPreferences.Editor themeEdit = BAAD.appPrefs.prefs.edit();
            themeEdit.remove("themeLayout");
            themeEdit.apply();

            // The reload is started here, right after the request is sent, and not from the
            // response listener.
            handler.businessListener.activity.reloadBusinesses();
        } else if (mode == 2) { //OPEN APP LINK
            BASplashActivity splashActivity = (BASplashActivity) this.target;
            // If no installed app can handle the parsed URL, startActivity throws
            // ActivityNotFoundException, and nothing here catches it.
            splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(splashActivity.appUrl)));
        } else if (mode == 1) { //GO TO PROFILE
            BAMainActivity mainActivity = (BAMainActivity) this.target;
            mainActivity.startActivity(new Intent(mainActivity, BAProfileActivity.class));
        } else { //GO TO MY FRAMES
            BAThemeCreateActivity themeActivity = (BAThemeCreateActivity) this.target;
            // The intent is built from the application context but started from the activity, so
            // it still launches within the activity's task.
            themeActivity.startActivity(new Intent(themeActivity.getApplicationContext(), BAMyFrameActivity.class));
            themeActivity.bottomSheetDialog.dismiss();
        }
    }
}
