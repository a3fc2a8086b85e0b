/*
 * Handles the server reply to a category search. A non-empty "data" array replaces the activity's
 * category list with the parsed entries, redraws it and refreshes the adapter. A null reply or an
 * empty array shows a toast instead. Every path dismisses the progress dialog.
 */
package app.listeners;

import com.android.volley.VolleyError;

import android.content.Context;

import com.apps.brandad365.R;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.ApiClient;
import app.business.BusinessCategory;
import app.data.AppUtils;

public final class CategorySearchCallback implements ApiClient.ApiCallback {
    public final BABusinessCategoryActivity activity;

    public CategorySearchCallback(BABusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        Context context;
        int message;
        // The null-result and empty-result branches only pick a toast message, and both fall
        // through to the shared toast at the end of the try.
        try {
            if (result == null) {
                AppUtils.dismissProgressDialog();
                context = activity;
                message = R.string.toast_category_search_failed;
            } else {
                JSONArray data = new JSONObject(result).getJSONArray("data");
                // An empty array leaves the current list unchanged and shows "no results" rather
                // than clearing the screen.
                if (data.length() > 0) {
                    // Cleared before the loop, so if one item lacks a key the catch shows only the
                    // entries read before it.
                    activity.categories.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        String id = item.getString("main_category_id");
                        String name = item.getString("main_category_name");
                        String icon = item.getString("main_category_icon");
                        activity.categories.add(new BusinessCategory(id, name, icon));
                    }

                    activity.showCategories(activity.categories);

                    // The adapter may not exist yet, so it is refreshed only when set.
                    if (activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }

                    AppUtils.dismissProgressDialog();
                    // The return skips the toast that the failure branches share below.
                    return;
                }
                AppUtils.dismissProgressDialog();
                context = activity;
                message = R.string.toast_no_search_results_found;
            }
            String toastMessage = context.getString(message);
            AppUtils.showToast(toastMessage);
        } catch (JSONException e) {
            // A reply that cannot be parsed counts as a failed search; the list shows what was read.
            activity.showCategories(activity.categories);
            AppUtils.dismissProgressDialog();
            AppUtils.showToast(activity.getString(R.string.toast_category_search_failed));
        }
    }

    @Override
    public final void onError(VolleyError error) {
        AppUtils.dismissProgressDialog();
        AppUtils.showToast(activity.getString(R.string.toast_category_search_failed));
    }
}
