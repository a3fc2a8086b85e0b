/*
 * Opens the theme screen in "home" mode for a tapped sub-category row of a SubCategoryAdapter,
 * using the position captured at bind time.
 */
package app.themes;

import android.content.Intent;
import android.view.View;

import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

public final class ThemeClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final int position;


    public ThemeClickListener(SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // categorySelectedId carries the row position, while subCategoryId and subCategoryName
        // come from the category at that position. The list must therefore still hold that index
        // when the row is tapped.
        this.adapter
                .context
                .startActivity(
                        new Intent(this.adapter
                                .context
                                , BAThemeActivity.class)
                                .putExtra("screen", "home")
                                .putExtra("categorySelectedId"
                                        ,this.position)
                                .putExtra("subCategoryId"
                                        , this.adapter
                                        .items
                                        .get(this.position).id)
                                .putExtra("subCategoryName"
                                        , this.adapter
                                        .items
                                        .get(this.position).name)
                );
    }
}
