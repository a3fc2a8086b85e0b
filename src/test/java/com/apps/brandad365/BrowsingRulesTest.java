package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.slider.AutoScroller;
import com.apps.brandad365.slider.LoopingViewPager;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.data.ThemeDatabase;
import app.data.ThemeSyncCallback;
import app.themes.BannerAdapter;
import models.BannerItem;

/** The rules theme browsing rests on: synced theme rows, banners for the user's plan, the banner timer. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingRulesTest {

    @Before
    public void setUp() {
        ThemeDatabase.database = null;
    }

    @Test
    public void syncedThemesKeepTheirNameApartFromTheirSubCategory() {
        ThemeDatabase database = new ThemeDatabase(BAAD.getInstance());
        BAAD.themeManager.database = database;
        new ThemeSyncCallback(BAAD.themeManager).onSuccess("{\"data\":[{\"sub_category_id\":7,\"main_category_id\":0,"
                + "\"sub_category_name\":\"Holi\",\"sub_category_icon\":\"\",\"themes\":[{\"theme_id\":70,\"sub_category_id\":7,"
                + "\"theme_name\":\"Colours\",\"theme_thumbnail\":\"t\",\"theme_extra_text\":\"a,b\",\"theme_extra_image\":\"\","
                + "\"theme_bundle\":\"b\",\"is_extra_text\":\"true\",\"is_extra_image\":\"false\",\"theme_dimension\":\"1080x1080\","
                + "\"theme_footer\":\"1\",\"is_premium\":\"false\",\"is_new\":\"true\",\"is_music\":\"false\",\"is_animated\":\"false\","
                + "\"theme_type\":\"festival-image\"}]}]}");
        try (Cursor theme = database.getRegularThemes(7)) {
            assertTrue(theme.moveToFirst());
            assertEquals("Colours", theme.getString(theme.getColumnIndexOrThrow("theme_name")));
            assertEquals("Holi", theme.getString(theme.getColumnIndexOrThrow("sub_category_name")));
            assertEquals("a#b", theme.getString(theme.getColumnIndexOrThrow("theme_extra_text")));
        }
    }

    @Test
    public void premiumUsersGetNoSubscriptionBanners() throws Exception {
        StandIn.ensureRunning();
        BAAD.businessConfig.prefs.edit().putString("BusinessPlan", "premium").commit();
        BASplashActivity splash = Robolectric.buildActivity(BASplashActivity.class).setup().get();
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(2, splash.bannerList.size());
        for (BannerItem banner : splash.bannerList) {
            assertFalse(banner.linkType.equalsIgnoreCase("in-subscription"));
        }
    }

    @Test
    public void bannersTurnOnATimerAndStopWhileDetachedOrPaused() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        ArrayList<BannerItem> banners = new ArrayList<>();
        for (int i = 0; i < 3; i++) banners.add(new BannerItem("b" + i, "", "", "in-web", ""));
        LoopingViewPager pager = new LoopingViewPager(activity, Robolectric.buildAttributeSet().build());
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        parent.addView(pager);
        pager.setAdapter(new BannerAdapter(activity, banners));
        AutoScroller scroller = new AutoScroller(pager, activity.getLifecycle());
        scroller.autoScroll = true;
        AutoScroller.resume(scroller);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(scroller.interval));
        assertEquals(1, pager.getCurrentItem());
        parent.removeView(pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(scroller.interval * 2));
        assertEquals(1, pager.getCurrentItem());
        parent.addView(pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(scroller.interval));
        assertEquals(2, pager.getCurrentItem());
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(scroller.interval * 2));
        assertEquals(2, pager.getCurrentItem());
    }
}
