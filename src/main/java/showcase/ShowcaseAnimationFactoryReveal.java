package showcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.ViewAnimationUtils;

/**
 * Reveals the hint as a circle growing from its target, and shrinks it back there.
 */
public final class ShowcaseAnimationFactoryReveal implements ShowcaseAnimationFactory {

    @Override
    public final void animateIn(ShowcaseView view, long duration) {
        Point center = view.target.getCenterInWindow();
        Animator animator = ViewAnimationUtils.createCircularReveal(view, center.x, center.y, 0,
                (float) Math.hypot(view.getWidth(), view.getHeight()));
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public final void animateOut(ShowcaseView view, long duration, Runnable onEnd) {
        Point center = view.target.getCenterInWindow();
        Animator animator = ViewAnimationUtils.createCircularReveal(view, center.x, center.y,
                (float) Math.hypot(view.getWidth(), view.getHeight()), 0);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.run();
            }
        });
        animator.start();
    }
}
