/*
 * Acts on a change in the rating dialog's bar. Ratings of 1 to 3 open the feedback screen, 4 or 5
 * open the store listing, and each of these closes the dialog.
 */
package ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.supportModule.activity.BAFeedbackActivity;

import app.data.AppUtils;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final BAMainActivity activity;
    public final Dialog dialog;

    public RatingChangeListener(BAMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Only exact whole values match, so a half-star such as 2.5, or 0, matches no branch and
        // leaves the dialog open. fromUser is not checked, so a rating set in code acts too.
        double value = rating;
        // Low ratings open the feedback screen, high ones go to the app rating
        if (value == 1.0 || value == 2.0 || value == 3.0) {
            // Passes the feedback title string as the "screenType" extra.
            activity.startActivity(new Intent(activity, BAFeedbackActivity.class)
                    .putExtra("screenType", activity.getResources().getString(R.string.setting_title_feedback)));
            dialog.dismiss();
        }
        if (value == 4.0) {
            AppUtils.openPlayStoreListing(activity);
            dialog.dismiss();
        }
        if (value == 5.0) {
            AppUtils.openPlayStoreListing(activity);
            dialog.dismiss();
        }
    }
}
