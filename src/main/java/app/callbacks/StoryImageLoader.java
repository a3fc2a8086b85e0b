package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Base64;

import app.data.FileLocations;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The story template's image delegate: fetchBitmap casts target to BAStoryCreateActivity, and
 * storyPath is the story folder. The merged class's other role was Facebook SDK work, which is not
 * part of the app.
 */
public final class StoryImageLoader implements ImageAssetDelegate {

    public final Object target;

    public final String storyPath;

    public StoryImageLoader(Object storyActivity, String storyPath) {
        this.target = storyActivity;
        this.storyPath = storyPath;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        Bitmap bitmap1;

        BAStoryCreateActivity story = (BAStoryCreateActivity) this.target;

        // Names listed in imagePathList are read as plain files and scaled to the asset's width
        // and height. All other names go through readDecryptedFile and are decoded at their stored
        // size.
        if (story.imagePathList.contains(asset.getFileName())) {
            // The path is storyPath, then a fixed segment decoded from Base64, then the asset file
            // name. Both branches build the same path.
            String path = new StringBuilder().append(this.storyPath).append(new String(Base64.decode("L2ltYWdlcy8=", 0), StandardCharsets.UTF_8)).append(asset.getFileName()).toString();
            Bitmap bitmap = FileLocations.getInstance().loadBitmap(path);
            bitmap1 = ThumbnailUtils.extractThumbnail(bitmap, asset.getWidth(), asset.getHeight(), 1);
        } else {
            String path2;
            path2 = new StringBuilder().append(this.storyPath).append(new String(Base64.decode("L2ltYWdlcy8=", 0), StandardCharsets.UTF_8)).append(asset.getFileName()).toString();
            FileLocations fileLocations = FileLocations.getInstance();
            try {
                InputStream stream = fileLocations.readDecryptedFile(path2);
                bitmap1 = BitmapFactory.decodeStream(new BufferedInputStream(stream));
            } catch (Exception e) {
                e.printStackTrace();
                bitmap1 = null;
            }
        }
        return bitmap1;
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
    @Override
    public void activateApp() {
        com.facebook.internal.p_2 currentInfo = (com.facebook.internal.p_2) this.target;
        String applicationId = this.appId;
        events.DeactivationManager eventDeactivation = events.DeactivationManager.INSTANCE;
        // Does nothing while the guard disables DeactivationManager. Any throwable below is passed
        // to the guard and not rethrown.
        if (guard.ReflectionGuard.isDisabled(events.DeactivationManager.class)) {
            return;

        try {
            // activate runs only when target is non-null with g set and the deactivation setting
            // is enabled. If UserSettings is disabled or throws, the setting counts as off.
            boolean explicitlyEnabled = currentInfo != null && currentInfo.g;
            boolean eligibleForDeactivation = false;
            sdk.SdkContext appUtils = sdk.SdkContext.INSTANCE;
            sdk.UserSettings forDeactivation = sdk.UserSettings.INSTANCE;
            if (!guard.ReflectionGuard.isDisabled(sdk.UserSettings.class)) {
                try {
                    forDeactivation.initialize();
                    boolean browserClassesAvailable = sdk.UserSettings.deactivationSetting.isEnabled();
                    eligibleForDeactivation = browserClassesAvailable;
                } catch (Throwable th) {
                    guard.ReflectionGuard.handle(th, sdk.UserSettings.class);
                }
            }
            if (explicitlyEnabled && eligibleForDeactivation) {
                events.DeactivationManager.INSTANCE.activate(applicationId);
            }
        } catch (Throwable th2) {
            guard.ReflectionGuard.handle(th2, events.DeactivationManager.class);
        }
    }
}
 */
