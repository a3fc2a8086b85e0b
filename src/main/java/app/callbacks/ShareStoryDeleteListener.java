/*
 * Handles the confirm button of the story delete dialog: it dismisses the dialog, deletes the file
 * at the activity's filePath and then closes the activity.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;

import java.io.File;
import java.util.Objects;

import app.data.AppUtils;

public final class ShareStoryDeleteListener implements android.view.View.OnClickListener {

    public final BAShareStoryActivity activity;
    public final android.app.Dialog dialog;

    public ShareStoryDeleteListener(BAShareStoryActivity activity, android.app.Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        BAShareStoryActivity ctx = activity;
        Objects.requireNonNull(ctx);
        dialog.dismiss();

        // From API 30 (Android 11) the file is deleted through the MediaStore external files table
        // by matching its _data column; earlier versions use File.delete directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File file = new File(ctx.filePath);
            String filePath = file.getAbsolutePath();
            String[] selection = new String[]{filePath};
            ContentResolver contentResolver = ctx.getContentResolver();
            Uri uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
            contentResolver.delete(uri, "_data=?", selection);
            // The file is still on disk after the first delete, so one more attempt is made.
            if (file.exists()) {
                contentResolver.delete(uri, "_data=?", selection);
            }
            // The toast is shown only when the file no longer exists, whatever the delete calls
            // reported.
            if (!file.exists()) {
                AppUtils.showToast(ctx.getString(R.string.toast_story_deleted_successfully));
            }
        } else {
            File file = new File(ctx.filePath);
            // Nothing is deleted and no toast is shown when the path does not exist.
            if (file.exists()) {
                file.delete();
                AppUtils.showToast(ctx.getString(R.string.toast_story_deleted_successfully));
            }
        }

        // The screen closes on every path, including when nothing was removed.
        ctx.finish();
    }
}
