package net;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of one item_premium_slider plan card.
 */
public final class ItemPremiumSliderBinding {
    public final MaterialCardView root;
    public final RelativeLayout card;
    public final TextView txtProductDiscount;
    public final TextView txtProductMrp;
    public final TextView txtProductPrice;
    public final TextView txtProductType;

    public ItemPremiumSliderBinding(MaterialCardView root, RelativeLayout card, TextView txtProductDiscount,
                                    TextView txtProductMrp, TextView txtProductPrice, TextView txtProductType) {
        this.root = root;
        this.card = card;
        this.txtProductDiscount = txtProductDiscount;
        this.txtProductMrp = txtProductMrp;
        this.txtProductPrice = txtProductPrice;
        this.txtProductType = txtProductType;
    }
}
