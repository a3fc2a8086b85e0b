/*
 * Builds an editable story from a theme bundle, using theme settings read from shared preferences
 * when the activity is created. Depending on those settings it downloads the bundle archive,
 * starts a StoryExtractThread on an archive already in the zip directory, or loads the unpacked
 * story directory at once. Loading decrypts an animation description into a Lottie composition
 * that plays on one LottieDrawable. Text replacements come from the static textEntries list, which
 * other screens also read and write. Below the story, a footer layout chosen by footer type shows
 * the saved business contacts and logo. Saving renders the footer, text overlay and watermark
 * views to PNG files and starts a background export, while the lifecycle methods pause, resume and
 * tear down the animation, the music and any running download.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.TextDelegate;
import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Priority;
import com.downloader.Status;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.SaveResultCallback;
import app.callbacks.StoryCreateClickListener;
import app.callbacks.StoryExportTask;
import app.callbacks.StoryExtractThread;
import app.callbacks.StoryImageLoader;
import app.callbacks.StoryLoadCallback;
import app.callbacks.TextEditorCallback;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.data.FileLocations;
import app.data.ThemeDatabase;

import app.dialogs.EditTextDialog;
import app.dialogs.ImageEditSheet;

import app.listeners.MultiActionClickListener;
import app.listeners.AddBusinessOrBackClickListener;
import app.listeners.StoryDiscountClickListener;
import app.listeners.ToolbarClickListener;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import permissions.PermissionChecker;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import texteditor.TextEditorDialog;

import databinding.StoryCreateBinding;
import databinding.ToolbarBinding;

import model.ImageItem;

@SuppressLint(value = {"Range", "NonConstantResourceId", "SetTextI18n,NotifyDataSetChanged"})
public class BAStoryCreateActivity extends BaseActivity {
    // Static, so the value outlives this activity instance; while it is true, onResume skips
    // prepareMusic and the music stays silent.
    public static boolean keepMusicPaused = false;
    public boolean isBusy;
    public ShapeableImageView logoRectangleView;
    public MediaPlayer musicPlayer;
    public View businessLayout;
    // One drawable serves the whole activity. loadStoryFromDir puts it on unityPlayerView and
    // gives it its delegates, and the lifecycle methods pause, resume or cancel it.
    public LottieDrawable animator = new LottieDrawable();
    // Id of the latest PRDownloader request, 0 before any request. Before a new download starts,
    // and on back or destroy, the request with this id is checked and cancelled if it is still
    // running.
    public int downloadId = 0;
    public TextStyleBuilder textStyle;
    public CoordinatorLayout removeWatermarkLayout;
    public PhotoEditor photoEditor;
    // Written by saveStoryImages together with textFile and watermarkFile. The three PNGs sit in
    // the temp directory and are overwritten on each save.
    public File footerFile;
    public File textFile;
    public File watermarkFile;
    public File tempFile;
    public File cacheFile;
    public File imageFile;
    // the template's frame count, set when it has loaded
    public int totalFrames;

    // Read from preferences, with 0 as the default, and attached as the tag of each download
    // request.
    public int themeId;
    public CircularRevealLinearLayout mobileLayout;
    public CircularRevealLinearLayout emailLayout;
    public CircularRevealLinearLayout websiteLayout;
    public CircularRevealLinearLayout addressLayout;
    // Image names separated by '@'. loadStoryFromDir splits them into imagePathList and
    // imageItems.
    public String extraImages;
    // Template texts separated by '#'. On a first load each piece becomes one entry in
    // textEntries.
    public String extraText;
    public String isExtraImage;
    public String isExtraText;
    public String isPremium;
    public String isMusic;
    // Only the exact string "true" enables the animated behaviour (play-view click, hidden player
    // while saving, pause on the subscription offer); any other value counts as static.
    public String isAnimated;
    public String themeType;
    // Directory under the "new" location, named after the bundle file name up to its first dot.
    public File storyDir;
    public ShapeableImageView logoSquareView;
    public MaterialTextView businessNumberText;
    public MaterialTextView businessEmailText;
    public MaterialTextView businessWebsiteText;
    public MaterialTextView businessAddressText;
    public ImageEditSheet editSheet;
    public ImageView closeImage;
    // The value "1" selects business_story_one and the square-logo scale check. Any other value,
    // including empty, uses business_story_two.
    public String footerType;
    // prepareMusic joins this string directly with a fixed file suffix. An empty value makes the
    // audio path rest on the suffix alone.
    public String musicDir = "";
    public String themeDimension;
    public String themeTitle;
    // Only the text after the last '/' is used locally: it names the archive in the zip directory
    // and, up to the first dot, the story directory.
    public String themeUrl = "";
    public TextEditorDialog textEditorDialog;
    public EditTextDialog editTextDialog;
    // Gets every name from extraImages, while imageItems gets only names without "img_0", in
    // reversed order. Neither list is cleared before it is filled.
    public ArrayList<String> imagePathList = new ArrayList<>();
    public ArrayList imageItems = new ArrayList();
    public StoryCreateBinding binding;
    public int currentPosition;
    // A one-element array gives a final field whose content can still be replaced.
    public final Typeface[] selectedTypeface = new Typeface[1];
    // Static and shared with other classes. Each map holds "oText" (the template text), "nText"
    // (its replacement) and "sText" ("Yes" for the selected entry, else "No").
    public static ArrayList<HashMap<String, String>> textEntries = new ArrayList<>();
    // Static text from an edit. On a reload it becomes the nText of the entry at
    // selectedTextIndex, and a blank value leaves every entry unchanged.
    public static String editedText = "";
    public static int selectedTextIndex;

    // Runs the ffmpeg command asynchronously. SaveResultCallback receives the temp and output
    // paths and handles the outcome, and the log callback set afterwards discards every log
    // message.
    public final void runFfmpeg(String[] command, String outputPath, String tempPath) {
        SaveResultCallback callback = new SaveResultCallback(this, tempPath, outputPath);
        FFmpeg.executeAsync(command, callback);
        Config.enableLogCallback(message -> { });
    }

    // Prepares the drawable and then parses the decrypted composition asynchronously.
    // StoryLoadCallback receives the parsed result, so the story is not ready when this method
    // returns.
    public final void loadStoryFromDir(String storyPath) {
        this.binding.unityPlayerView.setImageDrawable(this.animator);
        // On a first load, textEntries is rebuilt from extraText. For example, "Sale#Half price"
        // gives two entries whose oText and nText are equal, and only the first is marked "Yes".
        boolean tempThemeFirstTime = BAAD.themePrefs.preferences.getBoolean("tempThemeFirstTime", false);
        String animationUnity = "";
        if (tempThemeFirstTime) {
            TextDelegate textDelegate = new TextDelegate(this.animator);
            // A blank or empty extraText leaves textEntries as it was. In that case the get(0)
            // below is not reached.
            if (!(this.extraText.trim().equalsIgnoreCase("") || this.extraText.isEmpty())) {
                textEntries.clear();
                String[] extraTexts = this.extraText.split("#");
                for (String templateText : extraTexts) {
                    HashMap<String, String> textEntry = new HashMap<>();
                    textEntry.put("oText", templateText);
                    textEntry.put("nText", templateText);
                    textEntry.put("sText", "No");
                    textEntries.add(textEntry);
                }
                textEntries.get(0).put("sText", "Yes");
            }
            // This delegate has no replacements, so the template shows its own texts until an edit
            // is applied.
            this.animator.setTextDelegate(textDelegate);
        }
        // Runs when the theme image has changed. The edited text goes into textEntries, and a
        // fresh delegate replays every oText to nText pair, so edits made earlier remain on
        // screen.
        if (BAAD.themePrefs.getTempThemeImageChanged()) {
            for (String imagePath : this.extraImages.split("@")) {
                ImageItem imageItem = new ImageItem();
                imageItem.name = imagePath;
                this.imagePathList.add(imagePath);
                if (!imagePath.contains("img_0")) {
                    this.imageItems.add(imageItem);
                }
            }
            // Reversed so that the last non-"img_0" name comes first.
            Collections.reverse(this.imageItems);
            TextDelegate textDelegate = new TextDelegate(this.animator);
            // When editedText is blank, no pairs are set. The template then shows its own texts,
            // even if textEntries holds earlier replacements.
            if (!editedText.trim().equalsIgnoreCase("")) {
                textEntries.get(selectedTextIndex).put("nText", editedText);
                for (int i = 0; i < textEntries.size(); i++) {
                    textDelegate.setText(textEntries.get(i).get("oText"), textEntries.get(i).get("nText"));
                }
            }
            this.animator.setTextDelegate(textDelegate);
        }
        // The animation file name is kept Base64-encoded and is decoded only at run time. Without
        // that file nothing is loaded and the drawable stays empty.
        File animationUnityFile = new File(storyPath, new String(Base64.decode("YW5pbWF0aW9uLnVuaXR5M2Q=", 0), StandardCharsets.UTF_8));
        if (animationUnityFile.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(animationUnityFile));
                // Lines are joined without separators, which rebuilds the encrypted text as one
                // string before it is decrypted.
                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    animationUnity = animationUnity + line;
                }
                // Decrypted with the key held in BAMainActivity.dataPrefValue. The result is the
                // Lottie JSON, turned into UTF-8 bytes for the parser.
                String json = FileLocations.decryptString(BAMainActivity.dataPrefValue, animationUnity);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
                // Both delegates are set before parsing, so fonts and images referenced by the
                // composition are looked up in the story directory.
                this.animator.setFontAssetDelegate(new FontFileProvider(storyPath));
                this.animator.setImageAssetDelegate(new StoryImageLoader(this, storyPath));
                // A null cache key keeps Lottie from caching the composition. Each story directory
                // is therefore parsed afresh.
                LottieCompositionFactory.fromJsonInputStream(byteArrayInputStream, null).addListener(new StoryLoadCallback(this, storyPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Inflates the footer layout into businessView with attachToRoot false and then adds it. The
    // activity-level findViewById calls that follow rely on the layout already being in the
    // content view.
    public final void inflateStoryLayout(int layoutResId) {
        ViewGroup businessView = findViewById(R.id.businessView);
        this.businessLayout = getLayoutInflater().inflate(layoutResId, businessView, false);
        businessView.addView(this.businessLayout);
        this.removeWatermarkLayout = findViewById(R.id.removeWatermarkBtn);
        this.closeImage = findViewById(R.id.imgClose);
        this.logoSquareView = findViewById(R.id.logoSquare);
        this.logoRectangleView = findViewById(R.id.logoRectangle);
        this.businessNumberText = findViewById(R.id.businessNumber);
        this.businessEmailText = findViewById(R.id.businessEmail);
        this.businessWebsiteText = findViewById(R.id.businessWebsite);
        this.businessAddressText = findViewById(R.id.businessAddress);
        this.mobileLayout = findViewById(R.id.layoutMobile);
        this.emailLayout = findViewById(R.id.layoutEmail);
        this.websiteLayout = findViewById(R.id.layoutWebsite);
        this.addressLayout = findViewById(R.id.layoutAddress);
        this.businessNumberText.setText(BAAD.businessConfig.getMobile());
        this.businessEmailText.setText(BAAD.businessConfig.getEmail());
        this.businessWebsiteText.setText(BAAD.businessConfig.getWebsite());
        this.businessAddressText.setText(BAAD.businessConfig.getAddress());
        this.businessNumberText.setTypeface(BAWelcomeActivity.appFont);
        this.businessEmailText.setTypeface(BAWelcomeActivity.appFont);
        this.businessWebsiteText.setTypeface(BAWelcomeActivity.appFont);
        this.businessAddressText.setTypeface(BAWelcomeActivity.appFont);
        // Premium accounts get no watermark-removal button. For other account types, the button
        // opens StoryDiscountClickListener in mode 1.
        if (BAAD.businessConfig.getType().equals("premium")) {
            this.removeWatermarkLayout.setVisibility(View.GONE);
        } else {
            this.removeWatermarkLayout.setOnClickListener(new StoryDiscountClickListener(this, 1));
        }
        // Each contact row whose stored value is the empty string is hidden, so the footer shows
        // only filled fields.
        if (BAAD.businessConfig.getMobile().equals("")) {
            this.mobileLayout.setVisibility(View.GONE);
        }
        if (BAAD.businessConfig.getEmail().equals("")) {
            this.emailLayout.setVisibility(View.GONE);
        }
        if (BAAD.businessConfig.getWebsite().equals("")) {
            this.websiteLayout.setVisibility(View.GONE);
        }
        if (BAAD.businessConfig.getAddress().equals("")) {
            this.addressLayout.setVisibility(View.GONE);
        }
        // Square content loads the stored logo through Glide and returns early. The local
        // rectangle logo and its scale rules are then skipped.
        if (BAAD.businessConfig.getContent().equals("square")) {
            Glide.with(this).load(BAAD.businessConfig.getLogo()).into(this.logoSquareView);
            this.logoSquareView.setVisibility(View.VISIBLE);
            this.logoRectangleView.setVisibility(View.GONE);
            return;
        }
        // Other content reads img_0.png from the logo directory. The bitmap is decoded only to
        // compare its width and height.
        File logoFile = new File(FileLocations.getInstance().getLogoDir(getApplicationContext()), "img_0.png");
        this.logoRectangleView.setImageURI(Uri.parse(logoFile.getAbsolutePath()));
        this.logoRectangleView.setVisibility(View.VISIBLE);
        this.logoSquareView.setVisibility(View.GONE);
        if (this.footerType.equals("1")) {
            Bitmap originLogo = BitmapFactory.decodeFile(logoFile.getPath());
            // A logo that is not saved yet keeps the layout's scale type.
            if (originLogo != null && originLogo.getHeight() == originLogo.getWidth()) {
                this.logoRectangleView.setScaleType(ImageView.ScaleType.FIT_END);
            } else {
                this.logoRectangleView.setScaleType(ImageView.ScaleType.FIT_START);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. The root is cast to RelativeLayout further down before it
        // becomes the content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_story_create, null, false);
        // Required views are looked up in turn; the first missing one is reported after the block
        View missingParent = rootView;
        int missingId;
        // Each lookup sets missingId before the check, so a break leaves the id of the first view
        // that was not found. Only the lines after the block throw, with that id's resource name.
        findViews:
        {
            missingId = R.id.businessPostView;
            CircularRevealRelativeLayout businessPostLayout = rootView.findViewById(R.id.businessPostView);
            if (businessPostLayout == null) {
                break findViews;
            }
            missingId = R.id.businessView;
            if (rootView.findViewById(R.id.businessView) == null) {
                break findViews;
            }
            missingId = R.id.imageFooter;
            ShapeableImageView imageFooter = rootView.findViewById(R.id.imageFooter);
            if (imageFooter == null) {
                break findViews;
            }
            missingId = R.id.imageText;
            ShapeableImageView imageText = rootView.findViewById(R.id.imageText);
            if (imageText == null) {
                break findViews;
            }
            missingId = R.id.layoutPostMain;
            if (rootView.findViewById(R.id.layoutPostMain) == null) {
                break findViews;
            }
            missingId = R.id.photoEditorView;
            PhotoEditorView photoEditorView = rootView.findViewById(R.id.photoEditorView);
            if (photoEditorView == null) {
                break findViews;
            }
            missingId = R.id.postLayout;
            if (rootView.findViewById(R.id.postLayout) == null) {
                break findViews;
            }
            missingId = R.id.progressBar;
            if (rootView.findViewById(R.id.progressBar) == null) {
                break findViews;
            }
            missingId = R.id.progressDialog;
            View progressDialog = rootView.findViewById(R.id.progressDialog);
            if (progressDialog == null) {
                break findViews;
            }
            // The progress dialog's children are searched inside that dialog view. missingParent
            // is used only to reach resources for the error message.
            missingParent = progressDialog;
            missingId = R.id.postDownloadProgress;
            if (progressDialog.findViewById(R.id.postDownloadProgress) == null) {
                break findViews;
            }
            missingId = R.id.progressImage;
            if (progressDialog.findViewById(R.id.progressImage) == null) {
                break findViews;
            }
            missingId = R.id.title;
            if (progressDialog.findViewById(R.id.title) == null) {
                break findViews;
            }
            missingId = R.id.txTitle;
            if (progressDialog.findViewById(R.id.txTitle) == null) {
                break findViews;
            }
            missingParent = rootView;
            missingId = R.id.rlPlayView;
            ShapeableImageView rlPlayView = rootView.findViewById(R.id.rlPlayView);
            if (rlPlayView == null) {
                break findViews;
            }
            missingId = R.id.rlProgressBarThemes;
            RelativeLayout rlProgressBarThemes = rootView.findViewById(R.id.rlProgressBarThemes);
            if (rlProgressBarThemes == null) {
                break findViews;
            }
            missingId = R.id.scrollView;
            if (rootView.findViewById(R.id.scrollView) == null) {
                break findViews;
            }
            missingId = R.id.toolbarInclude;
            View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
            if (toolbarInclude == null) {
                break findViews;
            }
            // The toolbar include is wrapped in its own binding, which gives the title and button
            // references used further down.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarInclude);
            missingId = R.id.unityPlayerView;
            LottieAnimationView unityPlayerView = rootView.findViewById(R.id.unityPlayerView);
            if (unityPlayerView == null) {
                break findViews;
            }
            missingId = R.id.watermarkLayout;
            CircularRevealRelativeLayout watermarkLayout = rootView.findViewById(R.id.watermarkLayout);
            if (watermarkLayout == null) {
                break findViews;
            }
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            this.binding = new StoryCreateBinding(rootLayout, businessPostLayout, imageFooter, imageText,
                    photoEditorView, rlPlayView, rlProgressBarThemes, toolbarBinding, unityPlayerView,
                    watermarkLayout);
            setContentView(rootLayout);
            // Without the needed permissions, nothing below runs and onBackPressed leaves the
            // screen.
            if (PermissionChecker.hasPermissions(this)) {
                new ThemeDatabase(this);
                // 20-second connect and read timeouts, and database support so the library can
                // track downloads. It is set up before any download request is built.
                PRDownloader.initialize(getApplicationContext(), PRDownloaderConfig.newBuilder()
                        .setConnectTimeout(20000)
                        .setReadTimeout(20000)
                        .setUserAgent("PRDownloader")
                        .setDatabaseEnabled(true)
                        .build());
                this.themeId = BAAD.themePrefs.preferences.getInt("tempThemeThemeID", 0);
                this.themeTitle = BAAD.themePrefs.getTempThemeThemeName();
                this.extraImages = BAAD.themePrefs.getTempThemeThemeExtraImage();
                this.extraText = BAAD.themePrefs.preferences.getString("tempThemeThemeExtraText", "");
                this.isExtraImage = BAAD.themePrefs.preferences.getString("tempThemeIsExtraImage", "");
                this.isExtraText = BAAD.themePrefs.preferences.getString("tempThemeIsExtraText", "");
                this.themeUrl = BAAD.themePrefs.getTempThemeThemeBundle();
                this.themeDimension = BAAD.themePrefs.preferences.getString("tempThemeThemeDimension", "");
                this.footerType = BAAD.themePrefs.preferences.getString("tempThemeThemeFooter", "");
                this.isPremium = BAAD.themePrefs.preferences.getString("tempThemeIsPremium", "");
                this.isMusic = BAAD.themePrefs.preferences.getString("tempThemeIsMusic", "");
                this.isAnimated = BAAD.themePrefs.preferences.getString("tempThemeIsAnimated", "");
                this.themeType = BAAD.themePrefs.preferences.getString("tempThemeThemeType", "");
                // The bundle name is the last path segment cut at its dots. For example
                // "themes/summer.zip" gives "summer", which names the story directory.
                String[] nameParts = this.themeUrl.substring(this.themeUrl.lastIndexOf('/') + 1).split("[.]", 0);
                this.storyDir = new File(FileLocations.getInstance().getNewDir(getApplicationContext()), nameParts[0]);
                this.textStyle = new TextStyleBuilder();
                this.textStyle.withBackgroundColor(getColor(R.color.black));

                // The editor overlays text on a transparent source image, so a capture of
                // photoEditorView holds only the added text.
                PhotoEditor.Builder photoEditorBuilder = new PhotoEditor.Builder(this, this.binding.photoEditorView);
                photoEditorBuilder.setClipSourceImage(true);
                this.photoEditor = photoEditorBuilder.build();
                this.binding.photoEditorView.getSource().setImageResource(R.drawable.transparent);
                this.photoEditor.setOnPhotoEditorListener(new TextEditorCallback(this));

                this.binding.rlProgressBarThemes.setVisibility(View.VISIBLE);
                this.binding.toolbar.title.setText(this.themeTitle);
                // Animated themes react to taps on the player through MultiActionClickListener
                // mode 2. Static themes hide businessPostView.
                if (this.isAnimated.equals("true")) {
                    this.binding.unityPlayerView.setOnClickListener(new MultiActionClickListener(this, 2));
                } else {
                    this.binding.businessPostView.setVisibility(View.GONE);
                }
                // Without a changed image, the bundle comes from the zip directory. A running
                // request is cancelled and its partial file deleted first, so the existence check
                // below does not see a half-written archive.
                if (!BAAD.themePrefs.getTempThemeImageChanged()) {
                    if (PRDownloader.getStatus(this.downloadId) == Status.RUNNING) {
                        PRDownloader.cancel(this.downloadId);
                        PRDownloader.cleanUp(30);
                        File downloadFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf('/') + 1));
                        new File(FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), downloadFile.getName()).delete();
                    }
                    try {
                        // A missing archive starts a download handled by StoryDownloadListener. An
                        // existing one is passed to StoryExtractThread without downloading again.
                        File themeFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf('/') + 1));
                        if (!themeFile.exists()) {
                            File downloadFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf('/') + 1));
                            try {
                                downloadFile.mkdirs();
                                if (PRDownloader.getStatus(this.downloadId) == Status.RUNNING) {
                                    PRDownloader.cancel(this.downloadId);
                                    PRDownloader.cleanUp(30);
                                }
                                this.downloadId = PRDownloader.download(this.themeUrl, FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), downloadFile.getName())
                                        .setTag(this.themeId)
                                        .setPriority(Priority.MEDIUM)
                                        .build()
                                        .start(new StoryDownloadListener(this, downloadFile));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            new StoryExtractThread(this, themeFile).start();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    // With a changed image, the unpacked story directory is loaded directly, with
                    // no download or extraction.
                    loadStoryFromDir(this.storyDir.getAbsolutePath());
                }
                // The share, download and back buttons get their listeners whatever branch loaded
                // the story.
                this.binding.toolbar.btnShare.setVisibility(View.VISIBLE);
                this.binding.toolbar.downloadButton.setVisibility(View.VISIBLE);
                this.binding.toolbar.downloadButton.setOnClickListener(new StoryCreateClickListener(this));
                this.binding.toolbar.btnShare.setOnClickListener(new ToolbarClickListener(this, 3));
                this.binding.toolbar.backButton.setOnClickListener(new AddBusinessOrBackClickListener(this, 1));
                // Footer "1" uses the first story layout, every other value the second
                if (this.footerType.equals("1")) {
                    inflateStoryLayout(R.layout.business_story_one);
                } else {
                    inflateStoryLayout(R.layout.business_story_two);
                }
            } else {
                onBackPressed();
            }
            return;
        }
        // Reached only when a required view was missing. The message names the resource of the
        // last id set inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingParent.getResources().getResourceName(missingId)));
    }

    // Hides the close icon first so it does not appear in the footer capture. The footer, text
    // layer and watermark are then written as full-quality PNGs.
    public final void saveStoryImages() {
        this.closeImage.setVisibility(View.GONE);
        this.footerFile = new File(FileLocations.getInstance().getTempDir(getApplicationContext()), "/footer.png");
        // Drawing cache is enabled before getDrawingCache so that the call returns the rendered
        // bitmap of the view.
        this.businessLayout.setDrawingCacheEnabled(true);
        this.businessLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap footer = this.businessLayout.getDrawingCache();
        try {
            // createNewFile does nothing if the file exists. The output stream then truncates it,
            // so each save replaces the earlier PNG.
            this.footerFile.createNewFile();
            FileOutputStream footerOut = new FileOutputStream(this.footerFile);
            footer.compress(Bitmap.CompressFormat.PNG, 100, footerOut);
            footerOut.flush();
            footerOut.close();
            this.textFile = new File(FileLocations.getInstance().getTempDir(getApplicationContext()), "/text.png");
            this.binding.photoEditorView.setDrawingCacheEnabled(true);
            this.binding.photoEditorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            Bitmap text = this.binding.photoEditorView.getDrawingCache();
            this.textFile.createNewFile();
            FileOutputStream textOut = new FileOutputStream(this.textFile);
            text.compress(Bitmap.CompressFormat.PNG, 100, textOut);
            textOut.flush();
            textOut.close();
            // The captured PNGs are shown in imageFooter and imageText, in place of the live
            // views.
            this.binding.imageFooter.setImageURI(Uri.parse(this.footerFile.getAbsolutePath()));
            this.binding.imageText.setImageURI(Uri.parse(this.textFile.getAbsolutePath()));
            this.watermarkFile = new File(FileLocations.getInstance().getTempDir(getApplicationContext()), "/watermark.png");
            this.binding.watermarkLayout.setDrawingCacheEnabled(true);
            this.binding.watermarkLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            Bitmap watermark = this.binding.watermarkLayout.getDrawingCache();
            this.watermarkFile.createNewFile();
            FileOutputStream watermarkOut = new FileOutputStream(this.watermarkFile);
            watermark.compress(Bitmap.CompressFormat.PNG, 100, watermarkOut);
            watermarkOut.flush();
            watermarkOut.close();
            // Once the watermark PNG exists, a progress dialog appears. The animated player is
            // hidden, and StoryExportTask in mode 0 runs on a new thread.
            if (this.watermarkFile.exists()) {
                AppUtils.showProgressDialog(this, getResources().getString(R.string.progress_download_title), getResources().getString(R.string.progress_download_description));
                if (this.isAnimated.equals("true")) {
                    this.binding.unityPlayerView.setVisibility(View.GONE);
                }
                new Thread(new StoryExportTask(this, 0)).start();
                return;
            }
            saveStoryImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Works when no player exists yet, because it pauses only a non-null player.
    public final void pauseMusic() {
        MediaPlayer mediaPlayer = this.musicPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    // For animated themes it shows the businessPostView overlay and pauses both animation and
    // music before offering a plan.
    public final void showSubscriptionDialog() {
        if (this.isAnimated.equals("true")) {
            this.binding.businessPostView.setVisibility(View.VISIBLE);
            this.animator.pauseAnimation();
            pauseMusic();
        }
        String subsType = BAAD.businessConfig.getType();
        // An active discount supplies the title, otherwise "Best Offers" is used.
        String dealTitle = BAAD.discountPrefs.isDiscountActive() ? BAAD.discountPrefs.getDiscountTitle() : "Best Offers";
        int subsIcon = 0;
        // The type is trimmed and matched without case, so " Monthly" matches monthly. "free" and
        // "-" share the base icon, and any other type leaves the icon at 0, so no offer is shown.
        if (subsType.trim().equalsIgnoreCase("free") || subsType.trim().equalsIgnoreCase("-")) {
            subsIcon = R.drawable.ic_subscription_plan;
        } else if (subsType.trim().equalsIgnoreCase("monthly")) {
            subsIcon = R.drawable.ic_subscription_plan_month;
        } else if (subsType.trim().equalsIgnoreCase("yearly")) {
            subsIcon = R.drawable.ic_subscription_plan_yearly;
        }
        if (subsIcon != 0) {
            BAAD.showSubscriptionOffer(this, subsIcon, dealTitle);
        }
    }

    // Reuses or creates the player, loads the audio file if it exists and prepares it
    // synchronously. Each call after a reset therefore plays from the start.
    public final void prepareMusic() {
        try {
            pauseMusic();
            // One player serves every resume and repeat: it is reset for the source, not replaced.
            if (this.musicPlayer == null) {
                this.musicPlayer = new MediaPlayer();
            } else {
                this.musicPlayer.reset();
            }
            // The file suffix is Base64-encoded and decoded here. If the file is missing, the
            // player stays reset with no data source.
            File audioFile = new File(this.musicDir + new String(Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8));
            if (audioFile.exists()) {
                FileInputStream fis = new FileInputStream(audioFile);
                this.musicPlayer.setDataSource(fis.getFD());
                // The listener is set before prepare(), which calls it when the player is ready.
                this.musicPlayer.setOnPreparedListener(MediaPlayer::start);
                this.musicPlayer.prepare();
                // Full volume on both channels, and the track plays once.
                this.musicPlayer.setVolume(1.0f, 1.0f);
                this.musicPlayer.setLooping(false);
            }
        } catch (Exception e) {
            // Any failure to open or prepare the file is only printed, and the story continues
            // silent.
            e.printStackTrace();
        }
    }

    // Pauses the animation and stops the player. Clearing the field makes the next prepareMusic
    // create a new MediaPlayer.
    public final void stopMusic() {
        this.animator.pauseAnimation();
        MediaPlayer mediaPlayer = this.musicPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.musicPlayer = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // The base handling runs first, and the overlay, music, download and animation are stopped
        // after it.
        super.onBackPressed();
        this.binding.businessPostView.setVisibility(View.GONE);
        pauseMusic();
        // A request still running is cancelled and its partial archive removed, so a later visit
        // does not find a half-written file.
        if (PRDownloader.getStatus(this.downloadId) == Status.RUNNING) {
            PRDownloader.cancel(this.downloadId);
            PRDownloader.cleanUp(30);
            new File(FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), new File(FileLocations.getInstance().getZipDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf('/') + 1)).getName()).delete();
        }
        LottieDrawable animationPlayer = this.animator;
        if (animationPlayer != null) {
            // Cancelling and then pausing leaves the animation stopped wherever cancel left it.
            animationPlayer.cancelAnimation();
            this.animator.pauseAnimation();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pauseMusic();
        // The same cancel-and-delete step as on back covers a destroy that comes without a back
        // press.
        if (PRDownloader.getStatus(this.downloadId) == Status.RUNNING) {
            PRDownloader.cancel(this.downloadId);
            PRDownloader.cleanUp(30);
            new File(FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), new File(FileLocations.getInstance().getZipDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf('/') + 1)).getName()).delete();
        }
        LottieDrawable animationPlayer = this.animator;
        if (animationPlayer != null) {
            animationPlayer.cancelAnimation();
            this.animator.pauseAnimation();
        }
        // Releasing frees the native player, and setting the field to null makes any later
        // pauseMusic call do nothing.
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
            this.musicPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the keep-screen-on window flag while the activity is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LottieDrawable animationPlayer = this.animator;
        if (animationPlayer != null) {
            animationPlayer.pauseAnimation();
        }
        pauseMusic();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LottieDrawable animationPlayer = this.animator;
        if (animationPlayer != null) {
            // Resumes from the paused frame and hides the businessPostView overlay.
            animationPlayer.resumeAnimation();
            this.binding.businessPostView.setVisibility(View.GONE);
        }
        // prepareMusic resets and prepares the track again, so it restarts from the beginning and
        // does not continue where it was paused.
        if (!keepMusicPaused) {
            prepareMusic();
        }
    }

    // Starts the same download that onCreate starts for a missing archive. A running request is
    // cancelled first, and downloadId then points to the new one.
    public final void downloadStoryFile() {
        File downloadFile = new File(FileLocations.getInstance().getZipDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf('/') + 1));
        try {
            downloadFile.mkdirs();
            if (PRDownloader.getStatus(this.downloadId) == Status.RUNNING) {
                PRDownloader.cancel(this.downloadId);
                PRDownloader.cleanUp(30);
            }
            this.downloadId = PRDownloader.download(this.themeUrl, FileLocations.getInstance().getZipDir(getApplicationContext()).getAbsolutePath(), downloadFile.getName())
                    .setTag(this.themeId)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .start(new StoryDownloadListener(this, downloadFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
