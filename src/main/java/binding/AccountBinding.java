package binding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_account; the fragment looks the views up and hands them in.
 */
public final class AccountBinding {
    public final CircularRevealLinearLayout root;
    public final MaterialTextView appVersion;
    public final ShapeableImageView btnFacebook;
    public final ShapeableImageView btnInstagram;
    public final MaterialTextView btnLogout;
    public final CircularRevealRelativeLayout downloadLayout;
    public final CircularRevealRelativeLayout faqLayout;
    public final CircularRevealRelativeLayout feedbackLayout;
    public final CircularRevealRelativeLayout languagesLayout;
    public final CircularRevealLinearLayout layoutBusiness;
    public final CircularRevealRelativeLayout layoutCategoryChange;
    public final CircularRevealLinearLayout layoutMyFrame;
    public final CircularRevealRelativeLayout layoutSupport;
    public final CircularRevealRelativeLayout privacyLayout;
    public final CircularRevealRelativeLayout rateLayout;
    public final CircularRevealRelativeLayout shareAppLayout;
    public final CircularRevealRelativeLayout suggestionLayout;
    public final CircularRevealRelativeLayout termsLayout;

    public AccountBinding(CircularRevealLinearLayout root, MaterialTextView appVersion, ShapeableImageView btnFacebook,
                          ShapeableImageView btnInstagram, MaterialTextView btnLogout, CircularRevealRelativeLayout downloadLayout,
                          CircularRevealRelativeLayout faqLayout, CircularRevealRelativeLayout feedbackLayout,
                          CircularRevealRelativeLayout languagesLayout, CircularRevealLinearLayout layoutBusiness,
                          CircularRevealRelativeLayout layoutCategoryChange, CircularRevealLinearLayout layoutMyFrame,
                          CircularRevealRelativeLayout layoutSupport, CircularRevealRelativeLayout privacyLayout,
                          CircularRevealRelativeLayout rateLayout, CircularRevealRelativeLayout shareAppLayout,
                          CircularRevealRelativeLayout suggestionLayout, CircularRevealRelativeLayout termsLayout) {
        this.root = root;
        this.appVersion = appVersion;
        this.btnFacebook = btnFacebook;
        this.btnInstagram = btnInstagram;
        this.btnLogout = btnLogout;
        this.downloadLayout = downloadLayout;
        this.faqLayout = faqLayout;
        this.feedbackLayout = feedbackLayout;
        this.languagesLayout = languagesLayout;
        this.layoutBusiness = layoutBusiness;
        this.layoutCategoryChange = layoutCategoryChange;
        this.layoutMyFrame = layoutMyFrame;
        this.layoutSupport = layoutSupport;
        this.privacyLayout = privacyLayout;
        this.rateLayout = rateLayout;
        this.shareAppLayout = shareAppLayout;
        this.suggestionLayout = suggestionLayout;
        this.termsLayout = termsLayout;
    }
}
