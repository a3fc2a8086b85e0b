/*
 * Stand-in for PhotoEditor's PhotoEditor and its Builder (com.burhanrashid52:photoeditor 1.5.1): texts
 * added on the PhotoEditorView can be dragged; a tap on one tells the listener
 * (onEditTextChangeListener) with its text and colour, and editText changes it.
 */
package ja.burhanrashid52.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {

    private final Context context;
    private final PhotoEditorView parentView;
    private final boolean isTextPinchZoomable;
    private final Typeface textTypeface;
    private final List<View> addedViews = new ArrayList<>();
    private OnPhotoEditorListener listener;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        isTextPinchZoomable = builder.isTextPinchZoomable;
        textTypeface = builder.textTypeface;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener onPhotoEditorListener) {
        listener = onPhotoEditorListener;
    }

    public void addText(String text, int colorCodeTextView) {
        TextStyleBuilder styleBuilder = new TextStyleBuilder();
        styleBuilder.withTextColor(colorCodeTextView);
        if (textTypeface != null) styleBuilder.withTextFont(textTypeface);
        addText(text, styleBuilder);
    }

    public void addText(String text, TextStyleBuilder styleBuilder) {
        FrameLayout root = new FrameLayout(context);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(24);
        if (textTypeface != null) textView.setTypeface(textTypeface);
        if (styleBuilder != null) styleBuilder.applyStyle(textView);
        root.addView(textView);
        root.setOnTouchListener(new DragListener(root, textView));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(root, params);
        addedViews.add(root);
        if (listener != null) listener.onAddViewListener(ViewType.TEXT, addedViews.size());
    }

    public void editText(View view, String inputText, TextStyleBuilder styleBuilder) {
        TextView textView = findText(view);
        if (textView != null && addedViews.contains(view) && inputText != null && !inputText.isEmpty()) {
            textView.setText(inputText);
            if (styleBuilder != null) styleBuilder.applyStyle(textView);
        }
    }

    public void editText(View view, String inputText, int colorCode) {
        TextStyleBuilder styleBuilder = new TextStyleBuilder();
        styleBuilder.withTextColor(colorCode);
        editText(view, inputText, styleBuilder);
    }

    public void clearAllViews() {
        for (View view : addedViews) parentView.removeView(view);
        addedViews.clear();
    }

    /** The stand-in draws no helper box around the texts, so there is nothing to clear. */
    public void clearHelperBox() {
    }

    public boolean isCacheEmpty() {
        return addedViews.isEmpty();
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof FrameLayout && ((FrameLayout) view).getChildCount() > 0
                && ((FrameLayout) view).getChildAt(0) instanceof TextView) {
            return (TextView) ((FrameLayout) view).getChildAt(0);
        }
        return null;
    }

    /** Moves the text with the finger; a touch that does not move is a tap that asks for editing. */
    private final class DragListener implements View.OnTouchListener {
        private final View root;
        private final TextView textView;
        private final int touchSlop;
        private float downX, downY, startX, startY;
        private boolean moved;

        DragListener(View root, TextView textView) {
            this.root = root;
            this.textView = textView;
            this.touchSlop = ViewConfiguration.get(root.getContext()).getScaledTouchSlop();
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = root.getTranslationX();
                    startY = root.getTranslationY();
                    moved = false;
                    if (listener != null) listener.onStartViewChangeListener(ViewType.TEXT);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        moved = true;
                        root.setTranslationX(startX + dx);
                        root.setTranslationY(startY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (listener != null) {
                        listener.onStopViewChangeListener(ViewType.TEXT);
                        if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                            listener.onEditTextChangeListener(root, textView.getText().toString(), textView.getCurrentTextColor());
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private boolean isTextPinchZoomable = true;
        private boolean clipSourceImage;
        private Typeface textTypeface;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean textPinchZoomable) {
            isTextPinchZoomable = textPinchZoomable;
            return this;
        }

        public Builder setClipSourceImage(boolean clip) {
            clipSourceImage = clip;
            return this;
        }

        public Builder setDefaultTextTypeface(Typeface typeface) {
            textTypeface = typeface;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
