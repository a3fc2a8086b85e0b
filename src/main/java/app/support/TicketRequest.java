package app.support;

import com.apps.brandad365.admanager.BAAD;

import java.util.HashMap;
import java.util.Map;

import network.NetResponse;
import request.FormRequest;
import util.ActivityUtils;

public final class TicketRequest extends FormRequest {
    public final String ticketDescription;
    public final String ticketImage;
    public final StringBuilder ticketIssues;

    public TicketRequest(StringBuilder sb, String str, String str2, String str3, NetResponse.SuccessListener<String> listener, NetResponse.ResponseCallback responseCallback) {
        super(str3, listener, responseCallback);
        this.ticketIssues = sb;
        this.ticketDescription = str;
        this.ticketImage = str2;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("api_auth", ApiClient.API_AUTH);
        String userKey = BAAD.A.b();
        ActivityUtils.checkNotNullExpressionValue(userKey, "userConfig.userKey");
        hashMap.put("user_key", userKey);
        String obj = ticketIssues.toString();
        ActivityUtils.checkNotNullExpressionValue(obj, "ticketIssues.toString()");
        hashMap.put("ticket_issues", obj);
        hashMap.put("ticket_description", ticketDescription);
        hashMap.put("ticket_image", ticketImage);
        return hashMap;
    }
}
