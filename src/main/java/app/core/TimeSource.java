/*
 * Contract for a source that reports whether it is enabled, its current time, and a TimeItem for a
 * given index.
 */
package app.core;

public interface TimeSource {
    boolean isEnabled();

    long getTime();

    TimeItem getItem(long itemIndex);
}
