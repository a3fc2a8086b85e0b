package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.themeModule.activity.BAFrameSettingActivity;
import com.apps.brandad365.modules.themeModule.activity.BAImagePickerActivity;
import com.apps.brandad365.modules.themeModule.activity.BAMyFrameActivity;
import com.apps.brandad365.modules.themeModule.activity.BASharePostsActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;
import com.apps.brandad365.modules.themeModule.activity.ThemeFontProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.ThemeCreateLoadCallback;
import app.callbacks.ThemeImageLoader;
import app.data.FileLocations;
import app.data.ThemeDatabase;

/** The post editor on the stand-in's themes: a theme from the home tab, edited, then saved. */
@RunWith(RobolectricTestRunner.class)
public class PostEditorTest {

    @Before
    public void setUp() throws Exception {
        Device.setUp();
        StandIn.ensureRunning();
        ThemeDatabase.database = null;
        StandIn.signUp("Corner Bakery");
    }

    /** Lays the list out at 720 x 4000 px, after what is pending on the main thread, so that its rows are bound. */
    static void layout(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 4000);
    }

    /** Taps the home tab's theme at (row, position), as the main screen shows it; returns the intent it started. */
    static Intent tapHomeTheme(int row, int position) {
        BAMainActivity main = Robolectric.buildActivity(BAMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BAHomeFragment home = (BAHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.navFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        layout(home.binding.recyclerView);
        RecyclerView themes = home.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.themeRecyclerView);
        layout(themes);
        themes.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Opens the editor on the tapped theme and waits until the app has downloaded and extracted its
     * bundle. The app opens the template under a name it hides, which the stand-in's bundle does not
     * carry (README), so the stand-in's template is handed on here as loadTemplate does with its own.
     */
    static BAThemeCreateActivity openEditor(Intent intent) throws Exception {
        BAThemeCreateActivity editor = Robolectric.buildActivity(BAThemeCreateActivity.class, intent).setup().get();
        File folder = new File(FileLocations.getInstance().getNewDir(editor), String.valueOf(BAAD.themePrefs.preferences.getInt("tempThemeThemeID", 0)));
        // loadTemplate runs once the bundle is extracted; its first step shows the player.
        StandIn.waitFor(() -> editor.viewBinding.unityPlayerView.getDrawable() == editor.animationPlayer);
        String json = template(folder);
        editor.animationPlayer.setImageAssetDelegate(new ThemeImageLoader(editor, folder.getPath()));
        editor.animationPlayer.setFontAssetDelegate(new ThemeFontProvider(folder.getPath()));
        LottieCompositionFactory.fromJsonInputStream(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), null)
                .addListener(new ThemeCreateLoadCallback(editor, folder.getPath()));
        StandIn.waitFor(() -> editor.viewBinding.layoutPostMain.getVisibility() == View.VISIBLE);
        return editor;
    }

    /** The stand-in's template in an extracted bundle, decrypted with the login's key as the editors do. */
    static String template(File folder) throws Exception {
        return FileLocations.decryptString(BAMainActivity.dataPrefValue, Files.readString(new File(folder, "template.json").toPath()));
    }

    @Test
    public void aThemeIsEditedThroughItsSheetsFooterAndLogoControls() throws Exception {
        BAThemeCreateActivity editor = openEditor(tapHomeTheme(0, 0));
        assertEquals("Diwali 1", editor.viewBinding.toolbarInclude.title.getText().toString());
        assertEquals(View.GONE, editor.viewBinding.rlProgressBarThemes.getVisibility());

        // The edit sheet's text button opens the edit-text dialog on the template's texts.
        editor.viewBinding.toolbarInclude.frameEditButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.editSheet.binding.editTextBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = editor.editTextDialog.inputField;
        assertEquals("Happy Diwali", input.getText().toString());
        input.setText("Diwali Sale");
        editor.editTextDialog.saveButton.performClick();
        assertEquals("Diwali Sale", BAThemeCreateActivity.textEdits.get(0).get("nText"));
        assertEquals("Diwali Sale", editor.animationPlayer.getTextDelegate().getTextInternal("text_1", "Happy Diwali"));

        // The footer shows the business's details, and the logo controls resize and move the logo.
        assertEquals("9000012345", editor.businessNumber.getText().toString());
        String size = editor.viewBinding.tvLogoSize.getText().toString();
        editor.viewBinding.ivIncreaseLogoSize.performClick();
        assertEquals(String.valueOf(Integer.parseInt(size) + 1), editor.viewBinding.tvLogoSize.getText().toString());
        editor.viewBinding.ivRightAlign.performClick();
        View logo = editor.logoSquare.getVisibility() == View.VISIBLE ? editor.logoSquare : editor.logoRectangle;
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) logo.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals("right", BAAD.appPrefs.getLogoAlignment());

        // The sheet's image button opens the picker for the theme's images.
        editor.viewBinding.toolbarInclude.frameEditButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.editSheet.binding.editImageBtn.performClick();
        assertEquals(BAImagePickerActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // Changed images are listed the last first, also when there are three of them.
        BAAD.themePrefs.setTempThemeImageChanged(true);
        editor.extraImages = "img_1.png@img_2.png@img_3.png";
        editor.loadTemplate(editor.themePath);
        String order = "";
        for (Object item : editor.imageItems) order += ((model.ImageItem) item).name + " ";
        assertEquals("img_3.png img_2.png img_1.png ", order);
    }

    @Test
    public void saveWritesThePostCountsTheUseAndOpensTheShareScreen() throws Exception {
        BAThemeCreateActivity editor = openEditor(tapHomeTheme(0, 1));
        // The rating sheet after the share leads back to this category.
        assertEquals("Diwali", BAAD.themePrefs.getTempThemeSubCategoryName());
        int left = BAAD.businessConfig.prefs.getInt("UsedFestivalImageLimit", 0);
        editor.viewBinding.toolbarInclude.frameSaveButton.performClick();
        StandIn.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(BASharePostsActivity.class.getName(), share.getComponent().getClassName());
        File post = new File(share.getStringExtra("basePath"));
        assertTrue(post.getName().endsWith(".png") && post.length() > 0);
        StandIn.waitFor(() -> BAAD.businessConfig.prefs.getInt("UsedFestivalImageLimit", 0) == left - 1);
    }

    @Test
    public void saveIsRefusedWhileTheThemeLoadsAndAtTheLimitShowsThePaywall() throws Exception {
        Intent intent = tapHomeTheme(0, 0);
        BAThemeCreateActivity loading = Robolectric.buildActivity(BAThemeCreateActivity.class, intent).setup().get();
        loading.viewBinding.toolbarInclude.frameSaveButton.performClick();
        assertEquals(loading.getString(R.string.toast_please_wait_while_theme_is_loading), ShadowToast.getTextOfLatestToast());

        BAAD.businessConfig.prefs.edit().putInt("UsedFestivalImageLimit", 0).commit();
        BAThemeCreateActivity editor = openEditor(intent);
        editor.viewBinding.toolbarInclude.frameSaveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.offerButton));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myFramesAreChosenUpToFiveTheFrameSheetListsThemAndASettingHidesItsField() throws Exception {
        BAMyFrameActivity myFrames = Robolectric.buildActivity(BAMyFrameActivity.class).setup().get();
        RecyclerView grid = BAMyFrameActivity.binding.frameRecyclerview;
        for (int i = 1; i <= 5; i++) {
            layout(grid);
            ((BAMyFrameActivity.FrameAdapter.FrameViewHolder) grid.findViewHolderForAdapterPosition(i)).binding.frameSelection.performClick();
        }
        assertEquals(myFrames.getString(R.string.toast_maximum_selection_limit_is_five), ShadowToast.getTextOfLatestToast());
        assertEquals(5, BAAD.appPrefs.getSelectedFrames().size());

        ActivityController<BAThemeCreateActivity> controller = Robolectric.buildActivity(BAThemeCreateActivity.class, tapHomeTheme(0, 0)).setup();
        BAThemeCreateActivity editor = controller.get();
        // A touch alone opens nothing; a swipe up of more than 50px opens the frame sheet.
        editor.viewBinding.openBottomSheetDialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        assertEquals(null, editor.bottomSheetDialog);
        editor.viewBinding.openBottomSheetDialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 40, 0));
        assertEquals(5, editor.frameRecycler.getAdapter().getItemCount());

        assertEquals(View.VISIBLE, editor.mobileLayout.getVisibility());
        editor.bottomSheetBinding.frameSetting.performClick();
        Intent settings = shadowOf(editor).getNextStartedActivity();
        BAFrameSettingActivity frameSettings = Robolectric.buildActivity(BAFrameSettingActivity.class, settings).setup().get();
        frameSettings.binding.firstMobileSwitch.performClick();
        android.media.MediaPlayer player = editor.mediaPlayer;
        controller.pause().resume();
        assertEquals(View.GONE, editor.mobileLayout.getVisibility());

        // The edit sheet shown when the editor is recreated closes.
        editor.viewBinding.toolbarInclude.frameEditButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
        // The screen's music player is released when the screen goes.
        controller.pause().stop().destroy();
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
