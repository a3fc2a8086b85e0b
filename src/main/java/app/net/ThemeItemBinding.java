package app.net;

import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_main_theme (a theme tile of a home or custom category row).
 */
public final class ThemeItemBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView cardView;
    public final RelativeLayout layoutItem;
    public final CircularRevealLinearLayout layoutMore;
    public final MaterialTextView moreTitle;
    public final LottieAnimationView musicBtn;
    public final LottieAnimationView premiumBtn;
    public final ShapeableImageView themeImage;

    public ThemeItemBinding(MaterialCardView rootView, MaterialCardView cardView, RelativeLayout layoutItem,
                            CircularRevealLinearLayout layoutMore, MaterialTextView moreTitle,
                            LottieAnimationView musicBtn, LottieAnimationView premiumBtn, ShapeableImageView themeImage) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.layoutItem = layoutItem;
        this.layoutMore = layoutMore;
        this.moreTitle = moreTitle;
        this.musicBtn = musicBtn;
        this.premiumBtn = premiumBtn;
        this.themeImage = themeImage;
    }
}
