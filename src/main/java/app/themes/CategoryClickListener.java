/*
 * Forwards a "see all" tap to the CategoryAdapter's listener, passing the row position captured
 * when the row was bound.
 */
package app.themes;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onCategoryClick(this.position);
    }
}
