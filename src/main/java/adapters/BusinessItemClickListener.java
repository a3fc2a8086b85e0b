package adapters;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialogs.MakePrimarySheet;
import app.listeners.BusinessListItemCallback;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity.BusinessListener;
import com.apps.brandad365.modules.businessModule.activity.BAEditBusinessActivity;

/**
 * Click handler for one business row; it keeps the adapter and the row position it was bound with,
 * and reads the row again when tapped.
 */
public final class BusinessItemClickListener implements View.OnClickListener {
    public final BusinessListAdapter adapter;
    public final int position;

    public BusinessItemClickListener(BusinessListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener is cast to BusinessListener without a check, so any other listener
        // type throws ClassCastException here.
        BusinessListAdapter.OnBusinessClickListener listener = adapter.listener;
        // Only the exact string "true" marks the primary business; a null value throws here.
        String isPrimary = adapter.businesses.get(position).isPrimary;
        BusinessListener handler = (BusinessListener) listener;
        if (isPrimary.equals("true")) {
            // The primary business is opened for editing, on a fresh draft
            BAAD.tempBusinessConfig.clear();
            BAAD.tempBusinessConfig.setTempScreenType("EditBusiness");
            // The row position is saved under "tempBusinessPosition" before the edit screen is
            // started.
            IntPreferenceWriter.saveInt(BAAD.tempBusinessConfig.preferences, "tempBusinessPosition", position);
            handler.activity.startActivity(new Intent(handler.activity, BAEditBusinessActivity.class));
        } else {
            // Any other business offers to become primary, unless the sheet is already shown
            Fragment sheet = handler.activity.bottomSheet;
            // A new sheet is created only when none exists yet or the current one is not added.
            if (sheet == null || !sheet.isAdded()) {
                handler.activity.bottomSheet = new MakePrimarySheet(new BusinessListItemCallback(handler, position));
                BABusinessListActivity activity = handler.activity;
                activity.bottomSheet.show(activity.getSupportFragmentManager(), "ModalBottomSheet");
            }
        }
    }
}
