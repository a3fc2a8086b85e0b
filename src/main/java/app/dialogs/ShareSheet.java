/*
 * Shows a bottom sheet with a title, a label and a tappable share row. Tapping the row goes to
 * NavigationClickListener kind 0, which calls this sheet's ShareListener.onShare. That path does
 * not dismiss the sheet, so closing it is up to the listener or the user. A rebuilt sheet with no
 * listener closes itself in onCreate.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.apps.brandad365.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.BottomSheetShareDialogBinding;

public final class ShareSheet extends BottomSheetDialogFragment {
    public BottomSheetShareDialogBinding binding;
    /**
     * Called through NavigationClickListener, so it must be non-null whenever the share row can be
     * tapped.
     */
    public ShareListener listener;

    public ShareSheet(ShareListener l) {
        listener = l;
    }

    // The framework rebuilds a shown sheet with this one after a rotation or a restart; the
    // rebuilt sheet has no listener, so it closes in onCreate.
    public ShareSheet() {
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
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_share_dialog, null, false);
        // Moved to each id in turn, so the exception names the first missing view: shareFile, then
        // title, then txtShare.
        int missingId = R.id.shareFile;
        CircularRevealLinearLayout shareFile = view.findViewById(R.id.shareFile);
        if (shareFile != null) {
            missingId = R.id.title;
            TextView title = view.findViewById(R.id.title);
            if (title != null) {
                missingId = R.id.txtShare;
                MaterialTextView txtShare = view.findViewById(R.id.txtShare);
                if (txtShare != null) {
                    binding = new BottomSheetShareDialogBinding((CircularRevealLinearLayout) view, shareFile, title, txtShare);
                    // Kind 0 is NavigationClickListener's share branch, which calls
                    // listener.onShare on this sheet.
                    shareFile.setOnClickListener(new NavigationClickListener(this, 0));
                    return binding.rootView;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface ShareListener {
        void onShare();
    }
}
