/*
 * Static helpers: one inflates a layout using the parent's context, and two map integer curve
 * codes 1 to 6 to an index or a name string.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class UiUtils {

    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Codes 1 to 5 map to 0, 2, 3, 4 and 5, and 6 maps to -1. Any other value reaches throw null,
     * which throws NullPointerException.
     */
    public static int toCurveIndex(int curve) {
        switch (curve) {
            case 1: return 0;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return -1;
            default:
                throw null;
        }
    }

    /**
     * Unlike toCurveIndex, an unknown code returns the string "null" instead of throwing.
     */
    public static String curveName(int curve) {
        switch (curve) {
            case 1: return "UNKNOWN_CURVE";
            case 2: return "NIST_P256";
            case 3: return "NIST_P384";
            case 4: return "NIST_P521";
            case 5: return "CURVE25519";
            case 6: return "UNRECOGNIZED";
            default:
                return "null";
        }
    }
}
