package stars;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One star of the star bar: the filled picture clipped from the start and the empty one clipped
 * from the end, on top of each other. Their image levels (0..10000) say how much of each shows.
 * The tag holds the star's number, 1 for the first.
 */
public final class RatingStar extends FrameLayout {
    public ImageView filledImage;
    public ImageView emptyImage;
    public int starWidth;
    public int starHeight;

    public RatingStar(Context context, int position, int starWidth, int starHeight, int padding) {
        super(context);
        this.starWidth = starWidth;
        this.starHeight = starHeight;
        setTag(position);
        setPadding(padding, padding, padding, padding);

        LayoutParams params = new LayoutParams(starWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : starWidth,
                starHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : starHeight);
        params.gravity = Gravity.CENTER;

        filledImage = new ImageView(context);
        filledImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(filledImage, params);

        emptyImage = new ImageView(context);
        emptyImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(emptyImage, params);

        filledImage.setImageLevel(0);
        emptyImage.setImageLevel(10000);
    }

    public final void setFilledImage(Drawable drawable) {
        if (drawable.getConstantState() == null) {
            return;
        }
        // The image view gives the new picture its current level.
        ClipDrawable clip = new ClipDrawable(drawable.getConstantState().newDrawable(), Gravity.START, ClipDrawable.HORIZONTAL);
        filledImage.setImageDrawable(clip);
    }

    public final void setEmptyImage(Drawable drawable) {
        if (drawable.getConstantState() == null) {
            return;
        }
        ClipDrawable clip = new ClipDrawable(drawable.getConstantState().newDrawable(), Gravity.END, ClipDrawable.HORIZONTAL);
        emptyImage.setImageDrawable(clip);
    }
}
