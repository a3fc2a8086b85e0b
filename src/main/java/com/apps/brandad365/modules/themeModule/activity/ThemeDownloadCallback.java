package com.apps.brandad365.modules.themeModule.activity;

import com.apps.brandad365.R;

import app.data.AppUtils;
import app.data.FileLocations;

import download.DownloadListener;

import java.io.File;

public final class ThemeDownloadCallback implements DownloadListener {
    public final BAStoryCreateActivity activity;
    public final File zipFile;

    public ThemeDownloadCallback(BAStoryCreateActivity activity, File zipFile) {
        this.activity = activity;
        this.zipFile = zipFile;
    }

    @Override
    public final void onDownloadFailed() {
        String str = activity.getString(R.string.toast_your_theme_has_been_not_downloaded);
        AppUtils.showToast(str);
    }

    @Override
    public final void onDownloadComplete() {
        try {
            BAStoryCreateActivity baseActivity;
            String themeUrl = activity.themeUrl;
            String[] s = themeUrl.substring(themeUrl.lastIndexOf('/') + 1)
                    .split("[.]", 0);
            File outputDir = new File(FileLocations.getInstance()
                    .getThemesDir(activity.getApplicationContext()), s[0]);
            if (outputDir.exists()) {
                baseActivity = activity;
                String outputAbsPath = outputDir.getAbsolutePath();
                baseActivity.loadStoryFromDir(outputAbsPath);
            } else {
                ExtractThemeThread extractThemeThread = new ExtractThemeThread(this,
                        outputDir);
                extractThemeThread.start();
                if (!outputDir.exists()) {
                    zipFile.deleteOnExit();
                    activity.downloadStoryFile();
                } else {
                    baseActivity = activity;
                    String outputAbsPath = outputDir.getAbsolutePath();
                    baseActivity.loadStoryFromDir(outputAbsPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
