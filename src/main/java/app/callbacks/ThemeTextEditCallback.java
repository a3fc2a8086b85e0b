/*
 * Applies a finished text edit to the view captured when the dialog opened. The chosen typeface is
 * stored in fontHolder[0] for the next preview. textStyle is replaced by a new builder holding
 * only the new colour and font, and photoEditor.editText applies that style and the text to the
 * same view.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import texteditor.TextEditorDialog;

public final class ThemeTextEditCallback implements TextEditorDialog.TypefaceCallback {
    public final FontPickerCallback fontPicker;
    public final View view;

    @Override
    public final void onTextEdited(String text, int color, Typeface typeface) {
        FontPickerCallback fontPicker = this.fontPicker;
        View view = this.view;
        fontPicker.activity.fontHolder[0] = typeface;
        // A fresh builder each time stops earlier style settings from carrying over.
        fontPicker.activity.textStyle = new TextStyleBuilder();
        fontPicker.activity.textStyle.withTextColor(color);
        fontPicker.activity.textStyle.withTextFont(typeface);
        BAThemeCreateActivity activity = fontPicker.activity;
        activity.photoEditor.editText(view, text, activity.textStyle);
    }

    public ThemeTextEditCallback(FontPickerCallback fontPickerCallback, View view) {
        this.fontPicker = fontPickerCallback;
        this.view = view;
    }
}
