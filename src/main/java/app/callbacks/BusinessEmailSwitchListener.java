package app.callbacks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAFrameSettingActivity;

/**
 * Switch for showing the business email. The stored preference, not the switch position, decides
 * the new value.
 */
public final class BusinessEmailSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final BAFrameSettingActivity activity;

    public BusinessEmailSwitchListener(BAFrameSettingActivity frameSettingActivity) {
        this.activity = frameSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is ignored. The new value is the inverse of the stored flag, the switch is set to
        // match, and apply writes it asynchronously.
        boolean selected = !BAAD.appPrefs.isBusinessEmailSelected();
        activity.binding.businessEmailSwitch.setChecked(selected);
        SharedPreferences.Editor editor = BAAD.appPrefs.prefs.edit();
        editor.putBoolean("isBusinessEmailIDSelected", selected);
        editor.apply();
    }
}
