package databinding;

import androidx.viewpager2.widget.ViewPager2;

import com.apps.brandad365.other.util.BAVerticalViewPager;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of activity_story_view: the story templates' pager, the close and create buttons.
 */
public final class ActivityStoryViewBinding {
    public final CircularRevealRelativeLayout root;
    public final ShapeableImageView btnClose;
    public final MaterialTextView btnCreate;
    public final CircularRevealRelativeLayout createLayout;
    public final BAVerticalViewPager sliderView;
    public final ViewPager2 viewpager;

    public ActivityStoryViewBinding(CircularRevealRelativeLayout root, ShapeableImageView btnClose, MaterialTextView btnCreate,
                                    CircularRevealRelativeLayout createLayout, BAVerticalViewPager sliderView, ViewPager2 viewpager) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnCreate = btnCreate;
        this.createLayout = createLayout;
        this.sliderView = sliderView;
        this.viewpager = viewpager;
    }

    public CircularRevealRelativeLayout getRoot() {
        return root;
    }
}
