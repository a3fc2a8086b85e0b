package com.apps.brandad365.modules.dashboardModule.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.i0_2;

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

import common.BaseFragment;
import app.data.AppUtils;
import app.data.ThemeDatabase;

import binding.AccountBinding;

public class BAAccountFragment extends BaseFragment implements View.OnClickListener {
    public AccountBinding binding;

    @Override
    public final View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = z().inflate(R.layout.fragment_account, null, false);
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
        binding = new AccountBinding((CircularRevealLinearLayout) view,
                appVersion, btnFacebook, btnInstagram, btnLogout, downloadLayout,
                faqLayout, feedbackLayout, languagesLayout, layoutBusiness,
                layoutCategoryChange, layoutMyFrame, layoutSupport, privacyLayout,
                rateLayout, shareAppLayout, suggestionLayout, termsLayout);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(j0());
        Bundle params = new Bundle();
        params.putString("BRND_account_screen", "screen_opened");
        analytics.logEvent("BRND_account_screen", params);

        u0();
        new ThemeDatabase(i0());
        binding.appVersion.setText(G(R.string.setting_app_version) + " - 1.1.3");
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
        i0();
        return binding.root;
    }

    // Looks up a child of the inflated layout and fails when the layout lacks it
    private static View findRequiredView(View root, int id) {
        View child = i0_2.b(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            default:
                return;
            case R.id.btnFacebook:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleCompany"));
                break;
            case R.id.btnInstagram:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_company"));
                break;
            case R.id.btnLogout:
                BAAD.userSession.clear();
                SharedPreferences.Editor edit = BAAD.userPreferences.preferences.edit();
                edit.clear();
                edit.commit();
                SharedPreferences.Editor edit2 = BAAD.businessPreferences.preferences.edit();
                edit2.clear();
                edit2.commit();
                SharedPreferences.Editor edit3 = BAAD.themePreferences.preferences.edit();
                edit3.clear();
                edit3.commit();
                BAAD.cacheStore.clear();
                BAAD.sessionStore.reset();
                t0(new Intent(j0(), BAWelcomeActivity.class));
                i0().finish();
                return;
            case R.id.downloadLayout:
                intent = new Intent(j0(), BAThemeCreationActivity.class);
                break;
            case R.id.faqLayout:
                intent = new Intent(j0(), BABrowserActivity.class).putExtra("ActivityTitle", "Faqs").putExtra("ActivityUrl", BAAD.appSettings.preferences.getString(BAAD.appSettings.context.getString(R.string.prefAppFaqs), "AppFaqs"));
                break;
            case R.id.feedbackLayout:
                intent = new Intent(j0(), BAFeedbackActivity.class);
                break;
            case R.id.languagesLayout:
                intent = new Intent(j0(), BALanguagesActivity.class);
                break;
            case R.id.layoutBusiness:
                intent = new Intent(j0(), BABusinessListActivity.class);
                break;
            case R.id.layoutCategoryChange:
                intent = new Intent(j0(), BABusinessCategoryActivity.class);
                BAAD.userSession.setSource("ChangeCategory");
                break;
            case R.id.layoutMyFrame:
                intent = new Intent(j0(), BAMyFrameActivity.class);
                break;
            case R.id.layoutSupport:
                intent = new Intent(j0(), BASupportActivity.class);
                break;
            case R.id.privacyLayout:
                intent = new Intent(j0(), BABrowserActivity.class).putExtra("ActivityTitle", "Privacy Policy").putExtra("ActivityUrl", BAAD.appSettings.preferences.getString(BAAD.appSettings.context.getString(R.string.prefAppPrivacy), "AppPrivacy"));
                break;
            case R.id.rateLayout:
                AppUtils.rateApp(j0());
                return;
            case R.id.shareAppLayout:
                AppUtils.shareApp(j0());
                return;
            case R.id.suggestionLayout:
                intent = new Intent(j0(), BABusinessSuggestionActivity.class);
                break;
            case R.id.termsLayout:
                intent = new Intent(j0(), BABrowserActivity.class).putExtra("ActivityTitle", "Terms").putExtra("ActivityUrl", BAAD.appSettings.preferences.getString(BAAD.appSettings.context.getString(R.string.prefAppTerms), "AppTerms"));
                break;
        }
        t0(intent);
    }
}
