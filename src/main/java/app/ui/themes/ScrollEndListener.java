/*
 * Scroll listener whose two callbacks have empty bodies, so attaching it leaves scrolling
 * unaffected.
 */
package app.ui.themes;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollEndListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
