/*
 * Hosts the main dashboard: bottom navigation bound to a NavController, a profile and business
 * header, header buttons wired to click listeners, a one-time guided tour, and an exit
 * confirmation on back. onCreate checks every required view, builds the binding, logs an analytics
 * event, copies two login preference strings into static fields and attaches listeners. It then
 * sets up navigation, queues tour steps through showShowcase into the static showcaseSequence, and
 * starts that sequence. onResume refreshes the header from the BAAD config objects each time the
 * activity comes forward. onBackPressed shows a dialog instead of leaving directly; in the shown
 * code, only its yes button finishes the activity.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.listeners.NavigationClickListener;

import app.data.BaseActivity;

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

import databinding.ActivityMainBinding;

import app.dialogs.BusinessListBottomSheet;
import app.dialogs.DialogClickListener;
import app.dialogs.SheetClickListener;


import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import locale.LocaleHelper;

import showcase.ShowcaseAnimationFactoryDefault;
import showcase.ShowcaseAnimationFactoryReveal;
import showcase.ShowcaseConfig;
import showcase.ShowcasePrefs;
import showcase.ShowcaseSequence;
import showcase.ShowcaseView;
import shapes.ShowcaseCircleShape;
import app.view.ViewPositionHelper;

import app.auth.rpc.BusinessStore;

import app.support.MainActivityCallback;
import app.support.NavigationListener;

import ui.handlers.ActivityClickListener;

/**
 * SetTextI18n covers the concatenated "+91 " text in updateProfileInfo; the other suppressions
 * apply to the whole class.
 */
@SuppressLint({"SetTextI18n", "Range", "RecyclerView"})
public class BAMainActivity extends BaseActivity {

    // binding
    public ActivityMainBinding binding;

    // shared preferences
    public static String mainPrefValue;
    // Both static fields are filled in onCreate from the login preference keys xMain and xData,
    // and default to an empty string when a key is unset; being static, the values outlive this
    // activity instance.
    public static String dataPrefValue;

    // helpers
    public BusinessListBottomSheet businessListSheet;
    public BusinessStore businessStore;

    // showShowcase reads maskColour from this config, so it must be assigned before the first
    // showShowcase call, as onCreate does.
    public ShowcaseConfig showcaseConfig;
    // Static so that showShowcase always appends to the sequence most recently created in
    // onCreate; showShowcase dereferences it, so it must exist before the first tour step is
    // added.
    public static ShowcaseSequence showcaseSequence;
    public String showcaseSequenceId = "showCaseMainSequence";

    // Runs on every onResume, so edits made on other screens appear when the user returns; for
    // example, a stored mobile of 12345 is shown as "+91 12345", and an unset BusinessName shows
    // as empty text.
    public final void updateProfileInfo() {
        binding.profileMobile.setText("+91 " + BAAD.userConfig.getUserMobile());
        binding.businessName.setText(BAAD.businessConfig.prefs.getString("BusinessName", ""));
    }

