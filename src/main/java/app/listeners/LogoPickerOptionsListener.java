package app.listeners;

import android.content.Intent;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BACustomLogoActivity;
import com.apps.brandad365.modules.businessModule.activity.BANewBusinessActivity;

import app.dialogs.LogoChooserSheet;

/**
 * Handles the two logo sheet choices. Either choice closes the sheet through activity.helper after
 * starting the next screen.
 */
public final class LogoPickerOptionsListener implements LogoChooserSheet.LogoChooserListener {

    public final BANewBusinessActivity activity;

    public LogoPickerOptionsListener(BANewBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadImage() {

        // The typed form goes into the shared draft first, so it is held outside this activity
        // while the picker is open.
        BAAD.tempBusiness.setName(activity.binding.nameInput.getText().toString().trim());
        BAAD.tempBusiness.setMobile(activity.binding.mobileInput.getText().toString().trim());
        BAAD.tempBusiness.setSecondaryMobile(activity.binding.secondaryMobileInput.getText().toString().trim());
        BAAD.tempBusiness.setEmail(activity.binding.emailInput.getText().toString().trim());
        BAAD.tempBusiness.setWebsite(activity.binding.websiteInput.getText().toString().trim());
        BAAD.tempBusiness.setAddress(activity.binding.addressInput.getText().toString().trim());
        // Called before the picker starts, so the draft is already marked when the result arrives.
        BAAD.tempBusiness.startLogoSelection();

        // pick a JPEG or PNG image, result arrives with request code 1
        Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
        pickIntent.setType("image/*");
        pickIntent.addCategory("android.intent.category.OPENABLE");
        pickIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        activity.startActivityForResult(Intent.createChooser(pickIntent, ""), 1);
        activity.helper.u0();
    }

    @Override
    public final void onUploadText() {
        activity.startActivity(new Intent(activity, BACustomLogoActivity.class));
        activity.helper.u0();
    }
}
