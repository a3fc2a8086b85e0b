package app.databinding;

import android.widget.TextView;

import com.apps.brandad365.other.ratingbar.BARatingBar;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

/**
 * Views of bottom_sheet_review_dialog: the stars, the "browse more" row and the title.
 */
public final class BottomSheetReviewDialogBinding {
    public final CircularRevealLinearLayout rootView;
    public final CircularRevealLinearLayout moreBrowse;
    public final BARatingBar ratingBar;
    public final TextView title;

    public BottomSheetReviewDialogBinding(CircularRevealLinearLayout rootView, CircularRevealLinearLayout moreBrowse, BARatingBar ratingBar, TextView title) {
        this.rootView = rootView;
        this.moreBrowse = moreBrowse;
        this.ratingBar = ratingBar;
        this.title = title;
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
