package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import adapters.SelectableFontAdapter;

import com.airbnb.lottie.LottieCompositionFactory;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BANewBusinessActivity;
import com.apps.brandad365.modules.businessModule.activity.BASetLogoActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.themeModule.activity.BAChooseImage;
import com.apps.brandad365.modules.themeModule.activity.BAImagePickerActivity;
import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryViewActivity;
import com.apps.brandad365.modules.themeModule.activity.FontFileProvider;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import kotlin.io.FilesKt;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.StoryImageLoader;
import app.callbacks.StoryLoadCallback;
import app.data.FileLocations;
import app.data.ThemeDatabase;

/** Stories from the list to the share screen, the image picker, choosing one image and cropping a logo. */
@RunWith(RobolectricTestRunner.class)
public class StoryAndPickerTest {

    File camera;

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        StandIn.ensureRunning();
        ThemeDatabase.database = null;
        StandIn.signUp("Corner Bakery");
        // The device's gallery: two photos in Camera, one in Screenshots.
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        Device.picture(camera, "red.png", 200, 200, Color.RED);
        Device.picture(camera, "green.png", 200, 200, Color.GREEN);
        Device.picture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Screenshots"), "blue.png", 200, 200, Color.BLUE);
    }

    /** The dashboard's Stories button, then Create on the first story (seeded with extra texts and images). */
    static Intent createFromTheList() throws Exception {
        BAMainActivity main = Robolectric.buildActivity(BAMainActivity.class).setup().get();
        main.binding.btnForView.performClick();
        BAStoryViewActivity list = Robolectric.buildActivity(BAStoryViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> list.binding.viewpager.getAdapter() != null);
        assertEquals(8, list.binding.viewpager.getAdapter().getItemCount());
        list.binding.btnCreate.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Opens the story editor and, once the app has extracted the bundle (or at once for a story whose
     * images were changed), hands it the stand-in's template as loadStoryFromDir does with its own.
     */
    static BAStoryCreateActivity openStory(Intent intent) throws Exception {
        BAStoryCreateActivity story = Robolectric.buildActivity(BAStoryCreateActivity.class, intent).setup().get();
        StandIn.waitFor(() -> story.binding.unityPlayerView.getDrawable() == story.animator);
        String folder = story.storyDir.getPath();
        story.animator.setFontAssetDelegate(new FontFileProvider(folder));
        story.animator.setImageAssetDelegate(new StoryImageLoader(story, folder));
        LottieCompositionFactory.fromJsonInputStream(new ByteArrayInputStream(PostEditorTest.template(story.storyDir).getBytes(StandardCharsets.UTF_8)), null)
                .addListener(new StoryLoadCallback(story, folder));
        StandIn.waitFor(() -> story.binding.layoutPostMain.getVisibility() == View.VISIBLE);
        return story;
    }

    /** The edit sheet of the story editor. */
    static void openSheet(BAStoryCreateActivity story) {
        story.binding.toolbar.btnShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the sheet's image button to the picker, with the gallery loaded. */
    static BAImagePickerActivity openPicker(BAStoryCreateActivity story) throws Exception {
        openSheet(story);
        story.editSheet.binding.editImageBtn.performClick();
        Intent intent = shadowOf(story).getNextStartedActivity();
        assertTrue(story.isFinishing());
        BAImagePickerActivity picker = Robolectric.buildActivity(BAImagePickerActivity.class, intent).setup().get();
        StandIn.waitFor(() -> picker.photos.size() == 3);
        return picker;
    }

    static int colour(File png) {
        return BitmapFactory.decodeFile(png.getPath()).getPixel(0, 0);
    }

    @Test
    public void aStoryFromTheListIsEditedSavedSharedAndDeleted() throws Exception {
        BAStoryCreateActivity story = openStory(createFromTheList());
        openSheet(story);
        story.editSheet.binding.editTextBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Good Morning", story.editTextDialog.inputField.getText().toString());
        story.editTextDialog.inputField.setText("Open Today");
        story.editTextDialog.saveButton.performClick();
        assertEquals("Open Today", story.animator.getTextDelegate().getTextInternal("text_1", "Good Morning"));
        // A text added through the sheet, then tapped, takes the font picked for it.
        openSheet(story);
        story.editSheet.binding.editAddTextBtn.performClick();
        story.textEditorDialog.previewText.setText("Fresh Bread");
        story.textEditorDialog.dialog.findViewById(R.id.textDone).performClick();
        ViewGroup added = (ViewGroup) story.binding.photoEditorView.getChildAt(story.binding.photoEditorView.getChildCount() - 1);
        added.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        added.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        PostEditorTest.layout(story.textEditorDialog.fontList);
        ((View) ((SelectableFontAdapter.SelectableFontViewHolder) story.textEditorDialog.fontList.findViewHolderForAdapterPosition(1)).binding.textView).performClick();
        story.textEditorDialog.dialog.findViewById(R.id.textDone).performClick();
        assertEquals(story.textEditorDialog.typeface, ((TextView) added.getChildAt(0)).getTypeface());

        int left = BAAD.businessConfig.prefs.getInt("UsedStoryImageLimit", 0);
        story.binding.toolbar.downloadButton.performClick();
        StandIn.waitFor(() -> shadowOf(story).peekNextStartedActivity() != null);
        Intent shared = shadowOf(story).getNextStartedActivity();
        assertEquals(BAShareStoryActivity.class.getName(), shared.getComponent().getClassName());
        File saved = new File(shared.getStringExtra("basePath"));
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
        StandIn.waitFor(() -> BAAD.businessConfig.prefs.getInt("UsedStoryImageLimit", 0) == left - 1);

        BAShareStoryActivity share = Robolectric.buildActivity(BAShareStoryActivity.class, shared).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        share.shareSheet.binding.shareFile.performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.apps.brandad365.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Opened again from my creations, the story is deleted.
        BAShareStoryActivity again = Robolectric.buildActivity(BAShareStoryActivity.class,
                new Intent(shared).putExtra("screenType", "creationScreen")).setup().get();
        again.binding.toolbarInclude.btnDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertFalse(saved.exists());
    }

    @Test
    public void aStoryArchiveThatFailsToExtractPartwayIsDownloadedAgain() throws Exception {
        Intent intent = createFromTheList();
        BAStoryCreateActivity first = openStory(intent);
        File folder = first.storyDir;
        File zip = new File(FileLocations.getInstance().getZipDir(first), first.themeUrl.substring(first.themeUrl.lastIndexOf('/') + 1));
        // The archive's last entry (template.json) is spoilt, as a broken download leaves it, after the images.
        List<FileHeader> headers = new ZipFile(zip).getFileHeaders();
        FileHeader last = headers.get(headers.size() - 1);
        byte[] template = Files.readAllBytes(new File(folder, last.getFileName()).toPath());
        FilesKt.deleteRecursively(folder);
        try (RandomAccessFile file = new RandomAccessFile(zip, "rw")) {
            file.seek(last.getOffsetLocalHeader() + 54 + last.getCompressedSize() / 2);
            file.write(new byte[16]);
        }
        Robolectric.buildActivity(BAStoryCreateActivity.class, intent).setup();
        File extracted = new File(folder, last.getFileName());
        StandIn.waitFor(() -> extracted.exists() && Arrays.equals(template, FilesKt.readBytes(extracted)));
    }

    @Test
    public void thePickerTakesAsManyPhotosAsTheStoryHasImagesAndWritesThemIntoIt() throws Exception {
        BAStoryCreateActivity story = openStory(createFromTheList());
        BAImagePickerActivity picker = openPicker(story);
        picker.binding.toolbar.frameSaveButton.performClick();
        assertEquals(picker.getString(R.string.select_image), ShadowToast.getTextOfLatestToast());

        PostEditorTest.layout(picker.binding.imageRecycler);
        RecyclerView grid = picker.binding.imageRecycler;
        for (int i = 0; i < 3; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageThumbnail).performClick();
        }
        // The story has two images (img_1, img_2): a third photo is refused.
        assertEquals(picker.getString(R.string.image_picker_limit, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(2, picker.pickedPhotos.size());

        picker.binding.toolbar.frameSaveButton.performClick();
        Intent reopened = shadowOf(picker).getNextStartedActivity();
        assertEquals(BAStoryCreateActivity.class.getName(), reopened.getComponent().getClassName());
        File images = new File(story.storyDir, "images");
        assertEquals(colour(new File(picker.pickedPhotos.get(0).imagePath)), colour(new File(images, "img_1.png")));
        assertEquals(colour(new File(picker.pickedPhotos.get(1).imagePath)), colour(new File(images, "img_2.png")));

        BAStoryCreateActivity edited = openStory(reopened);
        assertEquals(2, edited.imageItems.size());

        // With three images the list is in one order, the last first, as with two; the screen's
        // music player is released when the screen goes.
        BAAD.themePrefs.setTempThemeThemeExtraImage("img_1.png@img_2.png@img_3.png");
        ActivityController<BAStoryCreateActivity> controller = Robolectric.buildActivity(BAStoryCreateActivity.class, reopened).setup();
        BAStoryCreateActivity three = controller.get();
        StandIn.waitFor(() -> three.binding.unityPlayerView.getDrawable() == three.animator);
        String order = "";
        for (Object item : three.imageItems) order += ((model.ImageItem) item).name + " ";
        assertEquals("img_3.png img_2.png img_1.png ", order);
        android.media.MediaPlayer player = three.musicPlayer;
        controller.pause().resume().pause().stop().destroy();
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void onePictureIsChosenFromAnAlbumInPlaceOfAStripImage() throws Exception {
        BAImagePickerActivity picker = openPicker(openStory(createFromTheList()));
        PostEditorTest.layout(picker.binding.imageRecycler);
        picker.binding.imageRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageThumbnail).performClick();
        picker.binding.toolbar.frameSaveButton.performClick();
        BAStoryCreateActivity story = openStory(shadowOf(picker).getNextStartedActivity());

        // The sheet's image button shows the strip of the story's images, the one not picked kept
        // as the bundle had it; a tap on it opens the chooser for it.
        openSheet(story);
        story.editSheet.binding.editImageBtn.performClick();
        assertEquals(View.VISIBLE, story.editSheet.binding.layoutOfImageSelect.getVisibility());
        RecyclerView strip = story.editSheet.binding.numImgRecyclerView;
        PostEditorTest.layout(strip);
        ImageView kept = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gallery);
        assertEquals(0xFFD93F6B, ((BitmapDrawable) kept.getDrawable()).getBitmap().getPixel(0, 0));
        // The strip's rows leave no file of the story open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().startsWith(story.storyDir.getCanonicalPath()));
        }
        kept.performClick();
        Intent intent = shadowOf(story).getNextStartedActivity();
        assertEquals("img_2.png", intent.getStringExtra("mImage"));
        BAChooseImage chooser = Robolectric.buildActivity(BAChooseImage.class, intent).setup().get();
        StandIn.waitFor(() -> chooser.albumFragment.isAdded());
        RecyclerView albums = chooser.albumFragment.getView().findViewById(R.id.rv_fr_album);
        PostEditorTest.layout(albums);
        assertEquals(2, albums.getAdapter().getItemCount());

        int cameraAlbum = chooser.albumFragment.albumNames.indexOf("Camera");
        albums.findViewHolderForAdapterPosition(cameraAlbum).itemView.findViewById(R.id.thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The album's grid holds only its own photos.
        assertEquals(2, chooser.imageGridFragment.images.size());
        RecyclerView grid = chooser.imageGridFragment.getView().findViewById(R.id.rv_fr_image);
        PostEditorTest.layout(grid);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageThumbnail).performClick();
        String chosen = chooser.imageGridFragment.images.get(1).imagePath;
        chooser.binding.toolbar.frameSaveButton.performClick();

        File replaced = new File(new File(story.storyDir, "images"), intent.getStringExtra("mImage"));
        assertEquals(colour(new File(chosen)), colour(replaced));
        assertEquals(BAStoryCreateActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickedLogoIsCroppedAndAWideOneSetAsARectangle() throws Exception {
        File wide = Device.picture(camera, "wide.png", 1024, 512, Color.MAGENTA);
        ActivityController<BANewBusinessActivity> controller = Robolectric.buildActivity(BANewBusinessActivity.class).setup();
        BANewBusinessActivity business = controller.get();
        // The gallery's answer to the logo chooser's request (code 1).
        business.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wide)));
        Intent crop = shadowOf(business).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());

        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(business).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Intent setLogo = shadowOf(business).getNextStartedActivity();
        assertEquals(BASetLogoActivity.class.getName(), setLogo.getComponent().getClassName());
        assertEquals(2f, setLogo.getFloatExtra("imageRatio", 0), 0.01f);
        assertEquals("rectangle", BAAD.tempBusinessConfig.preferences.getString("tempBusinessContent", ""));
        Robolectric.buildActivity(BASetLogoActivity.class, setLogo).setup();
    }
}
