package com.apps.brandad365.modules.businessModule.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.apps.brandad365.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.data.AppUtils;
import app.data.BaseActivity;
import app.listeners.StoryDiscountClickListener;
import app.listeners.SuggestionResponseListener;
import app.support.ActivityResultHandler;
import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.ErrorListener;
import app.support.SuggestionRequest;
import bindings.ToolbarActionBinding;

/**
 * Lets the user suggest keywords (as chips) for themes the app lacks, with an optional picture,
 * and sends them to the server.
 */
public class BABusinessSuggestionActivity extends BaseActivity {

    public Binding binding;
    public ArrayList<String> suggestions = new ArrayList<>();
    public String suggestionImage = "";

    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));

    /**
     * Views of activity_business_suggestion.
     */
    public static final class Binding {
        public final View root;
        public final ToolbarActionBinding toolbarInclude;
        public final EditText keywordInput;
        public final TextView btnAddKeyword;
        public final ChipGroup chipGroup;
        public final TextView btnAttachImage;
        public final ImageView suggestionImage;

        public Binding(View root) {
            this.root = root;
            this.toolbarInclude = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
            this.keywordInput = root.findViewById(R.id.keywordInput);
            this.btnAddKeyword = root.findViewById(R.id.btnAddKeyword);
            this.chipGroup = root.findViewById(R.id.chipGroup);
            this.btnAttachImage = root.findViewById(R.id.btnAttachImage);
            this.suggestionImage = root.findViewById(R.id.suggestionImage);
        }
    }

    /**
     * Scales the picked picture, keeps it as Base64 PNG for the request and shows it.
     */
    @SuppressLint("StaticFieldLeak")
    public final class ImageLoadTask extends AsyncTask<Uri, Void, Bitmap> {
        public final BABusinessSuggestionActivity activity;

        public ImageLoadTask(BABusinessSuggestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPreExecute() {
            AppUtils.showProgressDialog(activity, activity.getString(R.string.progress_attaching_image), activity.getString(R.string.progress_description));
        }

        @Override
        public Bitmap doInBackground(Uri... uris) {
            String path = AppUtils.saveScaledImage(activity, uris[0], "image");
            Bitmap bitmap = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                activity.suggestionImage = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            AppUtils.dismissProgressDialog();
            if (bitmap != null) {
                activity.binding.suggestionImage.setImageBitmap(bitmap);
                activity.binding.suggestionImage.setVisibility(View.VISIBLE);
            } else {
                AppUtils.showToast(activity.getString(R.string.toast_image_not_created));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_business_suggestion, null, false));
        setContentView(binding.root);

        binding.toolbarInclude.title.setText(getString(R.string.account_suggestion));
        binding.toolbarInclude.backBtn.setOnClickListener(view -> onBackPressed());
        binding.toolbarInclude.btnAction.setVisibility(View.VISIBLE);
        binding.toolbarInclude.btnAction.setText(getString(R.string.suggestion_send));
        binding.toolbarInclude.btnAction.setOnClickListener(view -> sendSuggestion());
        binding.btnAddKeyword.setOnClickListener(view -> addKeyword());
        binding.keywordInput.setOnEditorActionListener((view, actionId, event) -> {
            addKeyword();
            return true;
        });
        binding.btnAttachImage.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            pickImageLauncher.launch(intent);
        });
    }

    /**
     * Adds the typed keyword as a chip; its close icon removes it again.
     */
    public final void addKeyword() {
        String keyword = binding.keywordInput.getText().toString().trim();
        if (keyword.isEmpty()) {
            AppUtils.showToast(getString(R.string.toast_please_enter_text));
            return;
        }
        if (suggestions.contains(keyword)) {
            AppUtils.showToast(getString(R.string.toast_already_selected));
            return;
        }
        Chip chip = new Chip(this);
        chip.setText(keyword);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new StoryDiscountClickListener(this, 0));
        binding.chipGroup.addView(chip);
        suggestions.add(keyword);
        binding.keywordInput.setText("");
    }

    public final void sendSuggestion() {
        if (suggestions.isEmpty()) {
            AppUtils.showToast(getString(R.string.toast_please_enter_text));
            return;
        }
        AppUtils.showBlockingProgressDialog(this, getString(R.string.progress_title), getString(R.string.progress_description));
        SuggestionResponseListener callback = new SuggestionResponseListener(this);
        ApiClient.requestQueue = Volley.newRequestQueue(this);
        String url = ApiClient.baseUrl + ApiClient.newKeywordSuggestionPath;
        ApiClient.currentRequest = new SuggestionRequest(String.join(",", suggestions), suggestionImage, url,
                new ApiResponseListener(callback), new ErrorListener(callback));
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }
}
