package com.apps.brandad365.modules.themeModule.activity;

import ffmpeg.FfmpegCallbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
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
import androidx.viewbinding.ViewBindings;

import app.data.AppUtils;
import app.data.BaseActivity;
import app.data.FileLocations;
import app.dialogs.BusinessClickListener;
import dialogs.CenterAlignClickListener;
import app.dialogs.DialogClickListener;
import app.dialogs.ImageEditSheet;
import dialogs.LogoAlignmentState;
import dialogs.RightAlignClickListener;
import app.dialogs.SheetClickListener;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.progress.BAProgressView;
import com.arthenica.mobileffmpeg.Config;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import actions.SaveClickListener;
import adapters.FrameAdapter;

import downloadcore.DownloadCore;
import downloaddb.DownloadDatabase;
import downloader.Downloader;
import downloadhttp.DownloadHttpClient;
import downloadinternal.DownloadQueue;
import downloadinternal.DownloadSettings;
import downloadrequest.DownloadRequest;
import downloadrequest.DownloadTask;
import downloadutils.CleanupTask;

import exporttasks.FreeThemeExportTask;
import exporttasks.PremiumThemeExportTask;

import ffmpegtask.AsyncFfmpegTask;
import ffmpegtask.FfmpegExecutor;

import frameactions.FrameSettingClickListener;
import frames.FrameSelectListener;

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

import models.ImageItem;
import navigation.BackClickListener;

import showcase.FadeAnimationFactory;
import showcase.RevealAnimationFactory;
import showcase.ShowcaseConfig;
import showcase.ShowcaseSequence;
import showcase.ShowcaseView;
import shapes.CircleShape;
import targets.ViewTarget;

import photoeditor.ColorPalette;
import photoeditor.PhotoEditorBuilder;
import photoeditor.PhotoEditorController;
import photoeditor.TextStyle;

import animation.AnimationPlayer;
import animation.TemplateBuilder;
import animation.TemplateParser;

import listeners.BottomSheetTouchListener;
import listeners.CompositionLoadedListener;
import listeners.DecreaseLogoSizeClickListener;
import listeners.DownloadProgressListener;
import listeners.FfmpegExecuteCallback;
import listeners.FontAssetLoader;
import listeners.FrameEditClickListener;
import listeners.TextEditListener;
import listeners.ThemeDownloadThread;

import validation.ActivityValidator;

import video.FrameIterator;
import video.VideoEncoder;

import databinding.ActivityThemeBinding;
import databinding.BottomSheetBinding;

@SuppressLint({"Range", "NonConstantResourceId", "SetTextI18n,NotifyDataSetChanged"})
public class BAThemeCreateActivity extends BaseActivity {

    public static String nameOverride = "";
    public static int minLogoSize, maxLogoSize;
    public static ArrayList<HashMap<String, String>> textEdits = new ArrayList<>();
    public int logoSizeDp;
    public boolean watermarkEnabled = false;
    public LogoAlignmentState logoAlignmentState;
    public final Typeface[] fontHolder = new Typeface[1];
    public ActivityThemeBinding viewBinding;
    public String themeTitle, themeSlogan, extraText, isExtraImage, isExtraText, themePath = "", themeDimension, isPremium, isMusic, isAnimated, themeType, logoLayoutId;
    public PhotoEditorController photoEditor;
    public int themeId;
    public String musicPath = "";
    public BottomSheetDialog bottomSheetDialog;
    public File themeFile, watermarkFile, footerFile, textFile, shareImageFile, videoFile;
    public boolean limitReached;
    public int dimensionType;
    public ColorPalette colorPalette;
    public AnimationPlayer animationPlayer = new AnimationPlayer();
    public int downloadId = 0;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public TextStyle textOptions;
    public ArrayList stickerItems = new ArrayList();
    public BottomSheetBinding bottomSheetBinding;
    public ImageEditSheet adManager;
    public MediaPlayer mediaPlayer;
    public ArrayList selectedFrames = new ArrayList();
    public FrameAdapter frameAdapter;
    public RecyclerView frameRecycler;
    public ShowcaseConfig showcaseConfig;
    public ShowcaseSequence showcaseSequence;
    public String showcaseSequenceId = "showCaseSequence";

