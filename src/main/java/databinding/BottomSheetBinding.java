package databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

/**
 * Views of bottom_sheet_seleted_frame_dialog, the post editor's frames sheet: the frame settings
 * and My frames rows and the list of the saved frames.
 */
public final class BottomSheetBinding {
    public final CircularRevealLinearLayout rootView;
    public final CircularRevealLinearLayout frameSetting;
    public final RecyclerView recyclerFooterId;
    public final CircularRevealLinearLayout showFrames;

    public BottomSheetBinding(CircularRevealLinearLayout rootView, CircularRevealLinearLayout frameSetting, RecyclerView recyclerFooterId,
                              CircularRevealLinearLayout showFrames) {
        this.rootView = rootView;
        this.frameSetting = frameSetting;
        this.recyclerFooterId = recyclerFooterId;
        this.showFrames = showFrames;
    }

    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
