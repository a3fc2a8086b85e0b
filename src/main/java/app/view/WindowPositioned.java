package app.view;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * What a showcase hint points at: a rectangle and its centre in window coordinates.
 */
public interface WindowPositioned {
    Rect getWindowRect();

    Point getCenterInWindow();
}
