package com.apps.brandad365.modules.dashboardModule.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import actions.BusinessLoginClickListener;

import app.data.BaseActivity;
import app.data.ThemeDatabase;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.dashboardModule.fragment.BAHomeFragment;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity.player.UnityPlayer;

import databinding.ActivityMainBinding;

import dialogs.BusinessesClickListener;
import dialogs.LoginHelper;
import dialogs.NotificationClickListener;
import dialogs.ProfileClickListener;

import f9.a0;

import gf.c_2$a;
import gf.e_2;
import gf.l_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import k1.h_2;
import k1.y_2;
import k1.z_2;

import locale.LocaleHelper;

import o4.f_2;
import o4.g_2;
import o4.j_2;

import app.auth.rpc.BusinessStore;

import support.BottomNavItemListener;
import support.LoginCallback;

import ui.StoryClickListener;

@SuppressLint({"SetTextI18n", "Range", "RecyclerView"})
public class BAMainActivity extends BaseActivity {

    // binding
    public ActivityMainBinding binding;

    // shared preferences
    public static String mainPrefValue;
    public static String dataPrefValue;

    // helpers
    public LoginHelper loginHelper;
    public BusinessStore homeHelper;

    public j_2 showcaseConfig;
    public static f_2 showcaseSequence;
    public String showcaseSequenceId = "showCaseMainSequence";

    public final void updateProfileInfo() {
        binding.profileMobile.setText("+91 " + BAAD.mobilePrefs.getMobileNumber());
        binding.businessName.setText(BAAD.businessPrefs.preferences.getString("BusinessName", ""));
    }

