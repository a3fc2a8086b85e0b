package app.listeners;

import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;

import app.dialogs.MakePrimarySheet;

/**
 * Pairs the business list's listener with a row position for the primary sheet's callback.
 */
public final class BusinessListItemCallback implements MakePrimarySheet.PrimarySheetListener {

    public final BABusinessListActivity.BusinessListener businessListener;
    public final int position;

    public BusinessListItemCallback(BABusinessListActivity.BusinessListener businessListener, int position) {
        this.businessListener = businessListener;
        this.position = position;
    }
}
