package app.net;

import android.widget.RelativeLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_selected_footer: a frame's picture, its check mark and its card.
 */
public final class FooterBinding {
    public final RelativeLayout root;
    public final ShapeableImageView iconChecked;
    public final ShapeableImageView imageThumbnail;
    public final CircularRevealRelativeLayout itemCard;

    public FooterBinding(RelativeLayout root, ShapeableImageView iconChecked, ShapeableImageView imageThumbnail, CircularRevealRelativeLayout itemCard) {
        this.root = root;
        this.iconChecked = iconChecked;
        this.imageThumbnail = imageThumbnail;
        this.itemCard = itemCard;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
