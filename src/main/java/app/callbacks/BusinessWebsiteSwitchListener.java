package app.callbacks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAFrameSettingActivity;

/**
 * Switch for showing the business website. The stored preference, not the switch position, decides
 * the new value.
 */
public final class BusinessWebsiteSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final BAFrameSettingActivity activity;

    public BusinessWebsiteSwitchListener(BAFrameSettingActivity frameSettingActivity) {
        this.activity = frameSettingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is ignored. The new value is the inverse of the stored flag, the switch is set to
        // match, and apply writes it asynchronously.
        boolean selected = !BAAD.appPrefs.isBusinessWebsiteSelected();
        activity.binding.businessWebsiteSwitch.setChecked(selected);
        SharedPreferences.Editor editor = BAAD.appPrefs.prefs.edit();
        editor.putBoolean("isBusinessWebsiteSelected", selected);
        editor.apply();
    }

}
