package com.apps.brandad365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.appModule.activity.BANotificationActivity;
import com.apps.brandad365.modules.appModule.activity.BAWebViewActivity;
import com.apps.brandad365.modules.businessModule.activity.*;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BADiscountActivity;
import com.apps.brandad365.modules.businessModule.activity.otherModule.activity.BALanguagesActivity;
import com.apps.brandad365.modules.launcherModule.activity.BADataActivity;
import com.apps.brandad365.modules.launcherModule.activity.BASplashActivity;
import com.apps.brandad365.modules.launcherModule.activity.BAWelcomeActivity;
import com.apps.brandad365.modules.subscriptionModule.activity.BASubscriptionActivity;
import com.apps.brandad365.modules.supportModule.activity.BAFeedbackActivity;
import com.apps.brandad365.modules.supportModule.activity.BASupportActivity;
import com.apps.brandad365.modules.supportModule.activity.BATicketIssuesActivity;
import com.apps.brandad365.other.util.BAFirebaseService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import adapters.BusinessListAdapter;
import app.auth.rpc.BusinessStore;
import app.data.AppUtils;
import app.data.FileLocations;
import app.data.ThemeDatabase;
import app.listeners.CategoryChangeCallback;
import app.listeners.BusinessUpdateResponseListener;
import app.listeners.CategorySearchCallback;
import app.listeners.ProfileUpdateResponseListener;
import app.listeners.SuggestionResponseListener;
import app.notification.db.NotificationDatabase;

