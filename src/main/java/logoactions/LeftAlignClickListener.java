package logoactions;

import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

/**
 * Left-aligns the logo of the post editor's frame (the twins of the centre and right buttons).
 */
public final class LeftAlignClickListener implements View.OnClickListener {
    public final BAThemeCreateActivity activity;
    public final int kind;

    public LeftAlignClickListener(BAThemeCreateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.saveLogoAlignment("left");
    }
}
