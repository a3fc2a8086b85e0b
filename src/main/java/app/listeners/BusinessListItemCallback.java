package app.listeners;

import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;

import app.dialogs.MakePrimarySheet;

/**
 * Pairs the business list's listener with a row position for the primary sheet's callback.
 */
public final class BusinessListItemCallback implements MakePrimarySheet.PrimarySheetListener {

    public final BABusinessListActivity.BusinessListener options;
    public final int position;

    public BusinessListItemCallback(BABusinessListActivity.BusinessListener options, int position) {
        this.options = options;
        this.position = position;
    }
}
