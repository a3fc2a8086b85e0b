/*
 * Shows photos loaded from their file paths. Each row has a check icon and an overlay image, both
 * visible only when the item's selected flag is set. Taps on the thumbnail and on the check icon
 * both reach the SelectedImageListener's onToggle with the row position. The adapter only reads
 * the flag; a row shows a changed flag only after it is bound again, for example through
 * notifyItemChanged.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.bumptech.glide.Glide;

import app.gallery.PhotoItem;
import app.net.SelectedImageBinding;

import java.io.File;
import java.util.ArrayList;

public final class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageHolder> {
    public SelectedImageListener listener;
    public ArrayList<PhotoItem> items;
    public Activity activity;

    public SelectedImageAdapter(ArrayList<PhotoItem> items, Activity activity, SelectedImageListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(SelectedImageHolder holder, @SuppressLint("RecyclerView") int position) {
        Activity act = activity;
        Glide.with(act)
                .asBitmap()
                .load(new File(items.get(position).imagePath))
                .into(holder.binding.imageThumbnail);
        // Both listeners are replaced on every bind, so a recycled row reports the position it is
        // bound to now.
        holder.binding.imageThumbnail.setOnClickListener(new ImageClickListener(this, position));
        holder.binding.iconChecked.setOnClickListener(new CheckClickListener(this, position));
        // The check icon gets its listener even while it is GONE. A GONE view receives no touches,
        // so only selected rows can be toggled through the icon.
        holder.binding.iconChecked.setVisibility(items.get(position).selected ? View.VISIBLE : View.GONE);
        // imageView is the third view found in the layout; it is shown and hidden together with
        // the check icon.
        holder.binding.imageView.setVisibility(items.get(position).selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public SelectedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_selected_image, parent, false);
        // Views are looked up one by one; the id of the first missing one is reported.
        int missingId = R.id.iconChecked;
        ImageView iconChecked = view.findViewById(R.id.iconChecked);
        if (iconChecked != null) {
            missingId = R.id.imageThumbnail;
            ImageView imageThumbnail = view.findViewById(R.id.imageThumbnail);
            if (imageThumbnail != null) {
                missingId = R.id.imageView;
                ImageView imageView = view.findViewById(R.id.imageView);
                if (imageView != null) {
                    // The cast requires the layout's root to be a RelativeLayout.
                    RelativeLayout root = (RelativeLayout) view;
                    SelectedImageBinding binding = new SelectedImageBinding(root, iconChecked, imageThumbnail, imageView);
                    return new SelectedImageHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class SelectedImageHolder extends RecyclerView.ViewHolder {
        public SelectedImageBinding binding;

        public SelectedImageHolder(SelectedImageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface SelectedImageListener {
        void onToggle(int position);
    }
}
