package ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the tiles of the see-all category grid.
 */
public final class CategoryItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (6 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
