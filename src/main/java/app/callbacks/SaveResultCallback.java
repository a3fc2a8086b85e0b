/*
 * Finishes a story export once the FFmpeg command returns. On return code 0 it removes the
 * temporary file, makes the saved file visible to the media store, calls the tracker's
 * startThemeDownload and opens the share screen with the saved path. Any other code leaves the
 * activity open and only posts EmptyStoryRunnable.NO_OP to the main looper.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import com.arthenica.mobileffmpeg.ExecuteCallback;

import java.io.File;

public class SaveResultCallback implements ExecuteCallback {

    public final BAStoryCreateActivity activity;

    public final String tempPath;

    public final String outputPath;

    public SaveResultCallback(BAStoryCreateActivity storyActivity, String tempPath, String outputPath) {
        this.activity = storyActivity;
        this.tempPath = tempPath;
        this.outputPath = outputPath;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        BAStoryCreateActivity story = this.activity;
        String savePath = this.outputPath;

        // Zero is FFmpeg's success code. The temp file is deleted only on this branch, so a failed
        // run keeps it.
        if (returnCode == 0) {
            new File(tempPath).delete();
            // Both the broadcast and scanFile announce savePath, so gallery apps can find the new
            // file.
            Intent updateMediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savePath)));
            story.sendBroadcast(updateMediaIntent);
            Context appContext = story.getApplicationContext();
            MediaScannerConnection.scanFile(appContext, new String[]{savePath}, null, MediaScanNoopListener.instance);

            BAAD.tracker.startThemeDownload(story, story.themeId, story.themeType);

            Intent intent = new Intent(story.getApplicationContext(), BAShareStoryActivity.class);
            intent.putExtra("basePath", savePath);
            intent.putExtra("screenType", "storyCreateScreen");
            story.startActivity(intent);
            // finish follows startActivity, so the editor is not left behind the share screen.
            story.finish();

        } else {
            new Handler(Looper.getMainLooper()).post(EmptyStoryRunnable.NO_OP);
        }
    }
}
