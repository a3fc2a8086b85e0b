/*
 * Scroll listener whose callbacks change nothing: scrolling is ignored, and a state change only
 * asks whether the list can scroll further down.
 */
package ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The result of the end-of-list check is ignored.
        recyclerView.canScrollVertically(1);
    }
}
