package databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

/**
 * Views of activity_my_frame: the grid of frames, the frame previewed above it (selectedframe)
 * and the toolbar.
 */
public final class MyFrameBinding {
    public final CircularRevealLinearLayout root;
    public final RecyclerView frameRecyclerview;
    public final CircularRevealRelativeLayout selectedframe;
    public final ToolbarBinding toolbarInclude;

    public MyFrameBinding(CircularRevealLinearLayout root, RecyclerView frameRecyclerview, CircularRevealRelativeLayout selectedframe, ToolbarBinding toolbarInclude) {
        this.root = root;
        this.frameRecyclerview = frameRecyclerview;
        this.selectedframe = selectedframe;
        this.toolbarInclude = toolbarInclude;
    }

    public CircularRevealLinearLayout getRoot() {
        return root;
    }
}
