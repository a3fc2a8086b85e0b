package com.apps.brandad365.modules.themeModule.activity;

import android.animation.Animator;

public final class ThemeAnimatorListener implements Animator.AnimatorListener {
    public final BAThemeCreateActivity activity;
    public final String value;

    public ThemeAnimatorListener(BAThemeCreateActivity BAThemeCreateActivity, String value) {
        this.activity = BAThemeCreateActivity;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // isAnimated must equal "true" exactly, while isMusic below is trimmed and compared
        // ignoring case.
        if (activity.isAnimated.equals("true")) {
            if (activity.animationPlayer.j() == 3) {
                activity.stopMusic();
            }
        } else {
            // 8 is View.GONE, so the animation view also gives up its space in the layout.
            activity.binding.animationView.setVisibility(8);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // musicPath is updated even when no music ends up being prepared.
        activity.musicPath = value;
        // Music is prepared at start and on every repeat, but only while watermarkEnabled is false
        // and the theme is flagged as having music.
        if (!activity.watermarkEnabled && activity.isMusic.trim().equalsIgnoreCase("true")) {
            activity.prepareMusic();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.musicPath = value;
        if (!activity.watermarkEnabled && activity.isMusic.trim().equalsIgnoreCase("true")) {
            activity.prepareMusic();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
