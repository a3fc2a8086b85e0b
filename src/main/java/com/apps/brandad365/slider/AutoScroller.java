package com.apps.brandad365.slider;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import slider.AutoScrollAttachListener;
import slider.AutoScrollPageListener;
import slider.AutoScrollTask;

/**
 * Turns the pager's pages on a timer; pauses while the pager is dragged, detached, or its screen is
 * paused.
 */
public final class AutoScroller implements LifecycleEventObserver {
    public final ViewPager viewPager;
    public boolean autoScroll;
    public boolean pauseOnTouch = true;
    public int currentPosition;
    public long interval = 5000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollRunnable;

    public AutoScroller(ViewPager viewPager, Lifecycle lifecycle) {
        this.viewPager = viewPager;
        this.scrollRunnable = new AutoScrollTask(this);
        viewPager.addOnPageChangeListener(new AutoScrollPageListener(this));
        viewPager.addOnAttachStateChangeListener(new AutoScrollAttachListener(this));
        lifecycle.addObserver(this);
    }

    public final void pause() {
        handler.removeCallbacks(scrollRunnable);
    }

    public final void pauseAutoScroll() {
        handler.removeCallbacks(scrollRunnable);
    }

    public static void resume(AutoScroller scroller) {
        if (scroller.autoScroll) {
            scroller.handler.removeCallbacks(scroller.scrollRunnable);
            scroller.handler.postDelayed(scroller.scrollRunnable, scroller.interval);
        }
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resume(this);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            pause();
        }
    }
}
