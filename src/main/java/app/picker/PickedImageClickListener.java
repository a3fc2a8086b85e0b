/*
 * Forwards a cancel-icon tap to the adapter listener's onRemove with the position captured when
 * the row was bound. Any exception, including one thrown by the listener, is printed and dropped,
 * so the tap does not propagate an error.
 */
package app.picker;

import android.view.View;

public final class PickedImageClickListener implements View.OnClickListener {
    public final PickedImageAdapter adapter;
    public final int position;

    public PickedImageClickListener(PickedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            PickedImageAdapter.PickedImageListener listener = adapter.listener;
            adapter.file.getAbsolutePath();
            listener.onRemove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
