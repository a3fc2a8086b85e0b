package app.support;

import android.graphics.Typeface;

import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import app.callbacks.StoryEditActionListener;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import texteditor.TextEditorDialog;

/**
 * "Add text" of the story editor: the text from the editor dialog is added on the photo editor
 * with its colour and font, and the font is kept for the next dialog.
 */
public final class StoryAddTextCallback implements TextEditorDialog.TypefaceCallback {
    public final StoryEditActionListener callback;

    public StoryAddTextCallback(StoryEditActionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onTextEdited(String text, int color, Typeface typeface) {
        BAStoryCreateActivity activity = this.callback.activity;
        activity.selectedTypeface[0] = typeface;
        activity.textStyle = new TextStyleBuilder();
        activity.textStyle.withTextColor(color);
        activity.textStyle.withTextFont(typeface);
        activity.photoEditor.addText(text, activity.textStyle);
    }
}
