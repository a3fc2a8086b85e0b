/*
 * Runnable that shows the image picker's loadingDialog. Run it on the UI thread, since it touches
 * a dialog.
 */
package app.callbacks;

import com.apps.brandad365.modules.themeModule.activity.BAImagePickerActivity;

public final class ShowDialogTask implements Runnable {

    public final BAImagePickerActivity activity;

    public ShowDialogTask(BAImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.show();
    }
}
