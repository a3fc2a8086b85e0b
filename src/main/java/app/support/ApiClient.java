/*
 * Holds the server endpoints and the shared Volley state, and starts POST calls against them. A
 * static initializer builds apiAuthKey, baseUrl, appId and appVersion through the decoder classes,
 * then forms each endpoint path as a fixed prefix plus appId, so all of these are set before any
 * call method runs. Each call method makes a fresh RequestQueue, stores it and the new request in
 * the static fields, and routes the caller's ApiCallback through a response listener and an error
 * listener. A full URL is baseUrl followed directly by the path, with no separator added.
 */
package app.support;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import java.util.Objects;
import security.Hasher;

public final class ApiClient {

    /**
     * Sent as the api_auth form field by every request class in this package; it is assigned once,
     * in the static initializer.
     */
    public static String apiAuthKey;
    public static String appId;
    public static String appVersion;
    public static String applyCouponCodePath;
    public static String baseUrl;
    public static String businessCategoryPath;
    public static String businessThemePath;
    public static String changeBusinessCategoryPath;
    /**
     * Each call method overwrites this, so it only ever refers to the most recently started
     * request.
     */
    public static StringRequest currentRequest;
    public static String customThemePath;
    public static String editBusinessDataPath;
    public static String editUserLanguagePath;
    public static String editUserProfilePath;
    public static final EmptyHolder holder = new EmptyHolder();
    /**
     * Static fields are initialized in source order, so this instance is created before the static
     * block below runs. The implicit constructor reads no fields, so the still-null strings do not
     * matter at that point.
     */
    public static ApiClient instance = new ApiClient();
    public static String loginOtpPath;
    public static String newBusinessDataPath;
    public static String newContactPath;
    public static String newKeywordSuggestionPath;
    public static String newQuotationPath;
    public static String newSupportTicketPath;
    public static String purchaseResultDataPath;
    public static String regularThemePath;
    /**
     * Each call method replaces this with a new queue, and earlier queues are not stopped here.
     */
    public static RequestQueue requestQueue;
    public static String searchBusinessCategoryPath;
    public static String selectPrimaryBusinessPath;
    public static String storyThemePath;
    public static String supportOptionPath;
    public static String themeDownloadPath;
    public static String userAppDataPath;
    public static String userDataPath;

    public static final class EmptyHolder {
    }

