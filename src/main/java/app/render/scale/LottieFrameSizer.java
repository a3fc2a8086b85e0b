package app.render.scale;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class LottieFrameSizer {

    public final LottieDrawable drawable;
    public int currentFrame;
    public final int lastFrame;

    /**
     * Same sizing as LottieFrameScaler: scale to 720 wide, then record the last frame.
     */
    public LottieFrameSizer(LottieDrawable drawable) {
        this.drawable = drawable;
        // Scale the drawable so that it is 720 wide.
        int targetWidth = 720;
        
        float widthScale = (float) targetWidth / (float) drawable.getIntrinsicWidth();
        // LottieDrawable draws into its bounds, so the scale is given as bounds 720 wide.
        drawable.setBounds(0, 0, targetWidth, (int) (drawable.getIntrinsicHeight() * widthScale));

        LottieComposition composition = drawable.getComposition();

        // The cast truncates toward zero, so a span of 99.7 is stored as 99.
        int lastFrame = (int) (composition.getEndFrame() - composition.getStartFrame());
        this.lastFrame = lastFrame;
    }
}
