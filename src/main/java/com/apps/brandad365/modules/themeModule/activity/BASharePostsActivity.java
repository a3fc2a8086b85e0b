/*
 * Displays a finished post, either an image or a video, from the path in the launching intent, and
 * lets the user share or delete it. onCreate binds the views by hand, logs an analytics event and
 * builds the share and rating bottom sheets. It then picks image or video display by whether the
 * path contains "mp4"; shareMedia uses the same test to pick the MIME type. For the
 * "postCreateScreen" screen type, the share sheet opens at once, the delete button stays hidden,
 * and sharing sets reviewPending so that the next onResume opens the rating sheet. Video touches,
 * completion, errors, delete confirmation and a startup task are handled by separate listener
 * classes that receive this activity.
 */
package com.apps.brandad365.modules.themeModule.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.data.BaseActivity;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import app.callbacks.SharePostsCleanupTask;
import app.callbacks.SharePostsCompletionListener;
import app.callbacks.SharePostsDeleteListener;
import app.callbacks.SharePostsErrorListener;
import app.callbacks.SharePostsTouchListener;
import app.support.ShareFlowAdapter;
import app.support.ShareMediaAdapter;

import databinding.ShareDialogBinding;
import databinding.SharePostsBinding;
import databinding.ToolbarBinding;

import app.dialogs.RatingSheet;
import app.dialogs.ShareSheet;

