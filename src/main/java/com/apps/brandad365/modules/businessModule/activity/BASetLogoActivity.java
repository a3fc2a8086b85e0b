package com.apps.brandad365.modules.businessModule.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.apps.brandad365.R;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import java.io.IOException;
import java.io.InputStream;

import app.data.AppUtils;
import app.data.BaseActivity;
import app.listeners.LogoCaptureRunnable;
import app.listeners.SetLogoBackClickListener;
import bindings.ToolbarActionBinding;

/**
 * Shows the cropped logo (extra "imageUri", with its "imageRatio") on a clear background. Saving
 * renders the logo layout into the draft's logo (LogoCaptureRunnable), which closes this screen.
 */
public class BASetLogoActivity extends BaseActivity {

    public Binding binding;

    /**
     * Views of activity_set_logo.
     */
    public static final class Binding {
        public final View root;
        public final ToolbarActionBinding toolbarInclude;
        public final CircularRevealRelativeLayout logoLayout;
        public final ImageView logoImage;

        public Binding(View root) {
            this.root = root;
            this.toolbarInclude = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
            this.logoLayout = root.findViewById(R.id.logoLayout);
            this.logoImage = root.findViewById(R.id.logoImage);
        }
    }

    /**
     * The screen LogoCaptureRunnable finishes once the logo is stored.
     */
    public static final class CaptureCallback {
        public final Activity owner;

        public CaptureCallback(Activity owner) {
            this.owner = owner;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_set_logo, null, false));
        setContentView(binding.root);

        binding.toolbarInclude.title.setText(getString(R.string.set_logo_title));
        binding.toolbarInclude.backBtn.setOnClickListener(new SetLogoBackClickListener(this));
        binding.toolbarInclude.btnAction.setVisibility(View.VISIBLE);
        binding.toolbarInclude.btnAction.setText(getString(R.string.btn_save));

        String imageUri = getIntent().getStringExtra("imageUri");
        Bitmap logo = null;
        if (imageUri != null) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(imageUri))) {
                logo = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (logo == null) {
            AppUtils.showToast(getString(R.string.toast_image_not_created));
            finish();
            return;
        }
        binding.logoImage.setImageBitmap(logo);
        // The layout is captured after it is laid out, so the tap posts the capture to it.
        binding.toolbarInclude.btnAction.setOnClickListener(view ->
                binding.logoLayout.post(new LogoCaptureRunnable(new CaptureCallback(this), this)));
    }
}
