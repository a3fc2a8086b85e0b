package showcase;

import android.view.View;

/**
 * How a showcase hint appears and goes.
 */
public interface ShowcaseAnimationFactory {
    void animateIn(ShowcaseView view, long duration);

    void animateOut(ShowcaseView view, long duration, Runnable onEnd);
}
