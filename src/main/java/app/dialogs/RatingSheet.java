/*
 * Shows a bottom sheet with a title, a rating bar and a tappable row under the id moreBrowse.
 * Rating changes go to a RatingChangeHandler built around this sheet. A tap on the row goes to
 * SheetClickListener kind 0, which dismisses the sheet and then calls listener.onRated. A rebuilt
 * sheet with no listener closes itself in onCreate.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.apps.brandad365.R;
import com.apps.brandad365.other.ratingbar.BARatingBar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import app.databinding.BottomSheetReviewDialogBinding;
import app.support.RatingChangeHandler;

public final class RatingSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public BottomSheetReviewDialogBinding binding;
    /**
     * Read by SheetClickListener kind 0 after the sheet is dismissed, so it must be set for that
     * tap to work.
     */
    public RatingListener listener;

    public RatingSheet(RatingListener l) {
        listener = l;
    }

    // The framework rebuilds a shown sheet with this one after a rotation or a restart; the
    // rebuilt sheet has no listener, so it closes in onCreate.
    public RatingSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The root must be a CircularRevealLinearLayout, because it is cast to one when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_review_dialog, null, false);
        // Advanced before each lookup; for example, if moreBrowse and ratingBar are found but
        // title is not, the exception names title.
        int missingId = R.id.moreBrowse;
        CircularRevealLinearLayout moreBrowse = view.findViewById(R.id.moreBrowse);
        if (moreBrowse != null) {
            missingId = R.id.ratingBar;
            BARatingBar ratingBar = view.findViewById(R.id.ratingBar);
            if (ratingBar != null) {
                missingId = R.id.title;
                TextView title = view.findViewById(R.id.title);
                if (title != null) {
                    binding = new BottomSheetReviewDialogBinding((CircularRevealLinearLayout) view, moreBrowse, ratingBar, title);
                    // The handler is given this sheet and not the listener, so it reaches the
                    // listener through the sheet.
                    ratingBar.setOnRatingChangeListener(new RatingChangeHandler(this));
                    // Kind 0 is SheetClickListener's branch that dismisses the rating sheet and
                    // then calls onRated.
                    binding.moreBrowse.setOnClickListener(new SheetClickListener(this, 0));
                    return binding.rootView;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface RatingListener {
        void onRated();
    }
}
