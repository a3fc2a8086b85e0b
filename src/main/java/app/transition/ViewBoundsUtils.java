/*
 * Sets a view's four edges directly until the method turns out to be missing.
 */
package app.transition;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewBoundsUtils extends ViewMatrixUtils {
    public static boolean sSetLeftTopRightBottomEnabled = true;

    @SuppressLint({"NewApi"})
    public void setLeftTopRightBottom(@NonNull View view, int i, int i2, int i3, int i4) {
        // Once a NoSuchMethodError has cleared the flag, calls do nothing at all; there is no
        // fallback.
        if (sSetLeftTopRightBottomEnabled) {
            try {
                view.setLeftTopRightBottom(i, i2, i3, i4);
            } catch (NoSuchMethodError unused) {
                sSetLeftTopRightBottomEnabled = false;
            }
        }
    }
}