@RunWith(RobolectricTestRunner.class)
public class BusinessScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIn.ensureRunning();
        ThemeDatabase.database = null;
        StandIn.login(StandIn.newMobile());
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String logoBase64() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    void storeBusinesses(JSONObject data) throws Exception {
        new BusinessStore().saveBusinessList(RuntimeEnvironment.getApplication(), data.getJSONArray("business"));
        new BusinessStore().savePrimaryBusiness(data.getJSONObject("primary"));
    }

    @Test
    public void newBusinessFromCategoryToForm() throws Exception {
        BAAD.tempBusinessConfig.clear();
        BAAD.tempBusinessConfig.setTempScreenType("FirstBusiness");
        BABusinessCategoryActivity categories = Robolectric.buildActivity(BABusinessCategoryActivity.class).setup().get();
        StandIn.waitFor(() -> categories.adapter.getItemCount() > 0);
        RecyclerView list = categories.binding.categoryRecycler;
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(BANewBusinessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(categories.categories.get(0).id, BAAD.tempBusinessConfig.getTempBusinessCategoryID());

        // search
        categories.binding.searchField.setText("bak");
        categories.searchCategories();
        StandIn.waitFor(() -> !(AppUtils.progressDialog != null && AppUtils.progressDialog.isShowing()));

        BANewBusinessActivity form = Robolectric.buildActivity(BANewBusinessActivity.class, next).setup().get();
        form.binding.businessName.setText("Sunrise Tailors");
        form.binding.businessMobile.setText("9123456780");
        form.binding.businessEmail.setText("bad-email");
        BAAD.tempBusinessConfig.preferences.edit().putString("tempBusinessLogo", logoBase64()).commit();
        BAAD.tempBusinessConfig.setTempBusinessContent("square");
        form.binding.toolbarInclude.btnAction.performClick();
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());
        form.binding.businessEmail.setText("a@b.co");
        // A reply without the business data (the server does not know the user) leaves the form open.
        String key = BAAD.userConfig.getUserKey();
        BAAD.userConfig.setUserKey("U0");
        form.binding.toolbarInclude.btnAction.performClick();
        StandIn.waitFor(() -> !AppUtils.progressDialog.isShowing());
        assertEquals(form.getString(R.string.toast_your_business_has_been_not_added), ShadowToast.getTextOfLatestToast());
        BAAD.userConfig.setUserKey(key);
        form.binding.toolbarInclude.btnAction.performClick();
        StandIn.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(BADataActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, BAAD.businessConfig.getBusinessModels(form).size());
        assertEquals("Sunrise Tailors", BAAD.businessConfig.getBusinessModels(form).get(0).name);
        assertTrue(form.isFinishing());
    }

    @Test
    public void businessListEditAndMakePrimary() throws Exception {
        StandIn.addBusiness("First Shop");
        JSONObject data = StandIn.addBusiness("Second Shop");
        storeBusinesses(data);
        BABusinessListActivity list = Robolectric.buildActivity(BABusinessListActivity.class).setup().get();
        assertEquals(2, list.adapter.getItemCount());
        layout(list.businessRecycler);
        int primary = list.businessList.get(0).isPrimary.equals("true") ? 0 : 1;
        int other = 1 - primary;
        list.businessRecycler.findViewHolderForAdapterPosition(primary).itemView.findViewById(R.id.layoutBusinesses).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(BAEditBusinessActivity.class.getName(), edit.getComponent().getClassName());

        BAEditBusinessActivity editor = Robolectric.buildActivity(BAEditBusinessActivity.class, edit).setup().get();
        assertEquals("Second Shop", editor.binding.businessName.getText().toString());
        editor.binding.businessName.setText("Second Shop Ltd");
        editor.binding.toolbarInclude.btnAction.performClick();
        StandIn.waitFor(editor::isFinishing);
        assertEquals("Second Shop Ltd", BAAD.businessConfig.prefs.getString("BusinessName", ""));

        list.businessRecycler.findViewHolderForAdapterPosition(other).itemView.findViewById(R.id.layoutBusinesses).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.bottomSheet);
        assertTrue(list.bottomSheet.isAdded());
        list.bottomSheet.binding.btnMakePrimary.performClick();
        StandIn.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(BASplashActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("First Shop", BAAD.businessConfig.prefs.getString("BusinessName", ""));

        // A row that showed a premium business, recycled for a free one, shows the upgrade texts again.
        BusinessListAdapter.BusinessViewHolder row = (BusinessListAdapter.BusinessViewHolder) list.businessRecycler.findViewHolderForAdapterPosition(primary);
        list.businessList.get(primary).planType = "premium";
        list.adapter.onBindViewHolder(row, primary);
        list.adapter.onBindViewHolder(row, other);
        assertEquals(list.getString(R.string.business_upgrade), row.binding.btnPremium.getText().toString());
        assertEquals(list.getString(R.string.business_go_premium), row.binding.premiumTitle.getText().toString());
    }

    @Test
    public void theMakePrimaryAndLogoSheetsShownWhenTheirScreensAreRecreatedClose() throws Exception {
        StandIn.addBusiness("First Shop");
        storeBusinesses(StandIn.addBusiness("Second Shop"));
        ActivityController<BABusinessListActivity> controller = Robolectric.buildActivity(BABusinessListActivity.class).setup();
        layout(controller.get().businessRecycler);
        int other = controller.get().businessList.get(0).isPrimary.equals("true") ? 1 : 0;
        controller.get().businessRecycler.findViewHolderForAdapterPosition(other).itemView.findViewById(R.id.layoutBusinesses).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());

        ActivityController<BANewBusinessActivity> form = Robolectric.buildActivity(BANewBusinessActivity.class).setup();
        form.get().binding.logoLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void profileSaves() throws Exception {
        BAProfileActivity profile = Robolectric.buildActivity(BAProfileActivity.class).setup().get();
        profile.binding.nameInput.setText("Asha");
        profile.binding.layoutFemale.performClick();
        profile.binding.toolbarInclude.btnAction.performClick();
        StandIn.waitFor(profile::isFinishing);
        assertEquals("Asha", BAAD.profileConfig.getUserName());
        assertEquals("Female", BAAD.profileConfig.getUserGender());
        profile.binding.btnBirthday.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decoded for real
    public void supportTicketIsSent() throws Exception {
        BASupportActivity support = Robolectric.buildActivity(BASupportActivity.class).setup().get();
        // The subjects come from the server.
        StandIn.waitFor(() -> support.adapter.getItemCount() == 3);
        RecyclerView subjects = support.findViewById(R.id.supportRecycler);
        layout(subjects);
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent ticketIntent = shadowOf(support).getNextStartedActivity();
        assertEquals(0, ticketIntent.getIntExtra("subjectId", -1));
        BATicketIssuesActivity ticket = Robolectric.buildActivity(BATicketIssuesActivity.class, ticketIntent).setup().get();
        assertEquals("Payments", ticket.binding.toolbarInclude.title.getText().toString());
        layout(ticket.binding.recyclerCheckBox);
        ((CheckBox) ticket.binding.recyclerCheckBox.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.issueCheckBox)).performClick();
        ((CheckBox) ticket.binding.recyclerCheckBox.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.issueCheckBox)).performClick();
        assertEquals("Charged twice, Paid but no plan", ticket.ticketIssues.toString());
        // A picked file that is no picture attaches nothing.
        File text = new File(ticket.getCacheDir(), "notes.txt");
        Files.writeString(text.toPath(), "not a picture");
        ticket.binding.btnAttachmentImage.performClick();
        shadowOf(ticket).receiveResult(shadowOf(ticket).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        StandIn.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ticket.encodedImage);
        ticket.binding.ticketDescription.setText("Charged twice");
        ticket.binding.btnSubmit.performClick();
        StandIn.waitFor(ticket::isFinishing);
        assertEquals("Your ticket successfully sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscriptionCheckoutEndsCancelled() throws Exception {
        StandIn.addBusiness("Plan Shop");
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.prefFile), Context.MODE_PRIVATE).edit()
                .putString("SubscriptionPlan", "[{\"name\":\"Monthly\",\"mrp\":\"499\",\"price\":\"199\",\"discount\":\"60% OFF\",\"feature1\":\"a\",\"feature2\":\"b\",\"feature3\":\"c\",\"feature4\":\"d\"},{\"name\":\"Yearly\",\"mrp\":\"4999\",\"price\":\"1499\",\"discount\":\"\",\"feature1\":\"e\",\"feature2\":\"f\",\"feature3\":\"g\",\"feature4\":\"h\"}]").commit();
        BASubscriptionActivity subscription = Robolectric.buildActivity(BASubscriptionActivity.class).setup().get();
        assertEquals("Yearly", subscription.planName);
        assertEquals("Get Yearly @  \u20b91499", subscription.binding.txtGetPlan.getText().toString());
        layout(subscription.binding.planRecycler);
        subscription.binding.planRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Monthly", subscription.planName);
        subscription.binding.txtGetPlan.performClick();
        StandIn.waitFor(() -> shadowOf(subscription).peekNextStartedActivity() != null);
        assertEquals(BAWelcomeActivity.class.getName(), shadowOf(subscription).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushMessageIsStoredListedAndOpened() throws Exception {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Diwali themes").putExtra("message", "New themes are here").putExtra("url", "https://example.com/x");
        BAFirebaseService service = Robolectric.buildService(BAFirebaseService.class, push).create().get();
        service.onStartCommand(push, 0, 1);
        NotificationDatabase db = new NotificationDatabase(RuntimeEnvironment.getApplication());
        StandIn.waitFor(() -> db.getNotifications().size() == 1);
        BANotificationActivity notifications = Robolectric.buildActivity(BANotificationActivity.class).setup().get();
        assertEquals(1, notifications.notificationAdapter.getItemCount());
        layout(notifications.notificationRecycler);
        notifications.notificationRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(notifications).getNextStartedActivity();
        assertEquals(BAWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, db.getNotifications().get(0).readStatus);

        // A second push: a tap on the system notification opens its own link.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification first = shadowOf(manager).getAllNotifications().get(0);
        service.onStartCommand(new Intent(push).putExtra("url", "https://example.com/y"), 0, 2);
        StandIn.waitFor(() -> shadowOf(manager).getAllNotifications().get(0) != first);
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("https://example.com/y", tapped.getStringExtra("url"));
    }

    @Test
    public void logoScreensStoreTheDraftLogo() throws Exception {
        BAAD.tempBusinessConfig.clear();
        BAAD.tempBusinessConfig.setTempBusinessName("Moon Cafe");
        BACustomLogoActivity customLogo = Robolectric.buildActivity(BACustomLogoActivity.class).setup().get();
        layout(customLogo.binding.root);
        customLogo.binding.colorRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtColor).performClick();
        customLogo.binding.fontRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(customLogo.binding.root);
        customLogo.binding.toolbarInclude.btnAction.performClick();
        assertTrue(customLogo.isFinishing());
        assertFalse(BAAD.tempBusinessConfig.getTempBusinessLogo().isEmpty());

        BAAD.tempBusinessConfig.clear();
        File logoFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(logoFile)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Intent intent = new Intent().putExtra("imageUri", Uri.fromFile(logoFile).toString()).putExtra("imageRatio", 2.5f);
        BASetLogoActivity setLogo = Robolectric.buildActivity(BASetLogoActivity.class, intent).setup().get();
        layout(setLogo.binding.root);
        setLogo.binding.toolbarInclude.btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setLogo.isFinishing());
        assertFalse(BAAD.tempBusinessConfig.getTempBusinessLogo().isEmpty());
    }

    @Test
    public void repliesWithoutTheirDataEndInTheFailureToast() {
        BABusinessCategoryActivity categories = Robolectric.buildActivity(BABusinessCategoryActivity.class).setup().get();
        BABusinessSuggestionActivity suggestions = Robolectric.buildActivity(BABusinessSuggestionActivity.class).setup().get();
        String invalid = "{\"data\":{\"message\":\"invalid\"}}"; // the stand-in's reply to an unknown user
        AppUtils.showProgressDialog(categories, "", "");
        new CategoryChangeCallback(categories).onSuccess(invalid);
        assertEquals(categories.getString(R.string.toast_your_category_has_been_not_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.progressDialog.isShowing());
        AppUtils.showProgressDialog(categories, "", "");
        new CategorySearchCallback(categories).onSuccess(invalid);
        assertEquals(categories.getString(R.string.toast_category_search_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.progressDialog.isShowing());
        AppUtils.showProgressDialog(suggestions, "", "");
        new SuggestionResponseListener(suggestions).onSuccess("{}");
        assertEquals(suggestions.getString(R.string.toast_your_suggestion_has_been_not_sent), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.progressDialog.isShowing());
        BABusinessListActivity list = Robolectric.buildActivity(BABusinessListActivity.class).setup().get();
        AppUtils.showProgressDialog(list, "", "");
        new BusinessUpdateResponseListener(list).onSuccess(invalid);
        assertEquals(list.getString(R.string.toast_your_business_has_been_not_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.progressDialog.isShowing());
        BAProfileActivity profile = Robolectric.buildActivity(BAProfileActivity.class).setup().get();
        AppUtils.showProgressDialog(profile, "", "");
        new ProfileUpdateResponseListener(profile).onSuccess("{}");
        assertEquals(profile.getString(R.string.toast_your_profile_has_been_not_edited), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.progressDialog.isShowing());
    }

    @Test
    public void aLogoLinkThatCannotBeReadLeavesTheSavedLogo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File logo = new File(FileLocations.getInstance().getLogoDir(context), "img_0.png");
        Files.write(logo.toPath(), "saved".getBytes());
        File text = new File(context.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "not a picture".getBytes());
        File clear = Device.picture(context.getCacheDir(), "clear.png", 20, 20, Color.TRANSPARENT);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (String link : new String[]{"logo.png", "file:" + text, "file:" + clear, "file:" + new File(context.getCacheDir(), "gone.png")}) {
            BAAD.themeManager.loadCroppedImage(context, link);
        }
        assertEquals("saved", Files.readString(logo.toPath()));
    }

    @Test
    public void suggestionFeedbackLanguagesDiscount() throws Exception {
        BABusinessSuggestionActivity suggestions = Robolectric.buildActivity(BABusinessSuggestionActivity.class).setup().get();
        suggestions.binding.keywordInput.setText("yoga");
        suggestions.binding.btnAddKeyword.performClick();
        suggestions.binding.keywordInput.setText("gym");
        suggestions.binding.btnAddKeyword.performClick();
        assertEquals(2, suggestions.binding.chipGroup.getChildCount());
        ((com.google.android.material.chip.Chip) suggestions.binding.chipGroup.getChildAt(0)).performCloseIconClick();
        assertEquals(1, suggestions.suggestions.size());
        assertEquals("gym", suggestions.suggestions.get(0));
        suggestions.binding.toolbarInclude.btnAction.performClick();
        StandIn.waitFor(suggestions::isFinishing);

        BAFeedbackActivity feedback = Robolectric.buildActivity(BAFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.nameInput)).setText("Ravi");
        ((EditText) feedback.findViewById(R.id.messageInput)).setText("Great app");
        feedback.findViewById(R.id.btnAction).performClick();
        StandIn.waitFor(feedback::isFinishing);

        RuntimeEnvironment.getApplication().getSharedPreferences("LanguageList", Context.MODE_PRIVATE).edit()
                .putString("LanguageList", "[{\"code\":\"en\",\"name\":\"English\"},{\"code\":\"hi\",\"name\":\"Hindi\"}]").commit();
        BALanguagesActivity lang = Robolectric.buildActivity(BALanguagesActivity.class).setup().get();
        RecyclerView languages = lang.findViewById(R.id.languageRecycler);
        layout(languages);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.waitFor(() -> shadowOf(lang).peekNextStartedActivity() != null);
        assertEquals("hi", BAAD.userConfig.preferences.getString("UserLanguage", ""));

        BAAD.discountPrefs.prefs.edit().putBoolean("IsDiscountActive", true).putString("DiscountTitle", "Welcome offer")
                .putString("DiscountPrice", "749").putString("DiscountType", "Yearly").commit();
        BADiscountActivity discount = Robolectric.buildActivity(BADiscountActivity.class).setup().get();
        assertEquals("Welcome offer", ((android.widget.TextView) discount.findViewById(R.id.discountTitle)).getText().toString());
    }
    @Test
    public void blockedNoticeLetsTheUserPickAnotherBusiness() throws Exception {
        StandIn.addBusiness("Old Shop");
        storeBusinesses(StandIn.addBusiness("New Shop"));
        BAFeedbackActivity host = Robolectric.buildActivity(BAFeedbackActivity.class).setup().get();
        app.dialogs.BusinessBlockedNotice notice = new app.dialogs.BusinessBlockedNotice(host);
        assertEquals("Change business", notice.noticeBinding.button.getText().toString());
        notice.noticeBinding.button.performClick();
        RecyclerView businesses = notice.unlockedBinding.recyclerView;
        assertEquals(2, businesses.getAdapter().getItemCount());
        layout(businesses);
        businesses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnChooseBusiness).performClick();
        StandIn.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(BASplashActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Old Shop", BAAD.businessConfig.prefs.getString("BusinessName", ""));
    }
}
