package com.apps.brandad365.other.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that scrolls vertically: touch coordinates are swapped
 * and the pages are moved along the Y axis by the page transformer.
 */
public class BAVerticalViewPager extends ViewPager
{
    public BAVerticalViewPager(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        /*
         * Draw the pages in reverse order and let the transformer
         * move them vertically.
         */

        setPageTransformer(true, new VerticalPageTransformer());

        /*
         * Set Overscroll Mode
         *
         * @param mode It will never let ViewPager know
         * when the user reaches the beginning or end
         *
         */

        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final class VerticalPageTransformer implements ViewPager.PageTransformer
    {

        @Override
        public void transformPage(View view, float position)
        {

            if (position < -1)
            { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            }
            else if (position <= 1)
            { // [-1,1]
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            }
            else
            { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Vertical Transform
     *
     * @param event instance of <code>MotionEvent</code>
     * @return MotionEvent instance of <code>MotionEvent</code>
     */
    public final MotionEvent swapCoordinates(MotionEvent event)
    {
        float width = getWidth();
        float height = getHeight();

        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY);

        return event;
    }

    /**
     * Vertical Intercept Touch Event
     *
     * @param event instance of MotionEvent
     * @return whether the pager intercepts the event
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        swapCoordinates(event);
        boolean intercepted = super.onInterceptTouchEvent(event);
        // swap back so the children receive the original coordinates
        swapCoordinates(event);
        return intercepted;
    }

    /**
     * Vertical Touch Event
     *
     * @param event instance of MotionEvent
     * @return whether the event was handled
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(swapCoordinates(event));
    }
}
