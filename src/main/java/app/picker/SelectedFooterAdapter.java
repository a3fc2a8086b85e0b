/*
 * Shows footer layout choices as thumbnail cards, each item a pair of a drawable resource and a
 * footer id. The card whose id matches the stored theme layout value gets a check icon and a dark
 * transparent tint; every other card gets a white tint and no icon. A tap goes through
 * FooterClickListener, which applies the choice in the activity and then calls
 * notifyDataSetChanged. All cards are then rebound against whatever value is stored at that point.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.net.FooterBinding;

@SuppressLint("RecyclerView")
public final class SelectedFooterAdapter extends RecyclerView.Adapter<SelectedFooterAdapter.FooterHolder> {
    /**
     * first is the drawable resource id shown as the thumbnail; second is the footer id that is
     * compared with the stored theme layout.
     */
    public List<Pair<Integer, Integer>> items;
    public FooterListener listener;
    public Context context;

    @Override
    public FooterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selected_footer, parent, false);
        // Views are looked up one by one; the id of the first missing one is reported.
        int missingId = R.id.iconChecked;
        ShapeableImageView iconChecked = view.findViewById(R.id.iconChecked);
        if (iconChecked != null) {
            missingId = R.id.imageThumbnail;
            ShapeableImageView imageThumbnail = view.findViewById(R.id.imageThumbnail);
            if (imageThumbnail != null) {
                missingId = R.id.itemCard;
                CircularRevealRelativeLayout itemCard = view.findViewById(R.id.itemCard);
                if (itemCard != null) {
                    // The cast requires the layout's root to be a RelativeLayout.
                    RelativeLayout root = (RelativeLayout) view;
                    FooterBinding binding = new FooterBinding(root, iconChecked, imageThumbnail, itemCard);
                    return new FooterHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public SelectedFooterAdapter(List<Pair<Integer, Integer>> items, Context context, FooterListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(FooterHolder holder, int position) {
        Pair<Integer, Integer> item = items.get(position);
        int imageRes = item.first, footerId = item.second;
        holder.binding.imageThumbnail.setImageResource(imageRes);

        // The stored value is a string, so the id is compared as its decimal text. For example,
        // footer 3 is checked only when the stored value is "3", and an empty stored value checks
        // no card.
        if (!BAAD.appPrefs.getThemeLayout().isEmpty() && BAAD.appPrefs.getThemeLayout().equalsIgnoreCase(String.valueOf(footerId))) {
            holder.binding.iconChecked.setVisibility(View.VISIBLE);
            // Context.getColorStateList(int) requires API level 23 or higher.
            holder.binding.itemCard.setBackgroundTintList(context.getColorStateList(R.color.black_transparent));
        } else {
            // Both branches set the visibility and the tint because a recycled card keeps the
            // state left by its previous bind.
            holder.binding.iconChecked.setVisibility(View.GONE);
            holder.binding.itemCard.setBackgroundTintList(context.getColorStateList(R.color.white));
        }

        holder.binding.itemCard.setOnClickListener(new FooterClickListener(this, position));
    }

    public final class FooterHolder extends RecyclerView.ViewHolder {
        public FooterBinding binding;

        public FooterHolder(FooterBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface FooterListener {
    }
}
