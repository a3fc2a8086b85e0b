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
 * (editSheet) first, except the music toggle.
 */
public final class ThemeEditActionListener implements ImageEditSheet.EditActionListener {
    public final BAThemeCreateActivity activity;

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onAddText() {
        // The text typed in this dialog is handled by AddTextCallback.
        activity.textEditorDialog = new TextEditorDialog(activity, new AddTextCallback(this));
        this.activity.editSheet.dismiss();
    }

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onEditText() {
        // Any failure building or showing the edit dialog is only logged, so the action then does
        // nothing visible.
        try {
            this.activity.editSheet.dismiss();
            BAAD.editorMode = "post";
            activity.editTextDialog = new EditTextDialog(activity, BAThemeCreateActivity.textEdits, activity.animationPlayer);
            this.activity.editTextDialog.showEditDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onImagePick() {
        activity.editSheet.dismiss();
        BAAD.editorMode = "post";
        activity.startActivity(new Intent(activity, BAImagePickerActivity.class));
        // The editor finishes after starting the picker, so going back from the picker does not
        // return here.
        activity.finish();
    }

    @Override // app.dialogs.ImageEditSheet.EditActionListener
    public final void onMusicToggle() {
        // Music toggles only while the animation runs, otherwise a toast is shown.
        // keepMusicPaused holds the toggle state: false pauses and sets it, true clears it and
        // resumes.
        if (this.activity.animationPlayer.isAnimating()) {
            if (activity.animationPlayer.isAnimating()) {
                if (!activity.keepMusicPaused) {
                    activity.keepMusicPaused = true;
                    activity.pauseMusic();
                    return;
                } else {
                    activity.keepMusicPaused = false;
                    // Without a media player only the flag flips.
                    if (activity.mediaPlayer != null) {
                        activity.mediaPlayer.start();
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
        this.activity.editSheet.dismiss();
        ArrayList<ImageItem> imageItems = activity.imageItems;
        // A null or empty list ignores the selection. The index must lie within imageItems or
        // get throws.
        if (imageItems != null && imageItems.size() > 0) {
            // The chooser gets the theme file path and the sticker name, and this editor finishes.
            activity.startActivity(new Intent(activity, BAChooseImage.class).putExtra("mFile", activity.themeFile.getPath()).putExtra("mImage", ((ImageItem) activity.imageItems.get(index)).name));
            activity.finish();
        }
    }

    public ThemeEditActionListener(BAThemeCreateActivity activity) {
        this.activity = activity;
    }
}
