package com.apps.brandad365.modules.launcherModule.activity;

import android.os.Bundle;
import android.view.View;

import com.android.volley.toolbox.Volley;
import com.apps.brandad365.R;

import app.data.AppUtils;
import app.data.BaseActivity;
import app.dialogs.ImageLogoClickListener;
import app.dialogs.ThemeActionClickListener;
import app.launch.LoginResponseHandler;
import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.ErrorListener;
import app.support.OtpVerifyRequest;
import app.util.NetworkUtils;
import databinding.ActivityLoginBinding;

/**
 * Logs in with the mobile number and the one-time code the server sends to it.
 */
public class BALoginActivity extends BaseActivity {

    public ActivityLoginBinding binding;

    /** The mobile number the code was sent to; empty until a code is sent. */
    public String codeMobile = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(new ImageLogoClickListener(this, 2));
        binding.btnRetry.setOnClickListener(new ThemeActionClickListener(this, 1));
        binding.btnLogin.setOnClickListener(view -> login());
        if (NetworkUtils.isConnected(this)) {
            onConnected();
        } else {
            onNoConnection();
        }
    }

    public final void onConnected() {
        showMobileInput();
    }

    public final void onNoConnection() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.setClickable(false);
    }

    public final void showMobileInput() {
        codeMobile = "";
        binding.otpInput.setVisibility(View.GONE);
        binding.btnLogin.setText(R.string.login_send_code);
    }

    /** The code was sent: the screen asks for it. */
    public final void showOtpInput(String mobile) {
        codeMobile = mobile;
        binding.otpInput.setText("");
        binding.otpInput.setVisibility(View.VISIBLE);
        binding.loginMessage.setText(getString(R.string.login_code_sent, mobile));
        binding.btnLogin.setText(R.string.login_verify);
    }

    public final void login() {
        String mobile = binding.mobileInput.getText().toString().trim();
        if (mobile.length() != 10) {
            AppUtils.showToast(getString(R.string.toast_please_enter_valid_mobile_number));
            return;
        }
        // A changed number asks for a new code.
        String otp = mobile.equals(codeMobile) ? binding.otpInput.getText().toString().trim() : "";
        AppUtils.showProgressDialog(this, getString(R.string.progress_title), getString(R.string.progress_description));
        LoginResponseHandler handler = new LoginResponseHandler(this, mobile);
        ApiClient.requestQueue = Volley.newRequestQueue(this);
        ApiClient.currentRequest = new OtpVerifyRequest(mobile, otp, ApiClient.baseUrl + ApiClient.loginOtpPath,
                new ApiResponseListener(handler), new ErrorListener(handler));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }
}
