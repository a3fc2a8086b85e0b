package com.apps.brandad365.modules.businessModule.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.google.android.material.datepicker.a_2;
import com.google.android.material.datepicker.g0_2;
import com.google.android.material.datepicker.k0;
import com.google.android.material.datepicker.u_2;

import bindings.ProfileBinding;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.data.ThemeDatabase;
import app.listeners.BirthdatePickedListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.ProfileUpdateResponseListener;
import app.support.ApiClient;
import network.ProfileErrorListener;
import app.support.ProfileRequest;
import network.ProfileResponseListener;
import ui.StringPreferenceWriter;

import compat.ColorUtils;

import java.util.ArrayList;

import request.RetryPolicy;

import toolbox.RequestQueueFactory;

@SuppressLint("UseCompatLoadingForColorStateLists")
public class BAProfileActivity extends BaseActivity implements View.OnClickListener {

    public String gender = "";
    public ProfileBinding binding;

    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            binding = ProfileBinding.inflate(getLayoutInflater());
            setContentView(binding.root);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.toolbarInclude.actionButton.setVisibility(View.VISIBLE);
        binding.toolbarInclude.actionButton.setText("SAVE");
        binding.toolbarInclude.titleText.setText(R.string.your_profile);
        binding.toolbarInclude.backButton.setOnClickListener(new MultiActionClickListener2(this, NONE));

        // An empty stored value leaves the field with its layout text.
        if (!BAAD.profileConfig.getUserName().isEmpty()) {
            binding.nameInput.setText(BAAD.profileConfig.getUserName());
        }
        if (!BAAD.profileConfig.getUserEmail().isEmpty()) {
            binding.emailInput.setText(BAAD.profileConfig.getUserEmail());
        }
        if (!BAAD.profileConfig.getUserBirthdate().isEmpty()) {
            binding.birthdateInput.setText(BAAD.profileConfig.getUserBirthdate());
        }
        if (!BAAD.profileConfig.getUserGender().isEmpty()) {
            // Pre-selecting also fills gender, so a saved profile passes the gender check without
            // a new tap.
            gender = BAAD.profileConfig.getUserGender();
            (BAAD.profileConfig.getUserGender().equals("Male") ? binding.layoutMale : BAAD.profileConfig.getUserGender().equals("Female") ? binding.layoutFemale : binding.layoutOther)
                    .setBackgroundTintList(getResources().getColorStateList(R.color.secondaryDark));
        }

        binding.btnBirthday.setOnClickListener(this);
        binding.toolbarInclude.actionButton.setOnClickListener(this);
        binding.layoutMale.setOnClickListener(this);
        binding.layoutFemale.setOnClickListener(this);
        binding.layoutOther.setOnClickListener(this);

        // The mobile number comes from userDetails and is shown read-only, so it is never part of
        // what this screen edits.
        binding.mobileInput.setText(BAAD.userDetails.getMobileNumber());
        binding.mobileInput.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                // Name is required. Email may be blank, but if filled it must be valid. Gender is
                // always required. For example, a blank email with a gender chosen still saves,
                // and the name check is reported before the email and gender checks.
                if (!binding.nameInput.getText().toString().equalsIgnoreCase("")) {
                    if (!binding.emailInput.getText().toString().equalsIgnoreCase("")) {
                        if (isValidEmail(binding.emailInput.getText().toString())) {
                            if (!gender.isEmpty()) {
                                saveProfile();
                            } else
                                AppUtils.showToast(getString(R.string.toast_please_select_your_gender));
                        } else
                            AppUtils.showToast(getString(R.string.toast_please_enter_valid_email_address));
                    } else if (!gender.isEmpty()) {
                        saveProfile();
                    } else
                        AppUtils.showToast(getString(R.string.toast_please_select_your_gender));
                } else
                    AppUtils.showToast(getString(R.string.toast_please_enter_your_name));
                break;
            case R.id.btnBirthday:
                g0_2 dateSelector = new g0_2();
                a_2 constraints = new a_2.b_2().a();

