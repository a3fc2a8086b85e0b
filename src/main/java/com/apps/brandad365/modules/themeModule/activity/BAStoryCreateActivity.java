package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.i0_2;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.apps.brandad365.progress.BAProgressView;
import com.apps.brandad365.sticker.PhotoEditorView;
import com.arthenica.mobileffmpeg.Config;
import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.unity.player.UnityPlayer;

import app.data.AppUtils;
import app.data.BaseActivity;
import app.data.FileLocations;
import app.data.ThemeDatabase;

import app.dialogs.ImageEditSheet;
import app.dialogs.MediaHelper;

import downloader.DownloadRegistry;
import permissions.PermissionChecker;

import executors.ExecutorHolder;

import listeners.BackClickListener;
import listeners.MenuClickListener;
import listeners.MusicToggleClickListener;
import listeners.RemoveWatermarkClickListener;

import downloaddb.DownloadDatabase;

import downloadlog.DownloadLogger;

import downloadconfig.DownloaderInit;
import downloadconfig.DownloaderSettings;

import downloadrequest.DownloadRequest;
import downloadrequest.DownloadTask;

import downloadtasks.StatusRunnable;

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
import java.util.Objects;

import photoeditor.ColorPalette;
import photoeditor.OverlayHelper;
import photoeditor.PhotoEditorBuilder;
import photoeditor.PhotoEditorController;

import animation.AnimationPlayer;
import animation.TemplateBuilder;
import animation.TemplateParser;

import tasks.BackgroundTask;
import tasks.TaskIds;

import storyhandlers.ActionClickListener;
import storyhandlers.BackgroundTaskCallback;
import storyhandlers.ConfigDefaults;
import storyhandlers.DownloadPriority;
import storyhandlers.PhotoEditorListener;
import storyhandlers.StoryImageRunnable;
import storyhandlers.TemplateErrorCallback;
import storyhandlers.TemplateLoadCallback;
import storyhandlers.ThemeLoadThread;

import databinding.StoryCreateBinding;
import databinding.ToolbarBinding;

import models.ImageItem;

@SuppressLint(value = {"Range", "NonConstantResourceId", "SetTextI18n,NotifyDataSetChanged"})
public class BAStoryCreateActivity extends BaseActivity {
    public static boolean keepMusicPaused = false;
    public boolean isBusy;
    public ShapeableImageView logoRectangleView;
    public MediaPlayer musicPlayer;
    public View businessLayout;
    public AnimationPlayer animator = new AnimationPlayer();
    public int downloadId = 0;
    public ColorPalette backgroundPainter;
    public CoordinatorLayout removeWatermarkLayout;
    public PhotoEditorController photoEditor;
    public File footerFile;
    public File textFile;
    public File watermarkFile;
    public File tempFile;
    public File cacheFile;

    public int themeId;
    public CircularRevealLinearLayout mobileLayout;
    public CircularRevealLinearLayout emailLayout;
    public CircularRevealLinearLayout websiteLayout;
    public CircularRevealLinearLayout addressLayout;
    public String imagePaths;
    public String extraText;
    public String isExtraImage;
    public String isExtraText;
    public String isPremium;
    public String isMusic;
    public String isAnimated;
    public String themeType;
    public File storyDir;
    public ShapeableImageView logoSquareView;
    public MaterialTextView businessNumberText;
    public MaterialTextView businessEmailText;
    public MaterialTextView businessWebsiteText;
    public MaterialTextView businessAddressText;
    public ImageEditSheet templateLoader;
    public ImageView closeImage;
    public String footerType;
    public String musicDir = "";
    public String themeDimension;
    public String themeTitle;
    public String themeUrl = "";
    public OverlayHelper overlayHelper;
    public MediaHelper mediaHelper;
    public ArrayList<String> imagePathList = new ArrayList<>();
    public ArrayList imageItems = new ArrayList();
    public StoryCreateBinding binding;
    public int currentPosition;
    public final Typeface[] selectedTypeface = new Typeface[1];
    public static ArrayList<HashMap<String, String>> textEntries = new ArrayList<>();
    public static String editedText = "";
    public static int selectedIndex;

