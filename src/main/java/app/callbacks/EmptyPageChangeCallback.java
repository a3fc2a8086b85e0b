package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A page-change callback whose three overrides do nothing.
 */
public final class EmptyPageChangeCallback extends ViewPager2.e_2 {
    @Override
    public final void a(int state) {
    }

    @Override
    public final void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void c(int position) {
    }
}
