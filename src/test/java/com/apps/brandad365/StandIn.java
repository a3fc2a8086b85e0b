package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BADataActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;

import org.json.JSONObject;

import app.data.ThemeDatabase;
import app.support.ApiClient;
import app.support.ApiResponseListener;
import app.support.NewBusinessRequest;
import app.support.ErrorListener;
import app.support.OtpVerifyRequest;

/**
 * Test helper: the stand-in server (stubs/) on the app's configured address, started once for the
 * test JVM unless one already runs there, and the codes it sends by "SMS" (target/stand-in/sms.txt).
 */
public final class StandIn {

    private static Process process;

    /** Starts the stand-in if nothing answers on the app's server address. */
    public static synchronized void ensureRunning() throws Exception {
        URI uri = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        if (answers(uri)) return;
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        File log = new File("target/stand-in.log");
        log.getParentFile().mkdirs();
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", classPath, "standin.StandInServer")
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long deadline = System.currentTimeMillis() + 60_000;
        while (!answers(uri)) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                fail("stand-in did not start: " + Files.readString(log.toPath()));
            }
            Thread.sleep(200);
        }
    }

    private static boolean answers(URI uri) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The last code the stand-in sent to this mobile. */
    public static String lastCode(String mobile) throws Exception {
        String code = null;
        for (String line : Files.readAllLines(new File("target/stand-in/sms.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split(" ");
            if (parts.length == 3 && parts[1].equals(mobile)) code = parts[2];
        }
        assertNotNull("no code sent to " + mobile, code);
        return code;
    }

    /** A fresh 10-digit mobile for one test. */
    public static String newMobile() {
        return "8" + String.format("%09d", (System.nanoTime() / 1000) % 1_000_000_000L);
    }

    /** Logs a new mobile in with the code the stand-in sent, through the app's login request; returns the reply's data. */
    public static JSONObject login(String mobile) throws Exception {
        Reply reply = new Reply();
        send(new OtpVerifyRequest(mobile, "", ApiClient.baseUrl + ApiClient.loginOtpPath,
                new ApiResponseListener(reply), new ErrorListener(reply)), reply);
        reply = new Reply();
        JSONObject data = new JSONObject(send(new OtpVerifyRequest(mobile, lastCode(mobile),
                ApiClient.baseUrl + ApiClient.loginOtpPath, new ApiResponseListener(reply),
                new ErrorListener(reply)), reply)).getJSONObject("data");
        BAAD.userConfig.setUserKey(data.getString("user_key"));
        BAAD.userConfig.setUserMobile(mobile);
        BAAD.loginPrefs.prefs.edit().putString("xMain", data.getString("x_main")).putString("xData", data.getString("x_data")).commit();
        return data;
    }

    /** A 32x32 PNG logo, Base64 as the new-business screen sends it. */
    public static final String LOGO = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAbklEQVR42u3XOQoAIAxE0ZzIwvt5du1sxJUsA07A+r9KEpHLSSXX1ROL2UXNMK9hFYhW/AmhHb9CWMWPENbxJcIrPkWEArzjA+JvQFS8IwgggIBwAH9CCAD3AYiVDGIphVjLIQ4TiNMM4jj1OM8bSuTmHHo4/wkAAAAASUVORK5CYII=";

    /** Adds a business from the temp business form, as the new-business screen sends it; returns the reply's data. */
    public static JSONObject addBusiness(String name) throws Exception {
        BAAD.tempBusinessConfig.setTempBusinessName(name);
        BAAD.tempBusinessConfig.setTempBusinessMobile("9000012345");
        BAAD.tempBusinessConfig.preferences.edit().putString("tempBusinessLogo", LOGO).commit();
        BAAD.tempBusinessConfig.preferences.edit().putString("tempBusinessCategoryID", "1").commit();
        Reply reply = new Reply();
        JSONObject data = new JSONObject(send(new NewBusinessRequest(
                ApiClient.baseUrl + ApiClient.newBusinessDataPath, new ApiResponseListener(reply),
                new ErrorListener(reply)), reply)).getJSONObject("data");
        if (data.getJSONObject("primary").getString("message").equals("active")) {
            BAAD.businessConfig.prefs.edit().putString("BusinessKey",
                    data.getJSONObject("primary").getString("business_key")).commit();
        }
        return data;
    }

    /**
     * A new user with one business, through the start chain's screens as the app runs them: the
     * wait screen stores the business and its limits, the splash the config and the regular
     * themes, the data screen the custom and business themes.
     */
    public static void signUp(String business) throws Exception {
        login(newMobile());
        addBusiness(business);
        Activity wait = Robolectric.buildActivity(BAWaitActivity.class).setup().get();
        waitFor(() -> shadowOf(wait).peekNextStartedActivity() != null);
        Activity splash = Robolectric.buildActivity(BASplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        waitFor(() -> rows("regular_theme") > 0);
        Robolectric.buildActivity(BADataActivity.class).setup();
        waitFor(() -> rows("custom_theme") > 0 && rows("business_theme") > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BADataActivity.DATA_DELAY));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static int rows(String table) {
        new ThemeDatabase(RuntimeEnvironment.getApplication()).open();
        try (Cursor cursor = ThemeDatabase.database.rawQuery("select * from " + table, null)) {
            return cursor.getCount();
        }
    }

    /** Idles the main looper until the condition holds (replies arrive from Volley's threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("no reply in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** An ApiCallback that keeps what reaches it. */
    public static final class Reply implements ApiClient.ApiCallback {
        public String body;
        public VolleyError error;

        @Override
        public void onSuccess(String response) {
            body = response;
        }

        @Override
        public void onError(VolleyError errorDetails) {
            error = errorDetails;
        }

        public boolean arrived() {
            return body != null || error != null;
        }
    }

    /** Queues the request on the app's queue and waits for what reaches the callback. */
    public static String send(Request<?> request, Reply reply) throws Exception {
        ApiClient.requestQueue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        ApiClient.requestQueue.add(request);
        waitFor(reply::arrived);
        assertEquals(null, reply.error);
        return reply.body;
    }
}
