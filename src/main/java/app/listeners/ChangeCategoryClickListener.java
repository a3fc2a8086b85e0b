/*
 * Handles confirming a new business category. It dismisses the dialog, stores the chosen id in
 * temporary preferences, shows a blocking progress dialog and sends a change request whose outcome
 * goes to CategoryChangeCallback.
 */
package app.listeners;

import com.android.volley.toolbox.Volley;

import android.app.Dialog;
import android.view.View;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;

import app.support.ApiClient;
import app.support.ChangeCategoryRequest;
import app.support.ErrorForwarder;
import app.support.ApiResponseListener;
import app.business.BusinessCategory;
import app.data.AppUtils;
import app.data.TempBusinessConfig;
import ui.StringPreferenceWriter;

import java.util.Objects;

public final class ChangeCategoryClickListener implements View.OnClickListener {
    public final BABusinessCategoryActivity activity;
    public final Dialog dialog;
    public final BusinessCategory categoryInfo;

    public ChangeCategoryClickListener(BABusinessCategoryActivity activity, Dialog dialog, BusinessCategory categoryInfo) {
        this.activity = activity;
        this.dialog = dialog;
        this.categoryInfo = categoryInfo;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        dialog.dismiss();

        String mainCategoryId = categoryInfo.id;
        TempBusinessConfig tempPrefs = BAAD.tempBusinessConfig;
        String preferenceKey = "tempBusinessCategoryID";
        StringPreferenceWriter.write(tempPrefs.preferences, preferenceKey, mainCategoryId);

        String businessCategoryId = BAAD.tempBusinessConfig.getTempBusinessCategoryID();
        String title = activity.getResources().getString(R.string.change_business_category_title);
        String message = activity.getResources().getString(R.string.change_business_category_description);
        // The callback dismisses this dialog on every outcome: success, bad reply and network
        // error.
        AppUtils.showBlockingProgressDialog(activity, title, message);

        ApiClient.ApiCallback apiCallback = new CategoryChangeCallback(activity);
        // A new request queue is created on every click and replaces the one held in the static
        // field.
        ApiClient.requestQueue = Volley.newRequestQueue(activity);
        String apiUrl = ApiClient.baseUrl + ApiClient.changeBusinessCategoryPath;
        // Both the response listener and the error forwarder wrap the same callback, so success
        // and failure reach one object.
        ApiResponseListener stringListener = new ApiResponseListener(apiCallback);
        ErrorForwarder errorForwarder = new ErrorForwarder(apiCallback);
        ApiClient.currentRequest = new ChangeCategoryRequest(businessCategoryId, apiUrl, stringListener, errorForwarder);
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }
}
