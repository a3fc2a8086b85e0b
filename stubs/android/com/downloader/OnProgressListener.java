/*
 * Stand-in for PRDownloader's OnProgressListener (com.mindorks.android:prdownloader 0.6.0).
 */
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
