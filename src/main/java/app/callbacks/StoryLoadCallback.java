package app.callbacks;

import android.view.View;

import com.airbnb.lottie.LottieComposition;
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
    public final String storyName;

    public StoryLoadCallback(BAStoryCreateActivity storyActivity, String filePath) {
        this.activity = storyActivity;
        this.storyName = filePath;
    }

    @Override
    public void onResult(LottieComposition sendContainer) {
        BAStoryCreateActivity story = this.activity;
        String path = this.storyName;

        LottieComposition resp = sendContainer;

        story.binding.layoutPostMain.setVisibility(View.VISIBLE);
        story.binding.rlProgressBarThemes.setVisibility(View.GONE);

        // retryCount is set to the composition's frame count, truncated to an int.
        story.retryCount = (int) resp.getEndFrame();

        // The cast applies before the division. For example, a duration of 7500.0 gives 7500 /
        // 1000 = 7 in whole seconds.
        int totalSeconds = (int) resp.getDuration() / 1000;

        story.animator.setRepeatMode(2);
        story.animator.setProgress(0.0f);
        story.animator.setComposition(resp);

        // Each image item whose name matches an asset file name, ignoring case, is replaced by a
        // new ImageItem that uses the asset's exact spelling. Items with no match stay as they
        // are.
        if (resp.getImages().size() > 0) {
            for (Map.Entry<String, LottieImageAsset> entry : resp.getImages().entrySet()) {
                LottieImageAsset imgobj = entry.getValue();
                for (int i2 = 0; i2 < story.imageItems.size(); i2++) {
                    if (((ImageItem) story.imageItems.get(i2)).name.equalsIgnoreCase(imgobj.getFileName())) {
                        story.imageItems.set(i2, new ImageItem(imgobj.getFileName()));
                    }
                }
            }
        }

        // The listener is added rather than replaced, so every result delivered to the same
        // animator adds another one.
        story.animator.addAnimatorListener(new ThemeAnimatorListener(story, path));
        story.animator.playAnimation();
    }
}
