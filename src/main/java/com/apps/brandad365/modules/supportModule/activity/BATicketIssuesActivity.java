/*
 * Shows the issues listed under one support subject, lets the user add a picture and a
 * description, and submits them as a ticket. onCreate reads the subject id from the launching
 * intent and uses the stored support-ticket entry at that id for both the toolbar title and the
 * issue list. A picked image goes from the picker result to AttachImageTask, which scales it,
 * decodes it and stores it as Base64 in encodedImage. The submit button then sends that field,
 * ticketIssues and the typed description through ApiClient. If no image was attached, encodedImage
 * is still empty and the ticket goes out without one.
 */
package com.apps.brandad365.modules.supportModule.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.AppUtils;
import app.data.BaseActivity;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

import app.listeners.IssueSelectListener;
import app.listeners.TicketCallback;

import app.support.ApiClient;

import app.models.Issue;

import app.adapters.IssueAdapter;

import app.databinding.TicketIssuesBinding;

public class BATicketIssuesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key read from the "subjectId" intent extra. When the extra is missing it falls back to
     * NO_SUBJECT (0), so the entry at 0 is shown.
     */
    public int subjectId;
    private static final int NO_SUBJECT = 0;

    public TicketIssuesBinding binding;

    /**
     * Sent to submitTicket as it stands when submit is pressed; this class itself only reads it.
     */
    public StringBuilder ticketIssues = new StringBuilder();
    /**
     * Base64 PNG of the attached picture, set on AttachImageTask's worker thread. It stays empty
     * until an attach succeeds, and a later attach replaces it.
     */
    public String encodedImage = "";

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only an OK result that carries data starts AttachImageTask
     * with the picked content uri; a cancelled pick keeps any earlier attachment.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    new AttachImageTask(this).execute(result.getData().getData());
                }
            }
    );

    /**
     * Scales, decodes and encodes the picked image off the main thread, and returns the scaled
     * file path, or null when nothing was attached. The activity is held through a WeakReference,
     * and the progress-dialog steps are skipped once it has been collected.
     */
    @SuppressLint("StaticFieldLeak")
    public final class AttachImageTask extends AsyncTask<Uri, Void, String> {

        public WeakReference<BATicketIssuesActivity> activityRef;
        public ProgressDialog progressDialog;

        public AttachImageTask(BATicketIssuesActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            BATicketIssuesActivity activity = activityRef.get();
            if (activity != null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(getString(R.string.progress_attaching_image));
                // A non-cancelable dialog blocks taps until onPostExecute dismisses it, so submit
                // cannot be pressed while encodedImage is still being written.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

        @Override
        public String doInBackground(Uri... uris) {

            Activity activity = activityRef.get();
            // Returns null when the activity is gone or finishing, so no copy is written and the
            // attach button keeps its tint.
            if (activity == null || activity.isFinishing()) return null;

            InputStream inputStream = null;


            Uri originalUri = uris[0];
            // Works from a scaled copy written by AppUtils, not the full-size original; every
            // later step reads only that copy.
            String filePath = AppUtils.saveScaledImage(BATicketIssuesActivity.this, originalUri, "ticket");
            // A picked file that is no picture gives no scaled copy, and nothing is attached.
            if (filePath == null) return null;
            try {
                // The scaled copy is a plain file path, so it is opened as a file uri.
                inputStream = getContentResolver().openInputStream(Uri.fromFile(new File(filePath)));
                Bitmap bm = BitmapFactory.decodeStream(inputStream);
                encodedImage = encodeBitmap(BATicketIssuesActivity.this, bm);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally runs both after a successful decode and after the open
                // failed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // onPostExecute only tests this for null, to decide whether to mark the attach button.
            return filePath;
        }

        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);

            BATicketIssuesActivity activity = activityRef.get();
            if (activity != null) {
                // Dismiss progress dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // A secondaryDark tint on the attach button marks that an image is attached; a null
            // path leaves the tint as it was.
            if (path != null) binding.btnAttachmentImage.setBackgroundTintList(getColorStateList(R.color.secondaryDark));
        }
    }

    /**
     * Compresses to PNG, which is lossless, so the quality value 100 has no effect, then
     * Base64-encodes the bytes. Base64.DEFAULT wraps its output with newlines, so the string
     * contains line breaks.
     */
    public static String encodeBitmap(BATicketIssuesActivity activity, Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TicketIssuesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        subjectId = getIntent().getIntExtra("subjectId", NO_SUBJECT);

        // setupToolbar and setupRecyclerView both read subjectId and binding, so those must be set
        // before these calls.
        setupToolbar();
        List<Issue> issues = BAAD.appPrefs.getSupportTickets(this).get(subjectId).issues;
        setupRecyclerView(issues);
        applyOnAction();

    }

    private void applyOnAction() {
        binding.btnAttachmentImage.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    private void setupToolbar() {
        binding.toolbarInclude.title.setText(BAAD.appPrefs.getSupportTickets(this).get(subjectId).name);
        binding.toolbarInclude.backBtn.setOnClickListener(view -> onBackPressed());
    }

    private void setupRecyclerView(List<Issue> issueList) {
        binding.recyclerCheckBox.setLayoutManager(new LinearLayoutManager(this));
        IssueAdapter adapter = new IssueAdapter(issueList, new IssueSelectListener(this));
        binding.recyclerCheckBox.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAttachmentImage) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            pickImageLauncher.launch(intent);
        } else if (id == R.id.btnSubmit) {
            // Only an empty description blocks submit with a toast; text made only of spaces
            // passes this check. The image is optional, and encodedImage is sent empty when none
            // was attached.
            if (!binding.ticketDescription.getText().toString().isEmpty()) {

                // Shown before the request starts; this method does not close it again.
                AppUtils.showProgressDialog(this, getResources().getString(R.string.progress_title), getResources().getString(R.string.progress_description));

                ApiClient.instance.submitTicket(
                        BATicketIssuesActivity.this,
                        ticketIssues,
                        binding.ticketDescription.getText().toString(),
                        encodedImage,
                        new TicketCallback(this)
                );
            } else {
                AppUtils.showToast(getString(R.string.toast_please_enter_description));
            }
        }
    }
}
