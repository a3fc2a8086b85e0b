/*
 * Runs when the theme editor's Lottie composition finishes loading. It shows the post layout and
 * hides both progress views, then stores the end frame as totalFrames. The composition is loaded
 * into animationPlayer from progress 0 in reverse repeat mode, and image items named after its
 * assets are replaced. A ThemeAnimatorListener carrying path is attached before playback starts.
 */
package app.callbacks;

import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;
import com.apps.brandad365.modules.themeModule.activity.ThemeAnimatorListener;

import model.ImageItem;

import java.util.Map;

public final class ThemeCreateLoadCallback implements LottieListener<LottieComposition> {
    public final BAThemeCreateActivity activity;
    public final String path;

    @Override
    public final void onResult(LottieComposition composition) {
        this.activity.viewBinding.layoutPostMain.setVisibility(View.VISIBLE);
        this.activity.viewBinding.rlProgressBarThemes.setVisibility(View.GONE);
        this.activity.viewBinding.progressBar.setVisibility(View.GONE);
        // getEndFrame returns a float, and the cast truncates it, so 120.7 gives 120.
        this.activity.totalFrames = (int) composition.getEndFrame();
        this.activity.animationPlayer.setRepeatMode(LottieDrawable.REVERSE);
        this.activity.animationPlayer.setProgress(0.0f);
        this.activity.animationPlayer.setComposition(composition);
        // Replace sticker items whose name matches an image asset of the composition
        if (composition.getImages().size() > 0) {
            // Matching ignores case. Each matching item, duplicates included, is replaced by a new
            // ImageItem named with the asset's own file name, so the size of imageItems never
            // changes.
            for (Map.Entry<String, LottieImageAsset> entry : composition.getImages().entrySet()) {
                LottieImageAsset asset = entry.getValue();
                for (int i = 0; i < this.activity.imageItems.size(); i++) {
                    if (((ImageItem) this.activity.imageItems.get(i)).name.equalsIgnoreCase(asset.getFileName())) {
                        this.activity.imageItems.set(i, new ImageItem(asset.getFileName()));
                    }
                }
            }
        }
        // The listener is attached before playAnimation, so it is in place when playback begins.
        this.activity.animationPlayer.addAnimatorListener(new ThemeAnimatorListener(this.activity, this.path));
        this.activity.animationPlayer.playAnimation();
    }

    public ThemeCreateLoadCallback(BAThemeCreateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
}
