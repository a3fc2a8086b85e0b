package app.support;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.supportModule.activity.BAFeedbackActivity;
import com.apps.brandad365.other.ratingbar.BARatingBar;

import app.data.AppUtils;
import app.dialogs.RatingSheet;

/**
 * The stars of the rating sheet shown after a share: 1 to 3 stars open the feedback screen, 4 and
 * 5 the app's store page; the sheet then closes.
 */
public final class RatingChangeHandler implements BARatingBar.OnRatingChangeListener {
    public final RatingSheet sheet;

    public RatingChangeHandler(RatingSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onRatingChange(BARatingBar ratingBar, float rating) {
        FragmentActivity activity = sheet.getActivity();
        if (activity == null || rating <= 0) {
            return;
        }
        if (rating < 4) {
            activity.startActivity(new Intent(activity, BAFeedbackActivity.class)
                    .putExtra("screenType", activity.getString(R.string.setting_title_feedback)));
        } else {
            AppUtils.openPlayStoreListing(activity);
        }
        sheet.dismiss();
    }
}
