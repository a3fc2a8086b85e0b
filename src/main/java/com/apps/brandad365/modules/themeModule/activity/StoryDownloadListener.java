/*
 * Handles the end of a story theme download for the story editor. A failed download shows a toast.
 * A finished one derives a folder name from the theme URL and loads the story from that folder
 * under the new-files directory if the folder already exists; otherwise it passes the downloaded
 * zip to an extraction thread.
 */
package com.apps.brandad365.modules.themeModule.activity;

import com.apps.brandad365.R;

import app.data.AppUtils;
import app.callbacks.StoryExtractThread;
import app.data.FileLocations;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

public final class StoryDownloadListener implements OnDownloadListener {
    public final BAStoryCreateActivity activity;
    public final File zipFile;

    public StoryDownloadListener(BAStoryCreateActivity activity, File zipFile) {
        this.activity = activity;
        this.zipFile = zipFile;
    }

    @Override
    public final void onError(Error error) {
        String str = activity.getString(R.string.toast_your_theme_has_been_not_downloaded);
        AppUtils.showToast(str);
    }

    @Override
    public final void onDownloadComplete() {
        try {
            BAStoryCreateActivity baseActivity;
            String themeUrl = activity.themeUrl;
            // The name is the last URL segment up to its first dot, so ".../t/summer.v2.zip" gives
            // "summer"; with no slash, lastIndexOf gives -1 and the whole URL is used.
            String[] nameParts = themeUrl.substring(themeUrl.lastIndexOf('/') + 1)
                    .split("[.]", 0);
            File outputDir = new File(FileLocations.getInstance()
                    .getNewDir(activity.getApplicationContext()), nameParts[0]);
            // An existing folder is reused as it is, and the zip is not opened.
            if (outputDir.exists()) {
                baseActivity = activity;
                String outputAbsPath = outputDir.getAbsolutePath();
                baseActivity.loadStoryFromDir(outputAbsPath);
            } else {
                // The thread extracts the download and then loads the story, or downloads it again
                // when nothing was extracted.
                StoryExtractThread extractThread = new StoryExtractThread(activity, zipFile);
                extractThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
