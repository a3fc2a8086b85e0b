package app.callbacks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAFrameSettingActivity;

/**
 * Switch for showing the second mobile number. The stored preference, not the switch position,
 * decides the new value.
 */
public final class SecondMobileSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final BAFrameSettingActivity activity;

    public SecondMobileSwitchListener(BAFrameSettingActivity frameSettingActivity) {
        this.activity = frameSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is ignored. The new value is the inverse of the stored flag, the switch is set to
        // match, and apply writes it asynchronously.
        boolean selected = !BAAD.appPrefs.isSecondMobileSelected();
        activity.binding.secondMobileSwitch.setChecked(selected);
        SharedPreferences.Editor editor = BAAD.appPrefs.prefs.edit();
        editor.putBoolean("isSecondMobileNumberSelected", selected);
        editor.apply();
    }

}
