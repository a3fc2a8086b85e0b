package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.launcherModule.activity.BADataActivity;
import com.apps.brandad365.modules.launcherModule.activity.BALoginActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWaitActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.data.ThemeDatabase;
import app.launch.ConfigResponseHandler;
import app.launch.LoginResponseHandler;
import app.launch.WaitResponseHandler;

/** The start chain against the stand-in server: splash, login, the wait screen's routing, data, main. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() throws Exception {
        StandIn.ensureRunning();
        ThemeDatabase.database = null;
    }

    private static Intent nextStarted(Activity activity) throws Exception {
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashStoresTheConfigAndGoesToLogin() throws Exception {
        ActivityController<BASplashActivity> splash = Robolectric.buildActivity(BASplashActivity.class).setup();
        assertEquals(BALoginActivity.class.getName(), nextStarted(splash.get()).getComponent().getClassName());
        assertTrue(BAAD.appPrefs.prefs.getString("banner", "").contains("imageUrl"));
        assertEquals(3, BAAD.appPrefs.getSubscriptionPlans(splash.get()).size());
        StandIn.waitFor(() -> {
            ThemeDatabase.database = null;
            try (Cursor themes = new ThemeDatabase(splash.get()).getRegularThemes(101)) {
                return themes.getCount() > 0;
            }
        });

        // A config lacking its sections, or a reply that is not JSON, shows the connection error.
        for (String reply : new String[]{"{\"response\":{\"status\":\"true\"}}", "Service Unavailable"}) {
            splash.get().setContentView(new TextView(splash.get()));
            new ConfigResponseHandler(splash.get()).onSuccess(reply);
            assertNotNull(reply, splash.get().findViewById(R.id.responseTitle));
        }
    }

    @Test
    public void loginWithTheSentCodeOpensTheWaitScreenAndAWrongCodeIsRefused() throws Exception {
        String mobile = StandIn.newMobile();
        BALoginActivity login = Robolectric.buildActivity(BALoginActivity.class).setup().get();
        login.binding.mobileInput.setText(mobile);
        login.binding.btnLogin.performClick();
        StandIn.waitFor(() -> login.binding.otpInput.isShown());

        String code = StandIn.lastCode(mobile);
        login.binding.otpInput.setText(code.equals("1111") ? "2222" : "1111");
        login.binding.btnLogin.performClick();
        StandIn.waitFor(() -> login.binding.loginMessage.getText().toString().equals(login.getString(R.string.login_wrong_code)));
        assertFalse(login.isFinishing());
        assertEquals("", BAAD.userConfig.getUserKey());

        login.binding.otpInput.setText(code);
        login.binding.btnLogin.performClick();
        assertEquals(BAWaitActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertFalse(BAAD.userConfig.getUserKey().isEmpty());
        assertFalse(BAAD.loginPrefs.prefs.getString("xMain", "").isEmpty());
        // A reply that is not JSON shows the no-connection page.
        new LoginResponseHandler(login, mobile).onSuccess("Service Unavailable");
        assertTrue(login.binding.errorLayout.isShown());
    }

    @Test
    public void aUserWithABusinessGoesThroughDataToTheMainScreen() throws Exception {
        String mobile = StandIn.newMobile();
        StandIn.login(mobile);
        StandIn.addBusiness("Sweet Shop");
        BAWaitActivity wait = Robolectric.buildActivity(BAWaitActivity.class).setup().get();
        Intent data = nextStarted(wait);
        assertEquals(BADataActivity.class.getName(), data.getComponent().getClassName());
        assertEquals("Sweet Shop", BAAD.businessConfig.prefs.getString("BusinessName", ""));
        // A reply that is not JSON shows the connection error.
        new WaitResponseHandler(wait).onSuccess("Service Unavailable");
        assertNotNull(wait.findViewById(R.id.responseTitle));

        BADataActivity dataActivity = Robolectric.buildActivity(BADataActivity.class, data).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BADataActivity.DATA_DELAY));
        Intent main = nextStarted(dataActivity);
        assertEquals(BAMainActivity.class.getName(), main.getComponent().getClassName());

        BAMainActivity mainActivity = Robolectric.buildActivity(BAMainActivity.class, main).setup().get();
        assertEquals("Sweet Shop", mainActivity.binding.businessName.getText().toString());
        assertEquals("+91 " + mobile, mainActivity.binding.profileMobile.getText().toString());
    }

    @Test
    public void aUserWithoutABusinessIsSentToPickACategory() throws Exception {
        StandIn.login(StandIn.newMobile());
        BAWaitActivity wait = Robolectric.buildActivity(BAWaitActivity.class).setup().get();
        assertEquals(BABusinessCategoryActivity.class.getName(), nextStarted(wait).getComponent().getClassName());
        assertEquals("FirstBusiness", BAAD.tempBusinessConfig.getTempScreenType());
    }

    @Test
    public void aBlockedUserSeesTheBlockedScreenWithItsSupportButton() throws Exception {
        StandIn.login("9000000002");
        BAWaitActivity wait = Robolectric.buildActivity(BAWaitActivity.class).setup().get();
        StandIn.waitFor(() -> wait.findViewById(R.id.responseTitle) != null);
        assertEquals(wait.getString(R.string.blocked_title), ((TextView) wait.findViewById(R.id.responseTitle)).getText().toString());
        TextView support = wait.findViewById(R.id.positiveButton);
        assertEquals(wait.getString(R.string.blocked_btn), support.getText().toString());
        support.performClick();
        assertNotNull(shadowOf(wait).getNextStartedActivity());
    }

    @Test
    public void theSeededDiscountUserIsOfferedItsDiscountOnceOnTheHomeTab() throws Exception {
        StandIn.login("9000000004");
        BAWaitActivity wait = Robolectric.buildActivity(BAWaitActivity.class).setup().get();
        nextStarted(wait);
        BAMainActivity main = Robolectric.buildActivity(BAMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(BAAD.discountPrefs.getDiscountText(), ((TextView) offer.findViewById(R.id.txtProductDiscount)).getText().toString());
        offer.findViewById(R.id.subscribeBtn).performClick();
        assertEquals(BADiscountActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        ShadowDialog.reset();
        Robolectric.buildActivity(BAMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
