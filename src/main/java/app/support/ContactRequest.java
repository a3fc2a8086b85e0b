/*
 * Builds a Volley POST that sends a contact form. The constructor keeps the name, email and
 * message, and Volley calls getParams when it builds the body. That method adds the shared API key
 * and the current user key to those three values.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class ContactRequest extends StringRequest {
    public final String contactEmail;
    public final String contactMessage;
    public final String contactName;

    public ContactRequest(String contactName, String contactEmail, String contactMessage, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.contactName = contactName;
        this.contactEmail = contactEmail;
        this.contactMessage = contactMessage;
    }

    /**
     * The user key is read when the body is built, not when the request is constructed. If the key
     * is null, the Kotlin check throws NullPointerException and nothing is sent.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        hashMap.put("contact_name", contactName);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        hashMap.put("contact_email", contactEmail);
        hashMap.put("contact_message", contactMessage);
        return hashMap;
    }
}
