package app.callbacks;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

public final class DialogSwipeListener implements View.OnTouchListener {
    public float startY;
    public final BAThemeCreateActivity activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Returning true on ACTION_DOWN keeps later events coming here. Raw Y shrinks
        // upward, so a move more than 50px above the down point is a swipe up.
        if (action == MotionEvent.ACTION_DOWN) {
            startY = event.getRawY();
            return true;
        } else if (action != MotionEvent.ACTION_MOVE || !(event.getRawY() - startY < -50.0f)) {
            return false;
        } else {
            // Swiping up by more than 50px opens the sheet
            Dialog currentDialog = this.activity.bottomSheetDialog;
            if (currentDialog == null || !currentDialog.isShowing()) {
                BAThemeCreateActivity.createFrameBottomSheet(this.activity);
            }
            return true;
        }
    }

    public DialogSwipeListener(BAThemeCreateActivity activity) {
        this.activity = activity;
    }
}
