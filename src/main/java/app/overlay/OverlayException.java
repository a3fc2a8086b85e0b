/*
 * Checked exception for overlay setup failures, carrying only a message.
 */
package app.overlay;

public final class OverlayException extends Exception {

    public OverlayException(String str) {
        super(str);
    }

}
