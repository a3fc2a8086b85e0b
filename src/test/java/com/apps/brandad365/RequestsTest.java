package com.apps.brandad365;

import static com.apps.brandad365.StandIn.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.apps.brandad365.admanager.BAAD;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.ApiClient;
import app.support.EditBusinessRequest;
import app.support.ApiResponseListener;
import app.support.AppVersionRequest;
import app.support.NewBusinessRequest;
import app.support.ChangeCategoryRequest;
import app.support.ContactRequest;
import app.support.CouponRequest;
import app.support.CustomThemeRequest;
import app.support.ErrorListener;
import app.support.LanguageRequest;
import app.support.OtpVerifyRequest;
import app.support.ProfileRequest;
import app.support.PublishedThemeRequest;
import app.support.PurchaseRequest;
import app.support.QuotationRequest;
import app.support.SearchRequest;
import app.support.StoryThemeRequest;
import app.support.SuggestionRequest;
import app.support.ThemeDetailRequest;
import app.support.ThemeJsonRequest;

/** Each request class of the app against the stand-in server, through ApiClient's URLs and forwarders. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private StandIn.Reply reply;

    @Before
    public void setUp() throws Exception {
        StandIn.ensureRunning();
        reply = new StandIn.Reply();
    }

    private JSONObject post(Request<?> request) throws Exception {
        JSONObject body = new JSONObject(send(request, reply));
        reply = new StandIn.Reply();
        return body;
    }

    private JSONObject data(Request<?> request) throws Exception {
        return post(request).getJSONObject("data");
    }

    private String url(String path) {
        return ApiClient.baseUrl + path;
    }

    @Test
    public void oneTimeCodeLogsInOnlyWithTheCodeSent() throws Exception {
        String mobile = StandIn.newMobile();
        data(new OtpVerifyRequest(mobile, "", url(ApiClient.loginOtpPath), new ApiResponseListener(reply), new ErrorListener(reply)));
        String code = StandIn.lastCode(mobile);
        String wrong = code.equals("1111") ? "2222" : "1111";
        assertEquals("invalid", data(new OtpVerifyRequest(mobile, wrong, url(ApiClient.loginOtpPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getString("message"));
        JSONObject user = data(new OtpVerifyRequest(mobile, code, url(ApiClient.loginOtpPath),
                new ApiResponseListener(reply), new ErrorListener(reply)));
        assertEquals("success", user.getString("message"));
        assertTrue(user.getString("x_main").length() > 0);
        assertEquals("invalid", data(new OtpVerifyRequest(mobile, code, url(ApiClient.loginOtpPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getString("message"));
    }

    @Test
    public void appConfig() throws Exception {
        JSONObject config = post(new AppVersionRequest(url(ApiClient.userAppDataPath), new ApiResponseListener(reply), new ErrorListener(reply)));
        assertEquals("true", config.getJSONObject("response").getString("status"));
        assertTrue(config.getJSONArray("subscription").length() > 0);
    }

    @Test
    public void userDataOfTheLoggedInMobile() throws Exception {
        JSONObject user = StandIn.login(StandIn.newMobile());
        ApiClient.instance.loadUserData(RuntimeEnvironment.getApplication(), reply);
        StandIn.waitFor(reply::arrived);
        JSONObject data = new JSONObject(reply.body).getJSONObject("data");
        assertEquals("active", data.getJSONObject("user").getString("message"));
        assertEquals(user.getString("user_key"), data.getJSONObject("user").getString("user_key"));
    }

    @Test
    public void profileAndLanguage() throws Exception {
        StandIn.login(StandIn.newMobile());
        BAAD.profileConfig.preferences.edit().putString("userName", "Asha").putString("userEmail", "asha@example.com").commit();
        assertEquals("Asha", data(new ProfileRequest(url(ApiClient.editUserProfilePath), new ApiResponseListener(reply),
                new ErrorListener(reply))).getJSONObject("user").getString("user_name"));
        assertEquals("success", data(new LanguageRequest(new StringBuilder("hi"), url(ApiClient.editUserLanguagePath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getString("message"));
    }

    @Test
    public void businessCategoriesListedAndSearched() throws Exception {
        StandIn.login(StandIn.newMobile());
        ApiClient.instance.loadBusinessCategories(RuntimeEnvironment.getApplication(), reply);
        StandIn.waitFor(reply::arrived);
        JSONArray all = new JSONObject(reply.body).getJSONArray("data");
        reply = new StandIn.Reply();
        String first = all.getJSONObject(0).getString("main_category_name");
        JSONArray found = post(new SearchRequest(first.substring(0, 3), url(ApiClient.searchBusinessCategoryPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getJSONArray("data");
        assertTrue(found.length() >= 1 && found.length() < all.length());
    }

    @Test
    public void businessAddedEditedMadePrimaryAndRecategorised() throws Exception {
        StandIn.login(StandIn.newMobile());
        String first = StandIn.addBusiness("Sweet Shop").getJSONObject("primary").getString("business_key");
        String second = StandIn.addBusiness("Tea Stall").getJSONObject("primary").getString("business_key");

        BAAD.tempBusinessConfig.setTempBusinessName("Tea House");
        assertEquals("Tea House", data(new EditBusinessRequest(url(ApiClient.editBusinessDataPath), new ApiResponseListener(reply),
                new ErrorListener(reply))).getJSONObject("primary").getString("business_name"));

        ApiClient.instance.selectPrimaryBusiness(RuntimeEnvironment.getApplication(), first, reply);
        StandIn.waitFor(reply::arrived);
        assertEquals(first, new JSONObject(reply.body).getJSONObject("data").getJSONObject("primary").getString("business_key"));
        reply = new StandIn.Reply();

        BAAD.businessConfig.prefs.edit().putString("BusinessKey", second).commit();
        JSONArray businesses = data(new ChangeCategoryRequest("2", url(ApiClient.changeBusinessCategoryPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getJSONArray("business");
        for (int i = 0; i < businesses.length(); i++) {
            JSONObject business = businesses.getJSONObject(i);
            assertEquals(business.getString("business_key").equals(second) ? "2" : "1", business.getString("business_category"));
        }
    }

    @Test
    public void businessesStopAtTheUsersLimit() throws Exception {
        StandIn.login(StandIn.newMobile());
        ApiClient.instance.loadUserData(RuntimeEnvironment.getApplication(), reply);
        StandIn.waitFor(reply::arrived);
        int limit = new JSONObject(reply.body).getJSONObject("data").getJSONObject("user").getInt("user_business_limit");
        reply = new StandIn.Reply();
        for (int i = 0; i < limit; i++) {
            assertEquals("active", StandIn.addBusiness("Shop " + i).getJSONObject("primary").getString("message"));
        }
        JSONObject refused = StandIn.addBusiness("One too many");
        assertEquals("limit", refused.getJSONObject("primary").getString("message"));
        assertEquals(limit, refused.getJSONArray("business").length());
    }

    @Test
    public void unknownBusinessKeyIsRefused() throws Exception {
        StandIn.login(StandIn.newMobile());
        ApiClient.instance.selectPrimaryBusiness(RuntimeEnvironment.getApplication(), "no-such-business", reply);
        StandIn.waitFor(reply::arrived);
        assertEquals("invalid", new JSONObject(reply.body).getJSONObject("data").getJSONObject("primary").getString("message"));
    }

    @Test
    public void themeListsOfEveryKind() throws Exception {
        StandIn.login(StandIn.newMobile());
        StandIn.addBusiness("Bakery");
        assertTrue(post(new PublishedThemeRequest(url(ApiClient.regularThemePath), new ApiResponseListener(reply),
                new ErrorListener(reply))).getJSONArray("data").getJSONObject(0).getJSONArray("themes").length() > 0);
        assertTrue(post(new CustomThemeRequest(url(ApiClient.customThemePath), new ApiResponseListener(reply),
                new ErrorListener(reply))).getJSONArray("data").length() > 0);
        assertTrue(post(new ThemeJsonRequest(url(ApiClient.businessThemePath), new ApiResponseListener(reply),
                new ErrorListener(reply))).getJSONArray("data").length() > 0);
        assertTrue(post(new StoryThemeRequest(url(ApiClient.storyThemePath), new ApiResponseListener(reply),
                new ErrorListener(reply))).getJSONArray("stories").length() > 0);
    }

    @Test
    public void themeDownloadsCountTheUsageDown() throws Exception {
        StandIn.login(StandIn.newMobile());
        StandIn.addBusiness("Florist");
        JSONObject theme = post(new PublishedThemeRequest(url(ApiClient.regularThemePath), new ApiResponseListener(reply),
                new ErrorListener(reply))).getJSONArray("data").getJSONObject(0).getJSONArray("themes").getJSONObject(0);
        String type = theme.getString("theme_type");
        int before = data(new ThemeDetailRequest(theme.getString("theme_id"), type, url(ApiClient.themeDownloadPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getInt("used_" + type.replace("-", "_") + "_limit");
        int after = data(new ThemeDetailRequest(theme.getString("theme_id"), type, url(ApiClient.themeDownloadPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getInt("used_" + type.replace("-", "_") + "_limit");
        assertEquals(before - 1, after);
    }

    @Test
    public void couponAndPurchase() throws Exception {
        StandIn.login(StandIn.newMobile());
        StandIn.addBusiness("Gym");
        assertEquals("invalid", data(new CouponRequest("NO-SUCH-CODE", url(ApiClient.applyCouponCodePath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getString("message"));
        assertEquals("success", data(new PurchaseRequest("Monthly", "199", "succeed", url(ApiClient.purchaseResultDataPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getString("message"));
        ApiClient.instance.loadUserData(RuntimeEnvironment.getApplication(), reply);
        StandIn.waitFor(reply::arrived);
        assertEquals("Monthly", new JSONObject(reply.body).getJSONObject("data").getJSONObject("primary").getString("business_plan"));
    }

    @Test
    public void messagesToTheAppsTeam() throws Exception {
        StandIn.login(StandIn.newMobile());
        assertEquals("success", data(new ContactRequest("Asha", "asha@example.com", "Hello", url(ApiClient.newContactPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getString("message"));
        assertEquals("success", data(new QuotationRequest("Logo", "Asha", "9000012345", "asha@example.com", "5000", "Pune",
                url(ApiClient.newQuotationPath), new ApiResponseListener(reply), new ErrorListener(reply))).getString("message"));
        assertEquals("success", data(new SuggestionRequest("samosa", "", url(ApiClient.newKeywordSuggestionPath),
                new ApiResponseListener(reply), new ErrorListener(reply))).getString("message"));
        ApiClient.instance.submitTicket(RuntimeEnvironment.getApplication(), new StringBuilder("Login"), "Cannot log in", "", reply);
        StandIn.waitFor(reply::arrived);
        assertNotEquals(0, new JSONObject(reply.body).getJSONObject("data").getInt("ticket_id"));
    }
}
