/*
 * Click handler shared by three adapters, with its work chosen by action. Action 0 reloads a
 * ThemeAdapter's themes from the cache for the current sub-category, copies the clicked theme into
 * the temporary theme preferences and starts BAThemeCreateActivity. Action 1 returns the chosen
 * image path as a file URI result and finishes the activity. Any other value marks one
 * EditTextAdapter row as selected and puts its text into the dialog's input. The owner must be the
 * adapter type that matches the action, or the cast throws.
 */
package app.themes;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.IntPreferenceWriter;
import app.dialogs.EditTextDialog;
import models.ExtraItem;
import app.picker.EditTextAdapter;
import app.support.ObjectResponseListener;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAAddImageActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import java.io.File;
import java.util.HashMap;

public final class ClickListener implements View.OnClickListener {
   public final int action;
   public final RecyclerView.Adapter owner;
   public final int position;

   public ClickListener(RecyclerView.Adapter owner, int position, int action) {
      super();
      this.action = action;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         ThemeAdapter adapter = (ThemeAdapter)this.owner;
         int position = this.position;
         String screen = adapter.screen;
         Cursor cursor;
         // The screen picks the cache query: "home" for regular, "business" for business, any
         // other value for custom themes. A null screen throws.
         if (screen.equals("home")) {
            cursor = adapter.cache.getRegularThemes(adapter.currentTheme.subCategoryId);
         } else if (screen.equals("business")) {
            cursor = adapter.cache.getBusinessThemes(adapter.currentTheme.subCategoryId);
         } else {
            cursor = adapter.cache.getCustomThemes(adapter.currentTheme.subCategoryId);
         }

         // Stays empty when the cursor has no rows, so an empty sub-category name is stored below.
         String subCategoryName = "";
         // With no rows the adapter's themes list is left unchanged, and position then indexes the
         // old list.
         if (cursor.getCount() != 0) {
            adapter.themes.clear();
            if (cursor.moveToFirst()) {
               // The sub-category name is read from the first row only, since every row is queried
               // for one sub-category id.
               subCategoryName = cursor.getString(cursor.getColumnIndex("sub_category_name"));
               do {
                  // Each row becomes an ExtraItem in cursor order, so position indexes the
                  // reloaded list just as it indexed the bound one.
                  ExtraItem extraItem = new ExtraItem(cursor.getInt(cursor.getColumnIndex("theme_id")), cursor.getInt(cursor.getColumnIndex("sub_category_id")), cursor.getString(cursor.getColumnIndex("theme_name")), cursor.getString(cursor.getColumnIndex("theme_thumbnail")), cursor.getString(cursor.getColumnIndex("theme_bundle")), cursor.getString(cursor.getColumnIndex("theme_extra_text")), cursor.getString(cursor.getColumnIndex("theme_extra_image")), cursor.getString(cursor.getColumnIndex("is_extra_text")), cursor.getString(cursor.getColumnIndex("is_extra_image")), cursor.getString(cursor.getColumnIndex("theme_dimension")), cursor.getString(cursor.getColumnIndex("theme_footer")), cursor.getString(cursor.getColumnIndex("is_premium")), cursor.getString(cursor.getColumnIndex("is_new")), cursor.getString(cursor.getColumnIndex("is_music")), cursor.getString(cursor.getColumnIndex("is_animated")), cursor.getString(cursor.getColumnIndex("theme_type")));
                  adapter.themes.add(extraItem);
               } while(cursor.moveToNext());
            }

            cursor.close();
         }

         // If the reload returned fewer themes than the clicked position needs, this get throws
         // IndexOutOfBoundsException.
         adapter.currentTheme = adapter.themes.get(position);
         // Clearing first means no value from an earlier theme survives beside the ones written
         // next.
         BAAD.themePrefs.clear();
         BAAD.themePrefs.setTempThemeThemeID(adapter.currentTheme.themeId);
         BAAD.themePrefs.setTempThemeThemeName(adapter.currentTheme.themeName);
         BAAD.themePrefs.setTempThemeCategoryID(adapter.currentTheme.subCategoryId);
         BAAD.themePrefs.setTempThemeSubCategoryName(subCategoryName);
         BAAD.themePrefs.setTempThemeThemeBundle(adapter.currentTheme.themeBundle);
         BAAD.themePrefs.setTempThemeThemeExtraText(adapter.currentTheme.themeExtraText);
         BAAD.themePrefs.setTempThemeThemeExtraImage(adapter.currentTheme.themeExtraImage);
         BAAD.themePrefs.setTempThemeIsExtraText(adapter.currentTheme.isExtraText);
         BAAD.themePrefs.setTempThemeIsExtraImage(adapter.currentTheme.isExtraImage);
         BAAD.themePrefs.setTempThemeThemeDimension(adapter.currentTheme.themeDimension);
         BAAD.themePrefs.setTempThemeThemeFooter(adapter.currentTheme.themeFooter);
         BAAD.themePrefs.setTempThemeIsPremium(adapter.currentTheme.isPremium);
         BAAD.themePrefs.setTempThemeIsMusic(adapter.currentTheme.isMusic);
         BAAD.themePrefs.setTempThemeIsAnimated(adapter.currentTheme.isAnimated);
         // The position is written straight into the preferences under tempThemeThemePosition
         // instead of through a setter.
         IntPreferenceWriter.saveInt(BAAD.themePrefs.preferences, "tempThemeThemePosition", position);
         BAAD.themePrefs.setTempThemeThemeType(adapter.currentTheme.themeType);
         BAAD.themePrefs.setTempThemeScreenType(screen);
         BAAD.themePrefs.setTempThemeFirstTime(true);
         adapter.context.startActivity(new Intent(adapter.context, BAThemeCreateActivity.class));
         return;
      case 1: {
         BAAddImageActivity.ImageAdapter imageAdapter = (BAAddImageActivity.ImageAdapter)this.owner;
         int index = this.position;
         Intent intent = new Intent();
         // The clicked position must be a valid index into the activity's imagePaths list.
         intent.setData(Uri.fromFile(new File(imageAdapter.activity.imagePaths.get(index))));
         // The result carries a file URI built from the chosen path.
         imageAdapter.activity.setResult(Activity.RESULT_OK, intent);
         // finish() runs after setResult, so the caller receives RESULT_OK together with this
         // intent.
         imageAdapter.activity.finish();
         return;
      }
      default:
         EditTextAdapter editTextAdapter = (EditTextAdapter)this.owner;
         int index = this.position;
         ObjectResponseListener listener = editTextAdapter.listener;
         // Never read: an index past the adapter's items throws here, before anything changes.
         String text = (editTextAdapter.items.get(index)).get("nText");
         // The listener's handler must be an EditTextDialog, or this cast throws.
         EditTextDialog dialog = (EditTextDialog)listener.handler;
         // The selection is kept in a static field, so every BAStoryCreateActivity instance sees
         // the same index.
         BAStoryCreateActivity.selectedTextIndex = index;
         // The edit box is filled from the dialog's items, which must share indexes with the
         // adapter's items.
         dialog.inputField.setText(dialog.items.get(index).get("nText"));

         // Exactly one row is marked. For example, with index 2 and four rows, sText becomes No,
         // No, Yes, No.
         for(int i = 0; i < editTextAdapter.items.size(); ++i) {
            HashMap row = editTextAdapter.items.get(i);
            String value;
            if (i == index) {
               value = "Yes";
            } else {
               value = "No";
            }

            row.put("sText", value);
         }

         // A full refresh makes every row redraw with its new sText flag.
         editTextAdapter.notifyDataSetChanged();
      }

   }
}
