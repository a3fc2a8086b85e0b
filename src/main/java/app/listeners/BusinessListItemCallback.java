package app.listeners;

import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;

import app.dialogs.MakePrimarySheet;

/**
 * Pairs a business adapter with a row position for the primary sheet's callback.
 */
public final class BusinessListItemCallback implements MakePrimarySheet.PrimarySheetListener {

    public final BABusinessListActivity.BusinessAdapter activity;
    public final int position;

    public BusinessListItemCallback(BABusinessListActivity.BusinessAdapter activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
