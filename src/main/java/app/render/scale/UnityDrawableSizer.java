package app.render.scale;

import f9.a0;

import td.m_2;
import td.s_2;

public final class UnityDrawableSizer {

    public final m_2 drawable;
    public int scale;
    public final int height;

    /**
     * Same sizing as UnityDrawableScaler: scale to 720 wide, then record the resulting height.
     */
    public UnityDrawableSizer(m_2 unityDrawable) {
        a0.g(unityDrawable, "unityDrawable");
        this.drawable = unityDrawable;
        // Scale the drawable so that it is 720 wide.
        int m = 720;
        
        float widthScale = (float) m / (float) drawable.getIntrinsicWidth();
        drawable.d = widthScale;

        s_2 bb = drawable.b;

        // The cast truncates toward zero, so a span of 99.7 is stored as 99.
        int height = (int) (bb.k - bb.j);
        this.height = height;
    }
}
