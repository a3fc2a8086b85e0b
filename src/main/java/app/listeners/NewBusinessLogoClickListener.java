package app.listeners;

import android.view.View;

import com.apps.brandad365.modules.businessModule.activity.BANewBusinessActivity;

import app.dialogs.LogoChooserSheet;

public final class NewBusinessLogoClickListener implements View.OnClickListener {

    public final BANewBusinessActivity activity;

    public NewBusinessLogoClickListener(BANewBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The sheet is kept on activity.logoChooserSheet because the picker listener later calls dismiss()
        // through that field.
        activity.logoChooserSheet = new LogoChooserSheet(new LogoPickerOptionsListener(activity));
        activity.logoChooserSheet.show(activity.getSupportFragmentManager(), "ModalBottomSheet");
    }
}
