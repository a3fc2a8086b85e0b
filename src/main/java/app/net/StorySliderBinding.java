package app.net;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of item_story_silder: a story template's loader animation and thumbnail.
 */
public final class StorySliderBinding {
    public final CircularRevealRelativeLayout root;
    public final LottieAnimationView storyLoader;
    public final ShapeableImageView storyView;

    public StorySliderBinding(CircularRevealRelativeLayout root, LottieAnimationView storyLoader, ShapeableImageView storyView) {
        this.root = root;
        this.storyLoader = storyLoader;
        this.storyView = storyView;
    }

    public CircularRevealRelativeLayout getRoot() {
        return root;
    }
}
