/*
 * Lists image items for editing. Each row shows a 96x96 bitmap read from a file under the base
 * path, or is hidden when the item name contains "img_0". Rows come from item_edit_image, and both
 * required views are checked when the row is created. On every bind, the gallery image and the
 * crop frame get click listeners that carry the adapter, the row position and an action code: 1
 * for the image and 2 for the crop frame.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

import app.net.EditImageBinding;
import model.ImageItem;
import app.themes.ActionClickListener;
import app.themes.ThemeActionClickListener;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.EditImageHolder> {
    public List<ImageItem> items;
    public Context context;
    public EditImageListener listener;
    /**
     * The directory prefix for every image file; a fixed decoded segment and the item name are
     * appended to it in onBindViewHolder.
     */
    public String basePath;

    public interface EditImageListener {
    }

    public EditImageAdapter(Context context, List<ImageItem> items,
                            String basePath, EditImageListener listener) {
        this.context = context;
        this.items = items;
        this.basePath = basePath;
        this.listener = listener;
    }

    @Override
    public EditImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_image, parent, false);
        // Views are looked up one by one; the id of the first missing one is reported.
        int missingId = R.id.gallery;
        ImageView gallery = view.findViewById(R.id.gallery);
        if (gallery != null) {
            missingId = R.id.imageCrop;
            FrameLayout imageCrop = view.findViewById(R.id.imageCrop);
            if (imageCrop != null) {
                // The cast requires the layout's root to be a RelativeLayout; any other root type
                // throws ClassCastException.
                RelativeLayout root = (RelativeLayout) view;
                EditImageBinding binding = new EditImageBinding(root, gallery, imageCrop);
                return new EditImageHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(EditImageHolder holder, int position) {
        // A hidden row still counts in getItemCount and keeps its index in the list; GONE only
        // removes the space it takes up in the layout.
        if (items.get(position).name.contains("img_0")) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            ImageView imageView = holder.binding.gallery;
            // The path is built from three parts in order: basePath, then a fixed segment decoded
            // from Base64 as UTF-8, then the item name. Nothing is inserted between the parts.
            String path = basePath + new String(Base64.decode("L2ltYWdlcy8=", Base64.DEFAULT), StandardCharsets.UTF_8) + this.items
                    .get(position).name;
            Bitmap bitmap;
            try {
                FileInputStream stream = new FileInputStream(path);
                // decodeStream returns null for data it cannot decode. createScaledBitmap then
                // throws, and the catch turns that into a null bitmap.
                Bitmap decoded = BitmapFactory.decodeStream(new BufferedInputStream(stream));
                stream.close();
                // Scaled to exactly 96x96 with filtering off, whatever the source's size or aspect
                // ratio.
                bitmap = Bitmap.createScaledBitmap(decoded, 96, 96, false);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            // A null bitmap clears the ImageView, so a failed read does not leave the previous
            // image showing on a recycled row.
            imageView.setImageBitmap(bitmap);
        }
        // Set for hidden rows too, so both listeners on every row always match the position it was
        // last bound to.
        holder.binding.gallery.setOnClickListener(new ActionClickListener(this, position, 1));
        holder.binding.imageCrop.setOnClickListener(new ThemeActionClickListener(this, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class EditImageHolder extends RecyclerView.ViewHolder {
        public EditImageBinding binding;

        public EditImageHolder(EditImageBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
