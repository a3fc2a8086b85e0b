package app.dialogs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.businessModule.activity.BAProfileActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.themeModule.activity.BAMyFrameActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import java.util.Objects;

import app.data.AppUtils;
import app.listeners.BusinessListItemCallback;
import app.listeners.BusinessUpdateResponseListener;
import app.support.ApiClient;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onClick(View view) {
        int mode = this.kind;
        if (mode == 0) {//MAKE PRIMARY
            BusinessListItemCallback handler = (BusinessListItemCallback) ((MakePrimarySheet) this.target).listener;
            BABusinessListActivity bABusinessListActivity = handler.options.activity;
            String businessId = bABusinessListActivity.businessList.get(handler.position).id;
            bABusinessListActivity.bottomSheet.dismiss();
            AppUtils.showProgressDialog(bABusinessListActivity, bABusinessListActivity.getResources().getString(R.string.progress_title), bABusinessListActivity.getResources().getString(R.string.edit_business_description));
            ApiClient.instance.selectPrimaryBusiness(bABusinessListActivity, businessId, new BusinessUpdateResponseListener(bABusinessListActivity));
            SharedPreferences.Editor edit = BAAD.appPrefs.prefs.edit();
            edit.remove("SelectedFrames");
            edit.apply();

            SharedPreferences.Editor themeEdit = BAAD.appPrefs.prefs.edit();
            themeEdit.remove("themeLayout");
            themeEdit.apply();

            handler.options.activity.reloadBusinesses();
        } else if (mode == 2) { //OPEN APP LINK
            BASplashActivity bASplashActivity = (BASplashActivity) this.target;
            int code = BASplashActivity.launchCode;
            Objects.requireNonNull(bASplashActivity);
            bASplashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bASplashActivity.appUrl)));
        } else if (mode == 1) { //GO TO PROFILE
            BAMainActivity bAMainActivity = (BAMainActivity) this.target;
            String str = BAMainActivity.mainPrefValue;
            Objects.requireNonNull(bAMainActivity);
            bAMainActivity.startActivity(new Intent(bAMainActivity, BAProfileActivity.class));
        } else { //GO TO MY FRAMES
            BAThemeCreateActivity bAThemeCreateActivity = (BAThemeCreateActivity) this.target;
            String str2 = BAThemeCreateActivity.themeKey;
            Objects.requireNonNull(bAThemeCreateActivity);
            bAThemeCreateActivity.startActivity(new Intent(bAThemeCreateActivity.getApplicationContext(), BAMyFrameActivity.class));
            bAThemeCreateActivity.frameDialog.dismiss();
        }
    }
}
