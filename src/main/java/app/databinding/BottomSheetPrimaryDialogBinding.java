package app.databinding;

import android.widget.TextView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of bottom_sheet_primary_dialog: the "make primary" sheet.
 */
public final class BottomSheetPrimaryDialogBinding {
    public final CircularRevealLinearLayout rootView;
    public final MaterialTextView btnMakePrimary;
    public final TextView title;

    public BottomSheetPrimaryDialogBinding(CircularRevealLinearLayout rootView, MaterialTextView btnMakePrimary, TextView title) {
        this.rootView = rootView;
        this.btnMakePrimary = btnMakePrimary;
        this.title = title;
    }
}
