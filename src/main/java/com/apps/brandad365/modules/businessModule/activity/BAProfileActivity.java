/*
 * Shows the user's profile form, fills it from profileConfig and saves the edits both to
 * preferences and to the server. onClick handles all five tappable views: the toolbar save button,
 * the birthday button and the three gender layouts. A gender is chosen by tapping a layout, which
 * selectGender tints while clearing the other two. The birthdate comes from a MaterialDatePicker
 * whose confirm button is handled by BirthdatePickedListener. Saving checks name, email and
 * gender, writes the values to preferences and then posts a ProfileRequest whose reply goes to
 * ProfileUpdateResponseListener.
 */
package com.apps.brandad365.modules.businessModule.activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.google.android.material.datepicker.MaterialDatePicker;

import bindings.ProfileBinding;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.listeners.BirthdatePickedListener;
import app.listeners.BackOrOfferClickListener;
import app.listeners.ProfileUpdateResponseListener;
import app.support.ApiClient;
import app.support.ErrorListener;
import app.support.ProfileRequest;
import app.support.ApiResponseListener;
import ui.StringPreferenceWriter;

import androidx.core.content.ContextCompat;

@SuppressLint("UseCompatLoadingForColorStateLists")
public class BAProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the chosen gender label; an empty string means none is chosen, and saving is refused
     * until one is.
     */
    public String gender = "";
    public ProfileBinding binding;

    /**
     * Passed to the back listener as its int argument.
     */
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

        binding.toolbarInclude.btnAction.setVisibility(View.VISIBLE);
        binding.toolbarInclude.btnAction.setText("SAVE");
        binding.toolbarInclude.title.setText(R.string.your_profile);
        binding.toolbarInclude.backBtn.setOnClickListener(new BackOrOfferClickListener(this, NONE));

        // Each field is filled only when the stored value is non-empty.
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
            // The stored gender picks the layout to tint: "Male" and "Female" map to their
            // layouts, and any other non-empty value tints layoutOther.
            gender = BAAD.profileConfig.getUserGender();
            (BAAD.profileConfig.getUserGender().equals("Male") ? binding.layoutMale : BAAD.profileConfig.getUserGender().equals("Female") ? binding.layoutFemale : binding.layoutOther)
                    .setBackgroundTintList(getResources().getColorStateList(R.color.secondaryDark));
        }

        // This activity is the single click listener for all five views, and onClick tells them
        // apart by view ID.
        binding.btnBirthday.setOnClickListener(this);
        binding.toolbarInclude.btnAction.setOnClickListener(this);
        binding.layoutMale.setOnClickListener(this);
        binding.layoutFemale.setOnClickListener(this);
        binding.layoutOther.setOnClickListener(this);

        // The mobile number comes from userConfig and is shown read-only, so it is never part of
        // what this screen edits.
        binding.mobileInput.setText(BAAD.userConfig.getUserMobile());
        binding.mobileInput.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                // The name is required. An empty email is allowed, but a non-empty one must pass
                // isValidEmail, and gender is required in both cases; for example, name "A", empty
                // email and gender "Male" saves.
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
                // A single-date picker that opens on today's month.
                MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select Birth Date")
                        .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                        .build();
                // The confirm listener is added right after the picker is shown; each tap builds a
                // fresh picker and listener.
                datePicker.show(this.getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
                BirthdatePickedListener birthdateListener = new BirthdatePickedListener(this, datePicker);
                datePicker.addOnPositiveButtonClickListener(birthdateListener);
                break;
            case R.id.layoutMale:
                // The gender saved is the label's current text, so the stored value follows
                // whatever that label shows.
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

    /**
     * Clears the tint on all three layouts before tinting the tapped one, so exactly one stays
     * highlighted.
     */
    public final void selectGender(View view, String gender) {
        binding.layoutMale.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
        binding.layoutFemale.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
        binding.layoutOther.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));

        view.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.secondaryDark));
        this.gender = gender;
    }

    /**
     * Writes to preferences first, so the local profile holds the new values whatever the server
     * replies.
     */
    public final void saveProfile() {
        AppUtils.showBlockingProgressDialog(this, getResources().getString(R.string.progress_title), getResources().getString(R.string.progress_description));

        StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userName", binding.nameInput.getText().toString());
        StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userEmail", binding.emailInput.getText().toString());
        StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userBirthdate", binding.birthdateInput.getText().toString());
        // The read-only mobile field is not written; only name, email, birthdate and gender are
        // stored.
        StringPreferenceWriter.write(BAAD.profileConfig.preferences, "userGender", gender);

        // One listener object serves as both the success and the error callback for the request.
        ProfileUpdateResponseListener callback = new ProfileUpdateResponseListener(this);
        // Each save stores its request in ApiClient's static field, replacing any earlier one;
        // the queue there is made once and then reused, so no save leaves a queue running.
        if (ApiClient.requestQueue == null) ApiClient.requestQueue = Volley.newRequestQueue(this);
        // The endpoint is the shared base URL plus the edit-profile path.
        String url = ApiClient.baseUrl + ApiClient.editUserProfilePath;
        ApiClient.currentRequest = new ProfileRequest(url, new ApiResponseListener(callback), new ErrorListener(callback));
        // The request gets an initial timeout of 10000 ms, with Volley's default retry count and
        // backoff multiplier.
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }

}
