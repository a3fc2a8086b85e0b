package app.auth.rpc;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.business.BusinessItem;

/**
 * Saves the businesses, the primary business and the discount of a server reply into the prefs the
 * rest of the app reads them from.
 */
public final class BusinessStore {

    public final void saveBusinessList(Context context, JSONArray businesses) {
        try {
            ArrayList<BusinessItem> items = new ArrayList<>();
            for (int i = 0; i < businesses.length(); i++) {
                JSONObject business = businesses.getJSONObject(i);
                BusinessItem item = new BusinessItem();
                item.id = business.getString("business_key");
                item.name = business.getString("business_name");
                item.category = business.getString("business_category_name");
                item.mobile = business.getString("business_mobile");
                item.mobileTwo = business.getString("business_mobile_two");
                item.email = business.getString("business_email");
                item.website = business.getString("business_website");
                item.address = business.getString("business_address");
                item.logoUrl = business.getString("business_logo");
                item.screenType = business.getString("business_content");
                item.isPrimary = business.getString("business_primary");
                item.planType = business.getString("business_plan");
                item.expiryDate = business.getString("business_expiry_date");
                item.editLimit = business.getInt("business_edit_limit");
                items.add(item);
            }
            SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE).edit();
            editor.putString("BusinessModel", new Gson().toJson(items));
            editor.apply();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final void savePrimaryBusiness(JSONObject primary) {
        try {
            SharedPreferences.Editor editor = BAAD.businessConfig.prefs.edit();
            editor.putString("BusinessKey", primary.getString("business_key"));
            editor.putString("BusinessName", primary.getString("business_name"));
            editor.putString("BusinessCategoryName", primary.getString("business_category_name"));
            editor.putString("BusinessMobile", primary.getString("business_mobile"));
            editor.putString("BusinessMobileTwo", primary.getString("business_mobile_two"));
            editor.putString("BusinessEmail", primary.getString("business_email"));
            editor.putString("BusinessWebsite", primary.getString("business_website"));
            editor.putString("BusinessAddress", primary.getString("business_address"));
            editor.putString("BusinessContent", primary.getString("business_content"));
            editor.putString("BusinessLogo", primary.getString("business_logo"));
            editor.putString("BusinessPlan", primary.getString("business_plan"));
            editor.putString("BusinessType", primary.getString("business_type"));
            editor.putInt("BusinessEditLimit", primary.getInt("business_edit_limit"));
            editor.putInt("UsedFestivalImageLimit", primary.getInt("used_festival_image_limit"));
            editor.putInt("UsedFestivalVideoLimit", primary.getInt("used_festival_video_limit"));
            editor.putInt("UsedRegularImageLimit", primary.getInt("used_regular_image_limit"));
            editor.putInt("UsedRegularVideoLimit", primary.getInt("used_regular_video_limit"));
            editor.putInt("UsedBusinessImageLimit", primary.getInt("used_business_image_limit"));
            editor.putInt("UsedBusinessVideoLimit", primary.getInt("used_business_video_limit"));
            editor.putInt("UsedStoryImageLimit", primary.getInt("used_story_image_limit"));
            editor.putInt("UsedStoryVideoLimit", primary.getInt("used_story_video_limit"));
            editor.apply();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final void saveDiscount(JSONObject discount) {
        try {
            SharedPreferences.Editor editor = BAAD.discountPrefs.prefs.edit();
            editor.putBoolean("IsDiscountActive", discount.getString("message").equals("active"));
            editor.putString("DiscountType", discount.getString("discount_type"));
            editor.putString("DiscountPrice", discount.getString("discount_price"));
            editor.putString("discountDiscount", discount.getString("discount_discount"));
            editor.putString("discountImage", discount.getString("discount_image"));
            editor.putString("DiscountTitle", discount.getString("discount_title"));
            editor.putString("DiscountName", discount.getString("discount_name"));
            editor.putString("DiscountText", discount.getString("discount_text"));
            editor.apply();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the JSON error unchanged without declaring it, as the reply handlers do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
