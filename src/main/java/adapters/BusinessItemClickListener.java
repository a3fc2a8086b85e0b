package adapters;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.q_2;

import app.dialogs.MakePrimarySheet;
import app.listeners.BusinessListItemCallback;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity.ClickHandler;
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
        // The adapter's listener is cast to ClickHandler without a check, so any other listener
        // type throws ClassCastException here.
        BusinessListAdapter.OnBusinessClickListener listener = adapter.listener;
        // Only the exact string "true" marks the primary business; a null value throws here.
        String isPrimary = adapter.businesses.get(position).isPrimary;
        ClickHandler handler = (ClickHandler) listener;
        if (isPrimary.equals("true")) {
            // The primary business is opened for editing
            BAAD.session.load();
            BAAD.session.setLastScreen("EditBusiness");
            // The row position is saved under "tempBusinessPosition" before the edit screen is
            // started.
            IntPreferenceWriter.saveInt(BAAD.session.preferences, "tempBusinessPosition", position);
            handler.this$0.startActivity(new Intent(handler.this$0, BAEditBusinessActivity.class));
        } else {
            // Any other business offers to become primary, unless the sheet is already shown
            q_2 sheet = handler.this$0.bottomSheet;
            // A new sheet is created only when none exists yet or J() returns false on the current
            // one.
            if (sheet == null || !sheet.J()) {
                handler.this$0.bottomSheet = new MakePrimarySheet(new BusinessListItemCallback(handler, position));
                BABusinessListActivity activity = handler.this$0;
                activity.bottomSheet.z0(activity.S(), "ModalBottomSheet");
            }
        }
    }
}
