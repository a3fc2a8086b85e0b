package app.render.scale;

import f9.a0;

import td.m_2;
import td.s_2;

/**
 * Sets the drawable's scale so that it renders 720 wide, and records the height that results.
 */
public final class UnityDrawableScaler {

    public final m_2 drawable;
    public int scale;
    public final int height;

    public UnityDrawableScaler(m_2 unityDrawable) {
        a0.g(unityDrawable, "unityDrawable");
        this.drawable = unityDrawable;
        // Scale the drawable so that it is 720 wide.
        int targetWidth = 720;
        
        // Float division, so a width of 360 gives 2.0, not 2; a zero width gives Infinity instead
        // of throwing.
        float widthScale = (float) targetWidth / drawable.getIntrinsicWidth();
        drawable.d = widthScale;

        s_2 bb = drawable.b;
        int height = (int) (bb.k - bb.j);
        this.height = height;
    }
}
