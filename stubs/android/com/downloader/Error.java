/*
 * Stand-in for PRDownloader's Error (com.mindorks.android:prdownloader 0.6.0).
 */
package com.downloader;

public final class Error {

    private boolean serverError;
    private boolean connectionError;

    public boolean isServerError() {
        return serverError;
    }

    public void setServerError(boolean serverError) {
        this.serverError = serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public void setConnectionError(boolean connectionError) {
        this.connectionError = connectionError;
    }
}
