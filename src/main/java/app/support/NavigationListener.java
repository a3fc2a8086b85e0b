package app.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.view.MenuItem;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.google.android.material.navigation.NavigationBarView;

import app.listeners.ToolbarClickListener;

public final class NavigationListener implements Response.ErrorListener, NavigationBarView.OnItemSelectedListener {
    public final Object target;

    public NavigationListener(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        BAMainActivity bAMainActivity = (BAMainActivity) target;

        switch (menuItem.getItemId()) {
            case R.id.naviAccount:
                bAMainActivity.binding.accountHeader.setVisibility(View.VISIBLE);
                bAMainActivity.binding.mainHeader.setVisibility(View.GONE);
                bAMainActivity.binding.businessCategoryButton.setVisibility(View.GONE);
                bAMainActivity.navController.navigate(R.id.naviAccount, null);
    
                return true;
            case R.id.naviCustom:
                bAMainActivity.binding.mainHeader.setVisibility(View.VISIBLE);
                bAMainActivity.binding.headerActionStart.setVisibility(View.VISIBLE);
                bAMainActivity.binding.headerActionEnd.setVisibility(View.VISIBLE);
                bAMainActivity.binding.accountHeader.setVisibility(View.GONE);
                bAMainActivity.binding.businessCategoryButton.setVisibility(View.GONE);
                bAMainActivity.navController.navigate(R.id.naviCustom, null);
    
                return true;
            case R.id.naviHome:
                bAMainActivity.binding.headerActionStart.setVisibility(View.VISIBLE);
                bAMainActivity.binding.headerActionEnd.setVisibility(View.VISIBLE);
                bAMainActivity.binding.mainHeader.setVisibility(View.VISIBLE);
                bAMainActivity.binding.accountHeader.setVisibility(View.GONE);
                bAMainActivity.binding.businessCategoryButton.setVisibility(View.GONE);
                bAMainActivity.navController.navigate(R.id.naviHome, null);
    
                return true;
            case R.id.naviMyBusiness:
                bAMainActivity.binding.mainHeader.setVisibility(View.VISIBLE);
                bAMainActivity.binding.headerActionStart.setVisibility(View.GONE);
                bAMainActivity.binding.headerActionEnd.setVisibility(View.GONE);
                bAMainActivity.binding.businessCategoryButton.setVisibility(View.VISIBLE);
                bAMainActivity.binding.businessCategoryButton.setOnClickListener(new ToolbarClickListener(bAMainActivity, 1));
                bAMainActivity.binding.accountHeader.setVisibility(View.GONE);
                bAMainActivity.binding.businessCategoryText.setText(BAAD.businessConfig.prefs.getString("BusinessCategoryName", ""));
                bAMainActivity.navController.navigate(R.id.naviMyBusiness, null);
                return true;
            case R.id.naviPackage:
                bAMainActivity.binding.mainHeader.setVisibility(View.VISIBLE);
                bAMainActivity.binding.headerActionStart.setVisibility(View.VISIBLE);
                bAMainActivity.binding.headerActionEnd.setVisibility(View.VISIBLE);
                bAMainActivity.binding.accountHeader.setVisibility(View.GONE);
                bAMainActivity.binding.businessCategoryButton.setVisibility(View.GONE);
                bAMainActivity.navController.navigate(R.id.naviPackage, null);
    
                return true;
            default:
                return true;
        }
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }
}
