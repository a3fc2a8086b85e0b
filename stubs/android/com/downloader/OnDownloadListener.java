/*
 * Stand-in for PRDownloader's OnDownloadListener (com.mindorks.android:prdownloader 0.6.0).
 */
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
