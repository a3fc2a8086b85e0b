/*
 * Routes a tap on a recycler row to one of two actions, chosen by the type code given at
 * construction. Type 0 treats the adapter as an ItemAdapter and opens the theme screen for the
 * tapped row. It copies the adapter's section type and the row's sub-category id and theme name
 * into the intent. Any other type treats the adapter as an EditImageAdapter and hands the position
 * to the owning ImageEditSheet's listener. The adapter must match the type, or the cast throws
 * ClassCastException.
 */
package app.themes;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

import app.picker.EditImageAdapter;
import app.dialogs.ImageEditSheet;
import app.support.ThemeActionListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ActionClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                // ItemAdapter attaches this to its trailing "more" tile. categorySelectedId
                // receives the row position itself, and items.get(position) must be in range.
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                itemAdapter.context
                        .startActivity(
                                new Intent(itemAdapter.context
                                        ,BAThemeActivity.class)
                                        .putExtra("screen"
                                                ,itemAdapter.sectionType)
                                        .putExtra("categorySelectedId"
                                                ,this.position)
                                        .putExtra("subCategoryId"
                                                ,itemAdapter.items
                                                        .get(this.position).subCategoryId)
                                        .putExtra("subCategoryName"
                                                ,itemAdapter.items.
                                                        get(this.position).themeName)
                        );
                break;
            default:
                // The sheet is reached through the adapter's listener, whose owner must be an
                // ImageEditSheet. The sheet's own listener receives the index.
                EditImageAdapter editImageAdapter = (EditImageAdapter) adapter;
                ((ImageEditSheet) ((ThemeActionListener) editImageAdapter.listener).owner).listener.onItemSelected(this.position);
                break;
        }

    }
}
