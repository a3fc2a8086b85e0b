/*
 * Stand-in for PhotoEditor's PhotoEditorView (com.burhanrashid52:photoeditor 1.5.1): a RelativeLayout
 * whose first child, the source ImageView, fills it; the editor's texts are added above it.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {

    private final ImageView source;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        source.setAdjustViewBounds(true);
        addView(source, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }
}