@SuppressLint("ClickableViewAccessibility")
public class BASharePostsActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Absolute path of the post file. Display, pausing and sharing all branch on whether it
     * contains "mp4".
     */
    public String filePath;
    public String shareTitle;

    public SharePostsBinding binding;
    /**
     * Guards onPause, so a video that is already marked paused is not paused again.
     */
    public boolean videoPaused = false;
    /**
     * Set by shareMedia on the post-create flow and read by the next onResume, which clears it and
     * opens the rating sheet once.
     */
    public boolean reviewPending = false;
    public ShareSheet shareSheet;
    public RatingSheet reviewSheet;
    /**
     * Read from the intent extras, then trimmed and compared ignoring case in onCreate, onResume
     * and shareMedia. A missing extra is null, so those trim calls would throw.
     */
    public String screenType;

    @SuppressLint("MissingInflateId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each nested check stores the next required id in missingId before looking it up, so the
        // exception at the end names the view that was absent.
        View rootView = getLayoutInflater().inflate(R.layout.activity_share_posts, null, false);
        int missingId = R.id.imageView;
        ShapeableImageView imageView = rootView.findViewById(R.id.imageView);
        if (imageView != null) {
            missingId = R.id.imgPlay;
            ShapeableImageView imgPlay = rootView.findViewById(R.id.imgPlay);
            if (imgPlay != null) {
                missingId = R.id.toolbarInclude;
                View toolbarView = rootView.findViewById(R.id.toolbarInclude);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    missingId = R.id.videoSurfaceContainer;
                    CircularRevealRelativeLayout videoSurfaceContainer = rootView.findViewById(R.id.videoSurfaceContainer);
                    if (videoSurfaceContainer != null) {
                        missingId = R.id.videoView;
                        VideoView videoView = rootView.findViewById(R.id.videoView);
                        if (videoView != null) {
                            // The layout's root must be a LinearLayout for this cast to succeed.
                            LinearLayout root = (LinearLayout) rootView;
                            binding = new SharePostsBinding(root, imageView, imgPlay, toolbarBinding,
                                    videoSurfaceContainer, videoView);
                            setContentView(root);

                            // Logs one theme-created event each time the activity is created.
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BASharePostsActivity.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("BRND_theme_create", "theme_downloaded");
                            mFirebaseAnalytics.logEvent("BRND_theme_create", bundle);


                            // new File(basePath) throws NullPointerException when the extra is
                            // absent.
                            final String basePath = getIntent().getStringExtra("basePath");
                            File referenceFile = new File(basePath);
                            filePath = referenceFile.getAbsolutePath();
                            screenType = getIntent().getStringExtra("screenType");


                            shareSheet = new ShareSheet(new ShareMediaAdapter(this));
                            reviewSheet = new RatingSheet(new ShareFlowAdapter(this));

                            // On the post-create flow, the share sheet is shown before the media
                            // views are filled.
                            if (screenType.trim().equalsIgnoreCase("postCreateScreen")) {
                                shareSheet.show(getSupportFragmentManager(), "ModalBottomSheetShare");
                            }

                            int shareTitleId;
                            // This is a substring test, so a path such as a/mp4dir/b.png would
                            // also be treated as video.
                            if (filePath.contains("mp4")) {
                                binding.videoView.setVisibility(View.VISIBLE);
                                binding.imageView.setVisibility(View.GONE);
                                binding.videoView.setVideoURI(Uri.parse(filePath));
                                // Playback starts at once. Touches on the surface, completion and
                                // errors are handled by the listener objects set below.
                                binding.videoView.start();

                                binding.videoSurfaceContainer.setOnTouchListener(new SharePostsTouchListener(this));
                                binding.videoView.setOnCompletionListener(new SharePostsCompletionListener(this));
                                binding.videoView.setOnErrorListener(SharePostsErrorListener.instance);
                                shareTitleId = R.string.share_video_post;
                            } else {
                                binding.imageView.setVisibility(View.VISIBLE);
                                binding.videoView.setVisibility(View.GONE);
                                binding.imgPlay.setVisibility(View.GONE);

                                // decodeFile returns null when the file can't be decoded, which
                                // leaves the image view empty.
                                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                binding.imageView.setImageBitmap(bitmap);

                                shareTitleId = R.string.share_image_post;
                            }

                            shareTitle = getString(shareTitleId);
                            // Both buttons are made visible first, and delete is then hidden again
                            // on the post-create flow. As a result, delete appears only for posts
                            // opened from another screen type.
                            binding.toolbarInclude.btnDelete.setVisibility(View.VISIBLE);
                            binding.toolbarInclude.btnShare.setVisibility(View.VISIBLE);
                            binding.toolbarInclude.title.setText(shareTitle);

                            if (screenType.trim().equalsIgnoreCase("postCreateScreen")) {
                                binding.toolbarInclude.btnDelete.setVisibility(View.GONE);
                            } else {
                                binding.toolbarInclude.btnDelete.setVisibility(View.VISIBLE);
                            }

                            // All three toolbar buttons route to onClick, which branches on the
                            // view id.
                            binding.toolbarInclude.backButton.setOnClickListener(this);
                            binding.toolbarInclude.btnShare.setOnClickListener(this);
                            binding.toolbarInclude.btnDelete.setOnClickListener(this);

                            // Called from the main thread, runOnUiThread runs the task immediately
                            // instead of queueing it.
                            runOnUiThread(new SharePostsCleanupTask(this, 0));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Only videos are paused; the play icon is then shown over the stopped video.
        if (!videoPaused && filePath.contains("mp4")) {
            binding.videoView.pause();
            binding.imgPlay.setVisibility(View.VISIBLE);
            videoPaused = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The rating sheet appears only on the post-create flow, and only once for each share that
        // set reviewPending.
        if (screenType.trim().equalsIgnoreCase("postCreateScreen")) {
            if (reviewPending) {
                reviewPending = false;
                reviewSheet.show(getSupportFragmentManager(), "ModalBottomSheetReview");
            }
        }
    }

    public final void shareMedia() {
        // Close the share sheet only if it was opened for postCreateScreen
        if (screenType.trim().equalsIgnoreCase("postCreateScreen")) {
            // After the sheet is dismissed, reviewPending makes onResume show the rating sheet
            // once the user returns from the chooser.
            shareSheet.dismiss();
            reviewPending = true;
        }

        File toSendFile = new File(filePath);
        // Resets the VM policy to an empty one before the file is shared
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        String shareText;

        // Free-plan posts carry a promotional text that includes a store link built from this
        // package name. Every other plan sends an empty text.
        if (BAAD.businessConfig.getPlan().trim().equalsIgnoreCase("free")) {
            shareText = "Made in ❤ with BrandAd365.\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
        } else {
            shareText = "";
        }

        if (filePath.contains("mp4")) {
            try {
                // The authority is the package name plus ".provider", and it must match the app's
                // declared FileProvider. The read-grant flag lets the chosen app open the content
                // URI.
                Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", toSendFile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                share.setType("video/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                // A chooser is shown, so the user picks the target app. Only
                // ActivityNotFoundException is caught and printed.
                startActivity(Intent.createChooser(share, "Share Video using"));
            } catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            }
        } else {
            try {
                // Same steps as the video branch, except the MIME type and the chooser title.
                Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", toSendFile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                startActivity(Intent.createChooser(share, "Share Image using"));
            } catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.backButton) {
            onBackPressed();
        } else if (id == R.id.btnShare) {
            // The share flow starts before the share event is logged.
            shareMedia();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BASharePostsActivity.this);
            Bundle param = new Bundle();
            param.putString("BRND_share_dailog", "theme_shared");
            firebaseAnalytics.logEvent("BRND_share_dailog", param);
        } else if (id == R.id.btnDelete) {

            @SuppressLint({"NewApi", "LocalSuppress"})
            final ShareDialogBinding shareDialogBinding = ShareDialogBinding.inflate(LayoutInflater.from(BASharePostsActivity.this));
            // A cancelable delete-confirmation dialog without a title, which a touch outside it
            // also closes.
            final Dialog deleteDialog = new Dialog(BASharePostsActivity.this, R.style.DialogTheme);
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteDialog.setCancelable(true);
            deleteDialog.setCanceledOnTouchOutside(true);

            // Copies the window's current attributes and overrides only the size, so the dialog
            // wraps its content.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(deleteDialog.getWindow().getAttributes());
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            deleteDialog.getWindow().setAttributes(layoutParams);
            deleteDialog.setContentView(shareDialogBinding.root);

            shareDialogBinding.message.setTypeface(BAWelcomeActivity.appTypeface);
            shareDialogBinding.confirmButton.setTypeface(BAWelcomeActivity.appTypeface);
            shareDialogBinding.cancelButton.setTypeface(BAWelcomeActivity.appTypeface);

            // The confirm listener receives both the activity and the dialog, so it can act on the
            // post and close the dialog.
            shareDialogBinding.confirmButton.setOnClickListener(new SharePostsDeleteListener(this, deleteDialog));
            shareDialogBinding.cancelButton.setOnClickListener(view -> {
                deleteDialog.dismiss();
                deleteDialog.cancel();
            });

            deleteDialog.show();

        }
    }
}
