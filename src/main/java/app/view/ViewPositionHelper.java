/*
 * Reports a view's bounds and center in window coordinates, both derived from getLocationInWindow.
 */
package app.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class ViewPositionHelper implements WindowPositioned {
    public final View view;

    public ViewPositionHelper(View view) {
        this.view = view;
    }

    public final Rect getWindowRect() {
        int[] location = new int[2];
        this.view.getLocationInWindow(location);
        // Uses measured size, while the center below uses laid-out size; e.g. a 100x40 view at
        // (10,20) gives Rect(10,20,110,60).
        return new Rect(location[0], location[1], location[0] + this.view.getMeasuredWidth(), location[1] + this.view.getMeasuredHeight());
    }

    public final Point getCenterInWindow() {
        int[] location = new int[2];
        this.view.getLocationInWindow(location);
        return new Point(location[0] + (this.view.getWidth() / 2), location[1] + (this.view.getHeight() / 2));
    }
}
