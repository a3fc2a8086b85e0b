package app.net;

import android.view.View;
import android.view.ViewGroup;

/**
 * The views of bottom_sheet_select_logo_dialog: its root, the note and the two upload options.
 */
public final class LogoChooserBinding {
    public final ViewGroup root;
    public final View txtNote;
    public final ViewGroup uploadImageLogo;
    public final Object uploadTextLogo;

    public LogoChooserBinding(ViewGroup root, View txtNote, ViewGroup uploadImageLogo, Object uploadTextLogo) {
        this.root = root;
        this.txtNote = txtNote;
        this.uploadImageLogo = uploadImageLogo;
        this.uploadTextLogo = uploadTextLogo;
    }
}
