package app.net;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of item_selected_image: a gallery photo, its check mark and the selection shade.
 */
public final class SelectedImageBinding {
    public final RelativeLayout root;
    public final ImageView iconChecked;
    public final ImageView imageThumbnail;
    public final ImageView imageView;

    public SelectedImageBinding(RelativeLayout root, ImageView iconChecked, ImageView imageThumbnail, ImageView imageView) {
        this.root = root;
        this.iconChecked = iconChecked;
        this.imageThumbnail = imageThumbnail;
        this.imageView = imageView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
