package app.net;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one item_fonts_color swatch.
 */
public final class FontsColorBinding {
    public final MaterialCardView root;
    public final View txtColor;

    public FontsColorBinding(MaterialCardView root, View txtColor) {
        this.root = root;
        this.txtColor = txtColor;
    }
}
