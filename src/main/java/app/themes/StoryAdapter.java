/*
 * Shows story thumbnails in a RecyclerView, one row per item, with Glide loading each thumbnail
 * into the row's image view. onCreateViewHolder checks that the loader and image views exist and
 * wraps them, with the root layout, in a StorySliderBinding. onBindViewHolder only loads the
 * image, and no click handling is attached to rows.
 */
package app.themes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import app.net.StorySliderBinding;
import models.ExtraItem;
import ui.UiUtils;

public final class StoryAdapter extends RecyclerView.Adapter {
    public ArrayList<ExtraItem> items;
    public Context context;
    /**
     * Overwritten on each bind, so it holds the item last bound.
     */
    public ExtraItem currentItem;

    public StoryAdapter(Context context, ArrayList<ExtraItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiUtils.inflateView(parent, R.layout.item_story_silder, parent, false);
        // Tracks which view is being checked, so the exception names the first one missing.
        int missingId = R.id.storyLoader;
        LottieAnimationView storyLoader = view.findViewById(R.id.storyLoader);
        if (storyLoader != null) {
            missingId = R.id.storyView;
            ShapeableImageView storyView = view.findViewById(R.id.storyView);
            if (storyView != null) {
                // The layout's root must be a CircularRevealRelativeLayout, or this cast throws
                // ClassCastException.
                CircularRevealRelativeLayout layout = (CircularRevealRelativeLayout) view;
                StorySliderBinding binding = new StorySliderBinding(layout, storyLoader, storyView);
                return new StoryViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder viewHolder = (StoryViewHolder) holder;
        // Position must be within items. Glide loads into the holder's image view, which
        // RecyclerView reuses across positions.
        currentItem = items.get(position);
        Glide
                .with(context)
                .load(currentItem.themeThumbnail)
                .into(viewHolder.binding.storyView);
    }

    @Override
    public final int getItemCount() {
        // Not capped, so every item becomes a row.
        return items.size();
    }

    public final class StoryViewHolder extends RecyclerView.ViewHolder {
        public StorySliderBinding binding;

        public StoryViewHolder(StorySliderBinding binding) {
            // The binding's root view becomes the item view that RecyclerView recycles.
            super(binding.root);
            this.binding = binding;
        }
    }
}
