package listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.modules.dashboardModule.fragment.BAMyBusinessFragment;
import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

import java.util.ArrayList;

import app.themes.CategoryAdapter.CategoryListener;
import app.themes.CategoryAdapter.CategoryViewHolder;
import app.themes.ItemAdapter;
import app.ui.themes.ScrollEndListener;
import models.ExtraItem;

/**
 * Binds a my-business category row to its business themes, like the custom tab's
 * CustomCategoryListener.
 */
@SuppressLint("Range")
public final class BusinessCategoryClickListener implements CategoryListener {

    public final BAMyBusinessFragment fragment;

    public BusinessCategoryClickListener(BAMyBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBindSubCategories(int position, CategoryViewHolder holder) {
        int catId = fragment.visibleCategories.get(position).id;
        Cursor cursor = fragment.dbHelper.getBusinessThemes(catId);
        if (cursor.getCount() != 0) {
            fragment.extraItems = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    fragment.extraItems.add(new ExtraItem(cursor.getInt(cursor.getColumnIndex("theme_id")),
                            cursor.getInt(cursor.getColumnIndex("sub_category_id")), cursor.getString(cursor.getColumnIndex("theme_name")),
                            cursor.getString(cursor.getColumnIndex("theme_thumbnail")), cursor.getString(cursor.getColumnIndex("is_music")),
                            cursor.getString(cursor.getColumnIndex("is_premium"))));
                } while (cursor.moveToNext());
            }
            fragment.itemAdapter = new ItemAdapter(fragment.requireContext(), "business", fragment.extraItems);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false));
            holder.recyclerView.setAdapter(fragment.itemAdapter);
            holder.recyclerView.addOnScrollListener(new ScrollEndListener());
        }
        cursor.close();
    }

    @Override
    public final void onCategoryClick(int position) {
        fragment.startActivity(new Intent(fragment.requireContext(), BAThemeActivity.class)
                .putExtra("screen", "business")
                .putExtra("categorySelectedId", position)
                .putExtra("subCategoryId", fragment.visibleCategories.get(position).id)
                .putExtra("subCategoryName", fragment.visibleCategories.get(position).name));
    }
}
