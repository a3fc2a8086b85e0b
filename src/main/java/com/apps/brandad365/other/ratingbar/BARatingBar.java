/*
 * Builds a horizontal row of star views and keeps one float rating that sets how much of each
 * star's filled and empty image is shown. Styled attributes give the star count, size, padding,
 * step and drawables. The constructor clamps them, creates the stars and applies the first rating.
 * Touches reach only this layout, which turns taps and drags into new ratings through
 * updateRating. That method is the single path that clamps the value, snaps it to the step,
 * notifies the listener and repaints the stars. Saved state carries only the rating, which is
 * restored through setRating.
 */
package com.apps.brandad365.other.ratingbar;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.apps.brandad365.R;

import rating.RatingUtils;

import styling.RatingStyleable;

import java.util.ArrayList;

import stars.RatingSavedState;
import stars.RatingStar;

public class BARatingBar extends LinearLayout {

    /**
     * Holds the star views in the order they were added as children. createStars replaces this
     * list, and every setter and touch handler iterates it, so it must exist before setRating
     * runs.
     */
    public ArrayList<RatingStar> stars;
    public Drawable emptyDrawable;
    public Drawable filledDrawable;
    public int numStars;
    public int starWidth;
    public int starHeight;
    public int starPadding = 20;
    public float rating;
    public float stepSize;
    public float downX;
    public float downY;
    public float previousRating;
    public OnRatingChangeListener ratingListener;
    public float minimumStars = 0;
    public boolean isIndicator;
    public boolean scrollable;
    public boolean clickable;
    public boolean clearRatingEnabled;

    //*********************************************************
    // Public Methods
    //*********************************************************

    public BARatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Starts at -1 so that a first rating of 0 differs from it. Without this, updateRating's
        // equality return would skip the call at the end of the constructor and the stars would
        // get no image levels.
        rating = -1;
        stepSize = 1;
        previousRating = 0;
        isIndicator = false;
        scrollable = true;
        clickable = true;
        clearRatingEnabled = true;

        TypedArray a = context.obtainStyledAttributes(attrs, RatingStyleable.styleable);
        // This local value shadows the field. It is applied only after the stars exist, through
        // setRating at the end of the constructor.
        float rating = a.getFloat(R.styleable.BARatingBar_srb_rating, 0);
        // The field is still 0 here, so a missing attribute yields 0, which the check below turns
        // into 5 stars.
        numStars = a.getInt(R.styleable.BARatingBar_srb_numStars, numStars);
        stepSize = a.getFloat(R.styleable.BARatingBar_srb_stepSize, stepSize);
        minimumStars = a.getFloat(R.styleable.BARatingBar_srb_minimumStars, minimumStars);
        starPadding = a.getDimensionPixelSize(R.styleable.BARatingBar_srb_starPadding, starPadding);
        starWidth = a.getDimensionPixelSize(R.styleable.BARatingBar_srb_starWidth, 0);
        starHeight = a.getDimensionPixelSize(R.styleable.BARatingBar_srb_starHeight, 0);
        emptyDrawable = a.hasValue(R.styleable.BARatingBar_srb_drawableEmpty) ? ContextCompat.getDrawable(context, a.getResourceId(R.styleable.BARatingBar_srb_drawableEmpty, -1)) : null;
        filledDrawable = a.hasValue(R.styleable.BARatingBar_srb_drawableFilled) ? ContextCompat.getDrawable(context, a.getResourceId(R.styleable.BARatingBar_srb_drawableFilled, -1)) : null;
        isIndicator = a.getBoolean(R.styleable.BARatingBar_srb_isIndicator, isIndicator);
        scrollable = a.getBoolean(R.styleable.BARatingBar_srb_scrollable, scrollable);
        clickable = a.getBoolean(R.styleable.BARatingBar_srb_clickable, clickable);
        clearRatingEnabled = a.getBoolean(R.styleable.BARatingBar_srb_clearRatingEnabled, clearRatingEnabled);
        a.recycle();

        // A star count of zero or less falls back to 5, and a negative padding falls back to 0.
        numStars = numStars <= 0 ? 5 : numStars;
        starPadding = starPadding < 0 ? 0 : starPadding;

