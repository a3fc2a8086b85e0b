/*
 * Builds a Volley POST for a support ticket. The issues, description and image are held from
 * construction, and getParams adds the API key and the current user key to form the body fields.
 */
package app.support;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;


public final class TicketRequest extends StringRequest {
    public final String ticketDescription;
    public final String ticketImage;
    /**
     * Kept as a StringBuilder and turned into text only in getParams. Issues appended after
     * construction but before Volley builds the body are therefore included.
     */
    public final StringBuilder ticketIssues;

    public TicketRequest(StringBuilder ticketIssues, String ticketDescription, String ticketImage, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.ticketIssues = ticketIssues;
        this.ticketDescription = ticketDescription;
        this.ticketImage = ticketImage;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        // Both the user key and the issues text pass Kotlin not-null checks. The description and
        // image are put into the map without a check.
        String issues = ticketIssues.toString();
        Intrinsics.checkNotNullExpressionValue(issues, "ticketIssues.toString()");
        hashMap.put("ticket_issues", issues);
        hashMap.put("ticket_description", ticketDescription);
        hashMap.put("ticket_image", ticketImage);
        return hashMap;
    }
}
