/*
 * Receives the result of the FFmpeg run that saves a theme. On success, the temp file is deleted
 * and the media scanner is told of the output, both by broadcast and by scanFile. The download is
 * then tracked and the share screen opens with the output path. Any other return code posts a
 * runnable to the main looper instead.
 */
package app.callbacks;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;
import com.arthenica.mobileffmpeg.ExecuteCallback;

import java.io.File;

public final class ThemeSaveCallback implements ExecuteCallback {
    public final BAThemeCreateActivity activity;
    public final String filePath;
    public final String outputPath;

    public ThemeSaveCallback(BAThemeCreateActivity activity, String tempPath, String outputPath) {
        this.activity = activity;
        this.filePath = tempPath;
        this.outputPath = outputPath;
    }

    @Override
    public final void apply(long executionId, int returnCode) {
        // In mobile-ffmpeg only 0 means success, so a cancelled run takes the failure path too.
        if (returnCode == 0) {
            new File(this.filePath).delete();
            this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.outputPath))));
            MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[]{this.outputPath}, null, MediaScanCompletionListener.instance);
            BAAD.tracker.startThemeDownload(this.activity, this.activity.themeId, this.activity.themeType);
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), BASharePostsActivity.class).putExtra("basePath", this.outputPath).putExtra("screenType", "postCreateScreen"));
            // The editor finishes only after the share screen has been launched with basePath set
            // to the output.
            this.activity.finish();
            return;
        }
        new Handler(Looper.getMainLooper()).post(EmptyThemeRunnable.instance);
    }
}
