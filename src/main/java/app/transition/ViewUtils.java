/*
 * Serves as the static entry point for view transition helpers. Each call delegates to one
 * implementation chosen once at class load: ViewUtilsApi29 on API 29 and later, which calls the
 * platform methods directly, or otherwise ViewVisibilityUtils with its flag-guarded fallbacks.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

import app.view.ViewAnimation;
import app.view.ViewCompatHelper;

public final class ViewUtils {
    public static final ViewVisibilityUtils IMPL =
            Build.VERSION.SDK_INT >= 29 ? new ViewUtilsApi29() : new ViewVisibilityUtils();

    /**
     * An animatable property whose get and set go through the same delegate, so animating it
     * follows the same version choice and fallbacks.
     */
    public static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public final Float get(@NonNull View view) {
            return ViewUtils.getTransitionAlpha(view);
        }

        @Override
        public final void set(@NonNull View view, Float alpha) {
            ViewUtils.setTransitionAlpha(view, alpha);
        }
    };

    static {
        // Created in the static initializer without being kept. Its get and set forward the view's
        // clip bounds to the clip-bounds helper.
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public final Rect get(@NonNull View view) {
                WeakHashMap<View, ViewAnimation> animators = ViewCompatHelper.animatorMap;
                return ViewCompatHelper.ClipBoundsApi.getClipBounds(view);
            }

            @Override
            public final void set(@NonNull View view, Rect rect) {
                WeakHashMap<View, ViewAnimation> animators = ViewCompatHelper.animatorMap;
                ViewCompatHelper.ClipBoundsApi.setClipBounds(view, rect);
            }
        };
    }

    public static float getTransitionAlpha(@NonNull View view) {
        return IMPL.getTransitionAlpha(view);
    }

    public static void setLeftTopRightBottom(@NonNull View view, int i, int i2, int i3, int i4) {
        IMPL.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

    public static void setTransitionAlpha(@NonNull View view, float f) {
        IMPL.setTransitionAlpha(view, f);
    }

    public static void setTransitionVisibility(@NonNull View view, int i) {
        IMPL.setTransitionVisibility(view, i);
    }
}
