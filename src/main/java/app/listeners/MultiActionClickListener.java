/*
 * Dispatches one click handler over three targets, chosen by actionId. It can close a dialog, go
 * back from the support screen, or toggle play and pause of the story animation and its music.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.apps.brandad365.modules.supportModule.activity.BASupportActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // actionId fixes the target type: 0 is a Dialog, 1 is a BASupportActivity and any other
        // value is a BAStoryCreateActivity. A mismatched target throws ClassCastException.
        switch (actionId) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            }
            case 1: {
                BASupportActivity activity = (BASupportActivity) target;
                activity.onBackPressed();
                break;
            }
            default: {
                BAStoryCreateActivity activity = (BAStoryCreateActivity) target;
                // On pause the post view is shown and the music stops. On resume the view is
                // hidden.
                if (activity.animator.isRunning()) {
                    activity.binding.businessPostView.setVisibility(View.VISIBLE);
                    activity.animator.pauseAnimation();
                    activity.pauseMusic();
                } else {
                    activity.binding.businessPostView.setVisibility(View.GONE);
                    activity.animator.resumeAnimation();
                    // Music restarts only when keepMusicPaused is false and isMusic, trimmed and
                    // ignoring case, equals "true". For example " TRUE " passes and "yes" does
                    // not.
                    if (!BAStoryCreateActivity.keepMusicPaused && activity.isMusic.trim().equalsIgnoreCase("true")) {
                        activity.prepareMusic();
                    }
                }
                break;
            }
        }
    }
}
