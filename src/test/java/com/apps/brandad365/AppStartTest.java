package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appCreatesItsHoldersAndWelcomeHandsOnToSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BAAD);
        assertSame(RuntimeEnvironment.getApplication(), AppUtils.appContext);
        assertNotNull(BAAD.userConfig);
        assertNotNull(BAAD.themePrefs);

        try (ActivityController<BAWelcomeActivity> controller = Robolectric.buildActivity(BAWelcomeActivity.class).setup()) {
            BAWelcomeActivity welcome = controller.get();
            assertNotNull(BAWelcomeActivity.appTypeface);
            assertNotNull(BAWelcomeActivity.titleTypeface);
            assertNull(shadowOf(welcome).getNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BAWelcomeActivity.WELCOME_DELAY));
            Intent next = shadowOf(welcome).getNextStartedActivity();
            assertEquals(BASplashActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(welcome.isFinishing());
        }
    }
}
