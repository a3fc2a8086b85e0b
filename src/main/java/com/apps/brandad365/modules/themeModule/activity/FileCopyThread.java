/*
 * A thread that does no work of its own: it posts a BackgroundTask to the listener activity's UI
 * thread, passing the downloaded file, the theme directory and 0.
 */
package com.apps.brandad365.modules.themeModule.activity;

import app.callbacks.BackgroundTask;

import java.io.File;

public final class FileCopyThread extends Thread {
    public final ThemeDownloadListener listener;
    public final File themeDir;

    public FileCopyThread(ThemeDownloadListener listener, File themeDir) {
        this.listener = listener;
        this.themeDir = themeDir;
    }

    @Override
    public final void run() {
        super.run();
        this.listener.activity.runOnUiThread(new BackgroundTask(this.listener.downloadedFile, this.themeDir, 0));
    }
}