    public final void runBackgroundTask(String[] arr, String theme_dir, String music_dir) {
        BackgroundTaskCallback backgroundTaskHolder = new BackgroundTaskCallback(this, music_dir, theme_dir);
        new BackgroundTask(TaskIds.counter.incrementAndGet(), arr, backgroundTaskHolder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        Config.b = ConfigDefaults.defaultValue;
    }

    public final void loadStoryFromDir(String storyPath) {
        this.binding.playView.setImageDrawable(this.animator);
        boolean tempThemeFirstTime = BAAD.themePrefs.preferences.getBoolean("tempThemeFirstTime", false);
        String animationUnity = "";
        if (tempThemeFirstTime) {
            TemplateBuilder builder = new TemplateBuilder(this.animator);
            if (!(this.extraText.trim().equalsIgnoreCase("") || this.extraText.isEmpty())) {
                textEntries.clear();
                String[] parseTemp = this.extraText.split("#");
                for (String s : parseTemp) {
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put("oText", s);
                    dataMap.put("nText", s);
                    dataMap.put("sText", "No");
                    textEntries.add(dataMap);
                }
                textEntries.get(0).put("sText", "Yes");
            }
            this.animator.templateBuilder = builder;
        }
        if (BAAD.themePrefs.isSavedTheme()) {
            for (String imagePath : this.imagePaths.split("@")) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = imagePath;
                this.imagePathList.add(imagePath);
                if (!imagePath.contains("img_0")) {
                    this.imageItems.add(imageItem);
                    Collections.reverse(this.imageItems);
                }
            }
            TemplateBuilder builder2 = new TemplateBuilder(this.animator);
            if (!editedText.trim().equalsIgnoreCase("")) {
                textEntries.get(selectedIndex).put("nText", editedText);
                for (int i = 0; i < textEntries.size(); i++) {
                    builder2.replaceText(textEntries.get(i).get("oText"), textEntries.get(i).get("nText"));
                }
            }
            this.animator.templateBuilder = builder2;
        }
        File animationUnityFile = new File(storyPath, new String(Base64.decode("YW5pbWF0aW9uLnVuaXR5M2Q=", 0), StandardCharsets.UTF_8));
        if (animationUnityFile.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(animationUnityFile));
                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    animationUnity = animationUnity + line;
                }
                String dataPref = FileLocations.buildTemplate(BAMainActivity.dataPrefValue, animationUnity);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(dataPref.getBytes(StandardCharsets.UTF_8));
                this.animator.setFontProvider(new FontFileProvider(storyPath));
                this.animator.setErrorListener(new TemplateErrorCallback(this, storyPath));
                TemplateParser.parse(byteArrayInputStream).setCallback(new TemplateLoadCallback(this, storyPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void inflateStoryLayout(int layoutResId) {
        ViewGroup businessView = (LinearLayout) findViewById(R.id.businessView);
        this.businessLayout = getLayoutInflater().inflate(layoutResId, businessView, false);
        businessView.addView(this.businessLayout);
        this.removeWatermarkLayout = (CoordinatorLayout) findViewById(R.id.removeWatermarkBtn);
        this.closeImage = (ImageView) findViewById(R.id.imgClose);
        this.logoSquareView = (ShapeableImageView) findViewById(R.id.logoSquare);
        this.logoRectangleView = (ShapeableImageView) findViewById(R.id.logoRectangle);
        this.businessNumberText = (MaterialTextView) findViewById(R.id.businessNumber);
        this.businessEmailText = (MaterialTextView) findViewById(R.id.businessEmail);
        this.businessWebsiteText = (MaterialTextView) findViewById(R.id.businessWebsite);
        this.businessAddressText = (MaterialTextView) findViewById(R.id.businessAddress);
        this.mobileLayout = (CircularRevealLinearLayout) findViewById(R.id.layoutMobile);
        this.emailLayout = (CircularRevealLinearLayout) findViewById(R.id.layoutEmail);
        this.websiteLayout = (CircularRevealLinearLayout) findViewById(R.id.layoutWebsite);
        this.addressLayout = (CircularRevealLinearLayout) findViewById(R.id.layoutAddress);
        this.businessNumberText.setText(BAAD.userPrefs.getMobile());
        this.businessEmailText.setText(BAAD.userPrefs.getEmail());
        this.businessWebsiteText.setText(BAAD.userPrefs.getWebsite());
        this.businessAddressText.setText(BAAD.userPrefs.getAddress());
        this.businessNumberText.setTypeface(BAWelcomeActivity.appFont);
        this.businessEmailText.setTypeface(BAWelcomeActivity.appFont);
        this.businessWebsiteText.setTypeface(BAWelcomeActivity.appFont);
        this.businessAddressText.setTypeface(BAWelcomeActivity.appFont);
        if (BAAD.userPrefs.getAccountType().equals("premium")) {
            this.removeWatermarkLayout.setVisibility(8);
        } else {
            this.removeWatermarkLayout.setOnClickListener(new RemoveWatermarkClickListener(this, 1));
        }
        if (BAAD.userPrefs.getMobile().equals("")) {
            this.mobileLayout.setVisibility(8);
        }
        if (BAAD.userPrefs.getEmail().equals("")) {
            this.emailLayout.setVisibility(8);
        }
        if (BAAD.userPrefs.getWebsite().equals("")) {
            this.websiteLayout.setVisibility(8);
        }
        if (BAAD.userPrefs.getAddress().equals("")) {
            this.addressLayout.setVisibility(8);
        }
        if (BAAD.userPrefs.getLogoType().equals("square")) {
            ((j_2) b_2.c(this).d(this).m(BAAD.userPrefs.getLogo()).b()).y(this.logoSquareView);
            this.logoSquareView.setVisibility(View.VISIBLE);
            this.logoRectangleView.setVisibility(View.GONE);
            return;
        }
        File f = new File(FileLocations.instance().imageDir(getApplicationContext()), "img_0.png");
        this.logoRectangleView.setImageURI(Uri.parse(f.getAbsolutePath()));
        this.logoRectangleView.setVisibility(View.VISIBLE);
        this.logoSquareView.setVisibility(View.GONE);
        if (this.footerType.equals("1")) {
            Bitmap originLogo = BitmapFactory.decodeFile(f.getPath());
            if (originLogo.getHeight() == originLogo.getWidth()) {
                this.logoRectangleView.setScaleType(ImageView.ScaleType.FIT_END);
            } else {
                this.logoRectangleView.setScaleType(ImageView.ScaleType.FIT_START);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_story_create, null, false);
        // Required views are looked up in turn; the first missing one is reported after the block
        View missingParent = rootView;
        int missingId;
        findViews:
        {
            missingId = R.id.businessPostView;
            CircularRevealRelativeLayout businessPostLayout = (CircularRevealRelativeLayout) i0_2.b(rootView, R.id.businessPostView);
            if (businessPostLayout == null) {
                break findViews;
            }
            missingId = R.id.businessView;
            if ((LinearLayout) i0_2.b(rootView, R.id.businessView) == null) {
                break findViews;
            }
            missingId = R.id.imageFooter;
            ShapeableImageView imageFooter = (ShapeableImageView) i0_2.b(rootView, R.id.imageFooter);
            if (imageFooter == null) {
                break findViews;
            }
            missingId = R.id.imageText;
            ShapeableImageView imageText = (ShapeableImageView) i0_2.b(rootView, R.id.imageText);
            if (imageText == null) {
                break findViews;
            }
            missingId = R.id.layoutPostMain;
            if ((CircularRevealRelativeLayout) i0_2.b(rootView, R.id.layoutPostMain) == null) {
                break findViews;
            }
            missingId = R.id.photoEditorView;
            PhotoEditorView photoEditorView = (PhotoEditorView) i0_2.b(rootView, R.id.photoEditorView);
            if (photoEditorView == null) {
                break findViews;
            }
            missingId = R.id.postLayout;
            if ((CircularRevealRelativeLayout) i0_2.b(rootView, R.id.postLayout) == null) {
                break findViews;
            }
            missingId = R.id.progressBar;
            if ((UnityPlayer) i0_2.b(rootView, R.id.progressBar) == null) {
                break findViews;
            }
            missingId = R.id.progressDialog;
            View progressDialog = i0_2.b(rootView, R.id.progressDialog);
            if (progressDialog == null) {
                break findViews;
            }
            missingParent = progressDialog;
            missingId = R.id.postDownloadProgress;
            if ((BAProgressView) i0_2.b(progressDialog, R.id.postDownloadProgress) == null) {
                break findViews;
            }
            missingId = R.id.progressImage;
            if ((UnityPlayer) i0_2.b(progressDialog, R.id.progressImage) == null) {
                break findViews;
            }
            CircularRevealRelativeLayout progressDialogLayout = (CircularRevealRelativeLayout) progressDialog;
            missingId = R.id.title;
            if ((MaterialTextView) i0_2.b(progressDialog, R.id.title) == null) {
                break findViews;
            }
            missingId = R.id.txTitle;
            if ((MaterialTextView) i0_2.b(progressDialog, R.id.txTitle) == null) {
                break findViews;
            }
            missingParent = rootView;
            missingId = R.id.rlPlayView;
            ShapeableImageView rlPlayView = (ShapeableImageView) i0_2.b(rootView, R.id.rlPlayView);
            if (rlPlayView == null) {
                break findViews;
            }
            missingId = R.id.rlProgressBarThemes;
            RelativeLayout rlProgressBarThemes = (RelativeLayout) i0_2.b(rootView, R.id.rlProgressBarThemes);
            if (rlProgressBarThemes == null) {
                break findViews;
            }
            missingId = R.id.scrollView;
            if ((ScrollView) i0_2.b(rootView, R.id.scrollView) == null) {
                break findViews;
            }
            missingId = R.id.toolbarInclude;
            View toolbarInclude = i0_2.b(rootView, R.id.toolbarInclude);
            if (toolbarInclude == null) {
                break findViews;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarInclude);
            missingId = R.id.unityPlayerView;
            UnityPlayer unityPlayerView = (UnityPlayer) i0_2.b(rootView, R.id.unityPlayerView);
            if (unityPlayerView == null) {
                break findViews;
            }
            missingId = R.id.watermarkLayout;
            CircularRevealRelativeLayout watermarkLayout = (CircularRevealRelativeLayout) i0_2.b(rootView, R.id.watermarkLayout);
            if (watermarkLayout == null) {
                break findViews;
            }
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            this.binding = new StoryCreateBinding(rootLayout, businessPostLayout, imageFooter, imageText,
                    photoEditorView, rlPlayView, rlProgressBarThemes, toolbarBinding, unityPlayerView,
                    watermarkLayout);
            setContentView(rootLayout);
            if (PermissionChecker.hasPermissions(this)) {
                new ThemeDatabase(this);
                final DownloadLogger logger = new DownloadLogger();
                Context applicationContext = getApplicationContext();
                DownloaderSettings.instance.connectTimeout = 20000;
                DownloaderSettings.instance.readTimeout = 20000;
                DownloaderSettings.instance.tag = "PRDownloader";
                DownloaderSettings.instance.logger = logger;
                DownloaderSettings.instance.dbHelper = new DownloadDatabase(applicationContext);

                ExecutorHolder.getInstance().executors.network.execute(new StatusRunnable());
                DownloaderInit.start();
                this.themeId = BAAD.themePrefs.preferences.getInt("tempThemeThemeID", 0);
                this.themeTitle = BAAD.themePrefs.getThemeTitle();
                this.imagePaths = BAAD.themePrefs.getThemeImages();
                this.extraText = BAAD.themePrefs.preferences.getString("tempThemeThemeExtraText", "");
                this.isExtraImage = BAAD.themePrefs.preferences.getString("tempThemeIsExtraImage", "");
                this.isExtraText = BAAD.themePrefs.preferences.getString("tempThemeIsExtraText", "");
                this.themeUrl = BAAD.themePrefs.getThemeUrl();
                this.themeDimension = BAAD.themePrefs.preferences.getString("tempThemeThemeDimension", "");
                this.footerType = BAAD.themePrefs.preferences.getString("tempThemeThemeFooter", "");
                this.isPremium = BAAD.themePrefs.preferences.getString("tempThemeIsPremium", "");
                this.isMusic = BAAD.themePrefs.preferences.getString("tempThemeIsMusic", "");
                this.isAnimated = BAAD.themePrefs.preferences.getString("tempThemeIsAnimated", "");
                this.themeType = BAAD.themePrefs.preferences.getString("tempThemeThemeType", "");
                String[] arr = this.themeUrl.substring(this.themeUrl.lastIndexOf(47) + 1).split("[.]", 0);
                this.storyDir = new File(FileLocations.instance().themeDir(getApplicationContext()), arr[0]);
                this.backgroundPainter = new ColorPalette();
                this.backgroundPainter.setBackgroundColor(getColor(R.color.black));

                PhotoEditorView editorView = this.binding.photoEditorView;
                PhotoEditorBuilder photoEditorBuilder = new PhotoEditorBuilder(this, editorView);
                photoEditorBuilder.showSource = true;
                this.photoEditor = new PhotoEditorController(photoEditorBuilder);
                this.binding.photoEditorView.getSource().setImageResource(R.drawable.transparent);
                this.photoEditor.setListener(new PhotoEditorListener(this));

                BAProgressView postDownloadProgress = findViewById(R.id.postDownloadProgress);
                this.binding.progressBarLayout.setVisibility(View.VISIBLE);
                this.binding.toolbar.titleText.setText(this.themeTitle);
                if (this.isAnimated.equals("true")) {
                    this.binding.playView.setOnClickListener(new MusicToggleClickListener(this, 2));
                } else {
                    this.binding.businessPostView.setVisibility(8);
                }
                if (!BAAD.themePrefs.isSavedTheme()) {
                    if (DownloadRegistry.status(this.downloadId) == 2) {
                        DownloadRegistry.cancel(this.downloadId);
                        DownloadRegistry.clear();
                        File downloadFile = new File(FileLocations.instance().downloadDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf(47) + 1));
                        new File(FileLocations.instance().downloadDir(getApplicationContext()).getAbsolutePath(), downloadFile.getName()).delete();
                    }
                    try {
                        File themeFile = new File(FileLocations.instance().downloadDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf(47) + 1));
                        if (!themeFile.exists()) {
                            File downloadFile2 = new File(FileLocations.instance().downloadDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf(47) + 1));
                            try {
                                downloadFile2.mkdirs();
                                if (DownloadRegistry.status(this.downloadId) == 2) {
                                    DownloadRegistry.cancel(this.downloadId);
                                    DownloadRegistry.clear();
                                }
                                DownloadRequest request = new DownloadRequest(this.themeUrl, FileLocations.instance().downloadDir(getApplicationContext()).getAbsolutePath(), downloadFile2.getName());
                                request.themeId = this.themeId;
                                DownloadTask task = new DownloadTask(request);
                                task.priority = DownloadPriority.NORMAL;
                                this.downloadId = task.start(new ThemeDownloadCallback(this, downloadFile2));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            new ThemeLoadThread(this, themeFile).start();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    loadStoryFromDir(this.storyDir.getAbsolutePath());
                }
                this.binding.toolbar.shareButton.setVisibility(View.VISIBLE);
                this.binding.toolbar.downloadButton.setVisibility(View.VISIBLE);
                this.binding.toolbar.downloadButton.setOnClickListener(new ActionClickListener(this));
                this.binding.toolbar.shareButton.setOnClickListener(new MenuClickListener(this, 3));
                this.binding.toolbar.backButton.setOnClickListener(new BackClickListener(this, 1));
                String footer = this.footerType;
                Objects.requireNonNull(footer);
                // Footer "1" uses the first story layout, every other value the second
                if (footer.equals("1")) {
                    inflateStoryLayout(R.layout.business_story_one);
                } else {
                    inflateStoryLayout(R.layout.business_story_two);
                }
            } else {
                onBackPressed();
            }
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingParent.getResources().getResourceName(missingId)));
    }

    public final void saveStoryImages() {
        this.closeImage.setVisibility(View.GONE);
        this.footerFile = new File(FileLocations.instance().tempDir(getApplicationContext()), "/footer.png");
        this.businessLayout.setDrawingCacheEnabled(true);
        this.businessLayout.setDrawingCacheQuality(1048576);
        Bitmap footer = this.businessLayout.getDrawingCache();
        try {
            this.footerFile.createNewFile();
            FileOutputStream ostream_ = new FileOutputStream(this.footerFile);
            footer.compress(Bitmap.CompressFormat.PNG, 100, ostream_);
            ostream_.flush();
            ostream_.close();
            this.textFile = new File(FileLocations.instance().tempDir(getApplicationContext()), "/text.png");
            this.binding.photoEditorView.setDrawingCacheEnabled(true);
            this.binding.photoEditorView.setDrawingCacheQuality(1048576);
            Bitmap text = this.binding.photoEditorView.getDrawingCache();
            this.textFile.createNewFile();
            FileOutputStream ostream_2 = new FileOutputStream(this.textFile);
            text.compress(Bitmap.CompressFormat.PNG, 100, ostream_2);
            ostream_2.flush();
            ostream_2.close();
            this.binding.imageFooter.setImageURI(Uri.parse(this.footerFile.getAbsolutePath()));
            this.binding.imageText.setImageURI(Uri.parse(this.textFile.getAbsolutePath()));
            this.watermarkFile = new File(FileLocations.instance().tempDir(getApplicationContext()), "/watermark.png");
            this.binding.watermarkLayout.setDrawingCacheEnabled(true);
            this.binding.watermarkLayout.setDrawingCacheQuality(1048576);
            Bitmap watermark = this.binding.watermarkLayout.getDrawingCache();
            this.watermarkFile.createNewFile();
            FileOutputStream ostream_3 = new FileOutputStream(this.watermarkFile);
            watermark.compress(Bitmap.CompressFormat.PNG, 100, ostream_3);
            ostream_3.flush();
            ostream_3.close();
            if (this.watermarkFile.exists()) {
                AppUtils.showProgressDialog(this, getResources().getString(R.string.progress_download_title), getResources().getString(R.string.progress_download_description));
                if (this.isAnimated.equals("true")) {
                    this.binding.playView.setVisibility(8);
                }
                new Thread(new StoryImageRunnable(this, 0)).start();
                return;
            }
            saveStoryImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void pauseMusic() {
        MediaPlayer mediaPlayer = this.musicPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final void showSubscriptionDialog() {
        if (this.isAnimated.equals("true")) {
            this.binding.businessPostView.setVisibility(View.VISIBLE);
            this.animator.stopAnimation();
            pauseMusic();
        }
        String subsType = BAAD.userPrefs.getSubscriptionType();
        String dealTitle = BAAD.offerPrefs.hasOffer() ? BAAD.offerPrefs.getOfferTitle() : "Best Offers";
        int subsIcon = 0;
        if (subsType.trim().equalsIgnoreCase("free") || subsType.trim().equalsIgnoreCase("-")) {
            subsIcon = R.drawable.ic_subscription_plan;
        } else if (subsType.trim().equalsIgnoreCase("monthly")) {
            subsIcon = R.drawable.ic_subscription_plan_month;
        } else if (subsType.trim().equalsIgnoreCase("yearly")) {
            subsIcon = R.drawable.ic_subscription_plan_yearly;
        }
        if (subsIcon != 0) {
            BAAD.showSubscription(this, subsIcon, dealTitle);
        }
    }

    public final void prepareMusic() {
        try {
            pauseMusic();
            this.musicPlayer = new MediaPlayer();
            SQLiteDatabase database = ThemeDatabase.database;
            File audioFile = new File(this.musicDir + new String(Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8));
            if (audioFile.exists()) {
                FileInputStream fis = new FileInputStream(audioFile);
                this.musicPlayer.setDataSource(fis.getFD());
                this.musicPlayer.prepare();
                this.musicPlayer.setOnPreparedListener(MediaPlayer::start);
                this.musicPlayer.setVolume(1.0f, 1.0f);
                this.musicPlayer.setLooping(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopMusic() {
        this.animator.stopAnimation();
        MediaPlayer mediaPlayer = this.musicPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.musicPlayer = null;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.binding.businessPostView.setVisibility(8);
        pauseMusic();
        if (DownloadRegistry.status(this.downloadId) == 2) {
            DownloadRegistry.cancel(this.downloadId);
            DownloadRegistry.clear();
            new File(FileLocations.instance().downloadDir(getApplicationContext()).getAbsolutePath(), new File(FileLocations.instance().downloadDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf(47) + 1)).getName()).delete();
        }
        AnimationPlayer animationPlayer = this.animator;
        if (animationPlayer != null) {
            animationPlayer.releaseAnimation();
            this.animator.pauseAnimation();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pauseMusic();
        if (DownloadRegistry.status(this.downloadId) == 2) {
            DownloadRegistry.cancel(this.downloadId);
            DownloadRegistry.clear();
            new File(FileLocations.instance().downloadDir(getApplicationContext()).getAbsolutePath(), new File(FileLocations.instance().downloadDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf(47) + 1)).getName()).delete();
        }
        AnimationPlayer animationPlayer = this.animator;
        if (animationPlayer != null) {
            animationPlayer.releaseAnimation();
            this.animator.pauseAnimation();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        getWindow().clearFlags(128);
        AnimationPlayer animationPlayer = this.animator;
        if (animationPlayer != null) {
            animationPlayer.pauseAnimation();
        }
        pauseMusic();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnimationPlayer animationPlayer = this.animator;
        if (animationPlayer != null) {
            animationPlayer.resumeAnimation();
            this.binding.businessPostView.setVisibility(View.GONE);
        }
        if (!keepMusicPaused) {
            prepareMusic();
        }
    }

    public final void downloadStoryFile() {
        File downloadFile = new File(FileLocations.instance().downloadDir(getApplicationContext()), this.themeUrl.substring(this.themeUrl.lastIndexOf(47) + 1));
        try {
            downloadFile.mkdirs();
            if (DownloadRegistry.status(this.downloadId) == 2) {
                DownloadRegistry.cancel(this.downloadId);
                DownloadRegistry.clear();
            }
            DownloadRequest request = new DownloadRequest(this.themeUrl, FileLocations.instance().downloadDir(getApplicationContext()).getAbsolutePath(), downloadFile.getName());
            request.themeId = this.themeId;
            DownloadTask task = new DownloadTask(request);
            task.priority = DownloadPriority.NORMAL;
            this.downloadId = task.start(new ThemeDownloadCallback(this, downloadFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
