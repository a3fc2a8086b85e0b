/*
 * Stand-in for mobile-ffmpeg's LogMessage (com.arthenica:mobile-ffmpeg 4.4).
 */
package com.arthenica.mobileffmpeg;

public final class LogMessage {

    private final long executionId;
    private final int level;
    private final String text;

    public LogMessage(long executionId, int level, String text) {
        this.executionId = executionId;
        this.level = level;
        this.text = text;
    }

    public long getExecutionId() {
        return executionId;
    }

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
