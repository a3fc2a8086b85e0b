package actions;

import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

/**
 * The post editor's save button: the music stops and the footer, text and watermark pictures are
 * drawn, which then leads to the export (saveFooterImages, checkPremiumAndPlay). kind is 2 for the
 * post editor, the only one it serves.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final BAThemeCreateActivity activity;
    public final int kind;

    public SaveClickListener(BAThemeCreateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.stopMusic();
        activity.photoEditor.clearHelperBox();
        activity.saveFooterImages();
    }
}
