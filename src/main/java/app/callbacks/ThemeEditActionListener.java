package app.callbacks;

import android.content.Intent;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAChooseImage;
import com.apps.brandad365.modules.themeModule.activity.BAImagePickerActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;
import app.data.AppUtils;
import texteditor.TextEditorDialog;
import app.support.AddTextCallback;
import app.dialogs.EditTextDialog;
import app.dialogs.ImageEditSheet;
import model.ImageItem;

import java.util.ArrayList;

/**
 * Handles actions from the image edit sheet of the theme editor. Each action dismisses the sheet
 * (adManager) first, except the music toggle.
 */
public final class ThemeEditActionListener implements ImageEditSheet.EditActionListener {
    public final BAThemeCreateActivity activity;

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onAddText() {
        BAThemeCreateActivity bAThemeCreateActivity = this.activity;
        // The text typed in this dialog is handled by AddTextCallback.
        bAThemeCreateActivity.textOptions = new TextEditorDialog(bAThemeCreateActivity, new AddTextCallback(this));
        this.activity.adManager.dismiss();
    }

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onEditText() {
        // Any failure building or showing the edit dialog is only logged, so the action then does
        // nothing visible.
        try {
            this.activity.adManager.dismiss();
            BAAD.editorMode = "post";
            BAThemeCreateActivity bAThemeCreateActivity = this.activity;
            bAThemeCreateActivity.logoAlignmentState = new EditTextDialog(bAThemeCreateActivity, BAThemeCreateActivity.textEdits, bAThemeCreateActivity.animationPlayer);
            this.activity.logoAlignmentState.showEditDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onImagePick() {
        activity.adManager.dismiss();
        BAAD.editorMode = "post";
        activity.startActivity(new Intent(activity, BAImagePickerActivity.class));
        // The editor finishes after starting the picker, so going back from the picker does not
        // return here.
        activity.finish();
    }

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onMusicToggle() {
        // Music toggles only while the animation runs, otherwise a toast is shown.
        // watermarkEnabled holds the toggle state: false pauses and sets it, true clears it and
        // resumes.
        if (this.activity.animationPlayer.isAnimating()) {
            BAThemeCreateActivity bAThemeCreateActivity = this.activity;
            if (bAThemeCreateActivity.animationPlayer.isAnimating()) {
                if (!bAThemeCreateActivity.watermarkEnabled) {
                    bAThemeCreateActivity.watermarkEnabled = true;
                    bAThemeCreateActivity.pauseMusic();
                    return;
                } else {
                    bAThemeCreateActivity.watermarkEnabled = false;
                    // Without a media player only the flag flips.
                    if (bAThemeCreateActivity.mediaPlayer != null) {
                        bAThemeCreateActivity.mediaPlayer.start();
                    }
                    return;
                }
            }
            return;
        }
        AppUtils.showToast(this.activity.getResources().getString(R.string.animation));
    }

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onItemSelected(int index) {
        this.activity.adManager.dismiss();
        BAThemeCreateActivity bAThemeCreateActivity = this.activity;
        ArrayList<ImageItem> arrayList = bAThemeCreateActivity.stickerItems;
        // A null or empty list ignores the selection. The index must lie within stickerItems or
        // get throws.
        if (arrayList != null && arrayList.size() > 0) {
            // The chooser gets the theme file path and the sticker name, and this editor finishes.
            bAThemeCreateActivity.startActivity(new Intent(bAThemeCreateActivity, BAChooseImage.class).putExtra("mFile", bAThemeCreateActivity.themeFile.getPath()).putExtra("mImage", ((ImageItem) bAThemeCreateActivity.stickerItems.get(index)).name));
            bAThemeCreateActivity.finish();
        }
    }

    public ThemeEditActionListener(BAThemeCreateActivity bAThemeCreateActivity) {
        this.activity = bAThemeCreateActivity;
    }
}
