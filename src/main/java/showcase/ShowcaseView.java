package showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.WindowPositioned;
import shapes.ShowcaseCircleShape;

/**
 * A first-run hint: darkens the screen except a circle around its target, with a title, a text,
 * a dismiss and a skip button.
 */
public class ShowcaseView extends FrameLayout {

    /** Told when a hint goes: dismissed, or skipped (which ends its sequence). */
    public interface DismissListener {
        void onShowcaseDismissed(ShowcaseView view, boolean skipped);
    }

    public WindowPositioned target;
    public ShowcaseCircleShape shape;
    public int shapeSize;
    public ShowcaseAnimationFactory animationFactory;
    public boolean useRevealAnimation = true;
    public boolean singleUse;
    public ShowcasePrefs prefs;
    public boolean dismissOnTouch;
    public long delay;
    public int maskColour = 0xDD000000;
    public DismissListener listener;

    public final LinearLayout contentBox;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView dismissView;
    public final TextView skipView;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public ShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setVisibility(View.INVISIBLE);
        shapeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        contentBox = new LinearLayout(context);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        int padding = shapeSize / 3;
        contentBox.setPadding(padding, padding, padding, padding);
        titleView = text(context, 22);
        contentView = text(context, 16);
        LinearLayout buttons = new LinearLayout(context);
        dismissView = text(context, 16);
        skipView = text(context, 16);
        skipView.setVisibility(View.GONE);
        buttons.addView(dismissView);
        buttons.addView(skipView);
        contentBox.addView(titleView);
        contentBox.addView(contentView);
        contentBox.addView(buttons);
        addView(contentBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dismissView.setOnClickListener(v -> hide(false));
        skipView.setOnClickListener(v -> hide(true));
    }

    private static TextView text(Context context, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        view.setPadding(0, 8, 32, 8);
        return view;
    }

    public static void setTitleText(ShowcaseView view, CharSequence text) {
        view.titleView.setText(text);
    }

    public static void setContentText(ShowcaseView view, CharSequence text) {
        view.contentView.setText(text);
    }

    public static void setDismissText(ShowcaseView view, CharSequence text) {
        view.dismissView.setText(text);
    }

    public static void setSkipText(ShowcaseView view, CharSequence text) {
        view.skipView.setText(text);
        view.skipView.setVisibility(View.VISIBLE);
    }

    public static void setDelay(ShowcaseView view, long delay) {
        view.delay = delay;
    }

    public static void setDismissOnTouch(ShowcaseView view, Boolean dismissOnTouch) {
        view.dismissOnTouch = dismissOnTouch;
    }

    public static void setDismissTypeface(ShowcaseView view, Typeface typeface) {
        view.dismissView.setTypeface(typeface);
    }

    public static void setSkipTypeface(ShowcaseView view, Typeface typeface) {
        view.skipView.setTypeface(typeface);
    }

    public static void setMaskColour(ShowcaseView view, int colour) {
        view.maskColour = colour;
    }

    public static void enableFadeAnimation(ShowcaseView view) {
        view.useRevealAnimation = false;
    }

    public final void setTarget(WindowPositioned target) {
        this.target = target;
    }

    public final void setShape(ShowcaseCircleShape shape) {
        this.shape = shape;
    }

    public final void setAnimationFactory(ShowcaseAnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    /**
     * Puts the hint over the activity after its delay. A single-use hint that was dismissed before,
     * or one already showing, is not shown.
     */
    public final boolean show(Activity activity) {
        if ((singleUse && prefs != null && prefs.hasFired()) || getParent() != null) {
            return false;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        postDelayed(() -> {
            placeContent();
            setVisibility(View.VISIBLE);
            animationFactory.animateIn(this, 300);
        }, delay);
        return true;
    }

    /** The texts go below the target when it is in the upper half, else above it. */
    private void placeContent() {
        Point center = target.getCenterInWindow();
        LayoutParams params = (LayoutParams) contentBox.getLayoutParams();
        if (center.y < getHeight() / 2) {
            params.gravity = Gravity.TOP;
            params.topMargin = center.y + shape.radius;
            params.bottomMargin = 0;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.topMargin = 0;
            params.bottomMargin = getHeight() - center.y + shape.radius;
        }
        contentBox.setLayoutParams(params);
    }

    public final void hide(boolean skipped) {
        animationFactory.animateOut(this, 300, () -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (singleUse && prefs != null) {
                prefs.setSequenceStatus(ShowcasePrefs.SEQUENCE_FINISHED);
            }
            if (listener != null) {
                listener.onShowcaseDismissed(this, skipped);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP && getVisibility() == View.VISIBLE) {
            hide(false);
        }
        // The hint keeps touches from the screen below it.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Point center = target.getCenterInWindow();
        int[] location = new int[2];
        getLocationInWindow(location);
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shape.addTo(maskPath, center.x - location[0], center.y - location[1]);
        maskPaint.setColor(maskColour);
        canvas.drawPath(maskPath, maskPaint);
    }
}
