/*
 * Click handler that dismisses its dialog on any click, exactly as the close-dialog handler does.
 */
package ui.handlers;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        dialog.dismiss();
    }
}
