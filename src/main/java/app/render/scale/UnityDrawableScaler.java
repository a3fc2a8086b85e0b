package app.render.scale;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the drawable's scale so that it renders 720 wide, and records the height that results.
 */
public final class UnityDrawableScaler {

    public final LottieDrawable drawable;
    public int scale;
    public final int height;

    public UnityDrawableScaler(LottieDrawable unityDrawable) {
        Intrinsics.checkNotNullParameter(unityDrawable, "unityDrawable");
        this.drawable = unityDrawable;
        // Scale the drawable so that it is 720 wide.
        int targetWidth = 720;
        
        // Float division, so a width of 360 gives 2.0, not 2; a zero width gives Infinity instead
        // of throwing.
        float widthScale = (float) targetWidth / drawable.getIntrinsicWidth();
        // LottieDrawable draws into its bounds, so the scale is given as bounds 720 wide.
        drawable.setBounds(0, 0, targetWidth, (int) (drawable.getIntrinsicHeight() * widthScale));

        LottieComposition bb = drawable.getComposition();
        int height = (int) (bb.getEndFrame() - bb.getStartFrame());
        this.height = height;
    }
}
