/*
 * Forwards a thumbnail tap to the adapter's AlbumListener, reading the listener at click time and
 * passing the position fixed when the row was bound.
 */
package app.picker;

import android.view.View;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public AlbumClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
