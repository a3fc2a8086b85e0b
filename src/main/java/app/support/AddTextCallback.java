package app.support;

import android.graphics.Typeface;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import app.callbacks.ThemeEditActionListener;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import texteditor.TextEditorDialog;

/**
 * "Add text" of the post editor: the text from the editor dialog is added on the photo editor
 * with its colour and font, and the font is kept for the next dialog.
 */
public final class AddTextCallback implements TextEditorDialog.TypefaceCallback {
    public final ThemeEditActionListener callback;

    public AddTextCallback(ThemeEditActionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onTextEdited(String text, int color, Typeface typeface) {
        BAThemeCreateActivity activity = this.callback.activity;
        activity.fontHolder[0] = typeface;
        activity.textStyle = new TextStyleBuilder();
        activity.textStyle.withTextColor(color);
        activity.textStyle.withTextFont(typeface);
        activity.photoEditor.addText(text, activity.textStyle);
    }
}
