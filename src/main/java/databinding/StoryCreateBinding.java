package databinding;

import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.brandad365.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Views of activity_story_create, the story editor: the story's animation (unityPlayerView), the
 * play overlay (businessPostView), the loading overlay (rlProgressBarThemes) and the toolbar.
 * layoutPostMain (the story that is saved) and progressBar (the loading animation) are found in
 * the root.
 */
public final class StoryCreateBinding {
    public final RelativeLayout rootView;
    public final CircularRevealRelativeLayout businessPostView;
    public final ShapeableImageView imageFooter;
    public final ShapeableImageView imageText;
    public final PhotoEditorView photoEditorView;
    public final ShapeableImageView rlPlayView;
    public final RelativeLayout rlProgressBarThemes;
    public final ToolbarBinding toolbar;
    public final LottieAnimationView unityPlayerView;
    public final CircularRevealRelativeLayout watermarkLayout;
    public final CircularRevealRelativeLayout layoutPostMain;
    public final LottieAnimationView progressBar;

    public StoryCreateBinding(RelativeLayout rootView, CircularRevealRelativeLayout businessPostView, ShapeableImageView imageFooter,
                              ShapeableImageView imageText, PhotoEditorView photoEditorView, ShapeableImageView rlPlayView,
                              RelativeLayout rlProgressBarThemes, ToolbarBinding toolbar, LottieAnimationView unityPlayerView,
                              CircularRevealRelativeLayout watermarkLayout) {
        this.rootView = rootView;
        this.businessPostView = businessPostView;
        this.imageFooter = imageFooter;
        this.imageText = imageText;
        this.photoEditorView = photoEditorView;
        this.rlPlayView = rlPlayView;
        this.rlProgressBarThemes = rlProgressBarThemes;
        this.toolbar = toolbar;
        this.unityPlayerView = unityPlayerView;
        this.watermarkLayout = watermarkLayout;
        this.layoutPostMain = rootView.findViewById(R.id.layoutPostMain);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
