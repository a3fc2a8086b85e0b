package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Base64;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import app.data.FileLocations;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

/**
 * The post template's image delegate: fetchBitmap needs a BAThemeCreateActivity and a folder
 * String. The merged class's other role was DataTransport work, which is not part of the app.
 */
public final class ThemeImageLoader implements
        ImageAssetDelegate {

    public final Object owner;
    public final Object folder;

    public ThemeImageLoader(Object owner, Object folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public final android.graphics.Bitmap fetchBitmap(LottieImageAsset sticker) {
        BAThemeCreateActivity activity = (BAThemeCreateActivity) owner;
        String themeFolder = (String) folder;
        // The path is the theme folder, then a fixed decoded segment, then the sticker file name.
        String path = themeFolder + new String(Base64.decode("L2ltYWdlcy8=", 0), StandardCharsets.UTF_8) + sticker.getFileName();
        // Names listed in imagePaths are read as plain bitmaps and cropped to the sticker size.
        // All others go through the decrypting stream.
        boolean isUserImage = activity.imagePaths.contains(sticker.getFileName());
        Bitmap resolved;
        if (isUserImage) {
            FileLocations locations = FileLocations.getInstance();
            Bitmap raw = locations.loadBitmap(path);
            resolved = ThumbnailUtils.extractThumbnail(raw, sticker.getWidth(), sticker.getHeight(), 1);
        } else {
            FileLocations locations = FileLocations.getInstance();
            Objects.requireNonNull(locations);
            Bitmap bitmap = null;
            // Any read failure yields null, and decodeStream also returns null for data it cannot
            // decode.
            try {
                InputStream in = locations.readDecryptedFile(path);
                InputStream buffered = new BufferedInputStream(in);
                bitmap = BitmapFactory.decodeStream(buffered);
                buffered.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            resolved = bitmap;
        }
        return resolved;
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
    @Override
    public final Object execute() {
        // Returns whatever eventStore.query returns for this item.
        AnalyticsModule module = (AnalyticsModule) owner;
        SyncItem item = (SyncItem) folder;
        return module.eventStore.query(item);

}
 */
