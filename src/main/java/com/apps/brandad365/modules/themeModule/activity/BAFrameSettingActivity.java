package com.apps.brandad365.modules.themeModule.activity;

import android.os.Bundle;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

import app.callbacks.BusinessAddressSwitchListener;
import app.callbacks.BusinessEmailSwitchListener;
import app.callbacks.BusinessWebsiteSwitchListener;
import app.callbacks.FirstMobileSwitchListener;
import app.callbacks.SecondMobileSwitchListener;
import app.data.BaseActivity;
import databinding.ActivityFrameSettingBinding;

/**
 * Frame settings: which business contacts (two mobiles, email, website, address) the frames show.
 * Each switch starts from the stored flag; its listener stores the change, and the editor reads
 * the flags when it lays out the frame again.
 */
public class BAFrameSettingActivity extends BaseActivity {
    public ActivityFrameSettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFrameSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarInclude.title.setText(getString(R.string.frame_setting_title));
        binding.toolbarInclude.title.setTypeface(BAWelcomeActivity.appTypeface);
        binding.toolbarInclude.backButton.setOnClickListener(view -> onBackPressed());

        binding.firstMobileSwitch.setChecked(BAAD.appPrefs.isFirstMobileSelected());
        binding.secondMobileSwitch.setChecked(BAAD.appPrefs.isSecondMobileSelected());
        binding.businessEmailSwitch.setChecked(BAAD.appPrefs.isBusinessEmailSelected());
        binding.businessWebsiteSwitch.setChecked(BAAD.appPrefs.isBusinessWebsiteSelected());
        binding.businessAddressSwitch.setChecked(BAAD.appPrefs.isBusinessAddressSelected());

        binding.firstMobileSwitch.setOnCheckedChangeListener(new FirstMobileSwitchListener(this));
        binding.secondMobileSwitch.setOnCheckedChangeListener(new SecondMobileSwitchListener(this));
        binding.businessEmailSwitch.setOnCheckedChangeListener(new BusinessEmailSwitchListener(this));
        binding.businessWebsiteSwitch.setOnCheckedChangeListener(new BusinessWebsiteSwitchListener(this));
        binding.businessAddressSwitch.setOnCheckedChangeListener(new BusinessAddressSwitchListener(this));
    }
}
