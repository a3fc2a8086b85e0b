package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.brandad365.slider.LoopingViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

/**
 * View binding of fragment_home; the fragment looks the views up and hands them in.
 */
public final class HomeFragmentBinding {
    public final CircularRevealRelativeLayout rootView;
    public final MaterialCardView bannerLayouts;
    public final LoopingViewPager bannerViewPager;
    public final LottieAnimationView floatingBtn;
    public final CircularRevealRelativeLayout layoutData;
    public final CircularRevealLinearLayout layoutShimmre;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewTab;

    public HomeFragmentBinding(CircularRevealRelativeLayout rootView, MaterialCardView bannerLayouts,
                               LoopingViewPager bannerViewPager, LottieAnimationView floatingBtn,
                               CircularRevealRelativeLayout layoutData, CircularRevealLinearLayout layoutShimmre,
                               RecyclerView recyclerView, RecyclerView recyclerViewTab) {
        this.rootView = rootView;
        this.bannerLayouts = bannerLayouts;
        this.bannerViewPager = bannerViewPager;
        this.floatingBtn = floatingBtn;
        this.layoutData = layoutData;
        this.layoutShimmre = layoutShimmre;
        this.recyclerView = recyclerView;
        this.recyclerViewTab = recyclerViewTab;
    }

    public final View getRoot() {
        return rootView;
    }
}
