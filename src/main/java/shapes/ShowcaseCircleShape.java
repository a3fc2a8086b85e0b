package shapes;

import android.graphics.Path;
import android.graphics.Rect;

import app.view.WindowPositioned;

/**
 * The circular hole a showcase hint cuts around its target.
 */
public final class ShowcaseCircleShape {
    public int radius;

    public ShowcaseCircleShape(int size) {
        this.radius = size / 2;
    }

    /** Grows the circle to enclose the target's rectangle. */
    public final void updateTarget(WindowPositioned target) {
        Rect rect = target.getWindowRect();
        radius = Math.max(radius, (int) (Math.hypot(rect.width(), rect.height()) / 2));
    }

    public final void addTo(Path path, int x, int y) {
        path.addCircle(x, y, radius, Path.Direction.CW);
    }
}
