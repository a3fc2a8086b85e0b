package app.net;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of item_picked_image: a picked photo and its remove button.
 */
public final class PickedImageBinding {
    public final LinearLayout root;
    public final ImageView ivCancel;
    public final ImageView thumbnail;

    public PickedImageBinding(LinearLayout root, ImageView ivCancel, ImageView thumbnail) {
        this.root = root;
        this.ivCancel = ivCancel;
        this.thumbnail = thumbnail;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
