/*
 * Handles the launch configuration reply for the splash screen. A reply whose response.status is
 * "true" is parsed into banner, subscription and language lists on the activity, and each list is
 * serialized with Gson into shared preferences. The app contact, banner, review, payment and
 * notice settings are then stored through BAAD.appPrefs before continueLaunch runs. After that,
 * whether or not parsing succeeded, it swaps in a fresh Volley queue in ApiClient and queues a
 * published-theme request whose callbacks go to a ThemeSyncCallback built on BAAD.themeManager.
 * Any other reply, a non-JSON body or a network error shows the connection error.
 */
package app.launch;

import com.android.volley.VolleyError;
import app.support.ErrorListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;

import java.util.ArrayList;
import java.util.Objects;

import models.BannerItem;
import app.data.AppPrefs;
import app.data.ThemeDatabase;
import app.data.ThemeSyncActivity;
import app.data.ThemeSyncCallback;
import app.language.LanguageItem;
import app.subscription.SubscriptionPlan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.support.PublishedThemeRequest;
import app.support.ApiClient;
import app.support.CallbackResponseListener;


/**
 * Holds the splash activity and writes parsed values into its public fields and lists; the lists
 * are only appended to here, never cleared, so items from a later reply land after earlier ones.
 */
public final class ConfigResponseHandler implements ApiClient.ApiCallback {
    public final BASplashActivity activity;

