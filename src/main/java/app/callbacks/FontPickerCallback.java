/*
 * Relays photo-editor events to the theme editor, but only text-edit requests do anything. A
 * request builds a new TextEditorDialog whose callback, ThemeTextEditCallback, holds this listener
 * and the tapped view. The dialog's preview is then filled with the current text, the colour and
 * the typeface in fontHolder[0]. When editing ends, that callback writes the chosen typeface back
 * into fontHolder[0], so the next request previews the last font picked.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.ViewType;
import texteditor.TextEditorDialog;

public final class FontPickerCallback implements OnPhotoEditorListener {
    public final BAThemeCreateActivity activity;

    @Override // ja.burhanrashid52.photoeditor.OnPhotoEditorListener
    public final void onEditTextChangeListener(View rootView, String text, int colorCode) {
        // A new dialog is created per request and bound to the tapped view through
        // ThemeTextEditCallback.
        activity.textEditorDialog = new TextEditorDialog(activity, new ThemeTextEditCallback(this, rootView));
        // The dialog is read back from the activity field, so the preview is set on the same
        // instance the activity holds.
        TextEditorDialog textEditorDialog = activity.textEditorDialog;
        Typeface typeface = activity.fontHolder[0];
        textEditorDialog.previewText.setText(text);
        textEditorDialog.previewText.setTextColor(colorCode);
        textEditorDialog.previewText.setTypeface(typeface);
    }

    public FontPickerCallback(BAThemeCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * The remaining listener callbacks are required by the interface and do nothing here.
     */
    @Override // ja.burhanrashid52.photoeditor.OnPhotoEditorListener
    public final void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override // ja.burhanrashid52.photoeditor.OnPhotoEditorListener
    public final void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override // ja.burhanrashid52.photoeditor.OnPhotoEditorListener
    public final void onStartViewChangeListener(ViewType viewType) {
    }

    @Override // ja.burhanrashid52.photoeditor.OnPhotoEditorListener
    public final void onStopViewChangeListener(ViewType viewType) {
    }

    @Override // ja.burhanrashid52.photoeditor.OnPhotoEditorListener
    public final void onTouchSourceImage(MotionEvent event) {
    }
}
