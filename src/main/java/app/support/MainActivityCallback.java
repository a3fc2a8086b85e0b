package app.support;

import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

import app.dialogs.BusinessListBottomSheet;

/**
 * The main screen, as the business switcher sheet's listener: a picked business is made primary
 * for this activity (adapters.BusinessClickListener).
 */
public final class MainActivityCallback implements BusinessListBottomSheet.BusinessSelectListener {
    public final BAMainActivity activity;

    public MainActivityCallback(BAMainActivity activity) {
        this.activity = activity;
    }
}
