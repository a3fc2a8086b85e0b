/*
 * It also aligns the activity's imageItems names with the composition's image assets. Before
 * playback it attaches a ThemeAnimatorListener for storyPath, so that listener sees the animation
 * start.
 */
package app.callbacks;

import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import com.apps.brandad365.modules.themeModule.activity.ThemeAnimatorListener;

import java.util.Map;

import model.ImageItem;

/**
 * Receives the loaded composition. It shows the post layout, hides the loading view, then starts
 * the animation.
 */
public class StoryLoadCallback implements LottieListener<LottieComposition> {

    public final BAStoryCreateActivity activity;
    public final String storyPath;

    public StoryLoadCallback(BAStoryCreateActivity storyActivity, String storyPath) {
        this.activity = storyActivity;
        this.storyPath = storyPath;
    }

    @Override
    public void onResult(LottieComposition composition) {
        BAStoryCreateActivity story = this.activity;

        story.binding.layoutPostMain.setVisibility(View.VISIBLE);
        story.binding.rlProgressBarThemes.setVisibility(View.GONE);

        // totalFrames is set to the composition's frame count, truncated to an int.
        story.totalFrames = (int) composition.getEndFrame();

        // REVERSE makes each repeat play backward and then forward. Progress is reset to 0 before
        // the composition is set.
        story.animator.setRepeatMode(LottieDrawable.REVERSE);
        story.animator.setProgress(0.0f);
        story.animator.setComposition(composition);

        // Each imageItems entry whose name matches an asset file name, ignoring case, is replaced
        // by a new ImageItem that carries the asset's exact name. For example, for asset img_0.png
        // an entry IMG_0.PNG becomes img_0.png. Entries with no match stay as they are.
        if (composition.getImages().size() > 0) {
            for (Map.Entry<String, LottieImageAsset> entry : composition.getImages().entrySet()) {
                LottieImageAsset asset = entry.getValue();
                for (int i = 0; i < story.imageItems.size(); i++) {
                    if (((ImageItem) story.imageItems.get(i)).name.equalsIgnoreCase(asset.getFileName())) {
                        story.imageItems.set(i, new ImageItem(asset.getFileName()));
                    }
                }
            }
        }

        // addAnimatorListener adds and does not replace, so each onResult on the same animator
        // attaches another listener.
        story.animator.addAnimatorListener(new ThemeAnimatorListener(story, storyPath));
        story.animator.playAnimation();
    }
}
