package app.render.scale;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

/**
 * Sets the drawable's scale so that it renders 720 wide, and records its last frame.
 */
public final class LottieFrameScaler {

    public final LottieDrawable drawable;
    public int currentFrame;
    public final int lastFrame;

    public LottieFrameScaler(LottieDrawable drawable) {
        this.drawable = drawable;
        // Scale the drawable so that it is 720 wide.
        int targetWidth = 720;
        
        // Float division, so a width of 360 gives 2.0, not 2; a zero width gives Infinity instead
        // of throwing.
        float widthScale = (float) targetWidth / drawable.getIntrinsicWidth();
        // LottieDrawable draws into its bounds, so the scale is given as bounds 720 wide.
        drawable.setBounds(0, 0, targetWidth, (int) (drawable.getIntrinsicHeight() * widthScale));

        LottieComposition composition = drawable.getComposition();
        int lastFrame = (int) (composition.getEndFrame() - composition.getStartFrame());
        this.lastFrame = lastFrame;
    }
}
