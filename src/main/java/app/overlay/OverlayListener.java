/*
 * Callback interface through which an overlay reports that it has closed.
 */
package app.overlay;

public interface OverlayListener {
    void notifyClosed();
}
