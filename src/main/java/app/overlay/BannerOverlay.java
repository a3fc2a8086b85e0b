/*
 * Banner variant of the overlay, built only from the hosting activity.
 */
package app.overlay;

import android.app.Activity;

public final class BannerOverlay extends BaseOverlay {
    public BannerOverlay(Activity activity) {
        super(activity);
    }
}
