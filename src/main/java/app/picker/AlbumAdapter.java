/*
 * Shows album covers in a RecyclerView, one row per album with its name and a Glide-loaded
 * thumbnail. Rows are built from the item_gallery_album layout, and each view is checked when the
 * row is created, so a layout missing one fails at once with that view's resource name. A tap on a
 * thumbnail goes through AlbumClickListener to the AlbumListener, carrying the row position. The
 * adapter keeps a reference to the caller's list, not a copy, so later changes to that list need a
 * notify call before the rows show them.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.bumptech.glide.Glide;

import app.model.AlbumCover;
import app.net.AlbumItemBinding;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    public ArrayList<AlbumCover> albums;
    public Context context;
    public AlbumListener listener;
    /**
     * Set by the constructor to a value from 1 to 5, or 0 for an empty list. For example, 7 albums
     * count up 1 to 5, wrap, then reach 1 and 2, leaving it at 2, while exactly 5 or 10 albums
     * leave it at 5.
     */
    public int counter = 0;

    public AlbumAdapter(Context context, ArrayList<AlbumCover> albums, AlbumListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
        // Steps the counter once per album, wrapping it after 5.
        for (int i = 0; i < albums.size(); i++) {
            if (this.counter == 5) {
                this.counter = 0;
            }
            this.counter++;
        }
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params from the XML are applied.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_gallery_album, parent, false);
        // Views are looked up one by one; the id of the first missing one is reported.
        int missingId = R.id.frame;
        ImageView frame = view.findViewById(R.id.frame);
        if (frame != null) {
            missingId = R.id.thumbnail;
            ImageView thumbnail = view.findViewById(R.id.thumbnail);
            if (thumbnail != null) {
                missingId = R.id.title;
                TextView title = view.findViewById(R.id.title);
                if (title != null) {
                    // The cast requires the layout's root to be a LinearLayout; any other root
                    // type throws ClassCastException here.
                    AlbumItemBinding binding = new AlbumItemBinding((LinearLayout) view, frame, thumbnail, title);
                    return new AlbumHolder(binding);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.title
                .setText(this.albums.get(position).name);
        holder.binding.title
                .setTypeface(BAWelcomeActivity.titleTypeface);
        // into() on a recycled thumbnail replaces any load still pending for it, so a row never
        // ends up with the image of its previous album.
        Glide.with(this.context)
                .load(this.albums.get(position).thumbnail)
                .into(holder.binding.thumbnail);
        // The listener captures the position at bind time, and it keeps that value until the row
        // is bound again.
        holder.binding.thumbnail.setOnClickListener(new AlbumClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    public interface AlbumListener {
        void onItemClick(int position);
    }

    /**
     * Keeps the binding so that binds reach the row's views without repeated findViewById calls;
     * itemView is the binding root.
     */
    public final class AlbumHolder extends RecyclerView.ViewHolder {
        public AlbumItemBinding binding;

        public AlbumHolder(AlbumItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
