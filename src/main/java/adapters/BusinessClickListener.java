/*
 * Makes the tapped business the primary one. The local flags are updated and the list is redrawn
 * at once. Then the bottom sheet is hidden, a blocking progress dialog is shown, and the choice is
 * sent through ApiClient with a BusinessUpdateCallback for the activity.
 */
package adapters;

import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;

import app.business.BusinessItem;
import app.data.AppUtils;

import app.support.ApiClient;
import app.support.BusinessSelectHandler;
import app.support.MainActivityCallback;

import app.dialogs.BusinessListBottomSheet;

import ui.handlers.BusinessUpdateCallback;

/**
 * Click Listener to handle selection of item in recycler view
 */
public final class BusinessClickListener implements View.OnClickListener {
    public final BusinessAdapter adapter;
    public final int position;

    public BusinessClickListener (BusinessAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Tapping the row that is already primary does nothing.
        if (!adapter.items.get(position).isPrimary.equals("true")) {
            // The item is marked primary locally before the server call, and the others' flags
            // are cleared.
            for (BusinessItem item : adapter.items) {
                item.isPrimary = "false";
            }
            adapter.items.get(position).isPrimary = "true";
            // Redraws every row so the primary marker moves to the tapped item before the server
            // replies.
            adapter.notifyDataSetChanged();
            BusinessAdapter.BusinessSelectListener businessSelectListener = adapter.listener;
            String id = adapter.items.get(position).id;
            // Reaches the activity through a chain of casts: the adapter's listener must be a
            // BusinessSelectHandler whose sheet is a BusinessListBottomSheet whose listener is a
            // MainActivityCallback holding a BAMainActivity, and any other type on the way throws
            // ClassCastException.
            BAMainActivity activity = (BAMainActivity) ((MainActivityCallback) ((BusinessListBottomSheet) ((BusinessSelectHandler) businessSelectListener).sheet).listener).activity;
            activity.businessListSheet.hide();
            AppUtils.showBlockingProgressDialog(activity, activity.getResources().getString(R.string.progress_title),  activity.getResources().getString(R.string.progress_description));
            ApiClient.instance.selectPrimaryBusiness(activity,id,new BusinessUpdateCallback(activity));
        }
    }
}
