/*
 * Exports the story being edited in BAStoryCreateActivity, and only mode 0 does any work. An
 * animated theme is rendered frame by frame from the Lottie drawable onto the encoder's input
 * surface, which writes cacheFile. runFfmpeg then overlays the watermark and, when the theme has
 * an audio file and music is not held paused, adds that audio to outputFile. A static theme is
 * saved as a PNG of the post layout's drawing cache and opens the share screen directly.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Base64;
import android.view.Surface;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAShareStoryActivity;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import com.airbnb.lottie.LottieDrawable;
import kotlin.jvm.internal.Intrinsics;
import app.data.AppUtils;
import app.data.FileLocations;
import app.render.scale.LottieFrameSizer;
import app.render.scale.VideoEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Mode 0 exports a story from BAStoryCreateActivity. The merged class's other mode was Facebook SDK
 * work, which is not part of the app.
 */
public final class StoryExportTask implements Runnable {
    public final Object target;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // target must be a BAStoryCreateActivity, or the cast throws ClassCastException.
                BAStoryCreateActivity activity = (BAStoryCreateActivity) target;
                if (activity.isAnimated.equals("true")) {
                    // The time-based name keeps each export separate. cacheFile holds only the
                    // encoded frames and is the first FFmpeg input further down.
                    activity.cacheFile = new File(FileLocations.getInstance().getStoriesPath(activity.getApplicationContext()), "brandad365_" + System.currentTimeMillis() + new String(Base64.decode("Lm1wNA==", 0), StandardCharsets.UTF_8));
                    // themeDimension is split on "x" into width and height, so "1080x1920" gives
                    // 1080 by 1920. A value without "x" or with non-digits throws from the index
                    // or from parseInt.
                    VideoEncoder encoder = new VideoEncoder(activity.totalFrames, Integer.parseInt(activity.themeDimension.split("x")[0]), Integer.parseInt(activity.themeDimension.split("x")[1]), activity.cacheFile);
                    LottieDrawable animationPlayer = activity.animator;
                    // The sizer counts currentFrame up from 0; lastFrame is the last frame to
                    // draw.
                    LottieFrameSizer frameSizer = new LottieFrameSizer(animationPlayer);
                    // Draw every animation frame onto the encoder's input surface
                    while (!(frameSizer.currentFrame > frameSizer.lastFrame)) {
                        // The loop runs while currentFrame is at most lastFrame, so frames 0
                        // through lastFrame are all drawn. A lastFrame of 3 draws four frames: 0,
                        // 1, 2 and 3.
                        int frameIndex = frameSizer.currentFrame;
                        LottieDrawable drawable = frameSizer.drawable;
                        drawable.setFrame(frameIndex);
                        int nextFrame = ++frameSizer.currentFrame;
                        int i2 = frameSizer.lastFrame;
                        // Remaining share in percent. With lastFrame 100 and nextFrame 25, (100 - 25)
                        // * 100 / 100 = 75.
                        int i3 = ((i2 - nextFrame) * 100) / i2;
                        // drainEncoder(false) is called once per frame, before that frame is
                        // drawn.
                        encoder.drainEncoder(false);
                        Surface surface = encoder.inputSurface;
                        // With no input surface, UninitializedPropertyAccessException is thrown
                        // and the export stops.
                        if (surface != null) {
                            Canvas canvas = surface.lockCanvas(null);
                            try {
                                // The canvas from lockCanvas may still hold an earlier frame, so
                                // every pixel is cleared to transparent before the drawable
                                // paints.
                                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                                drawable.draw(canvas);
                            } finally {
                                Surface surface2 = encoder.inputSurface;
                                if (surface2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("inputSurface");
                                    throw null;
                                }
                                surface2.unlockCanvasAndPost(canvas);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("inputSurface");
                            throw null;
                        }
                    }
                    // drainEncoder(true) runs once after the last frame, and close follows it, in
                    // that order.
                    encoder.drainEncoder(true);
                    encoder.close();
                    String themeUrl = activity.themeUrl;
                    // The directory name is the theme URL's last path segment up to its first dot,
                    // so "themes/theme1.json" gives "theme1" under the new-files directory.
                    File file = new File(FileLocations.getInstance().getNewDir(activity.getApplicationContext()), themeUrl.substring(themeUrl.lastIndexOf('/') + 1).split("[.]", 0)[0]);
                    // The "brandAd365_" prefix differs from the cache file's "brandad365_", so the
                    // two names differ even within the same millisecond.
                    File outputFile = new File(FileLocations.getInstance().getStoriesPath(activity.getApplicationContext()), "brandAd365_" + System.currentTimeMillis() + new String(Base64.decode("Lm1wNA==", 0), StandardCharsets.UTF_8));
                    // Without an audio file in that directory, audioFile stays null and the export has
                    // no audio track.
                    boolean exists = new File(file.getAbsolutePath() + new String(Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8)).exists();
                    File audioFile = null;
                    if (exists) {
                        // Adding the File to a String uses its path, so this matches the path
                        // checked by exists above.
                        audioFile = new File(file + new String(Base64.decode("L291dHB1dC5tcDM=", 0), StandardCharsets.UTF_8));
                    }
                    // java.io.File joins the child to the parent, so the leading slash does not
                    // make this path absolute.
                    File watermarkFile = new File(FileLocations.getInstance().getTempDir(activity.getApplicationContext()), "/watermark.png");
                    if (audioFile == null) {
                        try {
                            // Input 0 is the rendered video and input 1 the watermark. scale2ref
                            // pairs the watermark with the video, and overlay puts the watermark's
                            // bottom-right corner on the video's bottom-right corner. "-y"
                            // overwrites outputFile, and only the filtered stream "[v]" is mapped.
                            activity.runFfmpeg(new String[]{"-y", "-i", activity.cacheFile.toString(), "-i", watermarkFile.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-shortest", "-preset", "ultrafast", outputFile.toString()}, outputFile.toString(), activity.cacheFile.toString());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Failures here are only logged, with no toast.
                            return;
                        }
                    } else if (BAStoryCreateActivity.keepMusicPaused) {
                        // This branch is taken when keepMusicPaused is set, even though the theme
                        // has an audio file: the music is muted, so the export has no audio track.
                        try {
                            activity.runFfmpeg(new String[]{"-y", "-i", activity.cacheFile.toString(), "-i", watermarkFile.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-shortest", "-preset", "ultrafast", outputFile.toString()}, outputFile.toString(), activity.cacheFile.toString());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        try {
                            // The audio file becomes input 2, and "-map 2:a" adds its audio track.
                            // "-shortest" ends the output at the shorter of the video and the
                            // audio.
                            activity.runFfmpeg(new String[]{"-y", "-i", activity.cacheFile.toString(), "-i", watermarkFile.toString(), "-i", audioFile.toString(), "-filter_complex", "[1:v][0:v]scale2ref=w=iw:h=ih*1[logo1][base]; [base][logo1]overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)[v]", "-map", "[v]", "-map", "2:a", "-shortest", "-preset", "ultrafast", outputFile.toString()}, outputFile.toString(), activity.cacheFile.toString());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    // Static themes skip the encoder and FFmpeg and write the PNG straight to the
                    // stories path.
                    StringBuilder sb = new StringBuilder();
                    sb.append("brandAd365_");
                    sb.append(System.currentTimeMillis());
                    activity.imageFile = new File(FileLocations.getInstance().getStoriesPath(activity.getApplicationContext()), sb.append(".png").toString());
                    View view = activity.binding.layoutPostMain;
                    // The drawing cache holds the layout as currently drawn, so the PNG shows the
                    // edits on screen.
                    view.setDrawingCacheEnabled(true);
                    view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap drawingCache = view.getDrawingCache();
                    try {
                        activity.imageFile.createNewFile();
                        try (FileOutputStream fileOutputStream = new FileOutputStream(activity.imageFile)) {
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        }
                        // The share screen opens only when the file exists, and the editor
                        // finishes after it is launched.
                        if (activity.imageFile.exists()) {
                            BAAD.tracker.startThemeDownload(activity, activity.themeId, activity.themeType);
                            activity.startActivity(new Intent(activity.getApplicationContext(), BAShareStoryActivity.class).putExtra("basePath", activity.imageFile.toString()).putExtra("screenType", "storyCreateScreen"));
                            activity.finish();
                        } else {
                            AppUtils.showToast(activity.getString(R.string.toast_image_not_created));
                        }
                    } catch (Exception e3) {
                        // A null drawing cache, or a failed create or write, ends here with the
                        // error toast.
                        e3.printStackTrace();
                        AppUtils.showToast(activity.getString(R.string.toast_error));
                    }
                }
                return;
            }
            // Any mode other than 0 returns without touching target.
            default: {
                return;
            }
        }
    }

    public StoryExportTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}

/*
 * Library code that R8 merged into this class (Facebook SDK, Firebase, DataTransport, Material or
 * Google Mobile Ads internals), which no app code reaches: kept as it was, out of the build.
 *
                BackgroundTask task = (BackgroundTask) target;
                BackgroundTask.Companion companion = BackgroundTask.companion;
                // Throwables from the task are passed to ReflectionGuard instead of propagating.
                if (!ReflectionGuard.isCrashing(BackgroundTask.class)) {
                    try {
                        ActivityUtils.checkParameterNotNull(task, "this$0");
                        task.execute();

                    } catch (Throwable th) {
                        ReflectionGuard.handleThrowable(th, BackgroundTask.class);
                        return;
                    }
                } else {
                    return;
                }
 */
