/*
 * Keeps a ghost view in a scene root's overlay while an animation runs. The ghost is removed on
 * pause and re-added on resume unless it already has a parent. On end it is removed, the original
 * view's overlay tag is cleared, and this listener is unregistered.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.apps.brandad365.R;

public final class SharedElementOverlay extends OverlayAnimatorBase {

    public final AnimatorController transition;

    public final ViewGroup sceneRoot;

    public final View ghostView;

    public final View originalView;

    public SharedElementOverlay(AnimatorController fragmentAnimatorController, ViewGroup viewGroup, View view, View view2) {
        transition = fragmentAnimatorController;
        sceneRoot = viewGroup;
        ghostView = view;
        originalView = view2;
    }

    @Override
    public final void onPause() {
        sceneRoot.getOverlay().remove(ghostView);
    }

    @Override
    public final void onResume() {
        if (ghostView.getParent() == null) {
            sceneRoot.getOverlay().add(ghostView);
        } else {
            // A ghost that already has a parent cancels the transition instead of being added a
            // second time.
            transition.cancel();
        }
    }

    @Override
    public final void onEnd(@NonNull AnimationListener listener) {
        originalView.setTag(R.id.save_overlay_view, null);
        sceneRoot.getOverlay().remove(ghostView);
        listener.removeListener(this);
    }
}
