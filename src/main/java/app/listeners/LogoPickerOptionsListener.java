/*
 * Responds to the two choices of the logo sheet on the new-business screen. The image choice first
 * copies the six form fields, trimmed, into the shared temporary business config and calls
 * markTempBusinessScreenEdit, so the typed values are held while the picker is open. It then
 * launches a system chooser for an openable JPEG or PNG. The text choice opens the custom logo
 * screen.
 */
package app.listeners;

import android.content.Intent;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BACustomLogoActivity;
import com.apps.brandad365.modules.businessModule.activity.BANewBusinessActivity;

import app.dialogs.LogoChooserSheet;

/**
 * Handles the two logo sheet choices. Either choice closes the sheet through activity.logoChooserSheet after
 * starting the next screen.
 */
public final class LogoPickerOptionsListener implements LogoChooserSheet.LogoChooserListener {

    public final BANewBusinessActivity activity;

    public LogoPickerOptionsListener(BANewBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadImage() {

        BAAD.tempBusinessConfig.setTempBusinessName(activity.binding.businessName.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessMobile(activity.binding.businessMobile.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessMobileTwo(activity.binding.businessMobileTwo.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessEmail(activity.binding.businessEmail.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessWebsite(activity.binding.businessWebsite.getText().toString().trim());
        BAAD.tempBusinessConfig.setTempBusinessAddress(activity.binding.businessAddress.getText().toString().trim());
        BAAD.tempBusinessConfig.markTempBusinessScreenEdit();

        // pick a JPEG or PNG image, result arrives with request code 1
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("image/*");
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        activity.startActivityForResult(Intent.createChooser(pickIntent, ""), 1);
        activity.logoChooserSheet.dismiss();
    }

    @Override
    public final void onUploadText() {
        // Unlike the image choice, this path saves none of the typed form fields before leaving
        // the screen.
        activity.startActivity(new Intent(activity, BACustomLogoActivity.class));
        activity.logoChooserSheet.dismiss();
    }
}
