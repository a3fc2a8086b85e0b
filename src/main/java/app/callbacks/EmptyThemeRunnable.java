/*
 * Offers one shared, stateless Runnable through the static instance field, for callers that need a
 * Runnable but no action.
 */
package app.callbacks;

/**
 * Does nothing.
 */
public final class EmptyThemeRunnable implements java.lang.Runnable {

    public static final EmptyThemeRunnable instance = new EmptyThemeRunnable();

    @Override
    public final void run() {
    }
}
