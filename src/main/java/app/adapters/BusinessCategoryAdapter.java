package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.business.BusinessCategory;
import ui.AdapterClickListener;

/**
 * The business categories as tiles (icon and name). The draft's category is highlighted and kept
 * as currentCategory; a tap goes to ui.AdapterClickListener (kind 1).
 */
public final class BusinessCategoryAdapter extends RecyclerView.Adapter<BusinessCategoryAdapter.CategoryViewHolder> {
    public final Context context;
    public ArrayList<BusinessCategory> categories;
    public final OnCategorySelectedListener listener;
    public BusinessCategory currentCategory;

    public BusinessCategoryAdapter(Context context, ArrayList<BusinessCategory> categories, OnCategorySelectedListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public final CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_category, parent, false);
        int missingId = R.id.categoryImage;
        ImageView categoryImage = view.findViewById(R.id.categoryImage);
        if (categoryImage != null) {
            missingId = R.id.categoryName;
            TextView categoryName = view.findViewById(R.id.categoryName);
            if (categoryName != null) {
                return new CategoryViewHolder(new ItemBinding((MaterialCardView) view, categoryImage, categoryName));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(CategoryViewHolder holder, int position) {
        BusinessCategory category = categories.get(position);
        holder.binding.categoryName.setText(category.name);
        Glide.with(context).load(category.imageUrl).into(holder.binding.categoryImage);
        if (category.id.equals(BAAD.tempBusinessConfig.getTempBusinessCategoryID())) {
            currentCategory = category;
            holder.binding.card.setCardBackgroundColor(context.getColorStateList(R.color.secondaryDark));
        } else {
            holder.binding.card.setCardBackgroundColor(context.getColorStateList(R.color.white));
        }
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, holder, 1));
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public interface OnCategorySelectedListener {
    }

    /**
     * Views of item_business_category.
     */
    public static final class ItemBinding {
        public final MaterialCardView card;
        public final ImageView categoryImage;
        public final TextView categoryName;

        public ItemBinding(MaterialCardView card, ImageView categoryImage, TextView categoryName) {
            this.card = card;
            this.categoryImage = categoryImage;
            this.categoryName = categoryName;
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public CategoryViewHolder(ItemBinding binding) {
            super(binding.card);
            this.binding = binding;
        }
    }
}
