package com.apps.brandad365.modules.supportModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppUtils;
import app.data.BaseActivity;
import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.ContactRequest;
import app.support.ErrorListener;
import bindings.ToolbarActionBinding;

/**
 * A message to the app's team (feedback or contact; the extra "screenType" is the title). It is
 * sent as a contact message with the user's name and email.
 */
public class BAFeedbackActivity extends BaseActivity {

    public EditText nameInput;
    public EditText emailInput;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        setContentView(root);

        String screenType = getIntent().getStringExtra("screenType");
        ToolbarActionBinding toolbar = ToolbarActionBinding.bind(root.findViewById(R.id.toolbarInclude));
        toolbar.title.setText(screenType == null ? getString(R.string.setting_title_feedback) : screenType);
        toolbar.backBtn.setOnClickListener(view -> onBackPressed());
        toolbar.btnAction.setVisibility(View.VISIBLE);
        toolbar.btnAction.setText(getString(R.string.feedback_send));
        toolbar.btnAction.setOnClickListener(view -> sendMessage());

        nameInput = root.findViewById(R.id.nameInput);
        emailInput = root.findViewById(R.id.emailInput);
        messageInput = root.findViewById(R.id.messageInput);
        nameInput.setText(BAAD.profileConfig.getUserName());
        emailInput.setText(BAAD.profileConfig.getUserEmail());
    }

    public final void sendMessage() {
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String message = messageInput.getText().toString().trim();
        if (name.isEmpty()) {
            AppUtils.showToast(getString(R.string.toast_please_enter_your_name));
        } else if (!email.isEmpty() && !isValidEmail(email)) {
            AppUtils.showToast(getString(R.string.toast_please_enter_valid_email_address));
        } else if (message.isEmpty()) {
            AppUtils.showToast(getString(R.string.toast_please_enter_description));
        } else {
            AppUtils.showBlockingProgressDialog(this, getString(R.string.progress_title), getString(R.string.progress_description));
            ApiClient.ApiCallback callback = new ApiClient.ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    AppUtils.dismissProgressDialog();
                    try {
                        if (new JSONObject(response).getJSONObject("data").getString("message").equals("success")) {
                            AppUtils.showToast(getString(R.string.toast_your_message_successfully_sent));
                            finish();
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AppUtils.showToast(getString(R.string.toast_your_message_has_been_not_sent));
                }

                @Override
                public void onError(VolleyError errorDetails) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(getString(R.string.toast_your_message_has_been_not_sent));
                }
            };
            ApiClient.requestQueue = Volley.newRequestQueue(this);
            String url = ApiClient.baseUrl + ApiClient.newContactPath;
            ApiClient.currentRequest = new ContactRequest(name, email, message, url, new ApiResponseListener(callback), new ErrorListener(callback));
            ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ApiClient.requestQueue.add(ApiClient.currentRequest);
        }
    }
}
