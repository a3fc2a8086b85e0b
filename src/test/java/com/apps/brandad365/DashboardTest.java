package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.businessModule.activity.BAProfileActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BACategoryActivity;
import com.apps.brandad365.modules.dashboardModule.activity.BAMainActivity;
import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.launcherModule.activity.BADataActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

import app.dialogs.BusinessListBottomSheet;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.data.ThemeDatabase;
import app.themes.BannerAdapter;

/** The dashboard's tabs and theme browsing, with a logged-in user whose data came from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() throws Exception {
        StandIn.ensureRunning();
        ThemeDatabase.database = null;
        StandIn.signUp("Corner Bakery");
    }

    private BAMainActivity main() {
        // Forget what the start chain above opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BAMainActivity main = Robolectric.buildActivity(BAMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shownTab(BAMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.navFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        list.scrollBy(0, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void homeShowsTheBannersAndTheFirstCategoryRows() {
        BAMainActivity main = main();
        BAHomeFragment home = (BAHomeFragment) shownTab(main);
        assertEquals(View.VISIBLE, home.binding.bannerLayouts.getVisibility());
        assertEquals(3, home.binding.bannerViewPager.getAdapter().getCount());
        assertEquals(3, home.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(5, home.binding.recyclerViewTab.getAdapter().getItemCount());
    }

    @Test
    public void bannerTapsOpenTheirTargets() {
        BAMainActivity main = main();
        BAHomeFragment home = (BAHomeFragment) shownTab(main);
        BannerAdapter banners = (BannerAdapter) home.binding.bannerViewPager.getAdapter();
        for (int i = 0; i < banners.getCount(); i++) {
            View page = (View) banners.instantiateItem(new android.widget.FrameLayout(main), i);
            page.performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            String action = banners.items.get(i).linkType;
            if (action.equals("in-web")) {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
            } else if (action.equals("in-category")) {
                assertEquals(BAThemeActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(Integer.parseInt(banners.items.get(i).link), opened.getIntExtra("subCategoryId", -1));
            } else {
                assertTrue(opened.getComponent().getClassName().endsWith("SubscriptionActivity"));
            }
        }
    }

    @Test
    public void homeLoadsMoreCategoriesOnScroll() {
        BAHomeFragment home = (BAHomeFragment) shownTab(main());
        scrollToEnd(home.binding.recyclerView);
        assertEquals(5, home.visibleCategories.size());
    }

    @Test
    public void customAndBusinessTabsListTheirCategories() {
        BAMainActivity main = main();
        main.binding.navView.setSelectedItemId(R.id.naviCustom);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView custom = shownTab(main).getView().findViewById(R.id.recyclerView);
        assertEquals(4, custom.getAdapter().getItemCount());
        scrollToEnd(custom);
        assertEquals(6, custom.getAdapter().getItemCount());

        main.binding.navView.setSelectedItemId(R.id.naviMyBusiness);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView business = shownTab(main).getView().findViewById(R.id.recyclerView);
        assertEquals(2, business.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.binding.businessCategoryButton.getVisibility());
    }

    @Test
    public void aRowWithMoreThemesThanItShowsEndsInAMoreTileThatOpensTheGrid() {
        BAMainActivity main = main();
        BAHomeFragment home = (BAHomeFragment) shownTab(main);
        PostEditorTest.layout(home.binding.recyclerView);
        RecyclerView holi = home.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.themeRecyclerView);
        PostEditorTest.layout(holi);
        assertEquals(10, holi.getAdapter().getItemCount());
        holi.scrollToPosition(9);
        PostEditorTest.layout(holi);
        holi.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.layoutMore).performClick();
        Intent grid = shadowOf(main).getNextStartedActivity();
        assertEquals(BAThemeActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(102, grid.getIntExtra("subCategoryId", 0));
    }

    @Test
    public void seeAllListsEveryCategory() {
        BAHomeFragment home = (BAHomeFragment) shownTab(main());
        home.binding.rootView.findViewById(R.id.seeAllCategories).performClick();
        Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
        BACategoryActivity all = Robolectric.buildActivity(BACategoryActivity.class, intent).setup().get();
        assertEquals(5, all.binding.categoryRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aSubCategoryGridPagesInMoreThemesAndATapOpensTheEditor() {
        Intent intent = new Intent().putExtra("screen", "home").putExtra("subCategoryId", 101).putExtra("subCategoryName", "Diwali");
        BAThemeActivity grid = Robolectric.buildActivity(BAThemeActivity.class, intent).setup().get();
        assertEquals(6, grid.previewThemes.stream().filter(java.util.Objects::nonNull).count());
        // All six shown: the grid asks for the next page, which comes after a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(8, grid.adapter.getItemCount());

        RecyclerView list = grid.binding.recyclerView;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(BAThemeCreateActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(grid.themes.get(1).themeId, BAAD.themePrefs.preferences.getInt("tempThemeThemeID", 0));
        assertEquals("home", BAAD.themePrefs.getTempThemeScreenType());
    }

    @Test
    public void theBusinessSwitcherMakesAnotherBusinessPrimaryAndRestarts() throws Exception {
        org.json.JSONObject added = StandIn.addBusiness("Second Shop");
        new app.auth.rpc.BusinessStore().saveBusinessList(RuntimeEnvironment.getApplication(), added.getJSONArray("business"));
        BAMainActivity main = main();
        main.binding.btnBusinesses.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.businessListSheet.getView().findViewById(R.id.recyclerBusinessList);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // The first business is not the primary one any more: picking it makes it primary.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(BASplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Corner Bakery", BAAD.businessConfig.prefs.getString("BusinessName", ""));
        // A reply without the business data shows the failure toast.
        new ui.handlers.BusinessUpdateCallback(main).onSuccess("{}");
        assertEquals(main.getString(R.string.toast_your_business_has_been_not_changed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBusinessSwitcherShownWhenTheMainScreenIsRecreatedCloses() {
        ActivityController<BAMainActivity> controller = Robolectric.buildActivity(BAMainActivity.class).setup();
        controller.get().binding.btnBusinesses.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BusinessListBottomSheet));
    }

    @Test
    public void logoutClearsTheUserAndReturnsToWelcome() throws Exception {
        BAProfileActivity profile = Robolectric.buildActivity(BAProfileActivity.class).setup().get();
        profile.binding.nameInput.setText("Ravi");
        profile.binding.layoutMale.performClick();
        profile.binding.toolbarInclude.btnAction.performClick();
        StandIn.waitFor(profile::isFinishing);
        BAMainActivity main = main();
        assertEquals("Ravi", main.binding.userName.getText().toString());
        main.binding.navView.setSelectedItemId(R.id.naviAccount);
        shadowOf(Looper.getMainLooper()).idle();
        shownTab(main).getView().findViewById(R.id.btnLogout).performClick();
        assertEquals(BAWelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", BAAD.userConfig.getUserKey());
        assertEquals("", BAAD.businessConfig.getBusinessKey());
        assertTrue(main.isFinishing());

        // The next person to log in on this device starts with an empty profile.
        StandIn.login(StandIn.newMobile());
        assertEquals("", Robolectric.buildActivity(BAProfileActivity.class).setup().get().binding.nameInput.getText().toString());
        assertNotEquals("Ravi", Robolectric.buildActivity(BAMainActivity.class).setup().get().binding.userName.getText().toString());
    }

    private View accountRow(BAMainActivity main, int row) {
        main.binding.navView.setSelectedItemId(R.id.naviAccount);
        shadowOf(Looper.getMainLooper()).idle();
        return shownTab(main).getView().findViewById(row);
    }

    @Test
    public void theBusinessCategoryIsChangedFromTheAccountTab() throws Exception {
        BAMainActivity main = main();
        accountRow(main, R.id.layoutCategoryChange).performClick();
        BABusinessCategoryActivity categories = Robolectric.buildActivity(BABusinessCategoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> categories.adapter.getItemCount() > 0);
        PostEditorTest.layout(categories.binding.categoryRecycler);
        categories.binding.categoryRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        StandIn.waitFor(() -> shadowOf(categories).peekNextStartedActivity() != null);
        Intent data = shadowOf(categories).getNextStartedActivity();
        assertEquals(BADataActivity.class.getName(), data.getComponent().getClassName());

        Robolectric.buildActivity(BADataActivity.class, data).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BADataActivity.DATA_DELAY));
        BAMainActivity again = main();
        again.binding.navView.setSelectedItemId(R.id.naviMyBusiness);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Health & Fitness", again.binding.businessCategoryText.getText().toString());
    }

    @Test
    public void retryOnTheNoConnectionPageReloadsTheScreenOnceOnline() {
        ActivityController<BAMainActivity> controller = Robolectric.buildActivity(BAMainActivity.class).setup();
        ConnectivityManager connectivity = controller.get().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.get().binding.navView.setSelectedItemId(R.id.naviAccount);
        shadowOf(Looper.getMainLooper()).idle();
        View retry = controller.get().findViewById(R.id.positiveButton);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, controller.get().findViewById(R.id.positiveButton));
        assertTrue(controller.get().binding.navView.isShown());
    }

    @Test
    public void theRateAndShareRowsAndTheExitDialogOnBack() {
        BAMainActivity main = main();
        accountRow(main, R.id.rateLayout).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        accountRow(main, R.id.shareAppLayout).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.notSureBtn).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        assertTrue(main.isFinishing());
    }
}
