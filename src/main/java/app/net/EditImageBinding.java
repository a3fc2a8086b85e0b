package app.net;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of item_edit_image: the image and its change button.
 */
public final class EditImageBinding {
    public final RelativeLayout root;
    public final ImageView gallery;
    public final FrameLayout imageCrop;

    public EditImageBinding(RelativeLayout root, ImageView gallery, FrameLayout imageCrop) {
        this.root = root;
        this.gallery = gallery;
        this.imageCrop = imageCrop;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