    public final void showShowcase(View viewToShowcase, String title, String desc, String dismissText) {
        // Check if the viewToShowcase is BAHomeFragment.unityPlayer and if it is visible
        if (viewToShowcase == BAHomeFragment.unityPlayer && viewToShowcase.getVisibility() != View.VISIBLE) {
            return; // Skip showing case if the viewToShowcase is BAHomeFragment.unityPlayer and it's not visible
        }

        f_2 sequence = showcaseSequence;
        g_2 showcaseView = new g_2(this);
        showcaseView.setTarget(new q4.b_2(viewToShowcase));
        g_2.u(showcaseView, title);
        g_2.t(showcaseView, desc);
        g_2.h(showcaseView, dismissText);
        g_2.c(showcaseView, 500);
        g_2.r(showcaseView, getString(R.string.showcase_skip_text));
        g_2.d(showcaseView, Boolean.TRUE);
        g_2.s(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));
        g_2.a(showcaseView, showcaseConfig.b);
        g_2.b(showcaseView);
        g_2.q(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));
        if (showcaseView.g == null) {
            showcaseView.setShape(new p4.a_2(showcaseView.f));
        }
        if (showcaseView.Q == null) {
            showcaseView.setAnimationFactory(!showcaseView.S ? new o4.a_2() : new o4.b_2());
        }
        showcaseView.g.b(showcaseView.C);
        sequence.a(showcaseView);
    }


    // navigation
    public h_2 navController;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateProfileInfo();



        if (!BAAD.userPrefs.getUserName().isEmpty()) {
            binding.userName.setText(BAAD.userPrefs.getUserName());
            binding.userNameAccount.setText(BAAD.userPrefs.getUserName());
        }

        if (loginHelper == null) {
            loginHelper = new LoginHelper(this, new LoginCallback(this));
        }
        binding.btnBusinesses.setOnClickListener(new BusinessLoginClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id;
        missingId:
        {
            id = R.id.bannerLayout;
            if ((RelativeLayout) i0_2.b(rootView, id) == null) {
                break missingId;
            }
            id = R.id.bannerViewPager;
            if ((ViewPager) i0_2.b(rootView, id) == null) {
                break missingId;
            }
            id = R.id.bottomNavigationCard;
            if ((CardView) i0_2.b(rootView, id) == null) {
                break missingId;
            }
            id = R.id.btnBusinesses;
            CircularRevealLinearLayout btnBusinesses = (CircularRevealLinearLayout) i0_2.b(rootView, id);
            if (btnBusinesses == null) {
                break missingId;
            }
            id = R.id.btnBusinessesCategory;
            CircularRevealLinearLayout btnBusinessesCategory = (CircularRevealLinearLayout) i0_2.b(rootView, id);
            if (btnBusinessesCategory == null) {
                break missingId;
            }
            id = R.id.btnForView;
            CircularRevealLinearLayout btnForView = (CircularRevealLinearLayout) i0_2.b(rootView, id);
            if (btnForView == null) {
                break missingId;
            }
            id = R.id.btnNotification;
            CircularRevealLinearLayout btnNotification = (CircularRevealLinearLayout) i0_2.b(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }
            id = R.id.businessCategory;
            MaterialTextView businessCategory = (MaterialTextView) i0_2.b(rootView, id);
            if (businessCategory == null) {
                break missingId;
            }
            id = R.id.businessName;
            MaterialTextView businessName = (MaterialTextView) i0_2.b(rootView, id);
            if (businessName == null) {
                break missingId;
            }
            id = R.id.layoutContactToolbar;
            if ((LinearLayout) i0_2.b(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutProfile;
            CircularRevealRelativeLayout layoutProfile = (CircularRevealRelativeLayout) i0_2.b(rootView, id);
            if (layoutProfile == null) {
                break missingId;
            }
            id = R.id.layoutToolbar;
            CircularRevealRelativeLayout layoutToolbar = (CircularRevealRelativeLayout) i0_2.b(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            id = R.id.nav_view;
            BottomNavigationView navView = (BottomNavigationView) i0_2.b(rootView, id);
            if (navView == null) {
                break missingId;
            }
            id = R.id.profileIcon;
            if ((ShapeableImageView) i0_2.b(rootView, id) == null) {
                break missingId;
            }
            id = R.id.profileMobile;
            MaterialTextView profileMobile = (MaterialTextView) i0_2.b(rootView, id);
            if (profileMobile == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            if ((RecyclerView) i0_2.b(rootView, id) == null) {
                break missingId;
            }
            id = R.id.shimmerFrameLayout;
            if ((ShimmerFrameLayout) i0_2.b(rootView, id) == null) {
                break missingId;
            }
            id = R.id.userName;
            MaterialTextView userName = (MaterialTextView) i0_2.b(rootView, id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.userNameAccount;
            MaterialTextView userNameAccount = (MaterialTextView) i0_2.b(rootView, id);
            if (userNameAccount == null) {
                break missingId;
            }
            CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) rootView;
            binding = new ActivityMainBinding(root, btnBusinesses, btnBusinessesCategory, btnForView,
                    btnNotification, businessCategory, businessName, layoutProfile, layoutToolbar,
                    navView, profileMobile, userName, userNameAccount);
            setContentView(root);

            // Firebase Analytics
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("BRND_login_screen", "login_successfully");
            mFirebaseAnalytics.logEvent("BRND_login_screen", bundle);

            mainPrefValue = BAAD.loginPrefs.preferences.getString("xMain", "");
            dataPrefValue = BAAD.loginPrefs.preferences.getString("xData", "");

            // Database & Helpers
            new ThemeDatabase(this);
            homeHelper = new BusinessStore();

            // On Profile Click
            binding.layoutProfile.setOnClickListener(new ProfileClickListener(this, 1));

            // On Story Click
            binding.btnForView.setOnClickListener(new StoryClickListener(this, 0));

            // On Notification Click
            binding.btnNotification.setOnClickListener(new NotificationClickListener(this, 1));

            // On Businesses Click
            binding.btnBusinesses.setOnClickListener(new BusinessesClickListener(this, 1));

            binding.btnBusinessesCategory.setVisibility(View.GONE);

            int[] topLevelDestinations = {
                    R.id.naviHome,
                    R.id.naviCustom,
                    R.id.naviMyBusiness,
                    R.id.naviPackage,
                    R.id.naviAccount};
            Set<Integer> appBarConfiguration = new HashSet<>();
            for (int i : topLevelDestinations) {
                appBarConfiguration.add(i);
            }

            // Find the NavController attached to the nav host view
            View navHostView;
            if (Build.VERSION.SDK_INT >= 28) {
                navHostView = (View) d0.b_2.c_2.a(this, R.id.navFragment);
            } else {
                navHostView = findViewById(R.id.navFragment);
                if (navHostView == null) {
                    throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                }
            }
            a0.f(navHostView, "requireViewById<View>(activity, viewId)");
            e_2 viewSequence = gf.f_2.s(navHostView, y_2.b);
            l_2 controllerSequence = new l_2<>(viewSequence, z_2.b);
            gf.c_2 nonNullControllers = new gf.c_2<>(controllerSequence);
            c_2$a iterator = new c_2$a(nonNullControllers);
            h_2 controller = (h_2) (iterator.hasNext() ? iterator.next() : null);
            if (controller == null) {
                throw new IllegalStateException("Activity " + this
                        + " does not have a NavController set on 2131362418");
            }
            navController = controller;

            // Bind the bottom navigation to the NavController
            ha.g_2 bottomNavigationView = binding.navView;
            a0.g(bottomNavigationView, "navigationBarView");
            bottomNavigationView.setOnItemSelectedListener(new n1.a_2(controller));
            WeakReference<ha.g_2> weakReference = new WeakReference<>(bottomNavigationView);
            n1.b_2 mObserver = new n1.b_2(weakReference, controller);
            controller.q.add(mObserver);
            if (!controller.g_3.isEmpty()) {
                mObserver.a(controller, controller.g_3.last().b);
            }

            binding.navView.setOnItemSelectedListener(new BottomNavItemListener(this));

            // Navigate to Custom Package
            if (getIntent().getExtras() != null) {
                binding.navView.setSelectedItemId(R.id.naviPackage);
            }

            // Showcase
            UnityPlayer unityPlayer = BAHomeFragment.unityPlayer;
            showcaseConfig = new j_2();
            showcaseConfig.b = showcaseConfig.b;
            showcaseConfig.a = 100L;

            showcaseSequence = new f_2(this, showcaseSequenceId);
            showcaseSequence.e = showcaseConfig;
            showcaseSequence.c = true;
            showcaseSequence.a = new o4.i_2(this, "showCaseMainSequence");

            // Notification icon
            showShowcase(binding.btnNotification, getString(R.string.showcase_notification_title), getString(R.string.showcase_notification_desc), getString(R.string.showcase_dismiss_text));

            // Story View
            showShowcase(binding.btnForView, getString(R.string.showcase_story_title), getString(R.string.showcase_story_desc), getString(R.string.showcase_dismiss_text));

            // Custom Post
            showShowcase(binding.navView.findViewById(R.id.naviCustom), getString(R.string.showcase_custom_post_title), getString(R.string.showcase_custom_post_desc), getString(R.string.showcase_dismiss_text));

            // Business Post
            showShowcase(binding.navView.findViewById(R.id.naviMyBusiness), getString(R.string.showcase_business_post_title), getString(R.string.showcase_business_post_desc), getString(R.string.showcase_dismiss_text));

            // Custom Package
            showShowcase(binding.navView.findViewById(R.id.naviPackage), getString(R.string.showcase_custom_package_title), getString(R.string.showcase_custom_package_desc), getString(R.string.showcase_dismiss_text));

            // Account
            showShowcase(binding.navView.findViewById(R.id.naviAccount), getString(R.string.showcase_account_title), getString(R.string.showcase_account_desc), getString(R.string.showcase_dismiss_text));

            // Unity Player - Video show
            showShowcase(unityPlayer, getString(R.string.showcase_subscription_title), getString(R.string.showcase_subscription_desc), getString(R.string.showcase_dismiss_text));
            showcaseSequence.c();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onBackPressed() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null, false);
        int id;
        missingId:
        {
            id = R.id.downloadLayout;
            if ((LinearLayout) i0_2.b(dialogView, id) == null) {
                break missingId;
            }
            id = R.id.notSureBtn;
            TextView cancelBtn = (TextView) i0_2.b(dialogView, id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) i0_2.b(dialogView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.yesBtn;
            TextView yesBtn = (TextView) i0_2.b(dialogView, id);
            if (yesBtn == null) {
                break missingId;
            }
            CardView dialogRoot = (CardView) dialogView;

            final Dialog dialog = new Dialog(this, R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(lp);

            dialog.setContentView(dialogRoot);

            title.setTypeface(BAWelcomeActivity.appTypeface);
            yesBtn.setTypeface(BAWelcomeActivity.appTypeface);
            cancelBtn.setTypeface(BAWelcomeActivity.appTypeface);

            yesBtn.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });

            cancelBtn.setOnClickListener(view -> {
                dialog.dismiss();
            });

            dialog.show();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(id)));
    }
}
