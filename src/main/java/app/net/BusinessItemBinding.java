package app.net;

import com.google.android.material.imageview.ShapeableImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one business row: item_business_bottom_list (the switch sheet, 8 views) or
 * item_business_list (the business list screen, 11 views). The views a layout lacks stay null.
 */
public final class BusinessItemBinding {
    public final CircularRevealRelativeLayout root;
    public final MaterialTextView btnPremium;
    public final LottieAnimationView businessType;
    public final ShapeableImageView imgLogo;
    public final CircularRevealLinearLayout layoutBusinessType;
    public final CircularRevealLinearLayout layoutBusinesses;
    public final CircularRevealLinearLayout layoutDetails;
    public final MaterialTextView premiumTitle;
    public final ShapeableImageView selectPrimary;
    public final MaterialTextView txtBusinessCategory;
    public final MaterialTextView txtBusinessMobile;
    public final MaterialTextView txtBusinessName;
    public final MaterialTextView txtBusinessPrimary;

    public BusinessItemBinding(CircularRevealRelativeLayout root, LottieAnimationView businessType, ShapeableImageView imgLogo,
                               CircularRevealLinearLayout layoutDetails, ShapeableImageView selectPrimary, MaterialTextView txtBusinessCategory,
                               MaterialTextView txtBusinessMobile, MaterialTextView txtBusinessName) {
        this.root = root;
        this.btnPremium = null;
        this.businessType = businessType;
        this.imgLogo = imgLogo;
        this.layoutBusinessType = null;
        this.layoutBusinesses = null;
        this.layoutDetails = layoutDetails;
        this.premiumTitle = null;
        this.selectPrimary = selectPrimary;
        this.txtBusinessCategory = txtBusinessCategory;
        this.txtBusinessMobile = txtBusinessMobile;
        this.txtBusinessName = txtBusinessName;
        this.txtBusinessPrimary = null;
    }

    public BusinessItemBinding(CircularRevealRelativeLayout root, MaterialTextView btnPremium, LottieAnimationView businessType,
                               ShapeableImageView imgLogo, CircularRevealLinearLayout layoutBusinessType, CircularRevealLinearLayout layoutBusinesses,
                               MaterialTextView premiumTitle, MaterialTextView txtBusinessCategory, MaterialTextView txtBusinessMobile,
                               MaterialTextView txtBusinessName, MaterialTextView txtBusinessPrimary) {
        this.root = root;
        this.btnPremium = btnPremium;
        this.businessType = businessType;
        this.imgLogo = imgLogo;
        this.layoutBusinessType = layoutBusinessType;
        this.layoutBusinesses = layoutBusinesses;
        this.layoutDetails = null;
        this.premiumTitle = premiumTitle;
        this.selectPrimary = null;
        this.txtBusinessCategory = txtBusinessCategory;
        this.txtBusinessMobile = txtBusinessMobile;
        this.txtBusinessName = txtBusinessName;
        this.txtBusinessPrimary = txtBusinessPrimary;
    }
}
