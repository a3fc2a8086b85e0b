package app.callbacks;

import android.graphics.Typeface;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;
import s4.EditorListener;
import s4.TextEditorDialog;

/**
 * Editor listener that reacts only to text-edit requests. All other editor events are ignored.
 */
public final class FontPickerCallback implements EditorListener {
    public final BAThemeCreateActivity activity;

    @Override // s4.EditorListener
    public final void onEditTextRequest(View view, String str, int i2) {
        BAThemeCreateActivity bAThemeCreateActivity = this.activity;
        // A new dialog is created per request and bound to the tapped view through
        // FontSelectedCallback.
        bAThemeCreateActivity.textOptions = new TextEditorDialog(bAThemeCreateActivity, new FontSelectedCallback(this, view));
        BAThemeCreateActivity bAThemeCreateActivity2 = this.activity;
        TextEditorDialog textEditorDialog = bAThemeCreateActivity2.textOptions;
        // The dialog opens with the request's text and colour and the typeface last stored in
        // fontHolder.
        Typeface typeface = bAThemeCreateActivity2.fontHolder[0];
        textEditorDialog.inputText.setText(str);
        textEditorDialog.inputText.setTextColor(i2);
        textEditorDialog.inputText.setTypeface(typeface);
    }

    public FontPickerCallback(BAThemeCreateActivity bAThemeCreateActivity) {
        this.activity = bAThemeCreateActivity;
    }

    @Override // s4.EditorListener
    public final void onFontClick() {
    }

    @Override // s4.EditorListener
    public final void onAddClick() {
    }

    @Override // s4.EditorListener
    public final void onEditClick() {
    }

    @Override // s4.EditorListener
    public final void onColorClick() {
    }

    @Override // s4.EditorListener
    public final void onPickClick() {
    }
}
