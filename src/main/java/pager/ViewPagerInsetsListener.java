/*
 * Combines per-page values for a ViewPager. Method a passes its input through a0.k, and unless h()
 * is true, lowers each of the four sides to the smallest value seen across the pager's result and
 * its children. It then returns a2.i with those minimums.
 */
package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import q0.a0;
import q0.l0_2;
import q0.q_2;

public final class ViewPagerInsetsListener implements q_2 {
    public final ViewPager pager;
    /**
     * Reused on every call and overwritten each time, so it holds only the last computed sides.
     */
    public final Rect pageInsets;

    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        pageInsets = new Rect();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final l0_2 a(View v, l0_2 originalInsets) {
        l0_2 a2 = a0.k(v, originalInsets);
        if (a2.h()) {
            return a2;
        }

        Rect pageInsets = ViewPagerInsetsListener.this.pageInsets;
        pageInsets.left = a2.d();
        pageInsets.top = a2.f();
        pageInsets.right = a2.e();
        pageInsets.bottom = a2.c();

        final int count = pager.getChildCount();
        // Example: a left of 24 from a2 and 0 from one child ends at 0; with no children the
        // seeded values pass through unchanged.
        for (int i = 0; i < count; i++) {
            l0_2 innerInsets = a0.c(pager.getChildAt(i), a2);
            pageInsets.left = Math.min(innerInsets.d(), pageInsets.left);
            pageInsets.top = Math.min(innerInsets.f(), pageInsets.top);
            pageInsets.right = Math.min(innerInsets.e(), pageInsets.right);
            pageInsets.bottom = Math.min(innerInsets.c(),
                    pageInsets.bottom);
        }

        a2 = a2.i(pageInsets.left, pageInsets.top,
                pageInsets.right, pageInsets.bottom);

        return a2;
    }
}
