/*
 * Stand-in for PRDownloader's Progress (com.mindorks.android:prdownloader 0.6.0).
 */
package com.downloader;

public final class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
