/*
 * Fills each home category row with a horizontal strip of themes read through the fragment's
 * database helper, and opens the theme screen when a category is clicked. Both callbacks index
 * fragment.categories by adapter position, so that list must match the adapter's rows.
 */
package app.ui.themes;

import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

import app.themes.CategoryAdapter.CategoryListener;
import app.themes.CategoryAdapter.CategoryViewHolder;
import app.themes.ItemAdapter;

import lombok.RequiredArgsConstructor;

import models.ExtraItem;

import java.util.ArrayList;

@RequiredArgsConstructor
public final class HomeCategoryListener implements CategoryListener {

    public final BAHomeFragment fragment;

    @Override
    public final void onBindSubCategories(int position, CategoryViewHolder holder) {
        // This first cursor is used only to check that the category has themes; it is closed at
        // the end whether or not rows were found.
        Cursor crs = fragment.dbHelper.getRegularThemes(fragment.categories.get(position).id);
        int count = crs.getCount();
        // When the count is zero, the holder's recycler view is not configured at all.
        if (count != 0) {
            int catId = fragment.categories.get(position).id;
            // The fragment's shared list and adapter are replaced on every bind, so they reflect
            // only the most recently bound category, while each holder keeps the adapter set on
            // it.
            fragment.extraItems = new ArrayList<>();
            Cursor c = fragment.dbHelper.getRegularThemes(catId);
            if (c.moveToFirst()) {
                do {
                    ArrayList<ExtraItem> extraItems = fragment.extraItems;

                    // Columns are looked up by name on each row, and each row becomes one
                    // ExtraItem in cursor order.
                    int theme_id = c.getInt(c.getColumnIndex("theme_id"));
                    int subCategoryId = c.getInt(c.getColumnIndex("sub_category_id"));
                    String theme_name = c.getString(c.getColumnIndex("theme_name"));
                    String theme_thumbnail = c.getString(c.getColumnIndex("theme_thumbnail"));
                    String is_music = c.getString(c.getColumnIndex("is_music"));
                    String is_premium = c.getString(c.getColumnIndex("is_premium"));

                    ExtraItem extraItem = new ExtraItem(theme_id, subCategoryId, theme_name, theme_thumbnail, is_music, is_premium);
                    extraItems.add(extraItem);
                } while (c.moveToNext());
            }
            c.close();
            fragment.itemAdapter = new ItemAdapter(fragment.requireContext(), "home", fragment.extraItems);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false));
            holder.recyclerView.setAdapter(fragment.itemAdapter);
            holder.recyclerView.addOnScrollListener(new ScrollEndListener());
        }
        crs.close();
    }

    @Override
    public final void onCategoryClick(int position) {
        // The screen extra marks the launch as coming from home, alongside the category's id and
        // name.
        fragment.startActivity(new Intent(fragment.requireContext(), BAThemeActivity.class)
                .putExtra("screen", "home")
                .putExtra("subCategoryId", fragment.categories.get(position).id)
                .putExtra("subCategoryName", fragment.categories.get(position).name));
    }

}
