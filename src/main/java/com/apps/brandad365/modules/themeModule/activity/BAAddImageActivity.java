/*
 * Lets the user browse the device gallery, first as a grid of albums and then as a grid of one
 * album's images. LoadAlbumsTask queries MediaStore once, newest first, and fills three parallel
 * lists of album name, folder path and thumbnail. It then builds both adapters and shows the album
 * grid. ImageLoadTask refills imagePaths with images whose file path contains a given string and
 * switches to the image grid. inImageMode records which grid is visible, so the back button goes
 * from images to albums before it leaves the activity, and crop errors that reach onActivityResult
 * are shown as a toast.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import app.dialogs.ImageLoaderDialog;
import app.callbacks.AddImageBackListener;
import app.themes.ClickListener;
import app.themes.ThemeActionClickListener;

import java.util.ArrayList;

import app.databinding.ActivityAddImageBinding;

public class BAAddImageActivity extends AppCompatActivity {

    public ActivityAddImageBinding binding;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Five density-independent pixels converted to pixels in onCreate; at density 2.0, for
     * example, it becomes 10 px.
     */
    public int spacing = 0;
    public DisplayMetrics displayMetrics;

    public ImageLoaderDialog loadingDialog;
    /**
     * True while the image grid is visible; ImageLoadTask sets it and showAlbums clears it.
     */
    public boolean inImageMode = false;

    //Album
    public ArrayList<String> albumNames = new ArrayList<>();
    /**
     * albumNames, albumPaths and albumThumbnails are always appended together, so index i in each
     * describes the same album and the three lists keep the same size.
     */
    public ArrayList<String> albumPaths = new ArrayList<>();
    public ArrayList<String> albumThumbnails = new ArrayList<>();

    //Image
    public ArrayList<String> imagePaths = new ArrayList<>();

    public AlbumAdapter albumAdapter;
    public ImageAdapter imageAdapter;


    public int selectedIndex = DEFAULT_INDEX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        displayMetrics = getResources().getDisplayMetrics();
        // Shown by LoadAlbumsTask while the gallery is scanned, and dismissed once both grids have
        // adapters.
        loadingDialog = new ImageLoaderDialog(this, getString(R.string.dialog_fetching_images_plz_wait));

        spacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5,
                displayMetrics);


        // The album scan runs off the main thread, and the adapters are created only when it
        // finishes, so neither recycler has an adapter before then.
        new LoadAlbumsTask().execute();
        setupToolbar();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only crop failures are handled here; any other result passes through with no action. If
        // the error extra is absent, an empty toast is shown.
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setupToolbar() {
        binding.toolbarInclude.title.setText(getString(R.string.select_image));
        binding.toolbarInclude.title.setTypeface(BAWelcomeActivity.appTypeface);
        binding.toolbarInclude.backButton.setOnClickListener(new AddImageBackListener(this));
    }

    /**
     * Builds the album lists from the rows the MediaStore query returns, then creates the adapters
     * and shows the album grid; its string result is not used.
     */
    public final class LoadAlbumsTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
        }

        @Override
        public String doInBackground(String... params) {

            Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.ImageColumns.DATA, "_display_name",
                    "bucket_display_name",
                    "bucket_id"};
            // Newest first, so the first image met in each album, which becomes its thumbnail, is
            // that album's most recent one.
            final String orderBy = "datetaken DESC";
            Cursor cursor = getContentResolver().query(uri, projection, null, null, orderBy);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String albumName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                        String imageThumb = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        // The album path is the file path cut just after the last "albumName/"
                        // segment. For example, "/sdcard/DCIM/Camera/a.jpg" with album "Camera"
                        // gives "/sdcard/DCIM/Camera/". A null album name becomes the text "null/"
                        // in this search.
                        int albumIndex = imageThumb.lastIndexOf(albumName + "/");
                        // An image whose path does not hold its album's name is listed under its own folder.
                        String albumPath = albumIndex < 0 ? imageThumb.substring(0, imageThumb.lastIndexOf('/') + 1) : imageThumb.substring(0, albumIndex) + albumName + "/";
                        // Albums are deduplicated by path, not name, so two folders with the same
                        // name stay separate albums; later images of a known album are skipped.
                        if (!albumPaths.contains(albumPath)) {
                            albumThumbnails.add(imageThumb);
                            albumPaths.add(albumPath);
                            albumNames.add(albumName);
                        }

                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "hello";
        }

        @Override
        public void onPostExecute(String result) {
            // The album grid is shown and both adapters are created on the main thread, after the
            // lists are complete.
            showAlbums();

            albumAdapter = new AlbumAdapter();
            binding.albumRecycler.setLayoutManager(new GridLayoutManager(BAAddImageActivity.this, 3));
            binding.albumRecycler.setAdapter(albumAdapter);

            imageAdapter = new ImageAdapter();
            binding.imageRecycler.addItemDecoration(new SpacingDecoration());
            binding.imageRecycler.setLayoutManager(new GridLayoutManager(BAAddImageActivity.this, 3));
            binding.imageRecycler.setAdapter(imageAdapter);

            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();

        }

    }

    /**
     * Switches back to the album grid; imagePaths and the image grid stay as they were until the
     * next ImageLoadTask.
     */
    public void showAlbums() {
        inImageMode = false;
        binding.imageRecycler.setVisibility(View.GONE);
        binding.albumRecycler.setVisibility(View.VISIBLE);
    }

    public final class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // A fixed 8 pixels on every side, not scaled by density, so neighbouring items end up
            // 16 px apart.
            int space = 8;
            outRect.set(space, space, space, space);
        }
    }

    public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

        public final BAAddImageActivity activity = BAAddImageActivity.this;

        public final class AlbumViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public TextView title;

            public AlbumViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                thumbnail = itemView.findViewById(R.id.thumbnail);
            }
        }

        @Override
        public int getItemCount() {
            // The album count; onBindViewHolder's albumThumbnails.get(position) relies on the
            // three lists having this same size.
            return albumNames.size();
        }

        @NonNull
        @Override
        public AlbumAdapter.AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlbumViewHolder(LayoutInflater.from(BAAddImageActivity.this).inflate(R.layout.item_gallery_album, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumAdapter.AlbumViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // The scan stores a null album name as it is, and such an album is labelled "Images".
            holder.title.setText(albumNames.get(position) != null ? albumNames.get(position) : "Images");
            Glide.with(BAAddImageActivity.this).load(albumThumbnails.get(position)).into(holder.thumbnail);
            // A TextView runs a marquee only while selected, so this lets a long name scroll if
            // the layout sets marquee ellipsizing.
            holder.title.setSelected(true);

            holder.title.setTypeface(BAWelcomeActivity.appTypeface);

            // Opening an album lists the images it contains
            holder.itemView.setOnClickListener(new ThemeActionClickListener(this, position, 1));
        }
    }

    public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        public final BAAddImageActivity activity = BAAddImageActivity.this;

        public ImageAdapter() {
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                }
            });
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(BAAddImageActivity.this).inflate(R.layout.item_gallery_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // Glide loads the file path off the main thread, and a rebind of the same view
            // replaces any load still pending for it.
            Glide.with(BAAddImageActivity.this).load(imagePaths.get(position)).into(holder.thumbnail);

            holder.thumbnail.setOnClickListener(new ClickListener(this, position, 1));
        }

        public final class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public ImageViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
            }
        }
    }

    /**
     * Fills imagePaths with every image whose stored file path contains params[0], newest first,
     * then shows the image grid. params must hold at least one string.
     */
    public final class ImageLoadTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            // Cleared first so each run lists only the requested path, but the adapter is not
            // notified until onPostExecute.
            imagePaths.clear();
            Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Images.ImageColumns.DATA, "_display_name"};
            final String orderBy = "datetaken DESC";

            // With % on both sides, LIKE matches the text anywhere in the path. An album path such
            // as "/sdcard/DCIM/" therefore also matches images in subfolders like
            // "/sdcard/DCIM/Camera/".
            Cursor cursor = getContentResolver().query(uri, projection, "_data like ? ", new String[]{"%" + params[0] + "%"}, orderBy);

            try {
                if (cursor.moveToFirst()) {
                    do {
                        String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        imagePaths.add(imagePath);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "hello";
        }

        @Override
        public void onPostExecute(String result) {
            // A full refresh, because the whole list was replaced; scrolling to 0 starts each
            // album at its newest image.
            imageAdapter.notifyDataSetChanged();

            binding.imageRecycler.scrollToPosition(0);

            inImageMode = true;
            binding.albumRecycler.setVisibility(View.GONE);
            binding.imageRecycler.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onBackPressed() {

        // Back from the image grid returns to the albums instead of closing; from the album grid
        // it closes the activity.
        if (inImageMode) {
            showAlbums();
        } else {
            super.onBackPressed();
            finish();
        }

    }


}
