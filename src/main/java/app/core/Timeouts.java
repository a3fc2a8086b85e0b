/*
 * Mutable pair of timeout values: connect starts at 2500 and read at the int default of 0.
 */
package app.core;

public final class Timeouts {
    public int connectTimeoutMs;
    public int readTimeoutMs;

    public Timeouts() {
        this.connectTimeoutMs = 2500;
    }

}
