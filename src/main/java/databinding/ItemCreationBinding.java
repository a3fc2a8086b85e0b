package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Views of item_creation: a saved file's thumbnail and its play mark.
 */
public final class ItemCreationBinding {
    public final RelativeLayout rootView;
    public final ImageView playBtn;
    public final ImageView thumbnailImage;

    public ItemCreationBinding(RelativeLayout rootView, ImageView playBtn, ImageView thumbnailImage) {
        this.rootView = rootView;
        this.playBtn = playBtn;
        this.thumbnailImage = thumbnailImage;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
