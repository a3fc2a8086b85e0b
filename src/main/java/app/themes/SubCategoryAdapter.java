/*
 * Shows sub-category images in a RecyclerView, one row per category, and opens the theme screen
 * for a tapped row. onCreateViewHolder requires the themeImage view and wraps it, with the root
 * layout, in a SubCategoryItemBinding. onBindViewHolder loads the category image through Glide,
 * using only the placeholder when offline. It then attaches a ThemeClickListener that holds this
 * adapter and the row position.
 */
package app.themes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.net.SubCategoryItemBinding;
import models.Category;
import ui.UiUtils;
import app.util.NetworkUtils;

public final class SubCategoryAdapter extends RecyclerView.Adapter {
    public ArrayList<Category> items;
    public Context context;
    /**
     * Overwritten on each bind, so it holds the category last bound.
     */
    public Category currentItem;

    public SubCategoryAdapter(Context context, ArrayList<Category> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, R.layout.item_sub_category, parent, false);
        ImageView themeImage = view.findViewById(R.id.themeImage);
        // Only one view is required, so the message always names themeImage.
        if (themeImage == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.themeImage));
            throw new NullPointerException(message);
        }
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout layout = (RelativeLayout) view;
        SubCategoryItemBinding binding = new SubCategoryItemBinding(layout, themeImage);
        return new SubCategoryViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;
        currentItem = items.get(position);

        RequestBuilder request;
        // Online, the image URL loads with the placeholder as its thumbnail request. Offline, only
        // the placeholder loads and the URL is not requested.
        if (NetworkUtils.isConnected(context)) {
            request = Glide.with(context)
                    .load(currentItem.imageUrl)
                    .thumbnail(Glide.with(context).load(R.drawable.placeholder));
        } else {
            request = Glide.with(context).load(R.drawable.placeholder);
        }
        ((RequestBuilder) request.centerCrop()).into(viewHolder.binding.themeImage);

        // The listener reads items at this position when tapped, so the list must still hold that
        // index then.
        viewHolder.itemView.setOnClickListener(new ThemeClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        // Not capped, unlike ItemAdapter's limit of ten.
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }


    public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public SubCategoryItemBinding binding;
        public SubCategoryViewHolder(SubCategoryItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
