/*
 * Stand-in for mobile-ffmpeg's LogCallback (com.arthenica:mobile-ffmpeg 4.4).
 */
package com.arthenica.mobileffmpeg;

public interface LogCallback {

    void apply(LogMessage message);
}
