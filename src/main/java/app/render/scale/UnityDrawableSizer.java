package app.render.scale;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class UnityDrawableSizer {

    public final LottieDrawable drawable;
    public int scale;
    public final int height;

    /**
     * Same sizing as UnityDrawableScaler: scale to 720 wide, then record the resulting height.
     */
    public UnityDrawableSizer(LottieDrawable unityDrawable) {
        Intrinsics.checkNotNullParameter(unityDrawable, "unityDrawable");
        this.drawable = unityDrawable;
        // Scale the drawable so that it is 720 wide.
        int targetWidth = 720;
        
        float widthScale = (float) targetWidth / (float) drawable.getIntrinsicWidth();
        // LottieDrawable draws into its bounds, so the scale is given as bounds 720 wide.
        drawable.setBounds(0, 0, targetWidth, (int) (drawable.getIntrinsicHeight() * widthScale));

        LottieComposition bb = drawable.getComposition();

        // The cast truncates toward zero, so a span of 99.7 is stored as 99.
        int height = (int) (bb.getEndFrame() - bb.getStartFrame());
        this.height = height;
    }
}
