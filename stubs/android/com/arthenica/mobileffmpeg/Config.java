/*
 * Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg 4.4): the return codes and the
 * log callback the stand-in FFmpeg reports to.
 */
package com.arthenica.mobileffmpeg;

public final class Config {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static LogCallback logCallback;

    private Config() {
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    static void log(long executionId, String text) {
        LogCallback callback = logCallback;
        if (callback != null) callback.apply(new LogMessage(executionId, 32, text));
    }
}
