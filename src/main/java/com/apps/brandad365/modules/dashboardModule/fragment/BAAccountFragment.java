/*
 * Builds the dashboard's account screen and sends each tap on it to the right place. onCreateView
 * inflates the layout by hand, looks up every required child and packs them into a binding. It
 * also logs a screen-opened event to Firebase Analytics and registers this fragment as the single
 * click listener. onClick then either builds an Intent that the method's last line starts, or
 * handles the tap itself and returns. Rate and share go to utility calls. Logout wipes the stored
 * user, business, theme, discount and profile data and returns to the welcome screen.
 */
package com.apps.brandad365.modules.dashboardModule.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.businessModule.activity.BABusinessCategoryActivity;
import com.apps.brandad365.modules.businessModule.activity.BABusinessListActivity;
import com.apps.brandad365.modules.businessModule.activity.BABusinessSuggestionActivity;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BALanguagesActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.apps.brandad365.modules.supportModule.activity.BABrowserActivity;
import com.apps.brandad365.modules.supportModule.activity.BAFeedbackActivity;
import com.apps.brandad365.modules.supportModule.activity.BASupportActivity;
import com.apps.brandad365.modules.themeModule.activity.BAMyFrameActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreationActivity;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.BaseFragment;
import app.data.AppUtils;

import binding.AccountBinding;

/**
 * One onClick serves all sixteen tappable views. A new tappable view needs both a
 * setOnClickListener call in onCreateView and a matching case in onClick, or its taps fall to the
 * default branch and do nothing.
 */
