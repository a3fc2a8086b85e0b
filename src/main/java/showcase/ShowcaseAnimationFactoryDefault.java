package showcase;

/**
 * Fades the hint in and out.
 */
public final class ShowcaseAnimationFactoryDefault implements ShowcaseAnimationFactory {

    @Override
    public final void animateIn(ShowcaseView view, long duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    @Override
    public final void animateOut(ShowcaseView view, long duration, Runnable onEnd) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(onEnd).start();
    }
}
