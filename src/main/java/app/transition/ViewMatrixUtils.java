/*
 * Maps a matrix between a view's local and global coordinates, each direction guarded by its own
 * static flag.
 */
package app.transition;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewMatrixUtils extends ViewAlphaUtils {
    public static boolean sTransformToGlobalEnabled = true;
    public static boolean sTransformToLocalEnabled = true;

    @SuppressLint({"NewApi"})
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        // On NoSuchMethodError the flag is cleared and the matrix is left unchanged, and later
        // calls skip the attempt.
        if (sTransformToGlobalEnabled) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                sTransformToGlobalEnabled = false;
            }
        }
    }

    @SuppressLint({"NewApi"})
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        // Uses a separate flag from the global direction, so a failure in one direction does not
        // disable the other.
        if (sTransformToLocalEnabled) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                sTransformToLocalEnabled = false;
            }
        }
    }
}
