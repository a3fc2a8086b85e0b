/*
 * Previews a downloaded theme template, puts the user's business footer and logo over it, and
 * exports it as an image or a rendered video. onCreate reads the chosen theme's settings from
 * BAAD.themePrefs, then extracts the zip if it is already stored, downloads it if not, or loads
 * the extracted folder directly. loadTemplate decrypts the template JSON and parses it into the
 * LottieDrawable shown in unityPlayerView. onResume restores the logo size and alignment, the
 * footer layout and the frame list; inflateBusinessLayout must run before applyBusinessLayout,
 * updateLogoLayout and updateLogoSize, because those read the logo and watermark views it finds.
 * Saving runs saveFooterImages, then checkPremiumAndPlay and checkUsageLimit, then an export task
 * on a background thread; exportVideo draws every animation frame into a VideoEncoder and
 * runFfmpeg adds the watermark PNG and any audio.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DialogSwipeListener;
import app.callbacks.FontPickerCallback;
import app.callbacks.ThemeCreateAnalyticsListener;
import app.callbacks.ThemeCreateDecrementListener;
import app.callbacks.ThemeCreateLoadCallback;
import app.callbacks.ThemeExtractThread;
import app.callbacks.ThemeSaveCallback;
import app.callbacks.ThemeImageLoader;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.data.FileLocations;
import app.dialogs.TextLogoClickListener;
import app.dialogs.DialogClickListener;
import app.dialogs.EditTextDialog;
import app.dialogs.ImageEditSheet;
import app.dialogs.ImageLogoClickListener;
import app.dialogs.SheetClickListener;
import app.dialogs.ThemeActionClickListener;
import app.listeners.NavigationClickListener;
import app.picker.SelectedFooterAdapter;
import app.render.scale.LottieFrameSizer;
import app.render.scale.VideoEncoder;
import app.support.ThemeActionListener;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.TextDelegate;
import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Status;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import actions.SaveClickListener;

import exporttasks.ThemeExportTask;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import logoactions.IncreaseLogoSizeClickListener;
import logoactions.LeftAlignClickListener;

import model.ImageItem;

import permissions.PermissionChecker;

import texteditor.TextEditorDialog;

import ui.handlers.ActivityClickListener;

import app.view.ViewPositionHelper;

import showcase.ShowcaseAnimationFactoryDefault;
import showcase.ShowcaseAnimationFactoryReveal;
import showcase.ShowcaseConfig;
import showcase.ShowcaseSequence;
import showcase.ShowcaseView;
import shapes.ShowcaseCircleShape;

import databinding.ActivityThemeCreateBinding;
import databinding.BottomSheetBinding;

@SuppressLint({"Range", "NonConstantResourceId", "SetTextI18n,NotifyDataSetChanged"})
public class BAThemeCreateActivity extends BaseActivity {

    // Text typed in the editor for the entry at BAStoryCreateActivity.selectedTextIndex; it is
    // static, so it outlives this activity, and loadTemplate applies it only when it is not blank.
    public static String editedText = "";
    // Bounds for the logo-size buttons, set in onResume to 40..60 for rectangular logos and 40..55
    // for square ones; updateLogoOpacity dims a button at either bound.
    public static int minLogoSize, maxLogoSize;
    // One map per template text: oText is the string the TextDelegate looks for, nText is the
    // string drawn in its place, and sText is "Yes" on the entry picked first and "No" on the
    // rest. It is static and shared with other screens.
    public static ArrayList<HashMap<String, String>> textEdits = new ArrayList<>();
    // Logo size in the units AppUtils.convertStringToSdp takes; onResume clamps it and writes it
    // back to BAAD.appPrefs.
    public int logoSizeDp;
    // When true, onResume does not start the music, and exportVideo leaves the audio track out
    // even if an audio file exists.
    public boolean keepMusicPaused = false;
    public EditTextDialog editTextDialog;
    public final Typeface[] fontHolder = new Typeface[1];
    public ActivityThemeCreateBinding viewBinding;
    // Theme settings copied from BAAD.themePrefs in onCreate. Flags such as isAnimated and
    // isPremium are compared with the string "true", themeDimension has the form WIDTHxHEIGHT, the
    // last path segment of themePath names the zip, and logoLayoutId is a layout resource id held
    // as a string.
    public String themeTitle, extraImages, extraText, isExtraImage, isExtraText, themePath = "", themeDimension, isPremium, isMusic, isAnimated, themeType, logoLayoutId;
    public PhotoEditor photoEditor;
    public int themeId;
    // Folder prefix to which prepareMusic appends the audio file name.
    public String musicPath = "";
    // the frames sheet
    public BottomSheetDialog bottomSheetDialog;
    // themeFile is the extracted theme folder. footerFile, textFile and watermarkFile are PNG
    // snapshots that saveFooterImages writes to the temp folder, and videoFile is the frame render
    // that exportVideo passes to ffmpeg as input 0.
    public File themeFile, watermarkFile, footerFile, textFile, shareImageFile, videoFile;
    // Result of the last checkUsageLimit call; a theme type that matches no case keeps the
    // previous value.
    public boolean limitReached;
    // Frame count handed to the VideoEncoder in exportVideo.
    public int totalFrames;
    public TextStyleBuilder textStyle;
    // One drawable serves the whole activity: the template, its text and image delegates, and the
    // export loop all use this instance.
    public LottieDrawable animationPlayer = new LottieDrawable();
    // Stays 0 until downloadTheme stores the id that PRDownloader returns; each cancel path checks
    // the status of this id first.
    public int downloadId = 0;
    // Every image name from extraImages, appended on each loadTemplate call made after an image
    // change.
    public ArrayList<String> imagePaths = new ArrayList<>();
    public TextEditorDialog textEditorDialog;
    // ImageItem entries for the images that can be replaced; names containing "img_0" are left
    // out, and the order is the reverse of extraImages.
    public ArrayList imageItems = new ArrayList();
    public BottomSheetBinding bottomSheetBinding;
    public ImageEditSheet editSheet;
    public MediaPlayer mediaPlayer;
    // Pairs of footer drawable and business layout resource shown in the frame sheet, rebuilt from
    // BAAD.appPrefs on every onResume.
    public ArrayList selectedFrames = new ArrayList();
    // Created in onResume, so createFrameBottomSheet needs an onResume to have run first or the
    // recycler gets no adapter.
    public SelectedFooterAdapter frameAdapter;
    public RecyclerView frameRecycler;
    public ShowcaseConfig showcaseConfig;
    public ShowcaseSequence showcaseSequence;
    // Key under which ShowcaseSequence is created.
    public String showcaseSequenceId = "showCaseSequence";

    // Builds and shows the frames sheet. The three views are checked in order and missingId tracks
    // the first one not found, so a layout without frameSetting, recyclerFooterId or showFrames
    // throws a NullPointerException that names that id.
    public static void createFrameBottomSheet(BAThemeCreateActivity activity) {
        // Theme id 0 makes BottomSheetDialog use its default sheet theme.
        activity.bottomSheetDialog = new BottomSheetDialog(activity, 0);
        View bottomSheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_seleted_frame_dialog, null, false);
        int missingId = R.id.frameSetting;
        CircularRevealLinearLayout frameSetting = bottomSheetView.findViewById(R.id.frameSetting);
        if (frameSetting != null) {
            missingId = R.id.recyclerFooterId;
            RecyclerView recyclerFooterId = bottomSheetView.findViewById(R.id.recyclerFooterId);
            if (recyclerFooterId != null) {
                missingId = R.id.showFrames;
                CircularRevealLinearLayout showFrames = bottomSheetView.findViewById(R.id.showFrames);
                if (showFrames != null) {
                    CircularRevealLinearLayout rootView = (CircularRevealLinearLayout) bottomSheetView;
                    activity.bottomSheetBinding = new BottomSheetBinding(rootView, frameSetting, recyclerFooterId, showFrames);

                    activity.bottomSheetDialog.setContentView(rootView);
                    // Looked up again through the dialog after setContentView; it is the same view
                    // as recyclerFooterId.
                    activity.frameRecycler = activity.bottomSheetDialog.findViewById(R.id.recyclerFooterId);

                    // Frames scroll sideways in a single row.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    activity.frameRecycler.setLayoutManager(layoutManager);
                    activity.frameRecycler.setAdapter(activity.frameAdapter);

                    activity.bottomSheetBinding.showFrames.setOnClickListener(new DialogClickListener(activity, 3));
                    activity.bottomSheetBinding.frameSetting.setOnClickListener(new ActivityClickListener(activity, 2));
                    activity.bottomSheetDialog.show();
                    return;
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id into its
        // resource name for the message.
        String message = "Missing required view with ID: ";
        message = message.concat(bottomSheetView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Downloads the theme zip into the zip folder under the last segment of themePath, so
    // ".../themes/summer.zip" is saved as "summer.zip". If the current downloadId is still running
    // it is cancelled first, so only one download runs at a time. ThemeDownloadListener receives
    // the target file for the step after the download. Errors thrown while starting are only
    // printed.
    public final void downloadTheme() {
        File zipFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
        try {
            zipFile.mkdirs();
            if (PRDownloader.getStatus(downloadId) == Status.RUNNING) {
                PRDownloader.cancel(downloadId);
                PRDownloader.cleanUp(30);
            }
            // The request is tagged with the theme id, and its progress listener does nothing.
            downloadId = PRDownloader.download(themePath, FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), zipFile.getName())
                    .setTag(themeId)
                    .build()
                    .setOnProgressListener(progress -> { })
                    .start(new ThemeDownloadListener(this, zipFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts ffmpeg without blocking; ThemeSaveCallback gets the temporary render path and the
    // final output path for when the command ends. The log callback is a no-op, so ffmpeg log
    // lines are dropped.
    public final void runFfmpeg(String[] command, String outputPath, String tempPath) {
        ThemeSaveCallback callback = new ThemeSaveCallback(this, tempPath, outputPath);
        FFmpeg.executeAsync(command, callback);
        Config.enableLogCallback(message -> { });
    }

    // Shows the template from an extracted theme folder. Text and image setup depend on two flags
    // in BAAD.themePrefs; after that the template file is read, decrypted and parsed
    // asynchronously, and ThemeCreateLoadCallback takes over once the composition is ready. If the
    // template file is absent, nothing loads and no error is shown.
    public final void loadTemplate(String extractFolderPath) {

        // The drawable is attached at once but draws nothing until a composition is set on it.
        viewBinding.unityPlayerView.setImageDrawable(animationPlayer);
        // On the first visit textEdits is rebuilt from extraText, split on '#'. For "Big
        // Sale#Today" it holds two entries whose oText and nText are "Big Sale" and "Today", and
        // only the first has sText "Yes". The delegate set here has no replacements, so the
        // template's own text shows.
        if (BAAD.themePrefs.preferences.getBoolean("tempThemeFirstTime", false)) {
            TextDelegate textDelegate = new TextDelegate(animationPlayer);
            // A blank extraText leaves textEdits as it was.
            if (!extraText.trim().equalsIgnoreCase("") && !extraText.isEmpty()) {
                textEdits.clear();
                for (String templateText : extraText.split("#")) {
                    HashMap<String, String> text = new HashMap<>();
                    text.put("oText", templateText);
                    text.put("nText", templateText);
                    text.put("sText", "No");
                    textEdits.add(text);
                }
                textEdits.get(0).put("sText", "Yes");
            }
            animationPlayer.setTextDelegate(textDelegate);
        }

        // After an image change, the image lists are filled from extraImages split on '@', and any
        // stored text edit is applied.
        if (BAAD.themePrefs.getTempThemeImageChanged()) {
            for (String imageName : extraImages.split("@")) {
                ImageItem item = new ImageItem();
                item.name = imageName;
                imagePaths.add(imageName);
                // Names containing "img_0" stay in imagePaths but are not offered as ImageItem
                // entries.
                if (!imageName.contains("img_0")) {
                    imageItems.add(item);
                }
            }
            Collections.reverse(imageItems);
            TextDelegate textDelegate = new TextDelegate(animationPlayer);

            // editedText goes into the entry at BAStoryCreateActivity.selectedTextIndex, which
            // must be a valid index of textEdits or get throws IndexOutOfBoundsException. Every
            // entry is then registered, so earlier edits also stay in place. When editedText is
            // blank, the new delegate has no replacements.
            if (!editedText.trim().equalsIgnoreCase("")) {
                textEdits.get(BAStoryCreateActivity.selectedTextIndex).put("nText", editedText);
                for (int i = 0; i < textEdits.size(); i++) {
                    textDelegate.setText(textEdits.get(i).get("oText"), textEdits.get(i).get("nText"));
                }
            }
            animationPlayer.setTextDelegate(textDelegate);
        }

        // The template's file name is stored Base64-encoded and decoded here.
        File animationFile = new File(extractFolderPath, new String(android.util.Base64.decode("YW5pbWF0aW9uLnVuaXR5M2Q=",
                0), StandardCharsets.UTF_8));
        if (animationFile.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(animationFile));
                String line;
                String jsonStr = "";
                // Lines are joined without separators, and the decryption works on the joined
                // string.
                while ((line = reader.readLine()) != null) {
                    jsonStr += line;
                }

                // FileLocations.decryptString takes BAMainActivity.dataPrefValue as its key; the
                // result is parsed below as template JSON.
                jsonStr = FileLocations.decryptString(BAMainActivity.dataPrefValue, jsonStr);

                InputStream sourceInputStream = new ByteArrayInputStream(jsonStr.getBytes(StandardCharsets.UTF_8));

                // Images and fonts that the template refers to are served from the extracted
                // folder.
                animationPlayer.setImageAssetDelegate(new ThemeImageLoader(this, extractFolderPath));
                animationPlayer.setFontAssetDelegate(new ThemeFontProvider(extractFolderPath));
                // Parsing runs as a Lottie task, and the null cache key means the result is not
                // cached, so each call parses again.
                LottieTask<LottieComposition> templateParser = LottieCompositionFactory.fromJsonInputStream(sourceInputStream, null);
                templateParser.addListener(new ThemeCreateLoadCallback(this, extractFolderPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Returns true when the stored counter for the current themeType is above zero. At zero, or
    // when the key is missing, it shows the paywall and returns false. A themeType outside the six
    // cases runs no check and returns whatever limitReached held before, which is false if it was
    // never set. For example, themeType "regular-video" with UsedRegularVideoLimit at 3 gives
    // true.
    public final boolean checkUsageLimit() {
        switch (themeType) {
            case "festival-image":
                if (BAAD.businessConfig.prefs.getInt("UsedFestivalImageLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;
            case "festival-video":
                if (BAAD.businessConfig.prefs.getInt("UsedFestivalVideoLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;
            case "regular-image":
                if (BAAD.businessConfig.prefs.getInt("UsedRegularImageLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;
            case "regular-video":
                if (BAAD.businessConfig.prefs.getInt("UsedRegularVideoLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;

            case "business-image":
                if (BAAD.businessConfig.prefs.getInt("UsedBusinessImageLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;

            case "business-video":
                if (BAAD.businessConfig.prefs.getInt("UsedBusinessVideoLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;
        }
        return limitReached;
    }

    // Stores the alignment, then refreshes the icons and the logo position from the stored value
    // so all three agree.
    public final void saveLogoAlignment(String state) {
        SharedPreferences.Editor editor = BAAD.appPrefs.prefs.edit();
        editor.putString("logoAlignment", state);
        editor.apply();
        updateAlignmentIcons();
        updateLogoLayout();
    }

    // Captures the drawing cache of layoutPostMain to a PNG named with the current time, then
    // opens BASharePostsActivity with its path and closes this screen. The file is passed on only
    // if it exists after writing, and any write error shows "error".
    public final void saveShareImage() {
        shareImageFile = new File(FileLocations.getInstance().getPostPath(getApplicationContext()), "brandAd365_" + System.currentTimeMillis() + ".png");
        viewBinding.layoutPostMain.setDrawingCacheEnabled(true);
        viewBinding.layoutPostMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The drawing cache is enabled first so that getDrawingCache returns the view's bitmap.
        Bitmap bitmap = viewBinding.layoutPostMain.getDrawingCache();
        try {
            shareImageFile.createNewFile();
            FileOutputStream fout = new FileOutputStream(shareImageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
            if (shareImageFile.exists()) {
                // BAAD.tracker records the download before the share screen opens.
                BAAD.tracker.startThemeDownload(this, themeId, themeType);
                startActivity(new Intent(getApplicationContext(), BASharePostsActivity.class).putExtra("basePath", shareImageFile.toString()).putExtra("screenType", "postCreateScreen"));
                finish();
            } else {
                AppUtils.showToast(getString(R.string.toast_image_not_created));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast("error");
        }
    }

    // Renders the animation frame by frame, then runs ffmpeg to add the watermark and, if present,
    // the theme audio. The size comes from themeDimension, so "1080x1920" gives width 1080 and
    // height 1920; a value without an 'x' or with non-digits throws here, outside the try.
    public final void exportVideo() {
        videoFile = new File(FileLocations.getInstance().getPostPath(getApplicationContext()), "brandad365_" + System.currentTimeMillis() + new String(android.util.Base64.decode("Lm1wNA==", 0), StandardCharsets.UTF_8));
        String[] size = themeDimension.split("x");
        VideoEncoder mp4Writer = new VideoEncoder(totalFrames, Integer.parseInt(size[0]), Integer.parseInt(size[1]), videoFile);
        LottieFrameSizer iterator = new LottieFrameSizer(animationPlayer);
        // currentFrame goes up by one on each pass and the loop ends after lastFrame is drawn, so
        // each frame from the start to the last, inclusive, is encoded once.
        while (iterator.currentFrame <= iterator.lastFrame) {
            // Move the animation to the next frame and draw it onto the encoder's input surface
            iterator.drawable.setFrame(iterator.currentFrame);
            iterator.currentFrame++;
            // Output is drained before each new frame; the call after the loop passes true and is
            // followed by close().
            mp4Writer.drainEncoder(false);
            Canvas canvas = mp4Writer.inputSurface.lockCanvas(null);
            try {
                // The surface is cleared to transparent first so the previous frame's pixels do
                // not show through.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                iterator.drawable.draw(canvas);
            } finally {
                // Placed in finally so the canvas is posted back even if drawing throws, and the
                // surface is never left locked.
                mp4Writer.inputSurface.unlockCanvasAndPost(canvas);
            }
        }

        mp4Writer.drainEncoder(true);
        mp4Writer.close();
        // The same folder name as in onCreate: the last path segment up to its first dot.
        String[] pathSplit = themePath.substring(themePath.lastIndexOf('/') + 1).split("[.]", 0);

        File audioFolder = new File(FileLocations.getInstance().getNewDir(getApplicationContext()), pathSplit[0]);
        // The final file, separate from videoFile, which ffmpeg reads as input 0.
        File outputFile = new File(FileLocations.getInstance().getPostPath(getApplicationContext()), "brandAd365_" + System.currentTimeMillis() + new String(android.util.Base64.decode("Lm1wNA==", 0), StandardCharsets.UTF_8));


        File audio = null;
        // The audio file name is stored Base64-encoded and appended directly to the theme folder
        // path.
        if ((new File(audioFolder.getAbsolutePath() + new String(android.util.Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8))).exists()) {
            audio = new File(audioFolder + new String(android.util.Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8));
        }

        File tempDir = FileLocations.getInstance().getTempDir(getApplicationContext());
        // watermark.png is the snapshot that saveFooterImages writes to the temp folder.
        File watermarkImage = new File(tempDir, "/watermark.png");
        try {
            if (audio == null) {
                // No audio: input 0 is the render and input 1 the watermark. scale2ref sizes the
                // watermark against the video, and overlay places its bottom-right corner on the
                // video's bottom-right corner. -y overwrites the output, and only the [v] stream
                // is mapped.
                String[] complexCommand = {"-y", "-i", videoFile.toString(), "-i", watermarkImage.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-shortest", "-preset", "ultrafast", outputFile.toString()};
                runFfmpeg(complexCommand, outputFile.toString(), videoFile.toString());
            } else {
                // With keepMusicPaused set, the video is made without sound even though an audio
                // file exists.
                if (keepMusicPaused) {
                    String[] complexCommand = {"-y", "-i", videoFile.toString(), "-i", watermarkImage.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-shortest", "-preset", "ultrafast", outputFile.toString()};
                    runFfmpeg(complexCommand, outputFile.toString(), videoFile.toString());
                } else {
                    // Audio is input 2; -map 2:a adds it, and -shortest ends the output with
                    // whichever of video and audio is shorter.
                    String[] complexCommand = {"-y", "-i", videoFile.toString(), "-i", watermarkImage.toString(), "-i", audio.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-map", "2:a", "-shortest", "-preset", "ultrafast", outputFile.toString()};
                    runFfmpeg(complexCommand, outputFile.toString(), videoFile.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Switches the footer to the layout of the frame at index; an index outside the list,
    // including -1, does nothing. The layout is inflated and saved in BAAD.appPrefs, then the logo
    // is resized from the stored size and positioned and aligned again, because inflating replaces
    // the logo views those steps act on.
    public final void applyBusinessLayout(List<Pair<Integer, Integer>> layouts, int index) {
        if (index >= 0 && index < layouts.size()) {
            int selectedFrame = layouts.get(index).second;
            int layoutId;
            // Known layouts map to themselves; any other resource id falls back to
            // business_layout_one.
            switch (selectedFrame) {
                case R.layout.business_layout_one:
                    layoutId = R.layout.business_layout_one;
                    break;
                case R.layout.business_layout_two:
                    layoutId = R.layout.business_layout_two;
                    break;
                case R.layout.business_layout_three:
                    layoutId = R.layout.business_layout_three;
                    break;
                case R.layout.business_layout_four:
                    layoutId = R.layout.business_layout_four;
                    break;
                case R.layout.business_layout_five:
                    layoutId = R.layout.business_layout_five;
                    break;
                case R.layout.business_layout_six:
                    layoutId = R.layout.business_layout_six;
                    break;
                case R.layout.business_layout_seven:
                    layoutId = R.layout.business_layout_seven;
                    break;
                case R.layout.business_layout_eight:
                    layoutId = R.layout.business_layout_eight;
                    break;
                case R.layout.business_layout_nine:
                    layoutId = R.layout.business_layout_nine;
                    break;
                case R.layout.business_layout_ten:
                    layoutId = R.layout.business_layout_ten;
                    break;
                case R.layout.business_layout_eleven:
                    layoutId = R.layout.business_layout_eleven;
                    break;
                case R.layout.business_layout_twelve:
                    layoutId = R.layout.business_layout_twelve;
                    break;
                case R.layout.business_layout_thirteen:
                    layoutId = R.layout.business_layout_thirteen;
                    break;
                case R.layout.business_layout_fourteen:
                    layoutId = R.layout.business_layout_fourteen;
                    break;
                case R.layout.business_layout_fifteen:
                    layoutId = R.layout.business_layout_fifteen;
                    break;
                default:
                    layoutId = R.layout.business_layout_one;
                    break;
            }

            inflateBusinessLayout(layoutId);
            BAAD.appPrefs.setThemeLayout(String.valueOf(layoutId));

            try {
                // Square logos are size by size, and other logos are twice as wide, so size 45
                // gives 90 by 45 before AppUtils.convertStringToSdp converts it. A non-numeric
                // stored size skips only the resize.
                int logoSize = Integer.parseInt(BAAD.appPrefs.getLogoSize());
                RelativeLayout.LayoutParams params;
                if (BAAD.businessConfig.getContent().equals("square")) {
                    if (logoSquare.getLayoutParams() != null) {
                        params = (RelativeLayout.LayoutParams) logoSquare.getLayoutParams();
                        params.width = AppUtils.convertStringToSdp(this, String.valueOf(logoSize));
                        params.height = AppUtils.convertStringToSdp(this, String.valueOf(logoSize));
                        logoSquare.setLayoutParams(params);
                    }
                } else {
                    if (logoRectangle.getLayoutParams() != null) {
                        params = (RelativeLayout.LayoutParams) logoRectangle.getLayoutParams();
                        params.width = AppUtils.convertStringToSdp(this, String.valueOf(logoSize * 2));
                        params.height = AppUtils.convertStringToSdp(this, String.valueOf(logoSize));
                        logoRectangle.setLayoutParams(params);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            updateLogoLayout();

            restoreAlignment();
        }
    }

    // Views of the current footer layout, found again on each inflateBusinessLayout call; they are
    // null before the first call.
    public LinearLayout businessContainer;
    public View businessView;
    public CoordinatorLayout removeWatermarkButton;
    public ImageView closeImage;
    public com.google.android.material.imageview.ShapeableImageView logoSquare;
    public com.google.android.material.imageview.ShapeableImageView logoRectangle;
    public com.google.android.material.textview.MaterialTextView businessNumber, businessNumber2, businessEmail;
    public com.google.android.material.textview.MaterialTextView businessWebsite, businessAddress;
    public com.google.android.material.circularreveal.CircularRevealLinearLayout mobileNumber1Layout, mobileNumber2Layout, mobileLayout, emailLayout, websiteLayout, addressLayout, emailAndNumberLayout;

    // Replaces the footer with layoutId and caches its views. It then shows only the business
    // details that are filled in and selected in BAAD.appPrefs, sets their text, hides the
    // watermark button on the premium plan and loads the logo. Each detail view id looked up here
    // must exist in the layout.
    public final void inflateBusinessLayout(int layoutId) {
        businessContainer = findViewById(R.id.businessView);
        businessContainer.removeAllViews();

        businessView = getLayoutInflater().inflate(layoutId, businessContainer, false);
        businessContainer.addView(businessView);

        removeWatermarkButton = businessView.findViewById(R.id.removeWatermarkBtn);
        closeImage = businessView.findViewById(R.id.imgClose);
        logoSquare = businessView.findViewById(R.id.logoSquare);
        logoRectangle = businessView.findViewById(R.id.logoRectangle);
        businessNumber = businessView.findViewById(R.id.businessNumber);
        businessNumber2 = businessView.findViewById(R.id.businessNumber2);
        businessEmail = businessView.findViewById(R.id.businessEmail);
        businessWebsite = businessView.findViewById(R.id.businessWebsite);
        businessAddress = businessView.findViewById(R.id.businessAddress);

        mobileLayout = businessView.findViewById(R.id.layoutMobile);
        mobileNumber1Layout = businessView.findViewById(R.id.layoutMobileNumber1);
        mobileNumber2Layout = businessView.findViewById(R.id.layoutMobileNumber2);
        emailLayout = businessView.findViewById(R.id.layoutEmail);
        emailAndNumberLayout = businessView.findViewById(R.id.layoutEmailAndNumber);
        websiteLayout = businessView.findViewById(R.id.layoutWebsite);
        addressLayout = businessView.findViewById(R.id.layoutAddress);

        // Mobile numbers: this block handles number 1 and the next block handles number 2.
        // mobileLayout ends up hidden only when neither number is shown, and the number text drops
        // to 9 when one of them is hidden.
        if (!BAAD.businessConfig.getMobile().equals("") && BAAD.appPrefs.isFirstMobileSelected()) {
            mobileLayout.setVisibility(View.VISIBLE);
        } else {
            mobileNumber1Layout.setVisibility(View.GONE);
            if (!BAAD.businessConfig.getMobileTwo().equals("") && BAAD.appPrefs.isSecondMobileSelected()) {
                mobileLayout.setVisibility(View.VISIBLE);
                businessNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else {
                mobileNumber2Layout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);
            }
        }

        // Runs after the first block, so its settings win wherever both touch the same view; with
        // number 1 shown and number 2 not, mobileLayout stays visible with text at 9.
        if (!BAAD.businessConfig.getMobileTwo().equals("") && BAAD.appPrefs.isSecondMobileSelected()) {
            mobileLayout.setVisibility(View.VISIBLE);
        } else {
            mobileNumber2Layout.setVisibility(View.GONE);
            businessNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            if (!BAAD.businessConfig.getMobile().equals("") && BAAD.appPrefs.isFirstMobileSelected()) {
                mobileLayout.setVisibility(View.VISIBLE);
            } else {
                mobileNumber1Layout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);
            }
        }

        // Email and website share emailAndNumberLayout, which is hidden only when neither is
        // shown; in that case the number text drops to 7, overriding the 9 set above.
        if (!BAAD.businessConfig.getEmail().equals("") && BAAD.appPrefs.isBusinessEmailSelected()) {
            emailAndNumberLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.GONE);
            if (!BAAD.businessConfig.getWebsite().equals("") && BAAD.appPrefs.isBusinessWebsiteSelected()) {
                emailAndNumberLayout.setVisibility(View.VISIBLE);
            } else {
                websiteLayout.setVisibility(View.GONE);
                emailAndNumberLayout.setVisibility(View.GONE);
                businessNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }
        }

        if (!BAAD.businessConfig.getWebsite().equals("") && BAAD.appPrefs.isBusinessWebsiteSelected()) {
            emailAndNumberLayout.setVisibility(View.VISIBLE);
        } else {
            websiteLayout.setVisibility(View.GONE);
            if (!BAAD.businessConfig.getEmail().equals("") && BAAD.appPrefs.isBusinessEmailSelected()) {
                emailAndNumberLayout.setVisibility(View.VISIBLE);
            } else {
                emailLayout.setVisibility(View.GONE);
                emailAndNumberLayout.setVisibility(View.GONE);
                businessNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }
        }

        // The address row shows only when an address exists and is selected.
        if (BAAD.businessConfig.getAddress().equals("") || !BAAD.appPrefs.isBusinessAddressSelected()) {
            addressLayout.setVisibility(View.GONE);
        }

        // Text is set on every row, whether hidden or not.
        businessNumber.setText(BAAD.businessConfig.getMobile());
        businessNumber2.setText(BAAD.businessConfig.getMobileTwo());
        businessEmail.setText(BAAD.businessConfig.getEmail());
        businessWebsite.setText(BAAD.businessConfig.getWebsite());
        businessAddress.setText(BAAD.businessConfig.getAddress());

        // Premium plans hide the watermark button; all other plans get its click handler.
        if (BAAD.businessConfig.getPlan().equals("premium")) {
            removeWatermarkButton.setVisibility(View.GONE);
        } else {
            removeWatermarkButton.setOnClickListener(new TextLogoClickListener(this, 3));
        }

        // Square content loads the configured logo through Glide; other content reads img_0.png
        // from the logo folder.
        if (BAAD.businessConfig.getContent().equals("square")) {
            Glide.with(this).load(BAAD.businessConfig.getLogo()).into(logoSquare);
            logoSquare.setVisibility(View.VISIBLE);
            logoRectangle.setVisibility(View.GONE);
        } else {
            File logo = new File(FileLocations.getInstance().getLogoDir(getApplicationContext()), "img_0.png");
            logoRectangle.setImageURI(Uri.parse(logo.getAbsolutePath()));
            logoRectangle.setVisibility(View.VISIBLE);
            logoSquare.setVisibility(View.GONE);
            Bitmap bitmap = BitmapFactory.decodeFile(logo.getPath());
            // A logo that is not saved yet keeps the layout's scale type.
            if (bitmap != null && bitmap.getHeight() == bitmap.getWidth()) {
                logoRectangle.setScaleType(ImageView.ScaleType.FIT_END);
            } else {
                // Also reached for a missing or unreadable file, where decodeFile returns null,
                // and for any image that is not square.
                logoRectangle.setScaleType(ImageView.ScaleType.FIT_START);
            }
        }
    }
    // Without the permissions PermissionChecker requires, the screen closes at once. Otherwise it
    // queues a two-step showcase, sets up PRDownloader, reads the theme settings, and then either
    // loads the extracted theme (after an image change) or extracts or downloads the zip. Button
    // listeners are attached last.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityThemeCreateBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        if (PermissionChecker.hasPermissions(this)) {
            viewBinding.upArrow.setAnimation(R.raw.ic_up_arrow);

            showcaseConfig = new ShowcaseConfig();
            showcaseConfig.delay = 100L;
            showcaseSequence = new ShowcaseSequence(this, showcaseSequenceId);
            showcaseSequence.config = showcaseConfig;
            // Showcase steps play in the order they are added: the edit button first, then the
            // save button.
            showShowcase(viewBinding.toolbarInclude.frameEditButton, getString(R.string.showcase_frame_edit_title), getString(R.string.showcase_frame_edit_desc), getString(R.string.showcase_dismiss_text));
            showShowcase(viewBinding.toolbarInclude.frameSaveButton, getString(R.string.showcase_frame_save_title), getString(R.string.showcase_frame_save_desc), getString(R.string.showcase_dismiss_text));
            showcaseSequence.start();

            // Read and connect timeouts are 20000 ms, and the database lets PRDownloader keep
            // download state so downloads can resume.
            PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                    .setReadTimeout(20000)
                    .setConnectTimeout(20000)
                    .setUserAgent("PRDownloader")
                    .setDatabaseEnabled(true)
                    .build();
            PRDownloader.initialize(getApplicationContext(), config);
            themeId = BAAD.themePrefs.preferences.getInt("tempThemeThemeID", 0);
            themeTitle = BAAD.themePrefs.getTempThemeThemeName();
            extraImages = BAAD.themePrefs.getTempThemeThemeExtraImage();
            extraText = BAAD.themePrefs.preferences.getString("tempThemeThemeExtraText", "");
            isExtraImage = BAAD.themePrefs.preferences.getString("tempThemeIsExtraImage", "");
            isExtraText = BAAD.themePrefs.preferences.getString("tempThemeIsExtraText", "");
            themePath = BAAD.themePrefs.getTempThemeThemeBundle();
            themeDimension = BAAD.themePrefs.preferences.getString("tempThemeThemeDimension", "");
            isPremium = BAAD.themePrefs.preferences.getString("tempThemeIsPremium", "");
            isMusic = BAAD.themePrefs.preferences.getString("tempThemeIsMusic", "");
            isAnimated = BAAD.themePrefs.preferences.getString("tempThemeIsAnimated", "");
            themeType = BAAD.themePrefs.preferences.getString("tempThemeThemeType", "");
            // Theme folder name is the last segment of themePath up to its first dot, so
            // ".../a.b.zip" gives "a".
            String[] pathSplit = themePath.substring(themePath.lastIndexOf('/') + 1).split("[.]", 0);
            themeFile = new File(FileLocations.getInstance().getNewDir(getApplicationContext()), pathSplit[0]);
            textStyle = new TextStyleBuilder();
            textStyle.withTextColor(getColor(R.color.black));
            PhotoEditor.Builder photoEditorBuilder = new PhotoEditor.Builder(this, viewBinding.photoEditorView);
            photoEditorBuilder.setPinchTextScalable(true);
            photoEditor = photoEditorBuilder.build();
            // A transparent source means only the added text shows over the theme.
            viewBinding.photoEditorView.getSource().setImageResource(R.drawable.transparent);

            photoEditor.setOnPhotoEditorListener(new FontPickerCallback(this));

            // The progress view stays until loading ends, and checkPremiumAndPlay refuses to
            // export while it is visible.
            viewBinding.rlProgressBarThemes.setVisibility(View.VISIBLE);

            viewBinding.toolbarInclude.title.setText(themeTitle);

            // Only animated themes get the tap-to-play handler; other themes hide the play
            // overlay.
            if (isAnimated.equals("true")) {
                viewBinding.unityPlayerView.setOnClickListener(new SheetClickListener(this, 3));
            } else {
                viewBinding.rlPlayView.setVisibility(View.GONE);
            }

            // On first open, any running download is cancelled and its partial zip deleted. An
            // existing zip is then extracted on a background thread; otherwise it is downloaded.
            if (!BAAD.themePrefs.getTempThemeImageChanged()) {
                if (PRDownloader.getStatus(downloadId) == Status.RUNNING) {
                    PRDownloader.cancel(downloadId);
                    PRDownloader.cleanUp(30);
                    File zipFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
                    new File(FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), zipFile.getName()).delete();
                }

                try {
                    File zipFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
                    if (zipFile.exists()) {
                        ThemeExtractThread extractThread = new ThemeExtractThread(this, zipFile);
                        extractThread.start();
                    } else {
                        downloadTheme();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // After an image change the theme is already extracted, so it loads directly from
                // themeFile.
                loadTemplate(themeFile.getAbsolutePath());
            }
            viewBinding.toolbarInclude.frameEditButton.setVisibility(View.VISIBLE);
            viewBinding.toolbarInclude.frameSaveButton.setVisibility(View.VISIBLE);
            viewBinding.toolbarInclude.frameSaveButton.setOnClickListener(new SaveClickListener(this, 2));
            viewBinding.toolbarInclude.frameEditButton.setOnClickListener(new ThemeCreateAnalyticsListener(this));
            viewBinding.toolbarInclude.backButton.setOnClickListener(new NavigationClickListener(this, 2));
            viewBinding.ivDecreaseLogoSize.setOnClickListener(new ThemeCreateDecrementListener(this));
            viewBinding.ivIncreaseLogoSize.setOnClickListener(new IncreaseLogoSizeClickListener(this, 2));
            viewBinding.ivLeftAlign.setOnClickListener(new LeftAlignClickListener(this, 1));
            viewBinding.ivCenterAlign.setOnClickListener(new ThemeActionClickListener(this, 2));
            viewBinding.ivRightAlign.setOnClickListener(new ImageLogoClickListener(this, 3));
            viewBinding.openBottomSheetDialog.setOnTouchListener(new DialogSwipeListener(this));

        } else {
            // Closing here still runs the cleanup in onBackPressed, which uses viewBinding set
            // above.
            onBackPressed();
        }
    }


    // Restores playback, clamps the logo size, rebuilds the footer layout and the frame list, then
    // applies the stored layout, size and alignment.
    @Override
    public final void onResume() {
        super.onResume();

        if (animationPlayer != null) {
            animationPlayer.resumeAnimation();
            viewBinding.rlPlayView.setVisibility(View.GONE);
        }

        if (!keepMusicPaused) {
            prepareMusic();
        }
        String logoSize = BAAD.appPrefs.getLogoSize();
        if (!BAAD.businessConfig.getContent().equals("square")) {
            // Rectangular logos: an empty value or one below 40 becomes 45 and larger values are
            // kept, so "30" gives 45 and "52" stays 52.
            if (logoSize.isEmpty() || Integer.parseInt(logoSize) < 40) {
                logoSizeDp = 45;
            } else {
                logoSizeDp = Integer.parseInt(logoSize);
            }
            minLogoSize = 40;
            maxLogoSize = 60;
        } else {
            // Square logos: an empty value or one above 55 becomes 45, so "58" gives 45 and "50"
            // stays 50.
            if (logoSize.isEmpty() || Integer.parseInt(logoSize) > 55) {
                logoSizeDp = 45;
            } else {
                logoSizeDp = Integer.parseInt(logoSize);
            }
            minLogoSize = 40;
            maxLogoSize = 55;
        }
        // The clamped size is written back so that updateLogoSize and applyBusinessLayout read it.
        BAAD.appPrefs.setLogoSize(String.valueOf(logoSizeDp));

        selectedFrames.clear();
        try {
            // An empty stored layout falls back to business_layout_one; any failure, such as a
            // non-numeric id, is only printed.
            if (!BAAD.appPrefs.getThemeLayout().isEmpty()) {
                logoLayoutId = BAAD.appPrefs.getThemeLayout();
                inflateBusinessLayout(Integer.parseInt(logoLayoutId));
            } else {
                logoLayoutId = String.valueOf(R.layout.business_layout_one);
                inflateBusinessLayout(R.layout.business_layout_one);
            }
            BAAD.appPrefs.setThemeLayout(logoLayoutId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default frames are footers 1 to 3; they are saved when no frames are stored yet.
        boolean framesMatch = false;
        List<Pair<Integer, Integer>> savedFrames = BAAD.appPrefs.getSelectedFrames();
        ArrayList<Pair<Integer, Integer>> defaultSelectedFrames = new ArrayList<>();

        List<Integer> defaultFooters = Arrays.asList(
                R.drawable.footer_1,
                R.drawable.footer_2,
                R.drawable.footer_3
        );

        if (savedFrames.size() == selectedFrames.size()) {
            framesMatch = true;
            for (Pair<Integer, Integer> currentFrame : savedFrames) {
                if (!selectedFrames.contains(currentFrame)) {
                    framesMatch = false;
                    break;
                }
            }
        }

        if (savedFrames.size() != 0 && framesMatch) {
            if (BAAD.appPrefs.getSelectedFrames().size() == 0) {
                for (Integer footer : defaultFooters) {
                    int layoutRes = BAMyFrameActivity.layoutForFrame(footer);
                    Pair<Integer, Integer> pair = new Pair<>(footer, layoutRes);
                    selectedFrames.add(pair);
                }
                BAAD.appPrefs.setSelectedFrames(selectedFrames);
            } else {
                selectedFrames.addAll(BAAD.appPrefs.getSelectedFrames());
            }
        } else {
            // When nothing is saved, footers 1 to 3 are paired with their layouts from
            // BAMyFrameActivity.layoutForFrame and saved; otherwise the saved frames are used.
            if (BAAD.appPrefs.getSelectedFrames().isEmpty()) {
                for (Integer footer : defaultFooters) {
                    int layoutRes = BAMyFrameActivity.layoutForFrame(footer);
                    Pair<Integer, Integer> pair = new Pair<>(footer, layoutRes);
                    selectedFrames.add(pair);
                }
                BAAD.appPrefs.setSelectedFrames(selectedFrames);
            } else {
                selectedFrames.addAll(BAAD.appPrefs.getSelectedFrames());
            }
        }

        frameAdapter = new SelectedFooterAdapter(selectedFrames, this, new ThemeActionListener(this));
        // The stored layout is applied by its place in the frame list; one that is not in the list
        // (-1) leaves the layout inflated above as it is.
        int layoutIndex = -1;
        // There is no break, so when layouts repeat the last matching frame wins; a stored layout
        // at positions 0 and 2 gives 2.
        for (int i = 0; i < selectedFrames.size(); i++) {
            if (((Pair<Integer, Integer>) selectedFrames.get(i)).second == Integer.parseInt(logoLayoutId)) {
                layoutIndex = i;
            }
        }
        // Re-inflates the footer from the chosen frame, which also resizes and aligns the logo.
        applyBusinessLayout(selectedFrames, layoutIndex);
        // The adapter gets the same list object it was built with.
        frameAdapter.items = selectedFrames;
        frameAdapter.notifyDataSetChanged();

        // Runs last so the size and alignment land on the views from the final inflate.
        updateLogoSize();
        restoreAlignment();
    }

    // Builds one showcase step that points at target and queues it on showcaseSequence, so start()
    // must come after all steps are added. A circle is used when no shape is set, and the
    // animation factory follows useRevealAnimation.
    public final void showShowcase(View target, String title, String desc, String okText) {
        ShowcaseView showcaseView = new ShowcaseView(this);
        showcaseView.setTarget(new ViewPositionHelper(target));

        ShowcaseView.setTitleText(showcaseView, title);
        ShowcaseView.setDismissText(showcaseView, okText);
        ShowcaseView.setContentText(showcaseView, desc);
        ShowcaseView.setDelay(showcaseView, 500);
        ShowcaseView.setSkipText(showcaseView, getString(R.string.showcase_skip_text));
        ShowcaseView.setDismissOnTouch(showcaseView, Boolean.TRUE);
        ShowcaseView.setDismissTypeface(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));
        ShowcaseView.setMaskColour(showcaseView, showcaseConfig.maskColour);
        ShowcaseView.enableFadeAnimation(showcaseView);
        ShowcaseView.setSkipTypeface(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));

        if (showcaseView.shape == null) {
            showcaseView.setShape(new ShowcaseCircleShape(showcaseView.shapeSize));
        }
        if (showcaseView.animationFactory == null) {
            showcaseView.setAnimationFactory(!showcaseView.useRevealAnimation ? new ShowcaseAnimationFactoryDefault() : new ShowcaseAnimationFactoryReveal());
        }

        // The shape reads the target's position, so it is updated after both the shape and the
        // target are set.
        showcaseView.shape.updateTarget(showcaseView.target);
        showcaseSequence.addItem(showcaseView);
    }

    // Marks the stored alignment with secondaryDark. The left icon is first tinted white and the
    // other two get no tint, so an alignment other than left, center or right marks none.
    public final void updateAlignmentIcons() {
        String align = BAAD.appPrefs.getLogoAlignment();
        viewBinding.ivLeftAlign.clearColorFilter();
        viewBinding.ivLeftAlign.setColorFilter(getColor(R.color.white));
        viewBinding.ivCenterAlign.clearColorFilter();
        viewBinding.ivRightAlign.clearColorFilter();

        if ("left".equals(align)) {
            viewBinding.ivLeftAlign.setColorFilter(getColor(R.color.secondaryDark));
        } else if ("center".equals(align)) {
            viewBinding.ivCenterAlign.setColorFilter(getColor(R.color.secondaryDark));
        } else if ("right".equals(align)) {
            viewBinding.ivRightAlign.setColorFilter(getColor(R.color.secondaryDark));
        }
    }

    // Moves the logo and the watermark button sideways to match the stored alignment. Every
    // horizontal rule is removed first, because RelativeLayout keeps earlier rules and two of them
    // could conflict. inflateBusinessLayout must have run, since this reads the logo views and
    // removeWatermarkButton.
    public final void updateLogoLayout() {
        String alignment = BAAD.appPrefs.getLogoAlignment();

        com.google.android.material.imageview.ShapeableImageView logo = BAAD.businessConfig.getContent().equals("square") ? logoSquare : logoRectangle;
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) logo.getLayoutParams();

        param.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        param.removeRule(RelativeLayout.ALIGN_PARENT_START);
        param.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.removeRule(RelativeLayout.ALIGN_PARENT_END);
        param.removeRule(RelativeLayout.CENTER_HORIZONTAL);

        if ("left".equals(alignment)) {
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else if ("center".equals(alignment)) {
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if ("right".equals(alignment)) {
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }
        logo.setLayoutParams(param);
        logo.requestLayout();

        RelativeLayout.LayoutParams watermarkParam = (RelativeLayout.LayoutParams) removeWatermarkButton.getLayoutParams();
        watermarkParam.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        watermarkParam.removeRule(RelativeLayout.ALIGN_PARENT_START);
        watermarkParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        watermarkParam.removeRule(RelativeLayout.ALIGN_PARENT_END);
        watermarkParam.removeRule(RelativeLayout.CENTER_HORIZONTAL);

        // The watermark button goes to the side the logo leaves free: right for left or center
        // alignment, left for right alignment.
        if ("left".equals(alignment) || "center".equals(alignment)) {
            watermarkParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else if ("right".equals(alignment)) {
            watermarkParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }
        removeWatermarkButton.setLayoutParams(watermarkParam);
        removeWatermarkButton.requestLayout();
    }


    // Starts the export on a background thread when the usage check passes, the theme has loaded
    // (progress view gone) and, for premium themes, the plan is premium. Otherwise it shows a wait
    // toast or the subscription offer. Animated themes hide the player before the export starts.
    public final void checkPremiumAndPlay() {
        if (checkUsageLimit()) {
            if (!isPremium.equals("true")) {
                if (viewBinding.rlProgressBarThemes.getVisibility() == View.GONE) {
                    if (isAnimated.equals("true")) {
                        viewBinding.unityPlayerView.setVisibility(View.GONE);
                    }
                    Thread thread = new Thread(new ThemeExportTask(this, 1));
                    thread.start();
                } else {
                    AppUtils.showToast(getString(R.string.toast_please_wait_while_theme_is_loading));
                }
            } else {
                // Trimming and the case-insensitive compare accept a value such as " Premium ".
                if (!BAAD.businessConfig.getPlan().trim().equalsIgnoreCase("premium")) {
                    BAAD.showSubscriptionOffer(this, R.drawable.ic_subscription_now_premium, "50 % OFF");
                } else {
                    if (viewBinding.rlProgressBarThemes.getVisibility() == View.GONE) {
                        if (isAnimated.equals("true")) {
                            viewBinding.unityPlayerView.setVisibility(View.GONE);
                        }
                        Thread thread = new Thread(new ThemeExportTask(this, 1));
                        thread.start();
                    } else {
                        AppUtils.showToast(getString(R.string.toast_please_wait_while_theme_is_loading));
                    }
                }
            }
        }
    }

    // Snapshots the footer, the edited text layer and the watermark layer to footer.png, text.png
    // and watermark.png in the temp folder. It shows the first two in imageFooter and imageText,
    // then moves on to checkPremiumAndPlay. The close icon is hidden first so it does not appear
    // in the footer image.
    public final void saveFooterImages() {
        closeImage.setVisibility(View.GONE);
        footerFile = new File(FileLocations.getInstance().getTempDir(getApplicationContext()), "/footer.png");
        businessView.setDrawingCacheEnabled(true);
        businessView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = businessView.getDrawingCache();
        try {
            footerFile.createNewFile();
            FileOutputStream fout = new FileOutputStream(footerFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();

            textFile = new File(FileLocations.getInstance().getTempDir(getApplicationContext()), "/text.png");
            viewBinding.photoEditorView.setDrawingCacheEnabled(true);
            viewBinding.photoEditorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            Bitmap textBitmap = viewBinding.photoEditorView.getDrawingCache();
            textFile.createNewFile();
            FileOutputStream textOut = new FileOutputStream(textFile);
            textBitmap.compress(Bitmap.CompressFormat.PNG, 100, textOut);
            textOut.flush();
            textOut.close();

            viewBinding.imageFooter.setImageURI(Uri.parse(footerFile.getAbsolutePath()));
            viewBinding.imageText.setImageURI(Uri.parse(textFile.getAbsolutePath()));

            watermarkFile = new File(FileLocations.getInstance().getTempDir(getApplicationContext()), "/watermark.png");
            viewBinding.watermarkLayout.setDrawingCacheEnabled(true);
            viewBinding.watermarkLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            Bitmap watermarkBitmap = viewBinding.watermarkLayout.getDrawingCache();
            watermarkFile.createNewFile();
            FileOutputStream watermarkOut = new FileOutputStream(watermarkFile);
            watermarkBitmap.compress(Bitmap.CompressFormat.PNG, 100, watermarkOut);
            watermarkOut.flush();
            watermarkOut.close();

            // If the watermark file is still absent, the whole capture runs again.
            if (watermarkFile.exists()) {
                checkPremiumAndPlay();
            } else {
                saveFooterImages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Does nothing when no player exists.
    public final void pauseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    // Pauses an animated preview and shows the plan offer that matches
    // BAAD.businessConfig.getType(): "free" or "-" get the basic image, while "monthly" and
    // "yearly" get their own; any other type shows nothing. The offer name is the active
    // discount's name, or "Best Offers" if none is active.
    public final void showPaywall() {
        if (isAnimated.equals("true")) {
            viewBinding.rlPlayView.setVisibility(View.VISIBLE);
            animationPlayer.pauseAnimation();
            pauseMusic();
        }

        int drawable;
        String subsNameType = BAAD.businessConfig.getType();
        String offerName = "Best Offers";

        if (BAAD.discountPrefs.isDiscountActive()) {
            offerName = BAAD.discountPrefs.getDiscountName();
        }

        if (subsNameType.trim().equalsIgnoreCase("free") || subsNameType.trim().equalsIgnoreCase("-")) {
            drawable = R.drawable.ic_subscription_plan;
        } else if (subsNameType.trim().equalsIgnoreCase("monthly")) {
            drawable = R.drawable.ic_subscription_plan_month;
        } else if (subsNameType.trim().equalsIgnoreCase("yearly")) {
            drawable = R.drawable.ic_subscription_plan_yearly;
        } else {
            return;
        }

        BAAD.showSubscriptionOffer(this, drawable, offerName);
    }

    // super runs first, then the download, music and animation are stopped. A partial zip is
    // deleted, so the next visit downloads it again instead of extracting it.
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        viewBinding.rlPlayView.setVisibility(View.GONE);
        pauseMusic();
        if (PRDownloader.getStatus(downloadId) == Status.RUNNING) {
            PRDownloader.cancel(downloadId);
            PRDownloader.cleanUp(30);
            File zipFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
            new File(FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), zipFile.getName()).delete();
        }
        if (animationPlayer != null) {
            animationPlayer.cancelAnimation();
            animationPlayer.pauseAnimation();
        }
    }

    // The same cleanup as onBackPressed, plus releasing and dropping the media player.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        pauseMusic();
        if (PRDownloader.getStatus(downloadId) == Status.RUNNING) {
            PRDownloader.cancel(downloadId);
            PRDownloader.cleanUp(30);
            File zipFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
            new File(FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), zipFile.getName()).delete();
        }
        if (animationPlayer != null) {
            animationPlayer.cancelAnimation();
            animationPlayer.pauseAnimation();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (animationPlayer != null) {
            animationPlayer.pauseAnimation();
        }
        pauseMusic();
    }

    // With no stored alignment, "left" is saved, which also refreshes the icons and the layout.
    public final void restoreAlignment() {
        if (!TextUtils.isEmpty(BAAD.appPrefs.getLogoAlignment())) {
            updateAlignmentIcons();
            updateLogoLayout();
        } else {
            saveLogoAlignment("left");
        }
    }

    // Loads the theme audio from musicPath into the media player and starts it once prepared; it
    // plays once, not in a loop. If there is no file it stays silent, and errors are only printed.
    public final void prepareMusic() {
        try {
            pauseMusic();
            // One player serves every resume and repeat: it is reset for the source, not replaced.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }

            // The file name is stored Base64-encoded and appended to musicPath.
            File audio = new File(musicPath + new String(android.util.Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8));
            if (audio.exists()) {
                FileInputStream fileInputStream = new FileInputStream(audio);
                mediaPlayer.setDataSource(fileInputStream.getFD());
                // The listener is set before prepare(), which calls it when the player is ready.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepare();
                mediaPlayer.setVolume(1f, 1f);
                mediaPlayer.setLooping(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stops playback and drops the player, so the next prepareMusic creates a new one; the
    // animation is paused as well.
    public final void stopMusic() {
        animationPlayer.pauseAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;
        }
    }

    // Dims a size button at its bound using ImageView alpha 90 out of 255. With bounds 40 and 60,
    // size 40 dims decrease, 60 dims increase, and 50 leaves both at full alpha.
    public final void updateLogoOpacity(int logoSize) {
        if (logoSize <= minLogoSize) {
            viewBinding.ivDecreaseLogoSize.setAlpha(90);
            viewBinding.ivIncreaseLogoSize.setAlpha(255);
        } else if (logoSize >= maxLogoSize) {
            viewBinding.ivIncreaseLogoSize.setAlpha(90);
            viewBinding.ivDecreaseLogoSize.setAlpha(255);
        } else {
            viewBinding.ivDecreaseLogoSize.setAlpha(255);
            viewBinding.ivIncreaseLogoSize.setAlpha(255);
        }
    }

    // Shows the stored size, updates the button dimming and resizes the visible logo the same way
    // applyBusinessLayout does. It returns early if the logo has no layout params, and a
    // non-numeric size updates only the label.
    public final void updateLogoSize() {
        viewBinding.tvLogoSize.setText(BAAD.appPrefs.getLogoSize());

        try {
            int logoSize = Integer.parseInt(BAAD.appPrefs.getLogoSize());
            updateLogoOpacity(logoSize);
            RelativeLayout.LayoutParams params;
            if (BAAD.businessConfig.getContent().equals("square")) {
                if (logoSquare.getLayoutParams() == null) return;

                params = (RelativeLayout.LayoutParams) logoSquare.getLayoutParams();
                params.width = AppUtils.convertStringToSdp(this, String.valueOf(logoSize));
                params.height = AppUtils.convertStringToSdp(this, String.valueOf(logoSize));
                logoSquare.setLayoutParams(params);
            } else {
                if (logoRectangle.getLayoutParams() == null) return;

                params = (RelativeLayout.LayoutParams) logoRectangle.getLayoutParams();
                params.width = AppUtils.convertStringToSdp(this, String.valueOf(logoSize * 2));
                params.height = AppUtils.convertStringToSdp(this, String.valueOf(logoSize));
                logoRectangle.setLayoutParams(params);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
