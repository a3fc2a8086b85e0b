package databinding;

import android.widget.LinearLayout;
import android.widget.VideoView;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of activity_share_posts: the saved picture, the video with its touch area and play mark
 * (imgPlay), and the toolbar.
 */
public final class SharePostsBinding {
    public final LinearLayout root;
    public final ShapeableImageView imageView;
    public final ShapeableImageView imgPlay;
    public final ToolbarBinding toolbarInclude;
    public final CircularRevealRelativeLayout videoSurfaceContainer;
    public final VideoView videoView;

    public SharePostsBinding(LinearLayout root, ShapeableImageView imageView, ShapeableImageView imgPlay, ToolbarBinding toolbarInclude,
              CircularRevealRelativeLayout videoSurfaceContainer, VideoView videoView) {
        this.root = root;
        this.imageView = imageView;
        this.imgPlay = imgPlay;
        this.toolbarInclude = toolbarInclude;
        this.videoSurfaceContainer = videoSurfaceContainer;
        this.videoView = videoView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
