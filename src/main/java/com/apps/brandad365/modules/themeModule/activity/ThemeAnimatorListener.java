package com.apps.brandad365.modules.themeModule.activity;

import android.animation.Animator;
import android.view.View;

public final class ThemeAnimatorListener implements Animator.AnimatorListener {
    public final BAStoryCreateActivity activity;
    public final String musicDir;

    public ThemeAnimatorListener(BAStoryCreateActivity activity, String musicDir) {
        this.activity = activity;
        this.musicDir = musicDir;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        activity.musicDir = musicDir;
        if (!BAStoryCreateActivity.keepMusicPaused && activity.isMusic.trim().equalsIgnoreCase("true"))
            activity.prepareMusic();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.musicDir = musicDir;
        if (!BAStoryCreateActivity.keepMusicPaused && activity.isMusic.trim().equalsIgnoreCase("true"))
            activity.prepareMusic();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (activity.isAnimated.equals("true")) {
            if (activity.animator.getState() == 3)
                activity.stopMusic();
        } else
           activity.binding.animationView.setVisibility(View.GONE);
    }
}
