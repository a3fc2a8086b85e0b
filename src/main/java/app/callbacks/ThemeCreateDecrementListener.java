/*
 * Shrinks the logo by one dp per click, saving the new size as a string through BAAD.appPrefs
 * before updateLogoSize applies it.
 */
package app.callbacks;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

public final class ThemeCreateDecrementListener implements android.view.View.OnClickListener {

    public final BAThemeCreateActivity activity;

    public ThemeCreateDecrementListener(BAThemeCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        BAThemeCreateActivity ctx = activity;
        // The comparison is strict, so the size stops at minLogoSize; at minLogoSize + 1, one
        // click reaches the minimum and further clicks do nothing.
        if (ctx.logoSizeDp > BAThemeCreateActivity.minLogoSize) {
            int decremented = ctx.logoSizeDp - 1;
            ctx.logoSizeDp = decremented;
            BAAD.appPrefs.setLogoSize(String.valueOf(decremented));
            ctx.updateLogoSize();
        }
    }
}
