/*
 * Runnable that dismisses the given overlay when run, so dismissal can be posted or scheduled.
 */
package app.overlay;

public final class OverlayDismissTask implements Runnable {
    public final BaseOverlay overlay;

    public OverlayDismissTask(BaseOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.overlay.dismiss();
    }
}
