package app.net;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one item_unlocked_business_list row.
 */
public final class UnlockedBusinessItemBinding {
    public final MaterialCardView root;
    public final MaterialTextView btnChooseBusiness;
    public final ShapeableImageView imgLogo;
    public final MaterialTextView txtBusinessCategory;
    public final MaterialTextView txtBusinessMobile;
    public final MaterialTextView txtBusinessName;

    public UnlockedBusinessItemBinding(MaterialCardView root, MaterialTextView btnChooseBusiness, ShapeableImageView imgLogo,
                                       MaterialTextView txtBusinessCategory, MaterialTextView txtBusinessMobile,
                                       MaterialTextView txtBusinessName) {
        this.root = root;
        this.btnChooseBusiness = btnChooseBusiness;
        this.imgLogo = imgLogo;
        this.txtBusinessCategory = txtBusinessCategory;
        this.txtBusinessMobile = txtBusinessMobile;
        this.txtBusinessName = txtBusinessName;
    }
}
