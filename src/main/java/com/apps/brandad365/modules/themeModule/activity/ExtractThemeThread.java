/*
 * A thread whose only work is to post a ThemeUnzipTask, built from the callback's zip file and the
 * target directory, to the callback activity's UI thread, so that task runs there rather than on
 * this thread.
 */
package com.apps.brandad365.modules.themeModule.activity;

import java.io.File;

import listeners.ThemeUnzipTask;

public final class ExtractThemeThread extends Thread {
    public final ThemeDownloadCallback callback;
    public final File targetDir;

    public ExtractThemeThread(ThemeDownloadCallback callback, File targetDir) {
        this.callback = callback;
        this.targetDir = targetDir;
    }

    @Override
    public final void run() {
        super.run();
        callback.activity.runOnUiThread(new ThemeUnzipTask(callback.zipFile, targetDir, 0));
    }
}