        if (emptyDrawable == null)
            this.emptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_unselected_star);

        if (filledDrawable == null)
            this.filledDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_selected_star);

        // The step is clamped to the range 0.1 to 1 before adjustMinimum uses it: 2 becomes 1 and
        // 0.05 becomes 0.1.
        if (stepSize > 1) {
            stepSize = 1;
        } else if (stepSize < 0.1f) {
            stepSize = 0.1f;
        }

        this.minimumStars = RatingUtils.adjustMinimum(this.minimumStars, this.numStars, this.stepSize);
        // The stars must exist before setRating, because updateRating sets image levels on each
        // entry of stars.
        createStars();
        setRating(rating);
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) {
            return;
        }

        // Both the list and the child views are cleared so that createStars does not leave the old
        // stars on screen next to the new ones.
        stars.clear();
        removeAllViews();
        this.numStars = numStars;
        createStars();
    }

    public void setStarPadding(int starPadding) {
        if (starPadding < 0) {
            return;
        }

        this.starPadding = starPadding;
        for (RatingStar star : stars) {
            star.setPadding(this.starPadding, this.starPadding, this.starPadding, this.starPadding);
        }
    }

    public void setStarWidth(int starWidth) {
        this.starWidth = starWidth;
        for (RatingStar star : stars) {
            star.starWidth = this.starWidth;
            // The empty image's LayoutParams object is changed and then set on both images, so the
            // two layers of a star stay the same size.
            final ViewGroup.LayoutParams layoutParams = star.emptyImage.getLayoutParams();
            layoutParams.width = star.starWidth;
            star.emptyImage.setLayoutParams(layoutParams);
            star.filledImage.setLayoutParams(layoutParams);
        }
    }

    public void setStarHeight(int starHeight) {
        this.starHeight = starHeight;
        for (RatingStar star : stars) {
            star.starHeight = this.starHeight;
            final ViewGroup.LayoutParams layoutParams = star.emptyImage.getLayoutParams();
            layoutParams.height = star.starHeight;
            star.emptyImage.setLayoutParams(layoutParams);
            star.filledImage.setLayoutParams(layoutParams);
        }
    }

    public float getRating() {
        return this.rating;
    }

    public void setRating(float rating) {
        updateRating(rating);
    }

    public float getStepSize() {
        return this.stepSize;
    }

    public void setStepSize(float step) {
        this.stepSize = step;
    }

    public void setIsIndicator(boolean indicator) {
        this.isIndicator = indicator;
    }

    /**
     * If the resource resolves to null, the call is ignored and the current drawable stays.
     */
    public void setEmptyDrawableRes(int emptyDrawable) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), emptyDrawable);
        if (drawable != null) {
            setEmptyDrawable(drawable);
        }
    }

    public void setFilledDrawableRes(int filledDrawable) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), filledDrawable);
        if (drawable != null) {
            setFilledDrawable(drawable);
        }
    }

    public void setEmptyDrawable(Drawable drawable) {
        this.emptyDrawable = drawable;
        for (RatingStar star : stars) {
            star.setEmptyImage(drawable);
        }
    }

    public void setFilledDrawable(Drawable drawable) {
        this.filledDrawable = drawable;
        for (RatingStar star : stars) {
            star.setFilledImage(drawable);
        }
    }

    /**
     * The minimum goes through adjustMinimum with the current star count and step, as in the
     * constructor.
     */
    public void setMinimumStars(float minimumStars) {
        this.minimumStars = RatingUtils.adjustMinimum(minimumStars, this.numStars, this.stepSize);
    }

    public void setScrollable(boolean isScrollable) {
        this.scrollable = isScrollable;
    }

    /**
     * Only stores the flag that isClickable and the tap branch of onTouchEvent read. The View's
     * own clickable state is left as it was.
     */
    @Override
    public void setClickable(boolean isClickable) {
        this.clickable = isClickable;
    }

    public void setClearRatingEnabled(boolean enabled) {
        this.clearRatingEnabled = enabled;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingListener = listener;
    }

    public int getNumStars() {
        return numStars;
    }

    public int getStarWidth() {
        return starWidth;
    }

    public int getStarHeight() {
        return starHeight;
    }

    public int getStarPadding() {
        return this.starPadding;
    }

    /**
     * Claims every touch, so the stars never receive events and all input goes through
     * onTouchEvent here.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public final boolean isClickable() {
        return this.clickable;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        RatingSavedState savedState = new RatingSavedState(superState);
        savedState.rating = rating;

        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above. The rating is restored through
        // setRating, so the listener also fires when the value differs.
        RatingSavedState savedState = (RatingSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setRating(savedState.rating);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // In indicator mode this returns false, so the touch passes on to the parent and the
        // rating cannot change.
        if (isIndicator) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                //remember where the touch started
                downX = x;
                downY = y;
                // The rating at touch start. The tap branch compares against it to decide whether
                // to clear.
                previousRating = rating;
                break;
            case MotionEvent.ACTION_UP:
                //a short touch without movement counts as a tap
                boolean doTap = !(event.getEventTime() - event.getDownTime() > 200F);

                // Example: a release after 150 ms that moved 3 px on each axis is a tap. A release
                // after 250 ms, or one that moved 6 px, is not.
                if (doTap) {
                    float moveTapX = Math.abs(downX - event.getX());
                    float moveTapY = Math.abs(downY - event.getY());
                    doTap = !(moveTapX > 5F || moveTapY > 5F);
                }


                if (doTap && isClickable()) {
                    for (RatingStar star : stars) {
                        if (!isTouchOnStar(x, star)) {
                            continue;
                        }
                        // With a whole step, the star's int tag is the rating; otherwise
                        // getStarValue works out a partial value from the touch position. If the
                        // tap gives the value held before the touch and clearing is on, the rating
                        // drops to minimumStars.
                        float newRating = stepSize == 1 ? (int) star.getTag() : RatingUtils.getStarValue(star, stepSize, x);
                        if (previousRating == newRating && clearRatingEnabled) {
                            newRating = minimumStars;
                        }
                        updateRating(newRating);
                        break;
                    }
                } else {
                    // A release that is not a tap, or a tap while clickable is off, returns false
                    // before the parent is told not to intercept.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //scrolling accessing single or intermediate selection listener
                if (scrollable) {
                    for (RatingStar star : stars) {
                        // A tenth of the star's width. Dragging left of minimumStars star widths
                        // plus this margin pins the rating to the minimum: with 100 px stars and a
                        // minimum of 0, any x below 10 gives 0.
                        float starEdgeL = (star.getWidth() / 10F);

                        if (x < minimumStars * star.getWidth() + starEdgeL) {
                            updateRating(minimumStars);
                            break;
                        }

                        // Every star under the finger is checked, and updateRating runs only when
                        // the computed value differs from the current rating.
                        if (isTouchOnStar(x, star)) {
                            float newRating = RatingUtils.getStarValue(star, stepSize, x);
                            if (rating != newRating) {
                                updateRating(newRating);
                            }
                        }
                    }
                } else {
                    return false;
                }
                break;
        }
        //allow scroll
        getParent().requestDisallowInterceptTouchEvent(true);
        // Any other action, such as a cancel, also reaches this line and is reported as handled.
        return true;
    }

    /**
     * Builds numStars stars, numbered from 1 upward, with the current size, padding and drawables,
     * and adds each as a child in that order. Old children are not removed here; callers clear
     * them first, as setNumStars does.
     */
    public final void createStars() {
        stars = new ArrayList<>();

        for (int i = 1; i <= numStars; i++) {

            RatingStar star = new RatingStar(getContext(), i, starWidth, starHeight, starPadding);
            star.setFilledImage(filledDrawable);
            star.setEmptyImage(emptyDrawable);
            addView(star);
            stars.add(star);
        }
    }

    /**
     * Clamps the value to the range minimumStars to numStars, snaps it down to the step, notifies
     * the listener, and then sets image levels on each star.
     */
    public final void updateRating(float rating) {

        if (rating > numStars) {
            rating = numStars;
        }

        if (rating < minimumStars) {
            rating = minimumStars;
        }

        // The check compares the clamped input before it is snapped. A value that snaps to the
        // current rating still passes and notifies the listener again: with 3.5 stored and a step
        // of 0.5, an input of 3.7 gets through.
        if (this.rating == rating) {
            return;
        }

        // Snaps down to the step: 3.7 with a step of 0.5 gives floor(7.4) = 7, times 0.5 = 3.5.
        this.rating = (float) Math.floor(rating / stepSize) * stepSize;

        // The listener is called before the star images are updated.
        if (ratingListener != null) {
            ratingListener.onRatingChange(this, this.rating);
        }

        for (RatingStar star : stars) {

            double starNumber = (int) star.getTag();
            double roundedUpRating = Math.ceil(this.rating);

            // Stars above the rating show empty, the star holding the fraction shows that part
            // filled, and the stars below it show filled.
            if (starNumber > roundedUpRating) {
                star.filledImage.setImageLevel(0);
                star.emptyImage.setImageLevel(10000);
            } else if (starNumber == roundedUpRating) {

                // Levels use the Drawable range 0 to 10000. For a rating of 3.5 the ceiling is 4,
                // so stars 1 to 3 are full, star 4 gets 5000 on each image and star 5 is empty.
                // For 3.0 the remainder is 0, so star 3 is set to full instead of empty.
                int fillLevel = (int) ((this.rating % 1) * 10000);
                if (fillLevel == 0) {
                    fillLevel = 10000;
                }

                star.filledImage.setImageLevel(fillLevel);
                star.emptyImage.setImageLevel(10000 - fillLevel);
            } else {
                star.filledImage.setImageLevel(10000);
                star.emptyImage.setImageLevel(0);
            }
        }
    }

    /**
     * x is in this layout's coordinates, and so are the star's left and right. The bounds are
     * exclusive, so a point exactly on an edge hits no star.
     */
    public final boolean isTouchOnStar(float x, View star) {
        return x > star.getLeft() && x < star.getRight();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BARatingBar ratingBar, float rating);
    }
}
