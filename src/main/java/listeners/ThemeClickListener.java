package listeners;

import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

/**
 * Toolbar listener of the theme grid; kind 2 is its back button.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final BAThemeActivity activity;
    public final int kind;

    public ThemeClickListener(BAThemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            activity.onBackPressed();
        }
    }
}
