package com.apps.brandad365.modules.themeModule.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.ShowDialogTask;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.data.FileLocations;
import app.data.GalleryImages;
import app.dialogs.LoaderDialog;
import app.gallery.PhotoItem;
import app.picker.PickedImageAdapter;
import app.picker.SelectedImageAdapter;
import databinding.ActivityChooseImageBinding;

/**
 * Picks gallery photos for the images of the theme being edited (the temp theme's extra images,
 * all but img_0), as many as it has. The photos are picked in order in the grid and shown in the
 * strip below, where a tap on the cross drops one; Save writes them over the theme's images and
 * opens the editor (post or story, BAAD.editorMode) again, as does going back.
 */
public class BAImagePickerActivity extends BaseActivity implements SelectedImageAdapter.SelectedImageListener, PickedImageAdapter.PickedImageListener {

    public ActivityChooseImageBinding binding;
    public LoaderDialog loadingDialog;
    public ArrayList<PhotoItem> photos = new ArrayList<>();
    public ArrayList<PhotoItem> pickedPhotos = new ArrayList<>();
    public SelectedImageAdapter imageAdapter;
    public PickedImageAdapter pickedAdapter;
    public List<String> imageNames = new ArrayList<>();
    public File themeFolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseImageBinding.inflate(getLayoutInflater(), R.layout.activity_image_picker);
        setContentView(binding.getRoot());

        String themeUrl = BAAD.themePrefs.getTempThemeThemeBundle();
        themeFolder = new File(FileLocations.getInstance().getNewDir(getApplicationContext()), themeUrl.substring(themeUrl.lastIndexOf('/') + 1).split("[.]", 0)[0]);
        for (String name : BAAD.themePrefs.getTempThemeThemeExtraImage().split("@")) {
            if (!name.trim().isEmpty() && !name.contains("img_0")) {
                imageNames.add(name.trim());
            }
        }

        binding.toolbar.title.setText(getString(R.string.image_picker_title));
        binding.toolbar.backButton.setOnClickListener(view -> onBackPressed());
        binding.toolbar.frameSaveButton.setVisibility(View.VISIBLE);
        binding.toolbar.frameSaveButton.setOnClickListener(view -> saveImages());

        imageAdapter = new SelectedImageAdapter(photos, this, this);
        binding.imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.imageRecycler.setAdapter(imageAdapter);
        pickedAdapter = new PickedImageAdapter(pickedPhotos, this, this);
        binding.pickedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.pickedRecycler.setAdapter(pickedAdapter);

        if (imageNames.isEmpty()) {
            AppUtils.showToast(getString(R.string.image_picker_no_images));
        }

        loadingDialog = new LoaderDialog(this, getString(R.string.dialog_fetching_images_plz_wait));
        runOnUiThread(new ShowDialogTask(this));
        new Thread(() -> {
            GalleryImages gallery = new GalleryImages(getApplicationContext());
            runOnUiThread(() -> {
                photos.clear();
                photos.addAll(gallery.images);
                imageAdapter.notifyDataSetChanged();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            });
        }).start();
    }

    @Override
    public final void onToggle(int position) {
        PhotoItem photo = photos.get(position);
        if (photo.selected) {
            photo.selected = false;
            pickedPhotos.remove(photo);
        } else if (pickedPhotos.size() < imageNames.size()) {
            photo.selected = true;
            pickedPhotos.add(photo);
        } else {
            AppUtils.showToast(getString(R.string.image_picker_limit, imageNames.size()));
        }
        imageAdapter.notifyItemChanged(position);
        pickedAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onRemove(int position) {
        PhotoItem photo = pickedPhotos.remove(position);
        photo.selected = false;
        imageAdapter.notifyDataSetChanged();
        pickedAdapter.notifyDataSetChanged();
    }

    public final void saveImages() {
        if (pickedPhotos.isEmpty()) {
            AppUtils.showToast(getString(R.string.select_image));
            return;
        }
        List<String> paths = new ArrayList<>();
        for (PhotoItem photo : pickedPhotos) {
            paths.add(photo.imagePath);
        }
        BAChooseImage.applyImages(this, themeFolder, paths, imageNames);
    }

    @Override
    public final void onBackPressed() {
        BAChooseImage.openEditor(this);
    }
}
