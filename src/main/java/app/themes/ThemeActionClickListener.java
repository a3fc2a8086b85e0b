/*
 * Routes a recycler row tap by the type code given at construction. Type 0 marks the row selected
 * on a CategoryTabAdapter and opens the theme screen in "home" mode for that category. Type 1
 * moves the album selection in BAAddImageActivity's AlbumAdapter, redraws both affected rows and
 * starts loading that album's images. Any other type hands the position to the ImageEditSheet
 * listener reached through an EditImageAdapter. The adapter must match the type, or the cast
 * throws ClassCastException.
 */
package app.themes;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.modules.themeModule.activity.BAAddImageActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;

import app.picker.EditImageAdapter;
import app.dialogs.ImageEditSheet;
import app.support.ThemeActionListener;

public final class ThemeActionClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ThemeActionClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CategoryTabAdapter categoryAdapter = (CategoryTabAdapter) adapter;
                // Stored before the intent is built, because the id and name extras read the
                // selection back.
                categoryAdapter.selectedPosition = this.position;
                categoryAdapter.context
                        .startActivity(
                                new Intent(categoryAdapter.context
                                        , BAThemeActivity.class)
                                        .putExtra("screen"
                                                , "home")
                                        .putExtra("categorySelectedId"
                                                , categoryAdapter.selectedPosition)
                                        .putExtra("subCategoryId"
                                                , categoryAdapter.items
                                                        .get(categoryAdapter.selectedPosition).id)
                                        .putExtra("subCategoryName"
                                                , categoryAdapter.items.
                                                        get(categoryAdapter.selectedPosition).name)
                        );
                break;
            case 1:
                BAAddImageActivity.AlbumAdapter albumAdapter = (BAAddImageActivity.AlbumAdapter) this.adapter;
                int selected = this.position;
                // Never read: an index past albumNames throws here, before selectedIndex changes.
                String albumName = albumAdapter.activity.albumNames.get(selected);
                // notifyItemChanged receives the old index before selectedIndex changes, and the new index after,
                // so both rows are passed to it.
                albumAdapter.notifyItemChanged(albumAdapter.activity.selectedIndex);
                albumAdapter.activity.selectedIndex = selected;
                albumAdapter.notifyItemChanged(selected);
                // ImageLoadTask is an inner class of the activity, so it is created on the album
                // adapter's activity.
                BAAddImageActivity.ImageLoadTask task = albumAdapter.activity.new ImageLoadTask();
                // Reads the path for the newly set selectedIndex, so it must run after the
                // assignment above. For selection 2, albumPaths.get(2) is the path loaded.
                String[] paths = new String[]{albumAdapter.activity.albumPaths.get(albumAdapter.activity.selectedIndex)};
                task.execute(paths);
                break;
            default:
                // The listener's owner must be an ImageEditSheet, whose own listener receives the
                // index.
                EditImageAdapter editImageAdapter = (EditImageAdapter) adapter;
                ((ImageEditSheet) ((ThemeActionListener) editImageAdapter.listener).owner).listener.onItemSelected(this.position);
        }

    }
}
