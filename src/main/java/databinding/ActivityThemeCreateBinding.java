package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.apps.brandad365.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Views of activity_theme_create, the post editor: the post (theme animation, texts, business
 * frame and the layer saved as the watermark), the loading overlay, the play mark, the logo
 * controls and the swipe-up strip that opens the frames sheet.
 */
public final class ActivityThemeCreateBinding {
    public final RelativeLayout root;
    public final ToolbarBinding toolbarInclude;
    public final RelativeLayout layoutPostMain;
    public final LottieAnimationView unityPlayerView;
    public final PhotoEditorView photoEditorView;
    public final RelativeLayout watermarkLayout;
    public final ImageView imageFooter;
    public final ImageView imageText;
    public final ImageView rlPlayView;
    public final RelativeLayout rlProgressBarThemes;
    public final LottieAnimationView progressBar;
    public final ImageView ivLeftAlign;
    public final ImageView ivCenterAlign;
    public final ImageView ivRightAlign;
    public final ImageView ivDecreaseLogoSize;
    public final ImageView ivIncreaseLogoSize;
    public final TextView tvLogoSize;
    public final LottieAnimationView upArrow;
    public final View openBottomSheetDialog;

    public ActivityThemeCreateBinding(View root) {
        this.root = (RelativeLayout) root;
        this.toolbarInclude = ToolbarBinding.bind(root.findViewById(R.id.toolbarInclude));
        this.layoutPostMain = root.findViewById(R.id.layoutPostMain);
        this.unityPlayerView = root.findViewById(R.id.unityPlayerView);
        this.photoEditorView = root.findViewById(R.id.photoEditorView);
        this.watermarkLayout = root.findViewById(R.id.watermarkLayout);
        this.imageFooter = root.findViewById(R.id.imageFooter);
        this.imageText = root.findViewById(R.id.imageText);
        this.rlPlayView = root.findViewById(R.id.rlPlayView);
        this.rlProgressBarThemes = root.findViewById(R.id.rlProgressBarThemes);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.ivLeftAlign = root.findViewById(R.id.ivLeftAlign);
        this.ivCenterAlign = root.findViewById(R.id.ivCenterAlign);
        this.ivRightAlign = root.findViewById(R.id.ivRightAlign);
        this.ivDecreaseLogoSize = root.findViewById(R.id.ivDecreaseLogoSize);
        this.ivIncreaseLogoSize = root.findViewById(R.id.ivIncreaseLogoSize);
        this.tvLogoSize = root.findViewById(R.id.tvLogoSize);
        this.upArrow = root.findViewById(R.id.upArrow);
        this.openBottomSheetDialog = root.findViewById(R.id.openBottomSheetDialog);
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityThemeCreateBinding inflate(LayoutInflater inflater) {
        return new ActivityThemeCreateBinding(inflater.inflate(R.layout.activity_theme_create, null, false));
    }
}
