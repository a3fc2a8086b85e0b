package app.support;

import adapters.BusinessAdapter;

import app.dialogs.BusinessListBottomSheet;

/**
 * The business switcher sheet, as its list adapter's listener.
 */
public final class BusinessSelectHandler implements BusinessAdapter.BusinessSelectListener {
    public final BusinessListBottomSheet sheet;

    public BusinessSelectHandler(BusinessListBottomSheet sheet) {
        this.sheet = sheet;
    }
}
