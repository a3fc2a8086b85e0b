package logoactions;

import android.view.View;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

/**
 * Grows the logo by one step, never above maxLogoSize. The new size is saved as a string before
 * the view is updated (the twin of ThemeCreateDecrementListener).
 */
public final class IncreaseLogoSizeClickListener implements View.OnClickListener {
    public final BAThemeCreateActivity activity;
    public final int kind;

    public IncreaseLogoSizeClickListener(BAThemeCreateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity.logoSizeDp < BAThemeCreateActivity.maxLogoSize) {
            int incremented = activity.logoSizeDp + 1;
            activity.logoSizeDp = incremented;
            BAAD.appPrefs.setLogoSize(String.valueOf(incremented));
            activity.updateLogoSize();
        }
    }
}
