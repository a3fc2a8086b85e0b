/*
 * Keeps references to the two panes of a split layout and to a toolbar binding.
 */
package app.net;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

public final class SplitPaneViews {
    public final CircularRevealLinearLayout leftPane;
    public final CircularRevealLinearLayout rightPane;
    public final ToolbarBinding state;

    /**
     * The relative-layout root argument is accepted but not stored; only the two linear layouts
     * and the toolbar binding are kept.
     */
    public SplitPaneViews(CircularRevealRelativeLayout circularRevealRelativeLayout, CircularRevealLinearLayout circularRevealLinearLayout, CircularRevealLinearLayout circularRevealLinearLayout2, ToolbarBinding toolbarBinding) {
        this.leftPane = circularRevealLinearLayout;
        this.rightPane = circularRevealLinearLayout2;
        this.state = toolbarBinding;
    }
}
