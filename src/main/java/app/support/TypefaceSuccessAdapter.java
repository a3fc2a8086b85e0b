/*
 * Has two roles, chosen by the type of the target. As a Volley listener it forwards the reply
 * string to an ApiCallback and prints and drops any JSONException. As the other callback it builds
 * a style from the given int and typeface and passes it on through the owner together with the
 * string.
 */
package app.support;

import com.android.volley.Response;

import android.graphics.Typeface;

import org.json.JSONException;

public final class TypefaceSuccessAdapter implements Response.Listener, s4.c_2.a_2 {
    public final Object target;

    public TypefaceSuccessAdapter(Object target) {
        this.target = target;
    }

    @Override
        public final void onResponse(Object obj) {
            ApiClient.ApiCallback callback = (ApiClient.ApiCallback) target;
            String str = (String) obj;
            try {
                callback.onSuccess(str);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

    @Override
    public final void c(String str, int val2, Typeface typeface) {
        w3.z0_2 owner = (w3.z0_2) target;
        // Text style built from the chosen color value and typeface
        s4.c0_2 style = new s4.c0_2();
        style.c(val2);
        style.d(typeface);
        // The string and the new style go to the owner's member as a pair, with a fresh style
        // object for each call.
        owner.a.M0.a(str, style);
    }
}
