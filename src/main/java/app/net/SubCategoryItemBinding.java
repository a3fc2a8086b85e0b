package app.net;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * View binding of item_sub_category (a sub-category icon of the see-all grid).
 */
public final class SubCategoryItemBinding {
    public final RelativeLayout rootView;
    public final ImageView themeImage;

    public SubCategoryItemBinding(RelativeLayout rootView, ImageView themeImage) {
        this.rootView = rootView;
        this.themeImage = themeImage;
    }
}
