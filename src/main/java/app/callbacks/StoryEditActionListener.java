/*
 * The sheet's actions open a text dialog, the image picker or the image chooser, or toggle the
 * music. The picker and chooser paths finish the story activity after starting the next screen.
 * Editing text and picking an image set BAAD.editorMode to "story" first.
 */
package app.callbacks;

import android.content.Intent;
import android.media.MediaPlayer;

import app.dialogs.EditTextDialog;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAChooseImage;
import com.apps.brandad365.modules.themeModule.activity.BAImagePickerActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import java.util.ArrayList;

import model.ImageItem;

/**
 * Handles actions from the image edit sheet on the story screen. Each action first dismisses
 * editSheet.
 */
public final class StoryEditActionListener implements app.dialogs.ImageEditSheet.EditActionListener {

    public final BAStoryCreateActivity activity;

    public StoryEditActionListener(BAStoryCreateActivity storyActivity) {
        this.activity = storyActivity;
    }

    @Override
    public void onAddText() {
        this.activity.editSheet.dismiss();
        // The new dialog is stored on the activity and replaces any earlier textEditorDialog.
        activity.textEditorDialog = new texteditor.TextEditorDialog(activity, new app.support.StoryAddTextCallback(this));
        this.activity.editSheet.dismiss();
    }

    @Override
    public void onEditText() {
        try {
            this.activity.editSheet.dismiss();
            // Any exception while building or showing the dialog is printed and swallowed, so the
            // sheet closes with no dialog shown.
            BAAD.editorMode = "story";
            activity.editTextDialog = new EditTextDialog(activity, BAStoryCreateActivity.textEntries, activity.animator);
            this.activity.editTextDialog.showEditDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImagePick() {
        this.activity.editSheet.dismiss();
        BAAD.editorMode = "story";
        this.activity.startActivity(new Intent(this.activity, BAImagePickerActivity.class));
        // The story activity is finished, so it is not on the back stack behind the picker.
        this.activity.finish();
    }

    @Override
    public void onMusicToggle() {
        // The toggle works only while the animation runs. Otherwise a toast with
        // R.string.animation is shown and the music state is left unchanged.
        if (this.activity.animator.isAnimating()) {
            if (activity.animator.isAnimating()) {
                // keepMusicPaused is static, so the paused state outlives this activity instance.
                // Setting it true calls pauseMusic, and setting it false restarts the player if
                // one exists.
                if (!BAStoryCreateActivity.keepMusicPaused) {
                    BAStoryCreateActivity.keepMusicPaused = true;
                    activity.pauseMusic();
                } else {
                    BAStoryCreateActivity.keepMusicPaused = false;
                    MediaPlayer player = activity.musicPlayer;
                    if (player != null) {
                        player.start();
                    }
                }
            }
        } else {
            app.data.AppUtils.showToast(this.activity.getResources().getString(R.string.animation));
        }
    }

    @Override
    public void onItemSelected(int position) {
        this.activity.editSheet.dismiss();
        ArrayList imageItems = activity.imageItems;
        // A null or empty list ends the call after the sheet has closed. Otherwise position must
        // be a valid index into imageItems.
        if (imageItems == null || imageItems.size() <= 0) {
            return;
        }
        // The chooser receives the item's name as mImage and the story folder path as mFile.
        activity.startActivity(new Intent(activity, BAChooseImage.class).putExtra("mImage", ((ImageItem) activity.imageItems.get(position)).name).putExtra("mFile", activity.storyDir.getPath()));
        activity.finish();
    }
}
