/*
 * Handles the end of a theme download for a BAThemeCreateActivity. On success, it takes a
 * directory name from the activity's themePath and loads the template at once if that directory
 * already exists; otherwise it starts a ThemeExtractThread on the downloaded file. On error, it
 * only shows a toast.
 */
package com.apps.brandad365.modules.themeModule.activity;

import com.apps.brandad365.R;

import app.data.AppUtils;
import app.callbacks.ThemeExtractThread;
import app.data.FileLocations;
import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

public final class ThemeDownloadListener implements OnDownloadListener {
    public final BAThemeCreateActivity activity;
    public final File downloadedFile;

    @Override
    public final void onDownloadComplete() {
        try {
            String themePath = activity.themePath;
            // For ".../abc.zip", the text after the last slash is "abc.zip", and splitting on a
            // literal dot gives "abc". With no slash, lastIndexOf returns -1, so the whole path is
            // used.
            String[] nameParts = themePath.substring(themePath.lastIndexOf('/') + 1).split("[.]", 0);
            File themeDir = new File(FileLocations.getInstance().getNewDir(activity.getApplicationContext()), nameParts[0]);
            if (themeDir.exists()) {
                activity.loadTemplate(themeDir.getAbsolutePath());
                return;
            }

            // The thread extracts the download and then loads the theme, or downloads it again
            // when nothing was extracted.
            ThemeExtractThread extractThread = new ThemeExtractThread(activity, downloadedFile);
            extractThread.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ThemeDownloadListener(BAThemeCreateActivity activity, File downloadedFile) {
        this.activity = activity;
        this.downloadedFile = downloadedFile;
    }

    @Override
    public final void onError(Error error) {
        AppUtils.showToast(activity.getString(R.string.toast_your_theme_has_been_not_downloaded));
    }
}
