/*
 * Validates the new-business form on submit and either calls the activity's sendBusinessRequest or
 * shows one toast. All six fields are first copied, trimmed, into the temporary business config,
 * so they are kept even when validation fails. Checks run in a fixed order (logo, name, mobile,
 * then email), and only the first failure is reported.
 */
package app.listeners;

import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BANewBusinessActivity;

import app.data.AppUtils;

public final class NewBusinessSubmitClickListener implements View.OnClickListener {

    public final BANewBusinessActivity activity;

    public NewBusinessSubmitClickListener(BANewBusinessActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        String message;

        BAAD.tempBusinessConfig.setTempBusinessName(activity.binding.businessName.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessMobile(activity.binding.businessMobile.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessMobileTwo(activity.binding.businessMobileTwo.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessEmail(activity.binding.businessEmail.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessWebsite(activity.binding.businessWebsite.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessAddress(activity.binding.businessAddress.getText().toString().trim());


        if (BAAD.tempBusinessConfig.getTempBusinessLogo().equals("")) {
            message = activity.getString(R.string.toast_please_choose_business_logo);
        }
        else if (activity.binding.businessName.getText().toString().trim().equalsIgnoreCase("")) {
            message = activity.getString(R.string.toast_please_enter_business_name);
        }
        else if (activity.binding.businessMobile.getText().toString().trim().equalsIgnoreCase("") || activity.binding.businessMobile.getText().toString().trim().length() != 10) {
            message = activity.getString(R.string.toast_please_enter_valid_mobile_number);
        }
        else if (!activity.binding.businessEmail.getText().toString().trim().equalsIgnoreCase("") &&
                !activity.isValidEmail(activity.binding.businessEmail.getText().toString().trim())) {
            message = activity.getString(R.string.toast_please_enter_valid_email);
        }
        else {
            activity.sendBusinessRequest();
            return;
        }
        AppUtils.showToast(message);
    }
}