    // Builds one tour step for the given view and appends it to showcaseSequence; nothing is shown
    // here, because display only begins when the sequence is started.
    public final void showShowcase(View viewToShowcase, String title, String desc, String dismissText) {
        // Check if the viewToShowcase is BAHomeFragment.premiumButton and if it is visible
        if (viewToShowcase == BAHomeFragment.premiumButton && viewToShowcase.getVisibility() != View.VISIBLE) {
            return; // Skip showing case if the viewToShowcase is BAHomeFragment.premiumButton and it's not visible
        }

        ShowcaseView showcaseView = new ShowcaseView(this);
        showcaseView.setTarget(new ViewPositionHelper(viewToShowcase));
        ShowcaseView.setTitleText(showcaseView, title);
        ShowcaseView.setContentText(showcaseView, desc);
        ShowcaseView.setDismissText(showcaseView, dismissText);
        // Each step waits 500 ms, separately from the 100 ms delay set on showcaseConfig in
        // onCreate.
        ShowcaseView.setDelay(showcaseView, 500);
        ShowcaseView.setSkipText(showcaseView, getString(R.string.showcase_skip_text));
        ShowcaseView.setDismissOnTouch(showcaseView, Boolean.TRUE);
        ShowcaseView.setDismissTypeface(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));
        ShowcaseView.setMaskColour(showcaseView, showcaseConfig.maskColour);
        ShowcaseView.enableFadeAnimation(showcaseView);
        ShowcaseView.setSkipTypeface(showcaseView, Typeface.defaultFromStyle(Typeface.BOLD));
        // If no shape has been set, a circle sized by shapeSize is used; likewise, the animation
        // factory falls back to the default one when useRevealAnimation is false and to the reveal
        // one when it is true.
        if (showcaseView.shape == null) {
            showcaseView.setShape(new ShowcaseCircleShape(showcaseView.shapeSize));
        }
        if (showcaseView.animationFactory == null) {
            showcaseView.setAnimationFactory(!showcaseView.useRevealAnimation ? new ShowcaseAnimationFactoryDefault() : new ShowcaseAnimationFactoryReveal());
        }
        // The shape is pointed at the target that was set through ViewPositionHelper above, so
        // this line must stay after setTarget.
        showcaseView.shape.updateTarget(showcaseView.target);
        // Steps play in the order they are added, so the order of the showShowcase calls in
        // onCreate is the tour order.
        showcaseSequence.addItem(showcaseView);
    }


    // navigation
    public NavController navController;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume always follows onCreate, so binding and the BAAD config objects are already set
        // up when these fields are filled.
        updateProfileInfo();



        // The two name fields are written only when the stored name is non-empty; otherwise they
        // keep whatever text they already hold.
        if (!BAAD.profileConfig.getUserName().isEmpty()) {
            binding.userName.setText(BAAD.profileConfig.getUserName());
            binding.userNameAccount.setText(BAAD.profileConfig.getUserName());
        }

        // The sheet is created once per activity instance and reused on later resumes.
        if (businessListSheet == null) {
            businessListSheet = new BusinessListBottomSheet(this, new MainActivityCallback(this));
        }
        // This replaces the app.dialogs.NavigationClickListener that onCreate attached to the same
        // button; because onResume runs after onCreate, this listener is the one that takes
        // effect.
        binding.btnBusinesses.setOnClickListener(new NavigationClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id;
        // This uses the same pattern as the category screen: id holds the view currently being
        // checked, and a break turns it into the resource name in the exception at the end.
        // Banner, card, toolbar, icon, recycler and shimmer views are checked only for presence
        // and are not passed to the binding.
        missingId:
        {
            id = R.id.bannerLayout;
            if ((RelativeLayout) rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.bannerViewPager;
            if ((ViewPager) rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.bottomNavigationCard;
            if ((CardView) rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.btnBusinesses;
            CircularRevealLinearLayout btnBusinesses = rootView.findViewById(id);
            if (btnBusinesses == null) {
                break missingId;
            }
            id = R.id.btnBusinessesCategory;
            CircularRevealLinearLayout btnBusinessesCategory = rootView.findViewById(id);
            if (btnBusinessesCategory == null) {
                break missingId;
            }
            id = R.id.btnForView;
            CircularRevealLinearLayout btnForView = rootView.findViewById(id);
            if (btnForView == null) {
                break missingId;
            }
            id = R.id.btnNotification;
            CircularRevealLinearLayout btnNotification = rootView.findViewById(id);
            if (btnNotification == null) {
                break missingId;
            }
            id = R.id.businessCategory;
            MaterialTextView businessCategory = rootView.findViewById(id);
            if (businessCategory == null) {
                break missingId;
            }
            id = R.id.businessName;
            MaterialTextView businessName = rootView.findViewById(id);
            if (businessName == null) {
                break missingId;
            }
            id = R.id.layoutContactToolbar;
            if ((LinearLayout) rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.layoutProfile;
            CircularRevealRelativeLayout layoutProfile = rootView.findViewById(id);
            if (layoutProfile == null) {
                break missingId;
            }
            id = R.id.layoutToolbar;
            CircularRevealRelativeLayout layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            id = R.id.nav_view;
            BottomNavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }
            id = R.id.profileIcon;
            if ((ShapeableImageView) rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.profileMobile;
            MaterialTextView profileMobile = rootView.findViewById(id);
            if (profileMobile == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            if ((RecyclerView) rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.shimmerFrameLayout;
            if ((ShimmerFrameLayout) rootView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.userName;
            MaterialTextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.userNameAccount;
            MaterialTextView userNameAccount = rootView.findViewById(id);
            if (userNameAccount == null) {
                break missingId;
            }
            // The cast requires the layout root to be a CircularRevealRelativeLayout.
            CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) rootView;
            binding = new ActivityMainBinding(root, btnBusinesses, btnBusinessesCategory, btnForView,
                    btnNotification, businessCategory, businessName, layoutProfile, layoutToolbar,
                    navView, profileMobile, userName, userNameAccount);
            setContentView(root);

            // Firebase Analytics
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            // The event is logged on every onCreate, including when the activity is recreated.
            Bundle bundle = new Bundle();
            bundle.putString("BRND_login_screen", "login_successfully");
            analytics.logEvent("BRND_login_screen", bundle);

            // These values are copied into the static fields declared above.
            mainPrefValue = BAAD.loginPrefs.prefs.getString("xMain", "");
            dataPrefValue = BAAD.loginPrefs.prefs.getString("xData", "");

            // Database & Helpers
            businessStore = new BusinessStore();

            // On Profile Click
            binding.layoutProfile.setOnClickListener(new DialogClickListener(this, 1));

            // On Story Click
            binding.btnForView.setOnClickListener(new ActivityClickListener(this, 0));

            // On Notification Click
            binding.btnNotification.setOnClickListener(new SheetClickListener(this, 1));

            // On Businesses Click
            binding.btnBusinesses.setOnClickListener(new app.dialogs.NavigationClickListener(this, 1));

            // The category button stays in the binding but is hidden, so it takes no space and
            // cannot be tapped.
            binding.btnBusinessesCategory.setVisibility(View.GONE);

            // Find the NavController attached to the nav host view
            navController = Navigation.findNavController(this, R.id.navFragment);

            // Bind the bottom navigation to the NavController
            NavigationUI.setupWithNavController(binding.navView, navController);

            binding.navView.setOnItemSelectedListener(new NavigationListener(this));

            // Navigate to Custom Package
            if (getIntent().getExtras() != null) {
                // Any extras at all select the package tab; because the listener is attached just
                // above, this selection also reaches NavigationListener.
                binding.navView.setSelectedItemId(R.id.naviPackage);
            }

            // Showcase
            showcaseConfig = new ShowcaseConfig();
            showcaseConfig.delay = 100L;

            // A new sequence is created on every onCreate and replaces the static one, so steps
            // queued by an earlier instance are not carried over; it is saved with ShowcasePrefs
            // under the same name as showcaseSequenceId.
            showcaseSequence = new ShowcaseSequence(this, showcaseSequenceId);
            showcaseSequence.config = showcaseConfig;
            showcaseSequence.singleUse = true;
            showcaseSequence.prefs = new ShowcasePrefs(this, "showCaseMainSequence");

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

            // The premium offer button
            showShowcase(BAHomeFragment.premiumButton, getString(R.string.showcase_subscription_title), getString(R.string.showcase_subscription_desc), getString(R.string.showcase_dismiss_text));
            // The sequence starts only after all seven steps are added; the premium step will have
            // been skipped when it was added if the premium button was not visible then. The
            // navigation steps target the item views that navView finds by their menu ids.
            showcaseSequence.start();
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back never closes the activity directly; it only opens this
        // dialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null, false);
        int id;
        // The same missing-view pattern applies to the dialog layout; downloadLayout is checked
        // only for presence.
        missingId:
        {
            id = R.id.downloadLayout;
            if ((LinearLayout) dialogView.findViewById(id) == null) {
                break missingId;
            }
            id = R.id.notSureBtn;
            TextView cancelBtn = dialogView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = dialogView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.yesBtn;
            TextView yesBtn = dialogView.findViewById(id);
            if (yesBtn == null) {
                break missingId;
            }
            // The cast requires the dialog layout root to be a CardView.
            CardView dialogRoot = (CardView) dialogView;

            final Dialog dialog = new Dialog(this, R.style.DialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or a touch outside the dialog only closes it, and the activity stays open.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // The window's current attributes are copied and then set to wrap content, and the
            // background is made transparent, so the window is sized to the card and draws no
            // background of its own.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(lp);

            dialog.setContentView(dialogRoot);

            // The shared typeface comes from the static field on BAWelcomeActivity.
            title.setTypeface(BAWelcomeActivity.appTypeface);
            yesBtn.setTypeface(BAWelcomeActivity.appTypeface);
            cancelBtn.setTypeface(BAWelcomeActivity.appTypeface);

            // The dialog is dismissed before finish() so that its window is closed before the
            // activity goes away.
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

/*
 * What R8 inlined here from the Navigation library (Navigation.findNavController and
 * NavigationUI.setupWithNavController, with Kotlin sequences), which onCreate now calls by name:
 * kept as it was, out of the build.
 *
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
 */
