/*
 * Handles bottom navigation selections in the main activity: it sets which header views are
 * visible, then navigates to the destination that has the same id as the menu item. It also serves
 * as a Volley error listener that forwards to an ApiCallback. Each method casts the shared target
 * to its own type, so an instance is usable only for the role that matches its target.
 */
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
        // The target must be the BAMainActivity whose binding and navController are already set
        // up, or this cast or the view calls fail.
        BAMainActivity activity = (BAMainActivity) target;

        // In every branch the header visibility is set before navigate is called, so the toolbar
        // already matches the new destination when it appears.
        switch (menuItem.getItemId()) {
            // Account shows only its own header. The main header and the category button are
            // hidden, and the two header actions are left as they were.
            case R.id.naviAccount:
                activity.binding.accountHeader.setVisibility(View.VISIBLE);
                activity.binding.mainHeader.setVisibility(View.GONE);
                activity.binding.businessCategoryButton.setVisibility(View.GONE);
                activity.navController.navigate(R.id.naviAccount, null);
    
                return true;
            // Custom, Home and Package share one layout: the main header with both actions shown,
            // and the account header and category button hidden.
            case R.id.naviCustom:
                activity.binding.mainHeader.setVisibility(View.VISIBLE);
                activity.binding.headerActionStart.setVisibility(View.VISIBLE);
                activity.binding.headerActionEnd.setVisibility(View.VISIBLE);
                activity.binding.accountHeader.setVisibility(View.GONE);
                activity.binding.businessCategoryButton.setVisibility(View.GONE);
                activity.navController.navigate(R.id.naviCustom, null);
    
                return true;
            case R.id.naviHome:
                activity.binding.headerActionStart.setVisibility(View.VISIBLE);
                activity.binding.headerActionEnd.setVisibility(View.VISIBLE);
                activity.binding.mainHeader.setVisibility(View.VISIBLE);
                activity.binding.accountHeader.setVisibility(View.GONE);
                activity.binding.businessCategoryButton.setVisibility(View.GONE);
                activity.navController.navigate(R.id.naviHome, null);
    
                return true;
            // My Business is the only destination that hides the header actions and shows the
            // business category button.
            case R.id.naviMyBusiness:
                activity.binding.mainHeader.setVisibility(View.VISIBLE);
                activity.binding.headerActionStart.setVisibility(View.GONE);
                activity.binding.headerActionEnd.setVisibility(View.GONE);
                activity.binding.businessCategoryButton.setVisibility(View.VISIBLE);
                // A new click listener is attached on every selection of this item, replacing the
                // previous one.
                activity.binding.businessCategoryButton.setOnClickListener(new ToolbarClickListener(activity, 1));
                activity.binding.accountHeader.setVisibility(View.GONE);
                // The label is restored from the stored BusinessCategoryName and is empty when
                // nothing has been saved.
                activity.binding.businessCategoryText.setText(BAAD.businessConfig.prefs.getString("BusinessCategoryName", ""));
                activity.navController.navigate(R.id.naviMyBusiness, null);
                return true;
            case R.id.naviPackage:
                activity.binding.mainHeader.setVisibility(View.VISIBLE);
                activity.binding.headerActionStart.setVisibility(View.VISIBLE);
                activity.binding.headerActionEnd.setVisibility(View.VISIBLE);
                activity.binding.accountHeader.setVisibility(View.GONE);
                activity.binding.businessCategoryButton.setVisibility(View.GONE);
                activity.navController.navigate(R.id.naviPackage, null);
    
                return true;
            // Unknown ids still return true, so the bar marks them as selected although no views
            // change and no navigation happens.
            default:
                return true;
        }
    }

    @Override
        public final void onErrorResponse(VolleyError requestError) {
            // The target must be an ApiCallback for this path to work.
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            callback.onError(requestError);
        }
}
