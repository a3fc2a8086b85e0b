/*
 * Handles the save click in the story editor. It stops the music and clears the photo editor's
 * helper box. It then checks the story limit for the theme type in the business prefs: a used-up
 * limit opens the subscription dialog and clears isBusy, and a positive limit sets it. With isBusy
 * set, a premium theme also needs a premium business type, or a discount offer is shown instead.
 * Saving starts only while the progress overlay is gone.
 */
package app.callbacks;

import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import app.data.AppUtils;
import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class StoryCreateClickListener implements View.OnClickListener {
    public final BAStoryCreateActivity activity;

    @Override
    public final void onClick(View v) {
        int nIndex = BAStoryCreateActivity.selectedTextIndex;
        activity.stopMusic();
        new PhotoEditor.Builder(activity, activity.binding.photoEditorView).build().clearHelperBox();
        // Saving is only allowed while the matching story limit is not used up
        if (activity.themeType.trim().equalsIgnoreCase("story-image")) {
            // A missing key reads as 0, so it counts as used up, as does any negative value.
            if (BAAD.businessConfig.prefs.getInt("UsedStoryImageLimit", 0) <= 0) {
                activity.showSubscriptionDialog();
                activity.isBusy = false;
            } else {
                activity.isBusy = true;
            }
        } else if (activity.themeType.trim().equalsIgnoreCase("story-video")) {
            if (BAAD.businessConfig.prefs.getInt("UsedStoryVideoLimit", 0) <= 0) {
                activity.showSubscriptionDialog();
                activity.isBusy = false;
            } else {
                activity.isBusy = true;
            }
        }
        // For theme types other than the two story types, isBusy keeps whatever value it had
        // before the click.
        if (activity.isBusy) {
            if (!activity.isPremium.equals("true")) {
                if (activity.binding.rlProgressBarThemes.getVisibility() == View.GONE) {
                    activity.saveStoryImages();
                    return;
                }
            } else if (!BAAD.businessConfig.getType().trim().equalsIgnoreCase("premium")) {
                BAAD.showSubscriptionOffer(activity, R.drawable.ic_subscription_now_premium, "50 % OFF");
                return;
            } else if (activity.binding.rlProgressBarThemes.getVisibility() == View.GONE) {
                activity.saveStoryImages();
                return;
            }
            // Reached when the progress overlay is still visible, on both the premium and
            // non-premium paths.
            AppUtils.showToast(activity.getResources().getString(R.string.progress_title));
        }
    }

    public StoryCreateClickListener(BAStoryCreateActivity bAStoryCreateActivity) {
        this.activity = bAStoryCreateActivity;
    }
}