    public static void createFrameBottomSheet(BAThemeCreateActivity activity) {
        activity.bottomSheetDialog = new BottomSheetDialog(activity, 0);
        View bottomSheetView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_seleted_frame_dialog, null, false);
        int i = R.id.frameSetting;
        CircularRevealLinearLayout frameSetting = ViewBindings.findChildViewById(bottomSheetView, R.id.frameSetting);
        if (frameSetting != null) {
            i = R.id.recyclerFooterId;
            RecyclerView recyclerFooterId = ViewBindings.findChildViewById(bottomSheetView, R.id.recyclerFooterId);
            if (recyclerFooterId != null) {
                i = R.id.showFrames;
                CircularRevealLinearLayout showFrames = ViewBindings.findChildViewById(bottomSheetView, R.id.showFrames);
                if (showFrames != null) {
                    CircularRevealLinearLayout rootView = (CircularRevealLinearLayout) bottomSheetView;
                    activity.bottomSheetBinding = new BottomSheetBinding(rootView, frameSetting, recyclerFooterId, showFrames);

                    activity.bottomSheetDialog.setContentView(rootView);
                    activity.frameRecycler = activity.bottomSheetDialog.findViewById(R.id.recyclerFooterId);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    activity.frameRecycler.setLayoutManager(layoutManager);
                    activity.frameRecycler.setAdapter(activity.frameAdapter);

                    activity.bottomSheetBinding.showFrames.setOnClickListener(new DialogClickListener(activity, 3));
                    activity.bottomSheetBinding.frameSetting.setOnClickListener(new FrameSettingClickListener(activity, 2));
                    activity.bottomSheetDialog.show();
                    return;
                }
            }
        }
        String message = "Missing required view with ID: ";
        message = message.concat(bottomSheetView.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    public final void downloadTheme() {
        String pathStr = themePath;
        File onlyPathfile = new File(FileLocations.getInstance().getDownloadDir(getApplicationContext()), pathStr.substring(pathStr.lastIndexOf('/') + 1));
        try {
            onlyPathfile.mkdirs();
            if (Downloader.getStatus(downloadId) == 2) {
                Downloader.cancel(downloadId);
                Downloader.cleanUp();
            }
            DownloadRequest request = new DownloadRequest(themePath, FileLocations.getInstance().getDownloadDir(getApplicationContext()).getAbsolutePath(), onlyPathfile.getName());
            request.tag = themeId;
            DownloadTask task = new DownloadTask(request);
            task.progressListener = DownloadProgressListener.INSTANCE;
            downloadId = task.start(new ThemeDownloadListener(this, onlyPathfile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void runFfmpeg(String[] command, String dst, String src) {
        long executionId = FfmpegExecutor.executionIdCounter.incrementAndGet();
        FfmpegExecuteCallback callback = new FfmpegExecuteCallback(this, src, dst);
        AsyncFfmpegTask task = new AsyncFfmpegTask(executionId, command, callback);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        Config.b = FfmpegCallbacks.INSTANCE;
    }

    public final void loadTemplate(String extractFolderPath) {

        viewBinding.unityPlayerView.setImageDrawable(animationPlayer);
        if (BAAD.tempTheme.prefs.getBoolean("tempThemeFirstTime", false)) {
            TemplateBuilder templateBuilder = new TemplateBuilder(animationPlayer);
            if (!extraText.trim().equalsIgnoreCase("") && !extraText.isEmpty()) {
                textEdits.clear();
                for (String str : extraText.split("#")) {
                    HashMap<String, String> text = new HashMap<>();
                    text.put("oText", str);
                    text.put("nText", str);
                    text.put("sText", "No");
                    textEdits.add(text);
                }
                textEdits.get(0).put("sText", "Yes");
            }
            animationPlayer.templateBuilder = templateBuilder;
        }

        if (BAAD.tempTheme.isThemeReady()) {
            for (String theme : themeSlogan.split("@")) {
                ImageItem item = new ImageItem();
                item.path = theme;
                imagePaths.add(theme);
                if (!theme.contains("img_0")) {
                    stickerItems.add(item);
                    Collections.reverse(stickerItems);
                }
            }
            TemplateBuilder templateBuilder = new TemplateBuilder(animationPlayer);

            if (!nameOverride.trim().equalsIgnoreCase("")) {
                textEdits.get(0).put("nText", nameOverride);
                for (int i = 0; i < textEdits.size(); i++) {
                    templateBuilder.setText(textEdits.get(i).get("oText"), textEdits.get(i).get("nText"));
                }
            }
            animationPlayer.templateBuilder = templateBuilder;
        }

        File animationFile = new File(extractFolderPath, new String(android.util.Base64.decode("YW5pbWF0aW9uLnVuaXR5M2Q=",
                0), StandardCharsets.UTF_8));
        if (animationFile.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(animationFile));
                String line;
                String jsonStr = "";
                while ((line = reader.readLine()) != null) {
                    jsonStr += line;
                }

                jsonStr = FileLocations.decrypt(BAMainActivity.dataPrefValue, jsonStr);

                InputStream sourceInputStream = new ByteArrayInputStream(jsonStr.getBytes(StandardCharsets.UTF_8));

                animationPlayer.setImageLoader(new ImageAssetLoader(extractFolderPath));
                animationPlayer.setFontLoader(new FontAssetLoader(this, extractFolderPath));
                TemplateParser templateParser = TemplateParser.fromStream(sourceInputStream);
                templateParser.addListener(new CompositionLoadedListener(this, extractFolderPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean checkUsageLimit() {
        switch (themeType) {
            case "festival-image":
                if (BAAD.userPrefs.prefs.getInt("UsedFestivalImageLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;
            case "festival-video":
                if (BAAD.userPrefs.prefs.getInt("UsedFestivalVideoLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;
            case "regular-image":
                if (BAAD.userPrefs.prefs.getInt("UsedRegularImageLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;
            case "regular-video":
                if (BAAD.userPrefs.prefs.getInt("UsedRegularVideoLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;

            case "business-image":
                if (BAAD.userPrefs.prefs.getInt("UsedBusinessImageLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;

            case "business-video":
                if (BAAD.userPrefs.prefs.getInt("UsedBusinessVideoLimit", 0) > 0) {
                    limitReached = true;
                } else {
                    showPaywall();
                    limitReached = false;
                }
                break;
        }
        return limitReached;
    }

    public final void saveLogoAlignment(String state) {
        SharedPreferences.Editor editor = BAAD.framePrefs.prefs.edit();
        editor.putString("logoAlignment", state);
        editor.apply();
        updateAlignmentIcons();
        updateLogoLayout();
    }

    public final void saveShareImage() {
        shareImageFile = new File(FileLocations.getInstance().getOutputPath(getApplicationContext()), "brandAd365_" + System.currentTimeMillis() + ".png");
        viewBinding.layoutPostMain.setDrawingCacheEnabled(true);
        viewBinding.layoutPostMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = viewBinding.layoutPostMain.getDrawingCache();
        try {
            shareImageFile.createNewFile();
            FileOutputStream fout = new FileOutputStream(shareImageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
            if (shareImageFile.exists()) {
                BAAD.usageTracker.recordUsage(this, themeId, themeType);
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

    public final void exportVideo() {
        videoFile = new File(FileLocations.getInstance().getOutputPath(getApplicationContext()), "brandad365_" + System.currentTimeMillis() + new String(android.util.Base64.decode("Lm1wNA==", 0), StandardCharsets.UTF_8));
        String wh[] = themeDimension.split("x");
        VideoEncoder mp4Writer = new VideoEncoder(dimensionType, Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), videoFile);
        FrameIterator iterator = new FrameIterator(animationPlayer);
        while (iterator.currentFrame <= iterator.lastFrame) {
            // Move the animation to the next frame and draw it onto the encoder's input surface
            iterator.player.setFrame(iterator.currentFrame);
            iterator.currentFrame++;
            int selectedIndex = BAStoryCreateActivity.selectedIndex;
            int progress = (iterator.lastFrame - iterator.currentFrame) * 100 / iterator.lastFrame;
            AnimationPlayer frame = iterator.player;
            mp4Writer.drainEncoder(false);
            Canvas canvas = mp4Writer.inputSurface.lockCanvas(null);
            try {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                frame.draw(canvas);
            } finally {
                mp4Writer.inputSurface.unlockCanvasAndPost(canvas);
            }
        }

        mp4Writer.drainEncoder(true);
        mp4Writer.close();
        String[] pathSplit = themePath.substring(themePath.lastIndexOf('/') + 1).split("[.]", 0);

        File audioFolder = new File(FileLocations.getInstance().getAudioDir(getApplicationContext()), pathSplit[0]);
        File outputFile = new File(FileLocations.getInstance().getOutputPath(getApplicationContext()), "brandAd365_" + System.currentTimeMillis() + new String(android.util.Base64.decode("Lm1wNA==", 0), StandardCharsets.UTF_8));


        File audio = null;
        if ((new File(audioFolder.getAbsolutePath() + new String(android.util.Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8))).exists()) {
            audio = new File(audioFolder + new String(android.util.Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8));
        }

        File file = FileLocations.getInstance().getTempDir(getApplicationContext());
        File f = new File(file, "/watermark.png");
        try {
            if (audio == null) {
                String[] complexCommand = {"-y", "-i", videoFile.toString(), "-i", f.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-shortest", "-preset", "ultrafast", outputFile.toString()};
                runFfmpeg(complexCommand, outputFile.toString(), videoFile.toString());
            } else {
                if (watermarkEnabled) {
                    String[] complexCommand = {"-y", "-i", videoFile.toString(), "-i", f.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-shortest", "-preset", "ultrafast", outputFile.toString()};
                    runFfmpeg(complexCommand, outputFile.toString(), videoFile.toString());
                } else {
                    String[] complexCommand = {"-y", "-i", videoFile.toString(), "-i", f.toString(), "-i", audio.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-map", "2:a", "-shortest", "-preset", "ultrafast", outputFile.toString()};
                    runFfmpeg(complexCommand, outputFile.toString(), videoFile.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyBusinessLayout(List<Pair<Integer, Integer>> layouts, int index) {
        if (index >= 0 && index < layouts.size()) {
            int selectedFrame = layouts.get(index).second;
            int layoutId;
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
            BAAD.framePrefs.setLayoutId(String.valueOf(layoutId));

            try {
                int logoSize = Integer.parseInt(BAAD.framePrefs.getLogoSize());
                RelativeLayout.LayoutParams params;
                if (BAAD.userPrefs.getLogoType().equals("square")) {
                    if (logoSquare.getLayoutParams() != null) {
                        params = (RelativeLayout.LayoutParams) logoSquare.getLayoutParams();
                        params.width = AppUtils.dpToPx(this, String.valueOf(logoSize));
                        params.height = AppUtils.dpToPx(this, String.valueOf(logoSize));
                        logoSquare.setLayoutParams(params);
                    }
                } else {
                    if (logoRectangle.getLayoutParams() != null) {
                        params = (RelativeLayout.LayoutParams) logoRectangle.getLayoutParams();
                        params.width = AppUtils.dpToPx(this, String.valueOf(logoSize * 2));
                        params.height = AppUtils.dpToPx(this, String.valueOf(logoSize));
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

    public LinearLayout businessContainer;
    public View businessView;
    public CoordinatorLayout removeWatermarkButton;
    public ImageView closeImage;
    public com.google.android.material.imageview.ShapeableImageView logoSquare;
    public com.google.android.material.imageview.ShapeableImageView logoRectangle;
    public com.google.android.material.textview.MaterialTextView businessNumber, businessNumber2, businessEmail;
    public com.google.android.material.textview.MaterialTextView businessWebsite, businessAddress;
    public com.google.android.material.circularreveal.CircularRevealLinearLayout mobileNumber1Layout, mobileNumber2Layout, mobileLayout, emailLayout, websiteLayout, addressLayout, emailAndNumberLayout;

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

        if (!BAAD.userPrefs.getNumber().equals("") && BAAD.framePrefs.isNumberVisible()) {
            mobileLayout.setVisibility(View.VISIBLE);
        } else {
            mobileNumber1Layout.setVisibility(View.GONE);
            if (!BAAD.userPrefs.getNumber2().equals("") && BAAD.framePrefs.isNumber2Visible()) {
                mobileLayout.setVisibility(View.VISIBLE);
                businessNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else {
                mobileNumber2Layout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);
            }
        }

        if (!BAAD.userPrefs.getNumber2().equals("") && BAAD.framePrefs.isNumber2Visible()) {
            mobileLayout.setVisibility(View.VISIBLE);
        } else {
            mobileNumber2Layout.setVisibility(View.GONE);
            businessNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            if (!BAAD.userPrefs.getNumber().equals("") && BAAD.framePrefs.isNumberVisible()) {
                mobileLayout.setVisibility(View.VISIBLE);
            } else {
                mobileNumber1Layout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);
            }
        }

        if (!BAAD.userPrefs.getEmail().equals("") && BAAD.framePrefs.isEmailVisible()) {
            emailAndNumberLayout.setVisibility(View.VISIBLE);
        } else {
            emailLayout.setVisibility(View.GONE);
            if (!BAAD.userPrefs.getWebsite().equals("") && BAAD.framePrefs.isWebsiteVisible()) {
                emailAndNumberLayout.setVisibility(View.VISIBLE);
            } else {
                websiteLayout.setVisibility(View.GONE);
                emailAndNumberLayout.setVisibility(View.GONE);
                businessNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }
        }

        if (!BAAD.userPrefs.getWebsite().equals("") && BAAD.framePrefs.isWebsiteVisible()) {
            emailAndNumberLayout.setVisibility(View.VISIBLE);
        } else {
            websiteLayout.setVisibility(View.GONE);
            if (!BAAD.userPrefs.getEmail().equals("") && BAAD.framePrefs.isEmailVisible()) {
                emailAndNumberLayout.setVisibility(View.VISIBLE);
            } else {
                emailLayout.setVisibility(View.GONE);
                emailAndNumberLayout.setVisibility(View.GONE);
                businessNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }
        }

        if (BAAD.userPrefs.getAddress().equals("") || !BAAD.framePrefs.isAddressVisible()) {
            addressLayout.setVisibility(View.GONE);
        }

        businessNumber.setText(BAAD.userPrefs.getNumber());
        businessNumber2.setText(BAAD.userPrefs.getNumber2());
        businessEmail.setText(BAAD.userPrefs.getEmail());
        businessWebsite.setText(BAAD.userPrefs.getWebsite());
        businessAddress.setText(BAAD.userPrefs.getAddress());

        if (BAAD.userPrefs.getPlan().equals("premium")) {
            removeWatermarkButton.setVisibility(View.GONE);
        } else {
            removeWatermarkButton.setOnClickListener(new BusinessClickListener(this, 3));
        }

        if (BAAD.userPrefs.getLogoType().equals("square")) {
            ((RequestBuilder) Glide.with(this).load(BAAD.userPrefs.getLogoUrl()).b()).into(logoSquare);
            logoSquare.setVisibility(View.VISIBLE);
            logoRectangle.setVisibility(View.GONE);
        } else {
            File logo = new File(FileLocations.getInstance().getLogoDir(getApplicationContext()), "img_0.png");
            logoRectangle.setImageURI(Uri.parse(logo.getAbsolutePath()));
            logoRectangle.setVisibility(View.VISIBLE);
            logoSquare.setVisibility(View.GONE);
            Bitmap bitmap = BitmapFactory.decodeFile(logo.getPath());
            if (bitmap.getHeight() == bitmap.getWidth()) {
                logoRectangle.setScaleType(ImageView.ScaleType.FIT_END);
            } else {
                logoRectangle.setScaleType(ImageView.ScaleType.FIT_START);
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        if (ActivityValidator.isValid(this)) {
            viewBinding.upArrow.setAnimation(R.raw.ic_up_arrow);

            showcaseConfig = new ShowcaseConfig();
            showcaseConfig.maskColor = showcaseConfig.maskColor;
            showcaseConfig.delay = 100L;
            showcaseSequence = new ShowcaseSequence(this, showcaseSequenceId);
            showcaseSequence.config = showcaseConfig;
            showShowcase(viewBinding.toolbarInclude.frameEditButton, getString(R.string.showcase_frame_edit_title), getString(R.string.showcase_frame_edit_desc), getString(R.string.showcase_dismiss_text));
            showShowcase(viewBinding.toolbarInclude.frameSaveButton, getString(R.string.showcase_frame_save_title), getString(R.string.showcase_frame_save_desc), getString(R.string.showcase_dismiss_text));
            showcaseSequence.start();

            DownloadHttpClient config = new DownloadHttpClient();
            Context context = getApplicationContext();
            DownloadSettings.INSTANCE.readTimeout = 20000;
            DownloadSettings.INSTANCE.connectTimeout = 20000;
            DownloadSettings.INSTANCE.userAgent = "PRDownloader";
            DownloadSettings.INSTANCE.httpClient = config;
            DownloadSettings.INSTANCE.database = new DownloadDatabase(context);
            DownloadCore.getInstance().executors.backgroundExecutor.execute(new CleanupTask());
            DownloadQueue.initialize();
            themeId = BAAD.tempTheme.prefs.getInt("tempThemeThemeID", 0);
            themeTitle = BAAD.tempTheme.getTitle();
            themeSlogan = BAAD.tempTheme.getImages();
            extraText = BAAD.tempTheme.prefs.getString("tempThemeThemeExtraText", "");
            isExtraImage = BAAD.tempTheme.prefs.getString("tempThemeIsExtraImage", "");
            isExtraText = BAAD.tempTheme.prefs.getString("tempThemeIsExtraText", "");
            themePath = BAAD.tempTheme.getPath();
            themeDimension = BAAD.tempTheme.prefs.getString("tempThemeThemeDimension", "");
            isPremium = BAAD.tempTheme.prefs.getString("tempThemeIsPremium", "");
            isMusic = BAAD.tempTheme.prefs.getString("tempThemeIsMusic", "");
            isAnimated = BAAD.tempTheme.prefs.getString("tempThemeIsAnimated", "");
            themeType = BAAD.tempTheme.prefs.getString("tempThemeThemeType", "");
            String[] pathSplit = themePath.substring(themePath.lastIndexOf('/') + 1).split("[.]", 0);
            themeFile = new File(FileLocations.getInstance().getExtractDir(getApplicationContext()), pathSplit[0]);
            colorPalette = new ColorPalette();
            colorPalette.setColor(getColor(R.color.black));
            PhotoEditorBuilder photocontroller = new PhotoEditorBuilder(this, viewBinding.photoEditorView);
            photocontroller.pinchTextScalable = true;
            photoEditor = new PhotoEditorController(photocontroller);
            viewBinding.photoEditorView.getSource().setImageResource(R.drawable.transparent);

            photoEditor.setOnPhotoEditorListener(new TextEditListener(this));

            BAProgressView progressView = findViewById(R.id.postDownloadProgress);
            viewBinding.rlProgressBarThemes.setVisibility(View.VISIBLE);

            viewBinding.toolbarInclude.titleText.setText(themeTitle);

            if (isAnimated.equals("true")) {
                viewBinding.unityPlayerView.setOnClickListener(new SheetClickListener(this, 3));
            } else {
                viewBinding.rlPlayView.setVisibility(View.GONE);
            }

            if (!BAAD.tempTheme.isThemeReady()) {
                if (Downloader.getStatus(downloadId) == 2) {
                    Downloader.cancel(downloadId);
                    Downloader.cleanUp();
                    File onlyPathfile = new File(FileLocations.getInstance().getDownloadDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
                    new File(FileLocations.getInstance().getDownloadDir(getApplicationContext()).getAbsolutePath(), onlyPathfile.getName()).delete();
                }

                try {
                    File onlyPathfile = new File(FileLocations.getInstance().getDownloadDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
                    if (onlyPathfile.exists()) {
                        ThemeDownloadThread downloadThread = new ThemeDownloadThread(this, onlyPathfile);
                        downloadThread.start();
                    } else {
                        downloadTheme();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                loadTemplate(themeFile.getAbsolutePath());
            }
            viewBinding.toolbarInclude.frameEditButton.setVisibility(View.VISIBLE);
            viewBinding.toolbarInclude.frameSaveButton.setVisibility(View.VISIBLE);
            viewBinding.toolbarInclude.frameSaveButton.setOnClickListener(new SaveClickListener(this, 2));
            viewBinding.toolbarInclude.frameEditButton.setOnClickListener(new FrameEditClickListener(this));
            viewBinding.toolbarInclude.backButton.setOnClickListener(new BackClickListener(this, 2));
            viewBinding.ivDecreaseLogoSize.setOnClickListener(new DecreaseLogoSizeClickListener(this));
            viewBinding.ivIncreaseLogoSize.setOnClickListener(new IncreaseLogoSizeClickListener(this, 2));
            viewBinding.ivLeftAlign.setOnClickListener(new LeftAlignClickListener(this, 1));
            viewBinding.ivCenterAlign.setOnClickListener(new CenterAlignClickListener(this, 2));
            viewBinding.ivRightAlign.setOnClickListener(new RightAlignClickListener(this, 3));
            viewBinding.openBottomSheetDialog.setOnTouchListener(new BottomSheetTouchListener(this));

        } else {
            onBackPressed();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        if (animationPlayer != null) {
            animationPlayer.resumeAnimation();
            viewBinding.rlPlayView.setVisibility(View.GONE);
        }

        if (!watermarkEnabled) {
            prepareMusic();
        }
        String logoSize = BAAD.framePrefs.getLogoSize();
        if (!BAAD.userPrefs.getLogoType().equals("square")) {
            if (logoSize.isEmpty() || Integer.parseInt(logoSize) < 40) {
                logoSizeDp = 45;
            } else {
                logoSizeDp = Integer.parseInt(logoSize);
            }
            minLogoSize = 40;
            maxLogoSize = 60;
        } else {
            if (logoSize.isEmpty() || Integer.parseInt(logoSize) > 55) {
                logoSizeDp = 45;
            } else {
                logoSizeDp = Integer.parseInt(logoSize);
            }
            minLogoSize = 40;
            maxLogoSize = 55;
        }
        BAAD.framePrefs.setLogoSize(String.valueOf(logoSizeDp));

        selectedFrames.clear();
        try {
            if (!BAAD.framePrefs.getLayoutId().isEmpty()) {
                logoLayoutId = BAAD.framePrefs.getLayoutId();
                inflateBusinessLayout(Integer.parseInt(logoLayoutId));
            } else {
                logoLayoutId = String.valueOf(R.layout.business_layout_one);
                inflateBusinessLayout(R.layout.business_layout_one);
            }
            BAAD.framePrefs.setLayoutId(String.valueOf(logoLayoutId));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default frames are footers 1 to 3; they are saved when no frames are stored yet.
        boolean framesMatch = false;
        List<Pair<Integer, Integer>> savedFrames = BAAD.framePrefs.getFrames();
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
            if (BAAD.framePrefs.getFrames().size() == 0) {
                for (Integer footer : defaultFooters) {
                    int layoutRes = BAMyFrameActivity.layoutForFrame(footer);
                    Pair<Integer, Integer> pair = new Pair<>(footer, layoutRes);
                    selectedFrames.add(pair);
                }
                BAAD.framePrefs.setFrames(selectedFrames);
            } else {
                selectedFrames.addAll(BAAD.framePrefs.getFrames());
            }
        } else {
            if (BAAD.framePrefs.getFrames().isEmpty()) {
                for (Integer footer : defaultFooters) {
                    int layoutRes = BAMyFrameActivity.layoutForFrame(footer);
                    Pair<Integer, Integer> pair = new Pair<>(footer, layoutRes);
                    selectedFrames.add(pair);
                }
                BAAD.framePrefs.setFrames(selectedFrames);
            } else {
                selectedFrames.addAll(BAAD.framePrefs.getFrames());
            }
        }

        frameAdapter = new FrameAdapter(selectedFrames, this, new FrameSelectListener(this));
        applyBusinessLayout(selectedFrames, Integer.parseInt(logoLayoutId));
        frameAdapter.frames = selectedFrames;
        frameAdapter.refresh();

        updateLogoSize();
        restoreAlignment();
    }

    public final void showShowcase(View target, String title, String desc, String okText) {
        ShowcaseSequence sequence = this.showcaseSequence;

        ShowcaseView showcaseView = new ShowcaseView(this);
        showcaseView.setTarget(new ViewTarget(target));

        ShowcaseView.setTitleText(showcaseView, title);
        ShowcaseView.setDismissText(showcaseView, okText);
        ShowcaseView.setContentText(showcaseView, desc);
        ShowcaseView.setDelay(showcaseView, 500);
        ShowcaseView.setSkipText(showcaseView, getString(R.string.showcase_skip_text));
        ShowcaseView.setDismissOnTouch(showcaseView, Boolean.TRUE);
        ShowcaseView.setTitleTypeface(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));
        ShowcaseView.setMaskColor(showcaseView, showcaseConfig.maskColor);
        ShowcaseView.applyDefaultStyle(showcaseView);
        ShowcaseView.setContentTypeface(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));

        if (showcaseView.shape == null) {
            showcaseView.setShape(new CircleShape(showcaseView.target));
        }
        if (showcaseView.animationFactory == null) {
            showcaseView.setAnimationFactory(showcaseView.fadeAnimationEnabled ? new FadeAnimationFactory() : new RevealAnimationFactory());
        }

        showcaseView.shape.setPadding(showcaseView.shapePadding);
        sequence.addItem(showcaseView);
    }

    public final void updateAlignmentIcons() {
        String align = BAAD.framePrefs.getLogoAlignment();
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

    public final void updateLogoLayout() {
        String alignment = BAAD.framePrefs.getLogoAlignment();

        com.google.android.material.imageview.ShapeableImageView logo = BAAD.userPrefs.getLogoType().equals("square") ? logoSquare : logoRectangle;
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
        logoSquare.setLayoutParams(param);
        logoSquare.requestLayout();

        RelativeLayout.LayoutParams watermarkParam = (RelativeLayout.LayoutParams) removeWatermarkButton.getLayoutParams();
        watermarkParam.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        watermarkParam.removeRule(RelativeLayout.ALIGN_PARENT_START);
        watermarkParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        watermarkParam.removeRule(RelativeLayout.ALIGN_PARENT_END);
        watermarkParam.removeRule(RelativeLayout.CENTER_HORIZONTAL);

        if ("left".equals(alignment) || "center".equals(alignment)) {
            watermarkParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        } else if ("right".equals(alignment)) {
            watermarkParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }
        removeWatermarkButton.setLayoutParams(watermarkParam);
        removeWatermarkButton.requestLayout();
    }


    public final void checkPremiumAndPlay() {
        if (checkUsageLimit()) {
            if (!isPremium.equals("true")) {
                if (viewBinding.rlProgressBarThemes.getVisibility() == View.GONE) {
                    if (isAnimated.equals("true")) {
                        viewBinding.unityPlayerView.setVisibility(View.GONE);
                    }
                    Thread thread = new Thread(new FreeThemeExportTask(this, 1));
                    thread.start();
                } else {
                    AppUtils.showToast(getString(R.string.toast_please_wait_while_theme_is_loading));
                }
            } else {
                if (!BAAD.userPrefs.getPlan().trim().equalsIgnoreCase("premium")) {
                    BAAD.showSubscriptionDialog(this, R.drawable.ic_subscription_now_premium, "50 % OFF");
                } else {
                    if (viewBinding.rlProgressBarThemes.getVisibility() == View.GONE) {
                        if (isAnimated.equals("true")) {
                            viewBinding.unityPlayerView.setVisibility(View.GONE);
                        }
                        Thread thread = new Thread(new PremiumThemeExportTask(this, 1));
                        thread.start();
                    } else {
                        AppUtils.showToast(getString(R.string.toast_please_wait_while_theme_is_loading));
                    }
                }
            }
        }
    }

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
            Bitmap bitmap1 = viewBinding.photoEditorView.getDrawingCache();
            textFile.createNewFile();
            FileOutputStream fout1 = new FileOutputStream(textFile);
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, fout1);
            fout1.flush();
            fout1.close();

            viewBinding.imageFooter.setImageURI(Uri.parse(footerFile.getAbsolutePath()));
            viewBinding.imageText.setImageURI(Uri.parse(textFile.getAbsolutePath()));

            watermarkFile = new File(FileLocations.getInstance().getTempDir(getApplicationContext()), "/watermark.png");
            viewBinding.watermarkLayout.setDrawingCacheEnabled(true);
            viewBinding.watermarkLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            Bitmap bitmap2 = viewBinding.watermarkLayout.getDrawingCache();
            watermarkFile.createNewFile();
            FileOutputStream fout2 = new FileOutputStream(watermarkFile);
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fout2);
            fout2.flush();
            fout2.close();

            if (watermarkFile.exists()) {
                checkPremiumAndPlay();
            } else {
                saveFooterImages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void pauseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final void showPaywall() {
        if (isAnimated.equals("true")) {
            viewBinding.rlPlayView.setVisibility(View.VISIBLE);
            animationPlayer.pauseAnimation();
            pauseMusic();
        }

        int drawable;
        String subsNameType = BAAD.userPrefs.getSubscriptionType();
        String offerName = "Best Offers";

        if (BAAD.offerPrefs.hasOffer()) {
            offerName = BAAD.offerPrefs.getOfferName();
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

        BAAD.showSubscriptionDialog(this, drawable, offerName);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        viewBinding.rlPlayView.setVisibility(View.GONE);
        pauseMusic();
        if (Downloader.getStatus(downloadId) == 2) {
            Downloader.cancel(downloadId);
            Downloader.cleanUp();
            File onlyPathfile = new File(FileLocations.getInstance().getDownloadDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
            new File(FileLocations.getInstance().getDownloadDir(getApplicationContext()).getAbsolutePath(), onlyPathfile.getName()).delete();
        }
        if (animationPlayer != null) {
            animationPlayer.cancelAnimation();
            animationPlayer.stopAnimation();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        pauseMusic();
        if (Downloader.getStatus(downloadId) == 2) {
            Downloader.cancel(downloadId);
            Downloader.cleanUp();
            File onlyPathfile = new File(FileLocations.getInstance().getDownloadDir(getApplicationContext()), themePath.substring(themePath.lastIndexOf('/') + 1));
            new File(FileLocations.getInstance().getDownloadDir(getApplicationContext()).getAbsolutePath(), onlyPathfile.getName()).delete();
        }
        if (animationPlayer != null) {
            animationPlayer.cancelAnimation();
            animationPlayer.stopAnimation();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (animationPlayer != null) {
            animationPlayer.stopAnimation();
        }
        pauseMusic();
    }

    public final void restoreAlignment() {
        if (!TextUtils.isEmpty(BAAD.framePrefs.getLogoAlignment())) {
            updateAlignmentIcons();
            updateLogoLayout();
        } else {
            saveLogoAlignment("left");
        }
    }

    public final void prepareMusic() {
        try {
            pauseMusic();
            mediaPlayer = new MediaPlayer();

            File audio = new File(musicPath + new String(android.util.Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8));
            if (audio.exists()) {
                FileInputStream fileInputStream = new FileInputStream(audio);
                mediaPlayer.setDataSource(fileInputStream.getFD());
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setVolume(1f, 1f);
                mediaPlayer.setLooping(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopMusic() {
        animationPlayer.pauseAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer = null;
        }
    }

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

    public final void updateLogoSize() {
        viewBinding.tvLogoSize.setText(BAAD.framePrefs.getLogoSize());

        try {
            int logoSize = Integer.parseInt(BAAD.framePrefs.getLogoSize());
            updateLogoOpacity(logoSize);
            RelativeLayout.LayoutParams params;
            if (BAAD.userPrefs.getLogoType().equals("square")) {
                if (logoSquare.getLayoutParams() == null) return;

                params = (RelativeLayout.LayoutParams) logoSquare.getLayoutParams();
                params.width = AppUtils.dpToPx(this, String.valueOf(logoSize));
                params.height = AppUtils.dpToPx(this, String.valueOf(logoSize));
                logoSquare.setLayoutParams(params);
            } else {
                if (logoRectangle.getLayoutParams() == null) return;

                params = (RelativeLayout.LayoutParams) logoRectangle.getLayoutParams();
                params.width = AppUtils.dpToPx(this, String.valueOf(logoSize * 2));
                params.height = AppUtils.dpToPx(this, String.valueOf(logoSize));
                logoRectangle.setLayoutParams(params);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
