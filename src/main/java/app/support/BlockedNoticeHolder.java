package app.support;

import adapters.UnlockedBusinessListAdapter;

import app.dialogs.BusinessBlockedNotice;

/**
 * The unlocked-business list's listener: it only keeps the notice, which the choose button reads
 * back.
 */
public final class BlockedNoticeHolder implements UnlockedBusinessListAdapter.OnUnlockedBusinessClickListener {
    public final BusinessBlockedNotice notice;

    public BlockedNoticeHolder(BusinessBlockedNotice notice) {
        this.notice = notice;
    }
}
