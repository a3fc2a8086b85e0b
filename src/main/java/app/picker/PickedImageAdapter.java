/*
 * Shows the picked images as thumbnails loaded from their file paths, each with a cancel icon. A
 * tap on the icon asks the PickedImageListener to remove that position. Rows come from
 * item_picked_image, and both views are checked when the row is created. Every bind overwrites the
 * file field, so it holds the file of whichever row was bound most recently, not of any particular
 * row.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.bumptech.glide.Glide;

import app.gallery.PhotoItem;
import app.net.PickedImageBinding;

import java.io.File;
import java.util.ArrayList;

public final class PickedImageAdapter extends RecyclerView.Adapter<PickedImageAdapter.PickedImageHolder> {
    public ArrayList<PhotoItem> items;
    public Context context;
    public PickedImageListener listener;
    public File file;

    public interface PickedImageListener {
        void onRemove(int position);
    }

    public PickedImageAdapter(ArrayList<PhotoItem> items, Context context, PickedImageListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PickedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picked_image, parent, false);
        // Views are looked up one by one; the id of the first missing one is reported.
        int missingId = R.id.iv_cancel;
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        if (ivCancel != null) {
            missingId = R.id.thumbnail;
            ImageView thumbnail = view.findViewById(R.id.thumbnail);
            if (thumbnail != null) {
                // The cast requires the layout's root to be a LinearLayout.
                LinearLayout root = (LinearLayout) view;
                PickedImageBinding binding = new PickedImageBinding(root, ivCancel, thumbnail);
                return new PickedImageHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(PickedImageHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Constructing a File does not touch the disk, so a missing path shows up only as a failed
        // Glide load, never as an error here.
        file = new File(items.get(position).imagePath);
        // asBitmap makes Glide decode a single still bitmap, so an animated file shows only one
        // frame.
        Glide.with(context)
                .asBitmap()
                .load(file)
                .into(holder.binding.thumbnail);
        try {
            holder.binding.ivCancel.setOnClickListener(new PickedImageClickListener(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Uses the position as the item id. RecyclerView reads this only when stable ids are enabled,
     * and these ids shift whenever an earlier item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public final class PickedImageHolder extends RecyclerView.ViewHolder {
        public PickedImageBinding binding;

        public PickedImageHolder(PickedImageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
