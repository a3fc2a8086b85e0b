package jalrinia;

import com.facebook.internal.l_2;

import e0.e_2;

import f9.a0;

import org.json.JSONException;

import u5.e0_2;
import u5.f0_2;
import u5.u_2;
import u5.x_2;

/**
 * Requests the app's JalriNia settings from the Graph API once the feature is reported enabled.
 */
public final class JalriNiaSettingsLoader implements l_2.a_2 {
    public static final JalriNiaSettingsLoader INSTANCE = new JalriNiaSettingsLoader();

    /**
     * Appends the decimal form of number, e.g. concat("id", 42) gives "id42".
     */
    public static String concat(String text, long number) {
        return text + number;
    }

    /**
     * Only a true flag sends the request; false does nothing.
     */
    @Override
    public void e(boolean enabled) {
        if (enabled) {
            f0_2 behavior = f0_2.APP_EVENTS;
            try {
                // keeps the JSONException handler below valid for the compiler
                if (false) {
                    throw (JSONException) null;
                }
                w5.c_2 callback = w5.c_2.a;
                Object companion = x_2.m;
                u_2 sdk = u_2.a;
                // The request path is u_2.b() followed by "/jalrinia_settings".
                String path = a0.s(u_2.b(), "/jalrinia_settings");
                e0_2 method = e0_2.GET;
                x_2 request = new x_2(null, path, null, method, callback, 32);
                com.facebook.internal.a0.a_2 logger = com.facebook.internal.a0.e;
                u_2.k(behavior);
                request.d();
            } catch (JSONException e2) {
                com.facebook.internal.a0.a_2 logger = com.facebook.internal.a0.e;
                e_2.m(e2);
                u_2 sdk = u_2.a;
                u_2.k(behavior);
            }
        }
    }
}
