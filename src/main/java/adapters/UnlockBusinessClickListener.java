package adapters;

import android.view.View;

import com.apps.brandad365.admanager.BAAD;

import app.dialogs.BusinessBlockedNotice;
import app.dialogs.BusinessUpdateCallback;
import app.models.BusinessItem;
import app.support.ApiClient;
import app.support.BlockedNoticeHolder;

/**
 * Handles the choose button of one unlocked business row.
 */
public final class UnlockBusinessClickListener implements View.OnClickListener {
    public final UnlockedBusinessListAdapter adapter;
    public final int position;

    public UnlockBusinessClickListener(UnlockedBusinessListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener must be a BlockedNoticeHolder whose notice is a
        // BusinessBlockedNotice; the casts throw otherwise.
        BusinessBlockedNotice notice = (BusinessBlockedNotice) ((BlockedNoticeHolder) adapter.listener).notice;
        // The id is read from BAAD.businessCache at this position, not from the adapter's list, so
        // both must have the same order.
        String businessId = ((BusinessItem) BAAD.businessCache.getBusinesses(notice.context).get(position)).businessId;
        ApiClient.instance.chooseBusiness(notice.context, businessId, new BusinessUpdateCallback(notice));
    }
}