    static {
        String errorText = "error";
        // The key goes through two decoders in turn: AesStringDecoder first, then CipherStrings.
        apiAuthKey = CipherStrings.INSTANCE.decrypt(AesStringDecoder.decrypt("4974280CCAEEB4EC31B3A17270EBDC12D1724F5D2291807CF653ACEEC3694EE5C081342FEB3D80CF1A05656EDA7B853321A1AAB396370015276E1E6C7E4E727D3B73A7BEADFE83A8CFA3FB62DC35029F7454E293FA050B7E68D9692BD714344BD5A48C064FABA80A338C760F9867731E"));

        // each part of the base url is only decoded when the package hash matches
        String fourthPart = null;
        String firstPart;
        try {
            // This guard compares a fixed hex digest, with its dots removed, against Hasher.hash
            // of the package name, also without dots. On a match, the part is decoded twice in a
            // row by the same decoder. On a mismatch, it becomes the literal "error". If anything
            // throws, the part becomes null and the stack trace is printed. The next three blocks
            // follow the same pattern with other decoders.
            if (Objects.equals("11B8.790F.7503.2E74.8DB1.8383.7BD2.049C.923A.CF11.9900.AF4F.ED07.F025.A7A0.E7CD".replace(".", ""),
                    Hasher.hash("com.apps.brandad365".replace(".", "")))) {
                firstPart = AesStringDecoder.decrypt(AesStringDecoder.decrypt(AesStringDecoder.encodedPrimary));
            } else {
                firstPart = "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            firstPart = null;
        }
        String secondPart;
        try {
            if (Objects.equals("11B8.790F.7503.2E74.8DB1.8383.7BD2.049C.923A.CF11.9900.AF4F.ED07.F025.A7A0.E7CD".replace(".", ""),
                    Hasher.hash("com.apps.brandad365".replace(".", "")))) {
                secondPart = TokenDecoder.decrypt(TokenDecoder.decrypt(TokenDecoder.encodedValue));
            } else {
                secondPart = "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            secondPart = null;
        }
        String thirdPart;
        try {
            if (Objects.equals("11B8.790F.7503.2E74.8DB1.8383.7BD2.049C.923A.CF11.9900.AF4F.ED07.F025.A7A0.E7CD".replace(".", ""),
                    Hasher.hash("com.apps.brandad365".replace(".", "")))) {
                thirdPart = ConfigStringDecoder.decrypt(ConfigStringDecoder.decrypt(ConfigStringDecoder.encodedBlob));
            } else {
                thirdPart = "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            thirdPart = null;
        }
        try {
            if (Objects.equals("11B8.790F.7503.2E74.8DB1.8383.7BD2.049C.923A.CF11.9900.AF4F.ED07.F025.A7A0.E7CD".replace(".", ""),
                    Hasher.hash("com.apps.brandad365".replace(".", "")))) {
                fourthPart = PrefsStringDecoder.decrypt(PrefsStringDecoder.decrypt(PrefsStringDecoder.encodedValue));
            } else {
                fourthPart = "error";
            }
        } catch (Exception e) {
            // This catch assigns nothing, so on an exception fourthPart keeps the null it was
            // given when declared.
            e.printStackTrace();
        }

        // Both separators are decoded once. secondSeparator is used twice: between the second and
        // third parts and between the third and fourth.
        String firstSeparator = CipherStrings.INSTANCE.decrypt("8919BEB5AC8C54EAC7905264EBB0CEE2");
        String secondSeparator = CipherStrings.INSTANCE.decrypt("14AFED1028E081DA439E5587590D728B");
        // The URL is "error" only when all four parts are "error". Any other mix is joined in
        // order as part1, sep1, part2, sep2, part3, sep2, part4. StringBuilder writes a null part
        // as the text null.
        baseUrl = Objects.equals(firstPart, "error") && Objects.equals(secondPart, "error") && Objects.equals(thirdPart, "error") && Objects.equals(fourthPart, "error") ? "error"
                : new StringBuilder().append(firstPart).append(firstSeparator).append(secondPart).append(secondSeparator)
                .append(thirdPart).append(secondSeparator).append(fourthPart).toString();
        // This check differs from the ones above: it compares a decoded value against Hasher.hash
        // of the package name with the dots kept. Nothing here catches exceptions, so a throw
        // escapes class initialization as an ExceptionInInitializerError.
        appId = Objects.equals(CipherStrings.INSTANCE.decrypt("5F7B63176BB8DDF96260BF96D23EB94F5516C463BAA05DB015275B35D4E0504C4CA5426FED9CDBB293E4F76CC82FB7849282B58D8632B621E31CBD028B38D352A9B037CE21DEF718CCB5458501B9531B"),
                Hasher.hash("com.apps.brandad365")) ? AesStringDecoder.decrypt(AesStringDecoder.decrypt(AesStringDecoder.encodedSecondary)) : "error";
        // errorText holds "error", so a failed check gives the same value as the appId line.
        appVersion = Objects.equals(CipherStrings.INSTANCE.decrypt("5F7B63176BB8DDF96260BF96D23EB94F5516C463BAA05DB015275B35D4E0504C4CA5426FED9CDBB293E4F76CC82FB7849282B58D8632B621E31CBD028B38D352A9B037CE21DEF718CCB5458501B9531B"),
                Hasher.hash("com.apps.brandad365")) ? AesStringDecoder.decrypt(AesStringDecoder.decrypt(AesStringDecoder.encodedTertiary)) : errorText;
        // Every path is a fixed prefix with appId appended. For example, if appId is "error", this
        // path becomes "user-login-otp-error".
        loginOtpPath = new StringBuilder("user-login-otp-").append(appId).toString();
        userAppDataPath = new StringBuilder("user-app-data-").append(appId).toString();
        userDataPath = new StringBuilder("view-user-data-").append(appId).toString();
        editUserProfilePath = new StringBuilder("edit-user-profile-").append(appId).toString();
        editUserLanguagePath = new StringBuilder("edit-user-language-").append(appId).toString();
        businessCategoryPath = new StringBuilder("view-business-category-").append(appId).toString();
        newBusinessDataPath = new StringBuilder("new-business-data-").append(appId).toString();
        editBusinessDataPath = new StringBuilder("edit-business-data-").append(appId).toString();
        selectPrimaryBusinessPath = new StringBuilder("select-primary-business-").append(appId).toString();
        changeBusinessCategoryPath = new StringBuilder("change-business-category-").append(appId).toString();
        searchBusinessCategoryPath = new StringBuilder("search-business-category-").append(appId).toString();
        applyCouponCodePath = new StringBuilder("apply-coupon-code-").append(appId).toString();
        purchaseResultDataPath = new StringBuilder("purchase-result-data-").append(appId).toString();
        regularThemePath = new StringBuilder("view-regular-theme-").append(appId).toString();
        customThemePath = new StringBuilder("view-custom-theme-").append(appId).toString();
        businessThemePath = new StringBuilder("view-business-theme-").append(appId).toString();
        storyThemePath = new StringBuilder("view-story-theme-").append(appId).toString();
        themeDownloadPath = new StringBuilder("theme-download-data-").append(appId).toString();
        newContactPath = new StringBuilder("new-contact-data-").append(appId).toString();
        newQuotationPath = new StringBuilder("new-quotation-data-").append(appId).toString();
        supportOptionPath = new StringBuilder("view-support-option-").append(appId).toString();
        newSupportTicketPath = new StringBuilder("new-support-ticket-").append(appId).toString();
        newKeywordSuggestionPath = new StringBuilder("new-keyword-suggestion-").append(appId).toString();
    }

    /**
     * Posts to the business category endpoint, with the result going to callback through
     * ApiResponseListener and ErrorListener.
     */
    public final void loadBusinessCategories(Context context, ApiCallback callback) {
        // A new queue is created on every call, using the context passed in at that moment.
        requestQueue = Volley.newRequestQueue(context);
        String url = baseUrl + businessCategoryPath;
        ApiResponseListener responseListener = new ApiResponseListener(callback);
        ErrorListener errorListener = new ErrorListener(callback);
        // Unlike the other calls, no retry policy is set on this request.
        currentRequest = new AuthRequest(url, responseListener, errorListener);
        requestQueue.add(currentRequest);
    }

    /**
     * Posts businessKey to the select-primary-business endpoint. Mode 1 makes ModeResponseListener
     * take its branch that swallows JSONException.
     */
    public final void selectPrimaryBusiness(Context context, String businessKey, ApiCallback callback) {
        requestQueue = Volley.newRequestQueue(context);
        String url = baseUrl + selectPrimaryBusinessPath;
        ModeResponseListener responseListener = new ModeResponseListener(callback, 1);
        CustomErrorAdapter errorListener = new CustomErrorAdapter(callback, 1);
        currentRequest = new BusinessKeyRequest(businessKey, url, responseListener, errorListener);
        // Sets a 10000 ms initial timeout, with Volley's default retry count and backoff
        // multiplier.
        currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(currentRequest);
    }

    /**
     * Posts the stored user mobile, device and token identifiers and the app version, built by
     * UserDeviceRequest, to the view-user-data endpoint.
     */
    public final void loadUserData(Context context, ApiCallback callback) {
        requestQueue = Volley.newRequestQueue(context);
        String url = baseUrl + userDataPath;
        ApiResponseListener responseListener = new ApiResponseListener(callback);
        ErrorListener errorListener = new ErrorListener(callback);
        currentRequest = new UserDeviceRequest(url, responseListener, errorListener);
        currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(currentRequest);
    }

    /**
     * Hands the issue text, description and image string to TicketRequest and posts them to the
     * new-support-ticket endpoint, with the same retry settings as the other calls.
     */
    public final void submitTicket(Context context, StringBuilder ticketIssues, String ticketDescription, String ticketImage, ApiCallback callback) {
        requestQueue = Volley.newRequestQueue(context);
        String url = baseUrl + newSupportTicketPath;
        currentRequest = new TicketRequest(ticketIssues, ticketDescription, ticketImage, url, new ApiResponseListener(callback), new ErrorListener(callback));
        currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(currentRequest);
    }

    /**
     * Receives the raw response body as a string on success, or the VolleyError on failure; any
     * parsing is left to the implementer.
     */
    public interface ApiCallback {
        void onError(VolleyError errorDetails);

        void onSuccess(String response);
    }
}
