/*
 * Sets a view's transition visibility, using a guarded direct call on versions other than API 28.
 */
package app.transition;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewVisibilityUtils extends ViewBoundsUtils {
    public static boolean sSetTransitionVisibilityEnabled = true;

    @Override
    @SuppressLint({"NewApi"})
    public void setTransitionVisibility(@NonNull View view, int i) {
        // On API 28 the inherited implementation is used. Elsewhere, a NoSuchMethodError clears
        // the flag, and later calls do nothing.
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, i);
        } else if (sSetTransitionVisibilityEnabled) {
            try {
                view.setTransitionVisibility(i);
            } catch (NoSuchMethodError unused) {
                sSetTransitionVisibilityEnabled = false;
            }
        }
    }
}
