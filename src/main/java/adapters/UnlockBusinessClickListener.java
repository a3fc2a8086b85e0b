package adapters;

import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;

import app.dialogs.BusinessBlockedNotice;
import app.dialogs.BusinessUpdateCallback;
import app.data.AppUtils;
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
        // The id is read from the stored business list at this position, not from the adapter's list, so
        // both must have the same order.
        String businessId = BAAD.businessConfig.getBusinessModels(notice.context).get(position).id;
        // The blocking progress stays up until BusinessUpdateCallback closes it.
        AppUtils.showBlockingProgressDialog(notice.context, notice.context.getString(R.string.progress_title), notice.context.getString(R.string.progress_description));
        ApiClient.instance.selectPrimaryBusiness(notice.context, businessId, new BusinessUpdateCallback(notice));
    }
}
