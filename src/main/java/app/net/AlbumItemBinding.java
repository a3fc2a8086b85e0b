package app.net;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of item_gallery_album: the album's frame, thumbnail and name.
 */
public final class AlbumItemBinding {
    public final LinearLayout root;
    public final ImageView frame;
    public final ImageView thumbnail;
    public final TextView title;

    public AlbumItemBinding(LinearLayout root, ImageView frame, ImageView thumbnail, TextView title) {
        this.root = root;
        this.frame = frame;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
