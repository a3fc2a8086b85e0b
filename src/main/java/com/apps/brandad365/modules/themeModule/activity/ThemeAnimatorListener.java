package com.apps.brandad365.modules.themeModule.activity;

import android.animation.Animator;
import android.view.View;

/**
 * The animator listener of both editors: the story editor (activity) and the post editor
 * (themeActivity); the one it was made for is set, the other is null.
 */
public final class ThemeAnimatorListener implements Animator.AnimatorListener {
    public final BAStoryCreateActivity activity;
    public final String musicDir;
    public final BAThemeCreateActivity themeActivity;
    public final String musicPath;

    public ThemeAnimatorListener(BAStoryCreateActivity activity, String musicDir) {
        this.activity = activity;
        this.musicDir = musicDir;
        this.themeActivity = null;
        this.musicPath = null;
    }

    public ThemeAnimatorListener(BAThemeCreateActivity themeActivity, String musicPath) {
        this.activity = null;
        this.musicDir = null;
        this.themeActivity = themeActivity;
        this.musicPath = musicPath;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (themeActivity != null) {
            // musicPath is updated even when no music ends up being prepared.
            themeActivity.musicPath = musicPath;
            // Music is prepared at start and on every repeat, but only while keepMusicPaused is false
            // and the theme is flagged as having music.
            if (!themeActivity.keepMusicPaused && themeActivity.isMusic.trim().equalsIgnoreCase("true")) {
                themeActivity.prepareMusic();
            }
            return;
        }
        activity.musicDir = musicDir;
        if (!BAStoryCreateActivity.keepMusicPaused && activity.isMusic.trim().equalsIgnoreCase("true"))
            activity.prepareMusic();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (themeActivity != null) {
            themeActivity.musicPath = musicPath;
            if (!themeActivity.keepMusicPaused && themeActivity.isMusic.trim().equalsIgnoreCase("true")) {
                themeActivity.prepareMusic();
            }
            return;
        }
        activity.musicDir = musicDir;
        if (!BAStoryCreateActivity.keepMusicPaused && activity.isMusic.trim().equalsIgnoreCase("true"))
            activity.prepareMusic();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (themeActivity != null) {
            // isAnimated must equal "true" exactly, while isMusic above is trimmed and compared
            // ignoring case.
            if (themeActivity.isAnimated.equals("true")) {
                // The animation has ended, so the music that goes with it stops too.
                if (!themeActivity.animationPlayer.isAnimating()) {
                    themeActivity.stopMusic();
                }
            } else {
                // The loading animation also gives up its space in the layout.
                themeActivity.viewBinding.progressBar.setVisibility(View.GONE);
            }
            return;
        }
        if (activity.isAnimated.equals("true")) {
            if (!activity.animator.isAnimating())
                activity.stopMusic();
        } else
           activity.binding.progressBar.setVisibility(View.GONE);
    }
}