public class BAAccountFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and holds the root plus every looked-up child; it is null until the view
     * has been created.
     */
    public AccountBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is later cast to CircularRevealLinearLayout for the binding, so the layout's
        // top element must be that type or a ClassCastException is thrown here at view creation.
        View view = getLayoutInflater().inflate(R.layout.fragment_account, null, false);
        // Each lookup throws at once when the layout lacks the id, so a removed or renamed view
        // fails here with its name, not later on a null reference.
        MaterialTextView appVersion = (MaterialTextView) findRequiredView(view, R.id.appVersion);
        ShapeableImageView btnFacebook = (ShapeableImageView) findRequiredView(view, R.id.btnFacebook);
        ShapeableImageView btnInstagram = (ShapeableImageView) findRequiredView(view, R.id.btnInstagram);
        MaterialTextView btnLogout = (MaterialTextView) findRequiredView(view, R.id.btnLogout);
        CircularRevealRelativeLayout downloadLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.downloadLayout);
        CircularRevealRelativeLayout faqLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.faqLayout);
        CircularRevealRelativeLayout feedbackLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.feedbackLayout);
        CircularRevealRelativeLayout languagesLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.languagesLayout);
        CircularRevealLinearLayout layoutBusiness = (CircularRevealLinearLayout) findRequiredView(view, R.id.layoutBusiness);
        CircularRevealRelativeLayout layoutCategoryChange = (CircularRevealRelativeLayout) findRequiredView(view, R.id.layoutCategoryChange);
        CircularRevealLinearLayout layoutMyFrame = (CircularRevealLinearLayout) findRequiredView(view, R.id.layoutMyFrame);
        CircularRevealRelativeLayout layoutSupport = (CircularRevealRelativeLayout) findRequiredView(view, R.id.layoutSupport);
        CircularRevealRelativeLayout privacyLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.privacyLayout);
        CircularRevealRelativeLayout rateLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.rateLayout);
        CircularRevealRelativeLayout shareAppLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.shareAppLayout);
        CircularRevealRelativeLayout suggestionLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.suggestionLayout);
        CircularRevealRelativeLayout termsLayout = (CircularRevealRelativeLayout) findRequiredView(view, R.id.termsLayout);
        // The arguments are positional and must follow the binding constructor's parameter order;
        // two children of the same type swapped here would compile but bind the wrong views.
        binding = new AccountBinding((CircularRevealLinearLayout) view,
                appVersion, btnFacebook, btnInstagram, btnLogout, downloadLayout,
                faqLayout, feedbackLayout, languagesLayout, layoutBusiness,
                layoutCategoryChange, layoutMyFrame, layoutSupport, privacyLayout,
                rateLayout, shareAppLayout, suggestionLayout, termsLayout);
        // The event name and the parameter key are the same string. The event is logged every time
        // the view is recreated, not only on first launch.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle params = new Bundle();
        params.putString("BRND_account_screen", "screen_opened");
        analytics.logEvent("BRND_account_screen", params);

        showNoConnection();
        // The label comes from resources, but the version text after it is hard-coded here rather
        // than read from the package.
        binding.appVersion.setText(getString(R.string.setting_app_version) + " - 1.1.3");
        binding.layoutSupport.setOnClickListener(this);
        binding.layoutBusiness.setOnClickListener(this);
        binding.layoutCategoryChange.setOnClickListener(this);
        binding.downloadLayout.setOnClickListener(this);
        binding.rateLayout.setOnClickListener(this);
        binding.shareAppLayout.setOnClickListener(this);
        binding.suggestionLayout.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        binding.faqLayout.setOnClickListener(this);
        binding.termsLayout.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
        binding.languagesLayout.setOnClickListener(this);
        binding.btnFacebook.setOnClickListener(this);
        binding.btnInstagram.setOnClickListener(this);
        binding.layoutMyFrame.setOnClickListener(this);
        return binding.root;
    }

    // Looks up a child of the inflated layout and fails when the layout lacks it
    private static View findRequiredView(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            // getResourceName turns the numeric id into its readable package:type/name form, so
            // the exception message names the missing view.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // The default branch comes first and returns, so ids without a case are ignored. Cases
        // ending in break share the startActivity call at the end, while logout, rate and share
        // return after handling themselves.
        switch (v.getId()) {
            default:
                return;
            case R.id.btnFacebook:
                // ACTION_VIEW with a web address lets whatever installed app claims the link open
                // it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleCompany"));
                break;
            case R.id.btnInstagram:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_company"));
                break;
            case R.id.btnLogout:
                // The temporary config is cleared first, then each preferences store. commit
                // writes synchronously, so the stored data is gone before the welcome screen
                // starts.
                BAAD.tempBusinessConfig.clear();
                SharedPreferences.Editor userEditor = BAAD.userConfig.preferences.edit();
                userEditor.clear();
                userEditor.commit();
                SharedPreferences.Editor businessEditor = BAAD.businessConfig.prefs.edit();
                businessEditor.clear();
                businessEditor.commit();
                SharedPreferences.Editor themeEditor = BAAD.themePrefs.preferences.edit();
                themeEditor.clear();
                themeEditor.commit();
                BAAD.discountPrefs.clear();
                BAAD.profileConfig.preferences.edit().clear().commit();
                // Finishing the host activity removes the logged-out dashboard from the back
                // stack, so Back does not return to it.
                startActivity(new Intent(requireContext(), BAWelcomeActivity.class));
                requireActivity().finish();
                return;
            case R.id.downloadLayout:
                intent = new Intent(requireContext(), BAThemeCreationActivity.class);
                break;
            case R.id.faqLayout:
                // The page address is read from app preferences under a key named by a string
                // resource. When nothing is stored, the literal fallback is passed on as the
                // address unchanged. The privacy and terms cases below work the same way.
                intent = new Intent(requireContext(), BABrowserActivity.class).putExtra("ActivityTitle", "Faqs").putExtra("ActivityUrl", BAAD.appPrefs.prefs.getString(BAAD.appPrefs.context.getString(R.string.prefAppFaqs), "AppFaqs"));
                break;
            case R.id.feedbackLayout:
                intent = new Intent(requireContext(), BAFeedbackActivity.class);
                break;
            case R.id.languagesLayout:
                intent = new Intent(requireContext(), BALanguagesActivity.class);
                break;
            case R.id.layoutBusiness:
                intent = new Intent(requireContext(), BABusinessListActivity.class);
                break;
            case R.id.layoutCategoryChange:
                intent = new Intent(requireContext(), BABusinessCategoryActivity.class);
                // The screen type is stored before startActivity runs at the end of the method, so
                // the value is already in place when the category screen is launched.
                BAAD.tempBusinessConfig.setTempScreenType("ChangeCategory");
                break;
            case R.id.layoutMyFrame:
                intent = new Intent(requireContext(), BAMyFrameActivity.class);
                break;
            case R.id.layoutSupport:
                intent = new Intent(requireContext(), BASupportActivity.class);
                break;
            case R.id.privacyLayout:
                intent = new Intent(requireContext(), BABrowserActivity.class).putExtra("ActivityTitle", "Privacy Policy").putExtra("ActivityUrl", BAAD.appPrefs.prefs.getString(BAAD.appPrefs.context.getString(R.string.prefAppPrivacy), "AppPrivacy"));
                break;
            case R.id.rateLayout:
                // Returns rather than breaking because the utility call does its own launching and
                // no Intent was built here.
                AppUtils.openPlayStoreListing(requireContext());
                return;
            case R.id.shareAppLayout:
                AppUtils.shareApp(requireContext());
                return;
            case R.id.suggestionLayout:
                intent = new Intent(requireContext(), BABusinessSuggestionActivity.class);
                break;
            case R.id.termsLayout:
                intent = new Intent(requireContext(), BABrowserActivity.class).putExtra("ActivityTitle", "Terms").putExtra("ActivityUrl", BAAD.appPrefs.prefs.getString(BAAD.appPrefs.context.getString(R.string.prefAppTerms), "AppTerms"));
                break;
        }
        // Only reached from cases that assigned intent, so it is never unset here.
        startActivity(intent);
    }
}
