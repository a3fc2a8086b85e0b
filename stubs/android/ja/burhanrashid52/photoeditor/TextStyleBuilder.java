/*
 * Stand-in for PhotoEditor's TextStyleBuilder (com.burhanrashid52:photoeditor 1.5.1): the colour,
 * background and font given to a text of the editor.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextStyleBuilder {

    private Integer textColor;
    private Integer backgroundColor;
    private Typeface textFont;
    private Float textSize;

    public void withTextColor(int color) {
        textColor = color;
    }

    public void withBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void withTextFont(Typeface typeface) {
        textFont = typeface;
    }

    public void withTextSize(float size) {
        textSize = size;
    }

    void applyStyle(TextView textView) {
        if (textColor != null) textView.setTextColor(textColor);
        if (backgroundColor != null) textView.setBackgroundColor(backgroundColor);
        if (textFont != null) textView.setTypeface(textFont);
        if (textSize != null) textView.setTextSize(textSize);
    }
}
