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
    public final StringBuilder ticketIssues;

    public TicketRequest(StringBuilder sb, String str, String str2, String str3, Response.Listener<String> listener, Response.ErrorListener responseCallback) {
        super(Method.POST, str3, listener, responseCallback);
        this.ticketIssues = sb;
        this.ticketDescription = str;
        this.ticketImage = str2;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.apiAuthKey);
        String userKey = BAAD.userConfig.getUserKey();
        Intrinsics.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        String obj = ticketIssues.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "ticketIssues.toString()");
        hashMap.put("ticket_issues", obj);
        hashMap.put("ticket_description", ticketDescription);
        hashMap.put("ticket_image", ticketImage);
        return hashMap;
    }
}