                // open the picker on the selected day, else today, else the first allowed month
                if (constraints.d == null) {
                    com.google.android.material.datepicker.z_2 selectedDate;

                    if (((ArrayList) dateSelector.y()).isEmpty()) {
                        selectedDate = new com.google.android.material.datepicker.z_2(k0.f());
                        selectedDate = ((selectedDate.compareTo(constraints.a) < 0 || selectedDate.compareTo(constraints.b) > 0) ? constraints.a : selectedDate);
                    } else {
                        selectedDate = com.google.android.material.datepicker.z_2.f((Long) ((ArrayList) dateSelector.y()).iterator().next());
                        selectedDate = ((selectedDate.compareTo(constraints.a) < 0 || selectedDate.compareTo(constraints.b) > 0) ? new com.google.android.material.datepicker.z_2(k0.f()) : selectedDate);
                    }

                    constraints.d = (selectedDate.compareTo(constraints.a) < 0 || selectedDate.compareTo(constraints.b) > 0) ? constraints.a : selectedDate;
                }

                u_2 d = new u_2<>();
                Bundle bundle = new Bundle();
                bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
                bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
                bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                bundle.putInt("TITLE_TEXT_RES_ID_KEY", R.string.mtrl_picker_date_header_title);
                bundle.putCharSequence("TITLE_TEXT_KEY", "Select Birth Date");
                bundle.putInt("INPUT_MODE_KEY", 0);
                bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                d.n0(bundle);
                d.z0(this.S(), "MATERIAL_DATE_PICKER");
                BirthdatePickedListener listener2 = new BirthdatePickedListener(this, d);
                d.G0.add(listener2);
                break;
            case R.id.layoutMale:
                selectGender(v, binding.maleLabel.getText().toString());
                break;
            case R.id.layoutFemale:
                selectGender(v, binding.femaleLabel.getText().toString());
                break;
            case R.id.layoutOther:
                selectGender(v, binding.otherLabel.getText().toString());
                break;
            default:
                break;
        }
    }

    public final void selectGender(View view, String gender) {
        // All three layouts are reset to white first, so only the tapped one stays highlighted.
        binding.layoutMale.setBackgroundTintList(ColorUtils.getColorStateList(this, R.color.white));
        binding.layoutFemale.setBackgroundTintList(ColorUtils.getColorStateList(this, R.color.white));
        binding.layoutOther.setBackgroundTintList(ColorUtils.getColorStateList(this, R.color.white));

        view.setBackgroundTintList(ColorUtils.getColorStateList(this, R.color.secondaryDark));
        // The stored gender is the label's displayed text, while onCreate pre-selects only on the
        // exact strings "Male" and "Female". Any other stored value highlights the Other layout
        // instead.
        this.gender = gender;
    }

    public final void saveProfile() {
        AppUtils.showBlockingProgressDialog(this, getResources().getString(R.string.progress_title), getResources().getString(R.string.progress_description));

        // The values are written to preferences before the request is sent, so the local copy
        // holds the new values whether or not the server call succeeds.
        StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userName", binding.nameInput.getText().toString());
        StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userEmail", binding.emailInput.getText().toString());
        StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userBirthdate", binding.birthdateInput.getText().toString());
        StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userGender", gender);

        ProfileUpdateResponseListener callback = new ProfileUpdateResponseListener(this);
        new ThemeDatabase(this);
        // Each save stores a new queue and request in ApiClient's static fields, replacing any
        // earlier ones.
        ApiClient.requestQueue = RequestQueueFactory.newRequestQueue(this);
        String url = ApiClient.baseUrl + ApiClient.profileEndpoint;
        ApiClient.request = new ProfileRequest(url, new ProfileResponseListener(callback), new ProfileErrorListener(callback));
        ApiClient.request.retryPolicy = new RetryPolicy(10000);
        ApiClient.requestQueue.add(ApiClient.request);
    }

}
