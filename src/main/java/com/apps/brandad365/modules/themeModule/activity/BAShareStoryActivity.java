/*
 * Shows a finished story file (a video or an image) at the path given in the intent, and lets the
 * user share it through the system chooser or delete it after a confirmation dialog. onCreate
 * binds the views by hand and reads the "basePath" and "screenType" extras. It then picks video or
 * image display by whether the path contains "mp4". When screenType is "storyCreateScreen", the
 * share sheet opens at once and the delete button is hidden. In that case shareStory sets
 * pendingReview, so onResume shows the rating sheet once the user returns from the chooser.
 */
package com.apps.brandad365.modules.themeModule.activity;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.callbacks.ShareStoryCleanupTask;
import app.callbacks.MultiTaskClickListener;
import app.callbacks.ShareStoryCompletionListener;
import app.callbacks.ShareStoryDeleteListener;
import app.callbacks.ShareStoryErrorListener;
import app.callbacks.StoryVideoTouchListener;
import app.support.ShareStoryAdapter;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.BaseActivity;

import databinding.ActivityShareStoryBinding;
import databinding.ShareDialogBinding;
import databinding.ToolbarBinding;

import java.io.File;


import app.dialogs.RatingSheet;
import app.dialogs.ShareSheet;

public class BAShareStoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the trailing int argument to ShareStoryCleanupTask and MultiTaskClickListener.
     */
    public final static int DEFAULT_VALUE = 0;

    public ActivityShareStoryBinding binding;
    /**
     * filePath is the absolute form of the "basePath" extra. screenType is compared, trimmed and
     * ignoring case, against "storyCreateScreen" in onCreate, onResume and shareStory.
     */
    public String filePath, screenType;
    /**
     * videoPaused is set by onPause after it pauses the video, so a later onPause does not pause
     * it again. pendingReview is set by shareStory in the create flow and consumed by onResume.
     */
    public boolean videoPaused = false, pendingReview = false;
    public ShareSheet shareSheet;
    public RatingSheet reviewDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with no parent and looks up each required view in turn. missingId always holds
        // the ID being looked up, so the exception below names the first view that is absent.
        View view = getLayoutInflater().inflate(R.layout.activity_share_story, null, false);
        int missingId = R.id.imageView;
        ShapeableImageView imageView = view.findViewById(R.id.imageView);
        if (imageView != null) {
            missingId = R.id.imgPlay;
            ShapeableImageView imgPlay = view.findViewById(R.id.imgPlay);
            if (imgPlay != null) {
                missingId = R.id.toolbarInclude;
                View toolbarView = view.findViewById(R.id.toolbarInclude);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    missingId = R.id.videoSurfaceContainer;
                    CircularRevealRelativeLayout videoSurfaceContainer = view.findViewById(R.id.videoSurfaceContainer);
                    if (videoSurfaceContainer != null) {
                        missingId = R.id.videoView;
                        VideoView videoView = view.findViewById(R.id.videoView);
                        if (videoView != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            binding = new ActivityShareStoryBinding(root, imageView, imgPlay, toolbarBinding,
                                    videoSurfaceContainer, videoView);
                            setContentView(root);
                        }
                    }
                }
            }
        }
        // binding is still null only when one of the lookups above returned null.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }

        // new File(null) throws NullPointerException, so the "basePath" extra is required.
        filePath = new File(getIntent().getStringExtra("basePath")).getAbsolutePath();
        // A missing "screenType" extra makes the trim() call on the next check throw.
        screenType = getIntent().getStringExtra("screenType");

        // The share sheet and the rating sheet each get their own adapter wrapping this activity.
        shareSheet = new ShareSheet(new ShareStoryAdapter(this));
        reviewDialog = new RatingSheet(new ShareStoryAdapter(this));

        if (screenType.trim().equalsIgnoreCase("storyCreateScreen"))
            shareSheet.show(getSupportFragmentManager(), "ModalBottomSheetShare");

        // This is a substring match on the whole path, not an extension check: any path containing
        // mp4 anywhere takes the video branch, and onPause and shareStory use the same test.
        if (filePath.contains("mp4")) {
            binding.videoView.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);

            // The plain file path is parsed as a URI and playback starts at once.
            binding.videoView.setVideoURI(Uri.parse(filePath));
            binding.videoView.start();
            // Touches on the surface container, playback completion and playback errors are each
            // handled by separate listener objects; the error listener is one shared static
            // instance.
            binding.videoSurfaceContainer.setOnTouchListener(new StoryVideoTouchListener(this));
            binding.videoView.setOnCompletionListener(new ShareStoryCompletionListener(this));
            binding.videoView.setOnErrorListener(ShareStoryErrorListener.instance);

        } else {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
            binding.imgPlay.setVisibility(View.GONE);

            // BitmapFactory.decodeFile returns null for a file it cannot decode, and
            // setImageBitmap(null) leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            binding.imageView.setImageBitmap(bitmap);
        }

        // Delete is made visible here and then hidden again below for the create flow, so only the
        // screenType check decides its final state.
        binding.toolbarInclude.btnDelete.setVisibility(View.VISIBLE);
        binding.toolbarInclude.btnShare.setVisibility(View.VISIBLE);
        binding.toolbarInclude.title.setText(getString(R.string.share_story_title));

       if (screenType.trim().equalsIgnoreCase("storyCreateScreen")) {
          binding.toolbarInclude.btnDelete.setVisibility(View.GONE);
       } else {
          binding.toolbarInclude.btnDelete.setVisibility(View.VISIBLE);
       }

        // All three toolbar buttons go to onClick, which branches on the view ID.
        binding.toolbarInclude.backButton.setOnClickListener(this);
        binding.toolbarInclude.btnShare.setOnClickListener(this);
        binding.toolbarInclude.btnDelete.setOnClickListener(this);

        // onCreate runs on the UI thread, so runOnUiThread runs the cleanup task right away,
        // before onCreate returns.
        runOnUiThread(new ShareStoryCleanupTask(this, DEFAULT_VALUE));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only after a share from the create flow. The flag is cleared first, so the rating
        // sheet shows once per share.
        if (screenType.trim().equalsIgnoreCase("storyCreateScreen") && pendingReview) {
            pendingReview = false;
            reviewDialog.show(getSupportFragmentManager(), "ModalBottomSheetReview");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The video is paused only once, and the play icon is shown so the paused state is
        // visible.
        if (!videoPaused && filePath.contains("mp4")) {
            binding.videoView.pause();
            binding.imgPlay.setVisibility(View.VISIBLE);
            videoPaused = true;
        }
    }

    public final void shareStory() {
        // In the create flow the share sheet is closed, and the review is queued for onResume
        // after the chooser returns.
        if (screenType.trim().equalsIgnoreCase("storyCreateScreen")) {
            shareSheet.dismiss();
            pendingReview = true;
        }

        File file = new File(filePath);
        // Replaces the process-wide VM policy with one built from an empty builder, which enables
        // no detections.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        String shareMessage = "";
        // Only when the business plan is "free" (trimmed, ignoring case) does the shared text
        // carry the credit line and this app's store link; otherwise EXTRA_TEXT is the empty
        // string.
        if (BAAD.businessConfig.getPlan().trim().equalsIgnoreCase("free")) {
            shareMessage = "Made in ❤ with BrandAd365.\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
        }

        try {
            Intent shareIntent;

            if (filePath.contains("mp4")) {
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared in the manifest. getUriForFile throws IllegalArgumentException
                // otherwise, and only ActivityNotFoundException is caught below.
                Uri videoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                shareIntent.setType("video/*");
                // The read grant lets the app picked in the chooser open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);

                startActivity(Intent.createChooser(shareIntent, "Share Video using"));
            } else {
                Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
            }
        } catch (ActivityNotFoundException ex) {
            // When no activity can handle the chooser, the failure is only logged.
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.btnShare:
                // The analytics event is logged after shareStory returns, whether or not a chooser
                // was shown.
                shareStory();
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle param = new Bundle();
                param.putString("BRND_share_dailog", "story_shared");
                mFirebaseAnalytics.logEvent("BRND_share_dailog", param);
                break;

            case R.id.btnDelete:
                // Builds the delete confirmation dialog from its own binding.
                ShareDialogBinding dialogBinding = ShareDialogBinding.inflate(LayoutInflater.from(this));
                Dialog dialog = new Dialog(this, R.style.DialogTheme);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                // Copies the current window attributes and sets both sizes to wrap content. The
                // transparent background lets the dialog layout's own shape show.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setAttributes(layoutParams);
                dialog.setContentView(dialogBinding.root);

                dialogBinding.message.setTypeface(BAWelcomeActivity.appTypeface);
                dialogBinding.confirmButton.setTypeface(BAWelcomeActivity.appTypeface);
                dialogBinding.cancelButton.setTypeface(BAWelcomeActivity.appTypeface);

                // Confirm and cancel both receive the dialog so that each handler can act on it.
                dialogBinding.confirmButton.setOnClickListener(new ShareStoryDeleteListener(this, dialog));
                dialogBinding.cancelButton.setOnClickListener(new MultiTaskClickListener(dialog, DEFAULT_VALUE));

                dialog.show();
                break;
        }
    }
}
