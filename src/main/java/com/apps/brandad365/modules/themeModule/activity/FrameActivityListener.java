/*
 * Holds a BAMyFrameActivity and implements that activity's FrameAdapter.FrameSelectionListener,
 * with no methods of its own.
 */
package com.apps.brandad365.modules.themeModule.activity;

public final class FrameActivityListener implements BAMyFrameActivity.FrameAdapter.FrameSelectionListener {
    public final BAMyFrameActivity activity;

    public FrameActivityListener(BAMyFrameActivity activity) {
        this.activity = activity;
    }
}
