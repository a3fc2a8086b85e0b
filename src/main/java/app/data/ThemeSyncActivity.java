/*
 * Downloads theme catalogues for three sections and mirrors them into local SQLite tables, and
 * separately crops a remote image to its opaque bounds and saves it as a PNG. Each load method
 * builds a callback, points the database field at a new ThemeDatabase, replaces ApiClient's static
 * request queue and current request, and enqueues a request with a 10-second timeout. Parsing and
 * table writes happen only later, inside onSuccess. The Runnable tasks call a load method and then
 * clear their thread field, and the launch methods post launcher objects to the UI thread.
 * ImageCropTask reads the context that loadCroppedImage stores on the activity.
 */
package app.data;

import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.ErrorListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;





import app.support.CustomErrorAdapter;
import app.support.CustomSuccessAdapter;
import app.support.CustomThemeRequest;
import app.support.StorySuccessAdapter;
import app.support.StoryThemeRequest;
import app.support.ThemeJsonRequest;

public final class ThemeSyncActivity extends AppCompatActivity {

    /**
     * Set by loadCroppedImage and read by ImageCropTask in the background, so a later call
     * replaces the context that an unfinished task will use.
     */
    public Context context;
    /**
     * Cleared by the finally block of StoryThemeTask and BusinessThemeTask respectively, once
     * their load call returns.
     */
    public Thread storyThread, businessThemeThread;
    /**
     * Reassigned by every load method; pending callbacks read this field when their response
     * arrives, so they write through whichever instance the most recent load call created.
     */
    public ThemeDatabase database;

