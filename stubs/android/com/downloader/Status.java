/*
 * Stand-in for PRDownloader's Status (com.mindorks.android:prdownloader 0.6.0).
 */
package com.downloader;

public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
