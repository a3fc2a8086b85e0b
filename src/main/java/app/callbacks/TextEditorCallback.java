/*
 * Photo editor listener for the story screen. Only a request to edit existing text does anything:
 * it opens a TextEditorDialog whose preview shows the view's current text, its color and the last
 * typeface chosen. The add, remove, view-change and touch callbacks are empty.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.ViewType;

public final class TextEditorCallback implements OnPhotoEditorListener {

    public final BAStoryCreateActivity activity;

    public TextEditorCallback(BAStoryCreateActivity storyActivity) {
        this.activity = storyActivity;
    }

    @Override
    public void onEditTextChangeListener(View view, String overlayText, int overlayColor) {
        BAStoryCreateActivity activity = this.activity;
        // The StoryTextEditCallback keeps the view, so the edited text goes back to the same view.
        activity.textEditorDialog = new texteditor.TextEditorDialog(activity, new StoryTextEditCallback(this, view));
        // Uses the typeface that StoryTextEditCallback stored after the previous edit.
        Typeface typeface = activity.selectedTypeface[0];
        // The preview fields are set on the dialog stored in the activity, which is the one built
        // just above.
        texteditor.TextEditorDialog overlay = activity.textEditorDialog;
        overlay.previewText.setText(overlayText);
        overlay.previewText.setTextColor(overlayColor);
        overlay.previewText.setTypeface(typeface);
    }

    /**
     * Because these bodies are empty, adding, removing or moving views changes no activity state
     * here.
     */
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }
}
