/*
 * Handles a tap on a selected-image row's thumbnail the same way a check-icon tap is handled: the
 * adapter listener's onToggle receives the position captured at bind time.
 */
package app.picker;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    public final SelectedImageAdapter adapter;
    public final int position;

    public ImageClickListener(SelectedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SelectedImageAdapter.SelectedImageListener listener = adapter.listener;
        String path = adapter.items.get(position).imagePath;
        listener.onToggle(position);
    }
}
