/*
 * Stand-in for PRDownloader's Priority (com.mindorks.android:prdownloader 0.6.0).
 */
package com.downloader;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