    public ConfigResponseHandler(BASplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // The body is parsed here only to check the status, which must be the exact text
            // "true"; a value such as "True" or "false" takes the else branch and shows the
            // connection error.
            if (response != null && new JSONObject(response).getJSONObject("response").getString("status").equals("true")) {
                try {
                    // Every section and field below is required; the first missing one throws,
                    // which skips all later saves and continueLaunch and shows the connection error.
                    JSONObject root = new JSONObject(response);
                    JSONObject apps = root.getJSONObject("apps");
                    JSONObject version = root.getJSONObject("version");
                    JSONArray banners = root.getJSONArray("banner");
                    JSONArray subscriptions = root.getJSONArray("subscription");
                    JSONArray languages = root.getJSONArray("language");
                    String appEmail = apps.getString("app_email");
                    String appPrivacy = apps.getString("app_privacy");
                    String appTerms = apps.getString("app_terms");
                    String appFaqs = apps.getString("app_faqs");
                    String appBanner = version.getString("app_banner");
                    String appReview = version.getString("app_review");
                    String appPayment = version.getString("app_payment");
                    String appNotice = version.getString("app_notice");
                    // The notice texts are stored on the activity fields, and those same fields
                    // are what gets written to preferences further down.
                    activity.noticeTitle = version.getString("notice_title");
                    activity.noticeDescription = version.getString("notice_description");
                    activity.noticeButton = version.getString("notice_button");
                    activity.noticeUrl = version.getString("notice_url");
                    version.getInt("review_count");
                    // Each banner is added as it is read, and after each addition the whole list
                    // so far is written as JSON under the key "banner"; with three banners the key
                    // is written three times and ends up holding all three.
                    for (int i = 0; i < banners.length(); i++) {
                        JSONObject banner = banners.getJSONObject(i);
                        banner.getInt("banner_id");
                        String bannerTitle = banner.getString("banner_title");
                        String bannerImage = banner.getString("banner_image");
                        String bannerUrl = banner.getString("banner_url");
                        String bannerAction = banner.getString("banner_action");
                        String bannerScreen = banner.getString("banner_screen");
                        banner.getString("banner_status");
                        // Premium users are not shown subscription banners.
                        if (BAAD.businessConfig.getPlan().equals("premium")) {
                            // The action check ignores case, so "In-Subscription" is dropped for
                            // premium users too, while any other action is kept.
                            if (!bannerAction.equalsIgnoreCase("in-subscription")) {
                                activity.bannerList.add(new BannerItem(bannerTitle, bannerImage, bannerUrl, bannerAction, bannerScreen));
                            }
                        } else {
                            activity.bannerList.add(new BannerItem(bannerTitle, bannerImage, bannerUrl, bannerAction, bannerScreen));
                        }
                        ArrayList<BannerItem> bannerList = activity.bannerList;
                        if (bannerList != null) {
                            // Throws NullPointerException if BAAD.appPrefs is unset; that is not a
                            // JSONException, so it escapes both catch blocks.
                            Objects.requireNonNull(BAAD.appPrefs);
                            SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getString(R.string.prefFile), Context.MODE_PRIVATE)
                                    .edit();
                            editor.putString("banner", new Gson().toJson(bannerList));
                            editor.apply();
                        }
                    }
                    // Follows the banner pattern: each plan is appended to activity.planList and
                    // the whole list is rewritten under "SubscriptionPlan" in the same preference
                    // file, with mode 0 being MODE_PRIVATE.
                    for (int i = 0; i < subscriptions.length(); i++) {
                        JSONObject product = subscriptions.getJSONObject(i);
                        product.getInt("product_id");
                        String productType = product.getString("product_type");
                        String productMrp = product.getString("product_mrp");
                        String productPrice = product.getString("product_price");
                        String productDiscount = product.getString("product_discount");
                        product.getString("product_sku");
                        String featureOne = product.getString("product_feature_one");
                        String featureTwo = product.getString("product_feature_two");
                        String featureThree = product.getString("product_feature_three");
                        String featureFour = product.getString("product_feature_four");
                        activity.planList.add(new SubscriptionPlan(productType, productMrp, productPrice, productDiscount, featureOne, featureTwo, featureThree, featureFour));
                        ArrayList<SubscriptionPlan> planList = activity.planList;
                        Objects.requireNonNull(BAAD.appPrefs);
                        SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getString(R.string.prefFile), 0)
                                .edit();
                        editor.putString("SubscriptionPlan", new Gson().toJson(planList));
                        editor.apply();
                    }
                    // Languages go to a separate preference file named "LanguageList", under a key
                    // of the same name, and the list is rewritten after each item.
                    for (int i = 0; i < languages.length(); i++) {
                        JSONObject language = languages.getJSONObject(i);
                        language.getInt("language_id");
                        String languageCode = language.getString("language_code");
                        String languageName = language.getString("language_name");
                        activity.languageList.add(new LanguageItem(languageCode, languageName));
                        ArrayList<LanguageItem> languageList = activity.languageList;
                        Objects.requireNonNull(BAAD.appPrefs);
                        SharedPreferences.Editor editor = activity.getSharedPreferences("LanguageList", Context.MODE_PRIVATE).edit();
                        editor.putString("LanguageList", new Gson().toJson(languageList));
                        editor.apply();
                    }
                    // The scalar settings are written with one editor and one apply call per key,
                    // in the order they were read; reaching this point means every field above
                    // parsed, so a failed parse writes none of them.
                    AppPrefs prefs = BAAD.appPrefs;
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppEmail), appEmail);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppPrivacy), appPrivacy);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppTerms), appTerms);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppFaqs), appFaqs);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    // Only the exact text "true" gives true, so "TRUE", "1" or "yes" are stored as
                    // false; the review flag below follows the same rule.
                    boolean bannerEnabled = appBanner.equals("true");
                    editor = prefs.prefs.edit();
                    editor.putBoolean(prefs.context.getString(R.string.prefAppBanner), bannerEnabled);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    boolean reviewEnabled = appReview.equals("true");
                    editor = prefs.prefs.edit();
                    editor.putBoolean(prefs.context.getString(R.string.prefAppReview), reviewEnabled);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppPayment), appPayment);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppNotice), appNotice);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppNoticeTitle), activity.noticeTitle);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppNoticeDescription), activity.noticeDescription);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppNoticeButton), activity.noticeButton);
                    editor.apply();
                    prefs = BAAD.appPrefs;
                    editor = prefs.prefs.edit();
                    editor.putString(prefs.context.getString(R.string.prefAppNoticeUrl), activity.noticeUrl);
                    editor.apply();
                    // Runs only after all lists and settings above have been stored; apply writes
                    // to disk in the background but updates the in-memory preferences at once.
                    activity.continueLaunch();
                } catch (JSONException e) {
                    // A parse failure keeps any items already appended to the activity lists and
                    // any preferences already written, then shows the connection error.
                    e.printStackTrace();
                    activity.showConnectionError();
                }
                // Runs after the inner try whatever its outcome, so the theme sync is queued even
                // when the connection error was just shown.
                ThemeSyncActivity themeManager = BAAD.themeManager;
                // The theme manager gets a new ThemeDatabase bound to the splash activity before
                // its callback is built.
                themeManager.database = new ThemeDatabase(activity);
                ThemeSyncCallback syncCallback = new ThemeSyncCallback(themeManager);
                // A new queue replaces any earlier one in the static ApiClient.requestQueue, so
                // later requests through ApiClient go to this queue.
                ApiClient.requestQueue = Volley.newRequestQueue(activity);
                String url = ApiClient.baseUrl + ApiClient.regularThemePath;
                CallbackResponseListener callbackResponseListener = new CallbackResponseListener(syncCallback);
                // Success and error both go to the same ThemeSyncCallback. The request built next
                // is kept in ApiClient.currentRequest, with a 10000 ms timeout per attempt and
                // Volley's default retry count and backoff multiplier.
                ErrorListener simpleErrorListener = new ErrorListener(syncCallback);
                (ApiClient.currentRequest = new PublishedThemeRequest(url, callbackResponseListener, simpleErrorListener)).setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ApiClient.requestQueue.add(ApiClient.currentRequest);
            } else {
                // Reached when the body is null or the status is anything other than "true".
                activity.showConnectionError();
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or lacks the response object, shows the connection error.
            activity.showConnectionError();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Any Volley failure, such as a timeout or an error HTTP status, shows the same connection
        // error, and no retry is made here.
        activity.showConnectionError();
    }
}
