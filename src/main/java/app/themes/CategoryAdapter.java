/*
 * Lists categories, each as a row with a name, a "see all" button and a nested theme list, and
 * shows null entries as a progress row. getItemViewType turns null into type 1 and anything else
 * into type 0, and onCreateViewHolder inflates the matching layout. Binding sets the name and
 * typeface and attaches a CategoryClickListener for "see all". It then hands the holder to
 * CategoryListener.onBindSubCategories so the caller fills the nested list. Items are read at bind
 * time from the list passed in, which the constructor stores without copying.
 */
package app.themes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

import java.util.ArrayList;

import models.Category;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case getItemCount reports 0.
     */
    public ArrayList<Category> items;
    public Context context;
    public CategoryAdapter.CategoryListener listener;

    public CategoryAdapter(Context context, ArrayList<Category> items, CategoryListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
    /**
     * onCategoryClick receives "see all" taps. onBindSubCategories receives the holder after its name,
     * typeface and click listener are set.
     */
    public interface CategoryListener {
        void onCategoryClick(int position);
        void onBindSubCategories(int position, CategoryViewHolder viewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_main_adapter, parent, false);
            return new CategoryAdapter.CategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.item_progressing_bar, parent, false);
            return new CategoryAdapter.ProgressViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made here extends BaseViewHolder, so this cast holds. Progress holders fail
        // the instanceof test and are left unbound.
        BaseViewHolder currentHolder = (BaseViewHolder) holder;
        if (currentHolder instanceof CategoryAdapter.CategoryViewHolder) {
            CategoryAdapter.CategoryViewHolder viewHolder = (CategoryAdapter.CategoryViewHolder) holder;
            // Concatenating with "" turns a null name into the text "null".
            viewHolder.categoryName.setText("" + items.get(position).name);
            viewHolder.categoryName.setTypeface(BAWelcomeActivity.appTypeface);
            viewHolder.seeAllButton.setOnClickListener(new CategoryClickListener(this, position));
            // Runs last, so the listener receives a holder whose row is already labelled and
            // wired.
            listener.onBindSubCategories(position, (CategoryViewHolder) currentHolder);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // For [A, null], position 0 gives 0 (a category row) and position 1 gives 1 (a progress
        // row).
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }


    /**
     * Looks up the three row views for both layouts. findViewById returns null for any id the
     * inflated layout lacks.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName;
        public TextView seeAllButton;
        public RecyclerView recyclerView;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.categoryName = (TextView) itemView.findViewById(R.id.categoryName);
            this.seeAllButton = (TextView) itemView.findViewById(R.id.seeAllBtn);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.themeRecyclerView);
        }
    }

    public final class CategoryViewHolder extends CategoryAdapter.BaseViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ProgressViewHolder extends CategoryAdapter.BaseViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
