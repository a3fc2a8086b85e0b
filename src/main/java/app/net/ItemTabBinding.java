package app.net;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_tab_layout (a category chip).
 */
public final class ItemTabBinding {
    public final MaterialCardView root;
    public final CircularRevealLinearLayout layout;
    public final MaterialTextView textView;
    public final int kind;

    public ItemTabBinding(MaterialCardView root, CircularRevealLinearLayout layout, MaterialTextView textView, int kind) {
        this.root = root;
        this.layout = layout;
        this.textView = textView;
        this.kind = kind;
    }
}
