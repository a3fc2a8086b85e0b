/*
 * Reads and writes a view's transition alpha, falling back to plain alpha when the method is
 * missing.
 */
package app.transition;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import app.auth.rpc.BaseViewUtils;

public class ViewAlphaUtils extends BaseViewUtils {
    public static boolean sTransitionAlphaEnabled = true;

    @SuppressLint({"NewApi"})
    public float getTransitionAlpha(@NonNull View view) {
        // The first NoSuchMethodError clears the static flag, so this call and all later ones use
        // getAlpha without trying again.
        if (sTransitionAlphaEnabled) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                sTransitionAlphaEnabled = false;
            }
        }
        return view.getAlpha();
    }

    @SuppressLint({"NewApi"})
    public void setTransitionAlpha(@NonNull View view, float f) {
        // Uses the same fallback as the getter; the flag is shared, so a failure in either method
        // switches both to plain alpha.
        if (sTransitionAlphaEnabled) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError unused) {
                sTransitionAlphaEnabled = false;
            }
        }
        view.setAlpha(f);
    }
}
