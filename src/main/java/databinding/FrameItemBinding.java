package databinding;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_frame: a frame's picture, its card, the check box that saves it, the mark of the
 * default frame and the preview mark.
 */
public final class FrameItemBinding {
    public final RelativeLayout root;
    public final ShapeableImageView frameDefault;
    public final CheckBox frameSelection;
    public final ShapeableImageView imageThumbnail;
    public final CircularRevealRelativeLayout itemCard;
    public final ShapeableImageView preview;

    public FrameItemBinding(RelativeLayout root, ShapeableImageView frameDefault, CheckBox frameSelection, ShapeableImageView imageThumbnail,
                            CircularRevealRelativeLayout itemCard, ShapeableImageView preview) {
        this.root = root;
        this.frameDefault = frameDefault;
        this.frameSelection = frameSelection;
        this.imageThumbnail = imageThumbnail;
        this.itemCard = itemCard;
        this.preview = preview;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
