package app.support;

import adapters.SelectableFontAdapter;
import texteditor.TextEditorDialog;

/**
 * The font list's listener: keeps the text editor whose font a tap changes (see
 * SelectionClickListener).
 */
public final class TextFontListener implements SelectableFontAdapter.SelectableFontListener {
    public final TextEditorDialog editor;

    public TextFontListener(TextEditorDialog editor) {
        this.editor = editor;
    }
}
