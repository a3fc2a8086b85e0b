/*
 * Handles a tap on a selected-image row's check icon. It passes the position captured at bind time
 * to the onToggle method of the adapter's listener, which it reads at click time.
 */
package app.picker;

import android.view.View;

public final class CheckClickListener implements View.OnClickListener {
    public final SelectedImageAdapter adapter;
    public final int position;

    public CheckClickListener(SelectedImageAdapter adapter, int position) {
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
