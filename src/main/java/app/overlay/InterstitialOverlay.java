/*
 * Interstitial variant of the overlay, built only from the hosting activity.
 */
package app.overlay;

import android.app.Activity;

public final class InterstitialOverlay extends BaseOverlay {
    public InterstitialOverlay(Activity activity) {
        super(activity);
    }
}
