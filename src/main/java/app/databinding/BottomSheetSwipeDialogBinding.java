package app.databinding;

import android.widget.TextView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

/**
 * Views of bottom_sheet_swipe_dialog: the swipe hint's title.
 */
public final class BottomSheetSwipeDialogBinding {
    public final CircularRevealLinearLayout rootView;
    public final TextView title;

    public BottomSheetSwipeDialogBinding(CircularRevealLinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
