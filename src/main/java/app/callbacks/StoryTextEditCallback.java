/*
 * Receives the text dialog's result for one existing text view and applies the text, color and
 * typeface to that view through the photo editor.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.View;

import ja.burhanrashid52.photoeditor.TextStyleBuilder;

public final class StoryTextEditCallback implements texteditor.TextEditorDialog.TypefaceCallback {

    public final TextEditorCallback parent;

    public final View view;

    public StoryTextEditCallback(TextEditorCallback enclosingListener, View view) {
        this.parent = enclosingListener;
        this.view = view;
    }

    @Override
    public void onTextEdited(String resourceId, int color, Typeface typeface) {
        // Slot 0 keeps the typeface so the next dialog opens with it. Each edit creates a new
        // TextStyleBuilder.
        parent.activity.selectedTypeface[0] = typeface;
        parent.activity.textStyle = new TextStyleBuilder();
        parent.activity.textStyle.withTextColor(color);
        parent.activity.textStyle.withTextFont(typeface);
        // resourceId is passed to editText as the new text. view is the view captured when the
        // dialog opened.
        parent.activity.photoEditor.editText(view, resourceId, parent.activity.textStyle);
    }

}
