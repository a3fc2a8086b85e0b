/*
 * Holds shared singleton instances: an empty Placeholder and an EmptyImpl marker.
 */
package app.util;

public final class Placeholder<R> {
    public static final EmptyImpl emptyImpl = new EmptyImpl<>();
    public static final Placeholder<?> empty = new Placeholder<>();

    public static final class EmptyImpl<R> implements Marker<R> {
    }
}
