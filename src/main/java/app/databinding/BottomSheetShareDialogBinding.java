package app.databinding;

import android.widget.TextView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of bottom_sheet_share_dialog: the share row, the title and the share label.
 */
public final class BottomSheetShareDialogBinding {
    public final CircularRevealLinearLayout rootView;
    public final CircularRevealLinearLayout shareFile;
    public final TextView title;
    public final MaterialTextView txtShare;

    public BottomSheetShareDialogBinding(CircularRevealLinearLayout rootView, CircularRevealLinearLayout shareFile, TextView title, MaterialTextView txtShare) {
        this.rootView = rootView;
        this.shareFile = shareFile;
        this.title = title;
        this.txtShare = txtShare;
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