    public final void loadBusinessThemes(Context context) {
        // Callback wrapped by both the success and error adapters; onSuccess replaces the business
        // tables wholesale with the categories from the data array and the themes nested in each.
        ApiClient.ApiCallback listener = new ApiClient.ApiCallback() {
            @Override
            public void onError(VolleyError requestError) {
                Log.e("TAG", "Error" + requestError);
            }

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        JSONArray jsonArray = responseObject.getJSONArray("data");

                        // Both tables are emptied before any insert and no transaction wraps the
                        // work, so a JSONException partway through leaves only the rows inserted
                        // so far, and an empty data array leaves both tables empty.
                        database.open();
                        database.open();
                        ThemeDatabase.database.execSQL("delete from business_category");

                        database.open();
                        ThemeDatabase.database.execSQL("delete from business_theme");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject categoryObject = jsonArray.getJSONObject(i);

                            // Four columns in table order: sub-category id, main-category id,
                            // name, icon; getInt or getString throws JSONException if a key is
                            // missing.
                            Object[] categoryValues = {categoryObject.getInt("sub_category_id"), categoryObject.getInt("main_category_id"), categoryObject.getString("sub_category_name"), categoryObject.getString("sub_category_icon")};
                            database.open();
                            ThemeDatabase.database.execSQL("insert into business_category values(?,?,?,?)", categoryValues);
                            JSONArray themeArray = categoryObject.getJSONArray("themes");
                            for (int j = 0; j < themeArray.length(); j++) {

                                JSONObject themeObject = themeArray.getJSONObject(j);
                                // Seventeen values for seventeen placeholders; the third is the
                                // parent category's name, not a theme field, and every comma in
                                // theme_extra_text becomes '#', so "Name,Phone" is stored as
                                // "Name#Phone".
                                Object[] themeValues = {themeObject.getInt("theme_id"), themeObject.getInt("sub_category_id"), categoryObject.getString("sub_category_name"), themeObject.getString("theme_name"), themeObject.getString("theme_thumbnail"), themeObject.getString("theme_extra_text").replaceAll("\\,", "#"), themeObject.getString("theme_extra_image"), themeObject.getString("theme_bundle"), themeObject.getString("is_extra_text"), themeObject.getString("is_extra_image"), themeObject.getString("theme_dimension"), themeObject.getString("theme_footer"), themeObject.getString("is_premium"), themeObject.getString("is_new"), themeObject.getString("is_music"), themeObject.getString("is_animated"), themeObject.getString("theme_type")};
                                database.open();
                                ThemeDatabase.database.execSQL("insert into business_theme values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", themeValues);

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("TAG", "Error");
                }
            }
        };
        // The database field is assigned here, before the request is queued, so onSuccess never
        // finds it unset on a first call; each call also builds a new Volley queue and overwrites
        // ApiClient's static queue and current request.
        database = new ThemeDatabase(context);
        ApiClient.requestQueue = Volley.newRequestQueue(context);
        String url = ApiClient.baseUrl + ApiClient.businessThemePath;
        ApiClient.currentRequest = new ThemeJsonRequest(url, new ApiResponseListener(listener), new ErrorListener(listener));
        // 10000 ms socket timeout with Volley's default retry count and backoff multiplier.
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }



    public final void loadCustomThemes(Context context) {
        // Same delete-then-insert refresh as loadBusinessThemes, aimed at custom_category and
        // custom_theme, with a CustomThemeRequest and adapters that take a second argument of 0.
        ApiClient.ApiCallback listener = new ApiClient.ApiCallback() {
            @Override
            public void onError(VolleyError requestError) {
                Log.e("TAG", "Error" + requestError);
            }

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        database.open();
                        database.open();
                        ThemeDatabase.database.execSQL("delete from custom_category");

                        database.open();
                        ThemeDatabase.database.execSQL("delete from custom_theme");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject categoryObject = jsonArray.getJSONObject(i);

                            Object[] categoryValues = {categoryObject.getInt("sub_category_id"), categoryObject.getInt("main_category_id"), categoryObject.getString("sub_category_name"), categoryObject.getString("sub_category_icon")};
                            database.open();
                            ThemeDatabase.database.execSQL("insert into custom_category values(?,?,?,?)", categoryValues);
                            JSONArray themeArray = categoryObject.getJSONArray("themes");
                            for (int j = 0; j < themeArray.length(); j++) {

                                JSONObject themeObject = themeArray.getJSONObject(j);
                                // Row layout matches business_theme: category name in third place
                                // and commas in theme_extra_text replaced by '#'.
                                Object[] themeValues = {themeObject.getInt("theme_id"), themeObject.getInt("sub_category_id"), categoryObject.getString("sub_category_name"), themeObject.getString("theme_name"), themeObject.getString("theme_thumbnail"), themeObject.getString("theme_extra_text").replaceAll("\\,", "#"), themeObject.getString("theme_extra_image"), themeObject.getString("theme_bundle"), themeObject.getString("is_extra_text"), themeObject.getString("is_extra_image"), themeObject.getString("theme_dimension"), themeObject.getString("theme_footer"), themeObject.getString("is_premium"), themeObject.getString("is_new"), themeObject.getString("is_music"), themeObject.getString("is_animated"), themeObject.getString("theme_type")};
                                database.open();
                                ThemeDatabase.database.execSQL("insert into custom_theme values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", themeValues);

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("TAG", "Error");
                }
            }
        };
        database = new ThemeDatabase(context);
        ApiClient.requestQueue = Volley.newRequestQueue(context);
        String url = ApiClient.baseUrl + ApiClient.customThemePath;
        ApiClient.currentRequest = new CustomThemeRequest(url, new CustomSuccessAdapter(listener, 0), new CustomErrorAdapter(listener, 0));
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }

    public final void loadStoryThemes(Context context) {
        // Refreshes story_theme from the stories array, a flat list of themes with no category
        // rows.
        ApiClient.ApiCallback listener = new ApiClient.ApiCallback() {
            @Override
            public void onError(VolleyError requestError) {
                Log.e("TAG", "Error" + requestError);
            }

            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        JSONArray jsonArray = responseObject.getJSONArray("stories");

                        database.open();
                        database.open();

                        ThemeDatabase.database.execSQL("delete from story_theme");
                        // The inner catch handles a bad theme object: the loop stops at that item
                        // and rows inserted before it remain, while the outer catch covers a
                        // missing stories key or an unparsable response.
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject themeObject = jsonArray.getJSONObject(i);
                                // Single quotes in the name and extra text are doubled before
                                // commas become '#', so "Joe's, Inc" is passed as "Joe''s# Inc";
                                // unlike the other two tables no category name is passed, giving
                                // sixteen values.
                                database.insertStoryTheme(themeObject.getInt("theme_id"), themeObject.getInt("sub_category_id"), themeObject.getString("theme_name").replaceAll("'", "''"), themeObject.getString("theme_thumbnail"), themeObject.getString("theme_extra_text").replaceAll("'", "''").replaceAll("\\,", "#"), themeObject.getString("theme_extra_image"), themeObject.getString("theme_bundle"), themeObject.getString("is_extra_text"), themeObject.getString("is_extra_image"), themeObject.getString("theme_dimension"), themeObject.getString("theme_footer"), themeObject.getString("is_premium"), themeObject.getString("is_new"), themeObject.getString("is_music"), themeObject.getString("is_animated"), themeObject.getString("theme_type"));


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("TAG", "Error");
                }
            }
        };
        database = new ThemeDatabase(context);
        ApiClient.requestQueue = Volley.newRequestQueue(context);
        String url = ApiClient.baseUrl + ApiClient.storyThemePath;
        // Success goes through StorySuccessAdapter, while errors use the same ErrorListener type
        // as the business load.
        ApiClient.currentRequest = new StoryThemeRequest(url, new StorySuccessAdapter(listener), new ErrorListener(listener));
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }

    /**
     * Runs loadStoryThemes with the stored context; because that call only queues a request, the
     * finally block clears storyThread right after queueing, before any response is processed.
     */
    public final class StoryThemeTask implements Runnable {
        public Context context;

        public StoryThemeTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            try {
                ThemeSyncActivity.this.loadStoryThemes(context);


            } catch (Exception e) {
                // Only failures while building or queueing the request land here; response
                // handling happens later, outside this try.
                e.printStackTrace();
            } finally {
                ThemeSyncActivity.this.storyThread = null;
            }
        }
    }

    /**
     * Business counterpart of StoryThemeTask: queues the request and clears businessThemeThread in
     * finally, whether or not queueing threw.
     */
    public final class BusinessThemeTask implements Runnable {
        public Context context;

        public BusinessThemeTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            try {
                ThemeSyncActivity.this.loadBusinessThemes(context);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ThemeSyncActivity.this.businessThemeThread = null;
            }
        }
    }

    /**
     * runOnUiThread runs the launcher at once when called on the UI thread, and otherwise posts it
     * to the main thread's queue.
     */
    public final void startStoryLoad(Context context) {
        runOnUiThread(new StorySyncLauncher(ThemeSyncActivity.this, context));

    }

    public final void startBusinessLoad(Context context) {
        runOnUiThread(new BusinessThemeSyncLauncher(this, context));

    }


    /**
     * The context is kept on the activity because ImageCropTask reads it from there; the link
     * reaches doInBackground as its only parameter.
     */
    public final void loadCroppedImage(Context context, String link) {
        this.context = context;
        new ImageCropTask().execute(link);
    }


    public final class ImageCropTask extends AsyncTask<String, Void, Void> {
        /**
         * Used as the file-name suffix, so every crop is written to the same img_0.png and
         * replaces the previous one.
         */
        public static final int DEFAULT_VALUE = 0;

        @Override
        public final Void doInBackground(String... strings) {
            // Only the first parameter is read; a malformed URL prints its trace and ends the task
            // without writing a file.
            String link = strings[0];
            URL url = null;
            try {
                url = new URL(link);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
            Bitmap bitmap = null;
            try {
                // If the stream can't be decoded, decodeStream returns null and the getHeight call
                // below throws NullPointerException, which the RuntimeException branch catches, so
                // no file is written.
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                int cropStartX = 0;
                int cropStartY = 0;
                int cropEndX = 0;
                int cropEndY = 0;

                int bmpHeight = bitmap.getHeight();
                int bmpWidth = bitmap.getWidth();

                // Find the bounds of the non-transparent content
                for (int x = 0; x < bmpWidth && cropStartX == 0; ++x)
                    for (int y = 0; y < bmpHeight; ++y)
                        if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                            // Left edge: columns are scanned left to right, each from top to
                            // bottom, and the first column holding a pixel other than
                            // Color.TRANSPARENT (0) ends the search; a fully transparent white
                            // pixel, 0x00FFFFFF, still counts as content because any nonzero
                            // channel differs from 0.
                            cropStartX = x;
                            break;
                        }

                // Right, top and bottom edges use the same test, scanning from the matching side;
                // each outer loop keeps going while its bound is still 0.
                for (int x = bmpWidth - 1; x >= 0 && cropEndX == 0; --x)
                    for (int y = 0; y < bmpHeight; ++y)
                        if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                            cropEndX = x;
                            break;
                        }

                for (int y = 0; y < bmpHeight && cropStartY == 0; ++y)
                    for (int x = 0; x < bmpWidth; ++x)
                        if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                            cropStartY = y;
                            break;
                        }

                for (int y = bmpHeight - 1; y >= 0 && cropEndY == 0; --y)
                    for (int x = 0; x < bmpWidth; ++x)
                        if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                            cropEndY = y;
                            break;
                        }
                // Width and height are end minus start; content in columns 10 to 89 and rows 5 to
                // 74 gives a 79 by 69 crop at (10, 5). A fully transparent bitmap leaves every
                // bound at 0, so createBitmap gets a zero size and throws
                // IllegalArgumentException, which the catch below handles.
                bitmap = Bitmap.createBitmap(bitmap, cropStartX, cropStartY, cropEndX - cropStartX, cropEndY - cropStartY);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return null;
            }
            FileLocations fileLocations = FileLocations.getInstance();
            // Saved in the logo directory from FileLocations, resolved with the context stored by
            // loadCroppedImage.
            File imageFile = new File(fileLocations.getLogoDir(ThemeSyncActivity.this.context), "img_" + DEFAULT_VALUE + ".png");
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(imageFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // PNG is lossless, so the quality argument of 100 has no effect; after closing,
                // the file goes to the media scanner with null MIME types and the shared
                // ScanCompletedListener.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                MediaScannerConnection.scanFile(ThemeSyncActivity.this.context, new String[]{imageFile.getAbsolutePath()}, null, ScanCompletedListener.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }



}
