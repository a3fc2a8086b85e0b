package com.apps.brandad365.modules.themeModule.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.EmptyPickedImageListener;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.data.FileLocations;
import app.data.GalleryImages;
import app.dialogs.ImageLoaderDialog;
import app.gallery.PhotoItem;
import app.listeners.BackOrOfferClickListener;
import app.picker.AlbumAdapter;
import app.picker.PickedImageAdapter;
import app.picker.SelectedImageAdapter;
import app.ui.themes.AlbumFragment;
import app.ui.themes.DeferredUiTask;
import creation.ImageGridFragment;
import databinding.ActivityChooseImageBinding;

/**
 * Replaces one image of the theme being edited (extras: mFile, the theme's folder; mImage, the
 * image's file name). The gallery's albums are shown first (albumFragment), an album's
 * photos next (imageGridFragment); the tapped photo is shown in the strip below, and Save writes it
 * in place of the theme's image and opens the editor (post or story, BAAD.editorMode) again.
 */
public class BAChooseImage extends BaseActivity implements AlbumAdapter.AlbumListener, SelectedImageAdapter.SelectedImageListener {
    public ActivityChooseImageBinding binding;
    public ImageLoaderDialog dialog;
    public AlbumFragment albumFragment;
    public ImageGridFragment imageGridFragment;
    public ArrayList<PhotoItem> photos = new ArrayList<>();
    public ArrayList<PhotoItem> pickedPhotos = new ArrayList<>();
    public PickedImageAdapter pickedAdapter;
    public String themeFolder;
    public String imageName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseImageBinding.inflate(getLayoutInflater(), R.layout.activity_choose_image);
        setContentView(binding.getRoot());

        themeFolder = getIntent().getStringExtra("mFile");
        imageName = getIntent().getStringExtra("mImage");

        binding.toolbar.title.setText(getString(R.string.image_picker_title));
        binding.toolbar.backButton.setOnClickListener(new BackOrOfferClickListener(this, 2));
        binding.toolbar.frameSaveButton.setVisibility(View.VISIBLE);
        binding.toolbar.frameSaveButton.setOnClickListener(view -> saveImage());

        pickedAdapter = new PickedImageAdapter(pickedPhotos, this, EmptyPickedImageListener.IDLE_LISTENER);
        binding.pickedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.pickedRecycler.setAdapter(pickedAdapter);

        albumFragment = new AlbumFragment();
        albumFragment.albumClickListener = this;
        imageGridFragment = new ImageGridFragment();
        imageGridFragment.callback = this;

        dialog = new ImageLoaderDialog(this, getString(R.string.dialog_fetching_images_plz_wait));
        runOnUiThread(new DeferredUiTask(this, 1));
        new Thread(() -> {
            GalleryImages gallery = new GalleryImages(getApplicationContext());
            runOnUiThread(() -> {
                photos = gallery.images;
                albumFragment.photos = photos;
                showFragment(albumFragment);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }).start();
    }

    @Override
    public final void onBackPressed() {
        binding.toolbar.backButton.performClick();
    }

    public final void showFragment(Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_image_picker, fragment).commitAllowingStateLoss();
    }

    /**
     * An album was tapped: its photos are shown.
     */
    @Override
    public final void onItemClick(int position) {
        String albumName = albumFragment.albumNames.get(position);
        ArrayList<PhotoItem> albumPhotos = new ArrayList<>();
        for (PhotoItem photo : photos) {
            if (albumName.equals(photo.albumName)) {
                albumPhotos.add(photo);
            }
        }
        binding.toolbar.title.setText(albumName);
        if (imageGridFragment.adapter != null) {
            imageGridFragment.setImages(albumPhotos);
        } else {
            imageGridFragment.images = albumPhotos;
        }
        showFragment(imageGridFragment);
    }

    /**
     * A photo was tapped: it becomes the one picked (only one image is replaced here).
     */
    @Override
    public final void onToggle(int position) {
        ArrayList<PhotoItem> shown = imageGridFragment.images;
        for (int i = 0; i < shown.size(); i++) {
            shown.get(i).selected = i == position;
        }
        imageGridFragment.adapter.notifyDataSetChanged();
        pickedPhotos.clear();
        pickedPhotos.add(shown.get(position));
        pickedAdapter.notifyDataSetChanged();
    }

    public final void saveImage() {
        if (pickedPhotos.isEmpty()) {
            AppUtils.showToast(getString(R.string.select_image));
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(pickedPhotos.get(0).imagePath);
        List<String> names = new ArrayList<>();
        names.add(imageName);
        applyImages(this, new File(themeFolder), paths, names);
    }

    /**
     * Writes each photo (scaled to at most 1080 pixels) as a PNG over the theme's image of the same
     * place in names, notes the changed images in the temp-theme prefs, opens the editor named by
     * BAAD.editorMode again and finishes the picker.
     */
    public static void applyImages(Activity activity, File themeFolder, List<String> paths, List<String> names) {
        File imagesDir = new File(themeFolder.getAbsolutePath() + new String(Base64.decode("L2ltYWdlcy8=", 0), StandardCharsets.UTF_8));
        imagesDir.mkdirs();
        String changed = BAAD.themePrefs.getTempThemeThemeExtraImage();
        // Once changed, the editors read every listed image as a plain picture; until then the
        // bundle's images are stored shifted, so the ones not replaced now are written back plain.
        if (!BAAD.themePrefs.getTempThemeImageChanged()) {
            List<String> replaced = names.subList(0, Math.min(paths.size(), names.size()));
            for (String name : changed.split("@")) {
                File image = new File(imagesDir, name);
                if (replaced.contains(name) || !image.isFile()) {
                    continue;
                }
                Bitmap plain = BitmapFactory.decodeStream(FileLocations.getInstance().readDecryptedFile(image.getPath()));
                if (plain == null) {
                    continue;
                }
                try (FileOutputStream out = new FileOutputStream(image)) {
                    plain.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < paths.size() && i < names.size(); i++) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(paths.get(i), bounds);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1080) {
                    options.inSampleSize *= 2;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i), options);
                if (bitmap == null) {
                    continue;
                }
                FileOutputStream out = new FileOutputStream(new File(imagesDir, names.get(i)));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                if (!("@" + changed + "@").contains("@" + names.get(i) + "@")) {
                    changed = changed.isEmpty() ? names.get(i) : changed + "@" + names.get(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BAAD.themePrefs.setTempThemeThemeExtraImage(changed);
        BAAD.themePrefs.setTempThemeImageChanged(true);
        // The texts edited so far (kept by the editor) stay as they are.
        BAAD.themePrefs.setTempThemeFirstTime(false);
        openEditor(activity);
    }

    /**
     * Opens the editor the picker was started from (BAAD.editorMode) and finishes the picker.
     */
    public static void openEditor(Activity activity) {
        Class<?> editor = "story".equals(BAAD.editorMode) ? BAStoryCreateActivity.class : BAThemeCreateActivity.class;
        activity.startActivity(new Intent(activity, editor));
        activity.finish();
    }
}
