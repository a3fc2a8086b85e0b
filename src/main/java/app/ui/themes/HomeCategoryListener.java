package app.ui.themes;

import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

import adapters.CategoryAdapter.CategoryListener;
import adapters.CategoryAdapter.CategoryViewHolder;
import adapters.ItemAdapter;

import lombok.RequiredArgsConstructor;

import models.ExtraItem;

import java.util.ArrayList;

@RequiredArgsConstructor
public final class HomeCategoryListener implements CategoryListener {

    public final BAHomeFragment fragment;

    @Override
    public final void onBindSubCategories(int position, CategoryViewHolder holder) {
        Cursor crs = fragment.dbHelper.getHomeThemes(fragment.categories.get(position).id);
        int count = crs.getCount();
        if (count != 0) {
            int catId = fragment.categories.get(position).id;
            fragment.subCategories = new ArrayList<>();
            Cursor c = fragment.dbHelper.getHomeThemes(catId);
            if (c.moveToFirst()) {
                do {
                    ArrayList<ExtraItem> subCategories = fragment.subCategories;

                    int theme_id = c.getInt(c.getColumnIndex("theme_id"));
                    int subCategoryId = c.getInt(c.getColumnIndex("sub_category_id"));
                    String sub_category_name = c.getString(c.getColumnIndex("sub_category_name"));
                    String theme_name = c.getString(c.getColumnIndex("theme_name"));
                    String theme_thumbnail = c.getString(c.getColumnIndex("theme_thumbnail"));
                    String is_music = c.getString(c.getColumnIndex("is_music"));
                    String is_premium = c.getString(c.getColumnIndex("is_premium"));

                    ExtraItem extraItem = new ExtraItem(theme_id, subCategoryId, theme_name, theme_thumbnail, is_music, is_premium);
                    subCategories.add(extraItem);
                } while (c.moveToNext());
            }
            c.close();
            fragment.tabAdapter = new ItemAdapter(fragment.j0(), "home", fragment.subCategories);
            fragment.j0();
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(0));
            holder.recyclerView.setAdapter(fragment.tabAdapter);
            holder.recyclerView.h(new HomeRowScrollListener());
        }
        crs.close();
    }

    @Override
    public final void onCategoryClick(int position) {
        fragment.t0(new Intent(fragment.j0(), BAThemeActivity.class)
                .putExtra("screen", "home")
                .putExtra("subCategoryId", fragment.categories.get(position).id)
                .putExtra("subCategoryName", fragment.categories.get(position).name));
    }

}
