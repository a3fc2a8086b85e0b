/*
 * Builds the new-business form, fills it from the shared temporary business config in BAAD, runs
 * the logo pick-and-crop flow, and posts the finished business to the server. onCreate binds the
 * views by hand and attaches the logo and submit listeners. refreshFields runs at creation and
 * again on every resume, so any change made to the temp config while another screen was on top
 * shows up on return. A picked image goes through uCrop and then to BASetLogoActivity, and the
 * crop's aspect ratio decides between square and rectangle. sendBusinessRequest replaces the
 * stored business data with the server's reply, opens one of three screens and then finishes.
 */
package com.apps.brandad365.modules.businessModule.activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;


import bindings.NewBusinessBinding;
import bindings.ToolbarActionBinding;
import app.data.AppUtils;
import app.data.BaseActivity;
import app.dialogs.LogoChooserSheet;
import app.listeners.NewBusinessLogoClickListener;
import app.listeners.NewBusinessBackClickListener;
import app.listeners.NewBusinessSubmitClickListener;
import app.support.NewBusinessRequest;
import app.support.ApiClient;
import app.support.ErrorListener;
import app.support.ApiResponseListener;
import app.auth.rpc.BusinessStore;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.launcherModule.activity.BADataActivity;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import locale.LocaleHelper;


public class BANewBusinessActivity extends BaseActivity {
    /**
     * Created in onCreate and used later by the response callback in sendBusinessRequest to store
     * the business list and the primary business.
     */
    public BusinessStore businessManager;
    public LogoChooserSheet logoChooserSheet;
    public NewBusinessBinding binding;

    /**
     * Set from each crop result, and it can be set to null if the result carries no output Uri; it
     * stays null until a crop result arrives.
     */
    public Uri logoUri = null;

    /**
     * Compared with the length of the returned business array; zero means the server sent no
     * businesses, so the list cleared just before is not saved again.
     */
    public static final int NONE = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The activity attaches to the context returned by LocaleHelper.wrap rather than the raw
        // one, so resource lookups in this screen go through that wrapped context.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On first launch this follows the call in onCreate, so the form is filled twice with the
        // same values; later resumes pick up temp-config changes.
        refreshFields();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, and the root is later cast to ScrollView, so the layout's root
        // element has to be one or the cast throws.
        View view = getLayoutInflater().inflate(R.layout.activity_new_business, null, false);
        // each required view is looked up in turn; the first one missing is reported below
        int missingId = R.id.businessAddress;
        EditText businessAddress = view.findViewById(R.id.businessAddress);
        if (businessAddress != null) {
            missingId = R.id.businessEmail;
            EditText businessEmail = view.findViewById(R.id.businessEmail);
            if (businessEmail != null) {
                missingId = R.id.businessMobile;
                EditText businessMobile = view.findViewById(R.id.businessMobile);
                if (businessMobile != null) {
                    missingId = R.id.businessMobileTwo;
                    EditText businessMobileTwo = view.findViewById(R.id.businessMobileTwo);
                    if (businessMobileTwo != null) {
                        missingId = R.id.businessName;
                        EditText businessName = view.findViewById(R.id.businessName);
                        if (businessName != null) {
                            missingId = R.id.businessWebsite;
                            EditText businessWebsite = view.findViewById(R.id.businessWebsite);
                            if (businessWebsite != null) {
                                missingId = R.id.layoutDetails;
                                // layoutDetails is only checked for presence; it is not kept in
                                // the binding.
                                if ((CircularRevealLinearLayout) view.findViewById(R.id.layoutDetails) != null) {
                                    missingId = R.id.logoLayout;
                                    CircularRevealRelativeLayout logoLayout = view.findViewById(R.id.logoLayout);
                                    if (logoLayout != null) {
                                        missingId = R.id.logoRectangleImage;
                                        ImageView logoRectangleImage = view.findViewById(R.id.logoRectangleImage);
                                        if (logoRectangleImage != null) {
                                            missingId = R.id.logoRectangleLayout;
                                            CircularRevealRelativeLayout logoRectangleLayout = view.findViewById(R.id.logoRectangleLayout);
                                            if (logoRectangleLayout != null) {
                                                missingId = R.id.logoSquareImage;
                                                ImageView logoSquareImage = view.findViewById(R.id.logoSquareImage);
                                                if (logoSquareImage != null) {
                                                    missingId = R.id.logoSquareLayout;
                                                    CircularRevealRelativeLayout logoSquareLayout = view.findViewById(R.id.logoSquareLayout);
                                                    if (logoSquareLayout != null) {
                                                        missingId = R.id.toolbarInclude;
                                                        View toolbarView = view.findViewById(R.id.toolbarInclude);
                                                        if (toolbarView != null) {
                                                            // The included toolbar has its own binding, which
                                                            // becomes the toolbarInclude member used for the
                                                            // title, back button and action button.
                                                            ToolbarActionBinding toolbarBinding = ToolbarActionBinding.bind(toolbarView);
                                                            ScrollView root = (ScrollView) view;
                                                            // The binding is built from the views found above,
                                                            // so every one of them is known to be non-null from
                                                            // here on.
                                                            binding = new NewBusinessBinding(root, businessAddress, businessEmail,
                                                                    businessMobile, businessMobileTwo, businessName, businessWebsite,
                                                                    logoLayout, logoRectangleImage, logoRectangleLayout,
                                                                    logoSquareImage, logoSquareLayout, toolbarBinding);
                                                            setContentView(root);
                                                            // One analytics event is logged per creation of this
                                                            // screen, with the same string used as event name
                                                            // and bundle key.
                                                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("BRND_create_new_business_screen", "screen_opened");
                                                            firebaseAnalytics.logEvent("BRND_create_new_business_screen", bundle);

                                                            // Made before the listeners are attached, so the
                                                            // store exists by the time any submit can trigger
                                                            // the request callback.
                                                            businessManager = new BusinessStore();

                                                            // The form opens with the stored temp config.
                                                            refreshFields();

                                                            binding.logoLayout.setOnClickListener(new NewBusinessLogoClickListener(this));
                                                            binding.toolbarInclude.btnAction.setOnClickListener(new NewBusinessSubmitClickListener(this));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then holds the ID of that
        // first missing view, so if businessMobile were absent the message would end with its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Copies the temp business config into the form and resets the toolbar; it reads the fields
     * through binding, so it must not run before onCreate has built it.
     */
    public final void refreshFields() {
        // Each text field is set only when its stored value is non-empty, so an empty stored value
        // leaves whatever text the field already holds.
        if (!BAAD.tempBusinessConfig.getTempBusinessName().equals(""))
            binding.businessName.setText(BAAD.tempBusinessConfig.getTempBusinessName());

        if (!BAAD.tempBusinessConfig.getTempBusinessMobile().equals(""))
            binding.businessMobile.setText(BAAD.tempBusinessConfig.getTempBusinessMobile());

        if (!BAAD.tempBusinessConfig.getTempBusinessMobileTwo().equals(""))
            binding.businessMobileTwo.setText(BAAD.tempBusinessConfig.getTempBusinessMobileTwo());

        if (!BAAD.tempBusinessConfig.getTempBusinessEmail().equals(""))
            binding.businessEmail.setText(BAAD.tempBusinessConfig.getTempBusinessEmail());

        if (!BAAD.tempBusinessConfig.getTempBusinessWebsite().equals(""))
            binding.businessWebsite.setText(BAAD.tempBusinessConfig.getTempBusinessWebsite());

        if (!BAAD.tempBusinessConfig.getTempBusinessAddress().equals(""))
            binding.businessAddress.setText(BAAD.tempBusinessConfig.getTempBusinessAddress());

        // The logo is stored as a Base64 string. With no stored logo, only the square image gets
        // the choose_logo placeholder and neither layout's visibility is changed.
        if (!BAAD.tempBusinessConfig.getTempBusinessLogo().equals("")) {
            // Only an exact "square" selects the square layout; any other content value, including
            // an empty one, takes the rectangle branch.
            if (BAAD.tempBusinessConfig.getTempBusinessContent().equals("square")) {
                binding.logoSquareLayout.setVisibility(View.VISIBLE);
                binding.logoRectangleLayout.setVisibility(View.GONE);
                byte[] logoBytes = Base64.decode(BAAD.tempBusinessConfig.getTempBusinessLogo().getBytes(), Base64.DEFAULT);
                binding.logoSquareImage.setImageBitmap(BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length));
            } else {
                binding.logoRectangleLayout.setVisibility(View.VISIBLE);
                binding.logoSquareLayout.setVisibility(View.GONE);
                byte[] logoBytes = Base64.decode(BAAD.tempBusinessConfig.getTempBusinessLogo().getBytes(), Base64.DEFAULT);
                // The rectangle branch then crops away the transparent border; with no visible
                // pixels the bounds below stay at zero.
                Bitmap bitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);
                // trim the transparent border around the rectangle logo
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int smallX = 0;
                int largeX = 0;
                int smallY = 0;
                int largeY = 0;

                // Scans columns from the left for the first one with a non-transparent pixel; the
                // outer test stops once smallX is set to a non-zero column.
                for (int x = 0; x < width && smallX == 0; x++) {
                    for (int y = 0; y < height; y++) {
                        if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                            smallX = x;
                            break;
                        }
                    }
                }

                // Same scan from the rightmost column inward, giving the last column that holds a
                // visible pixel.
                for (int x = width - 1; x >= 0 && largeX == 0; x--) {
                    for (int y = 0; y < height; y++) {
                        if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                            largeX = x;
                            break;
                        }
                    }
                }

                // Scans rows from the top for the first one with a visible pixel.
                for (int y = 0; y < height && smallY == 0; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                            smallY = y;
                            break;
                        }
                    }
                }

                // Scans rows from the bottom up for the last row with a visible pixel.
                for (int y = height - 1; y >= 0 && largeY == 0; y--) {
                    for (int x = 0; x < width; x++) {
                        if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                            largeY = y;
                            break;
                        }
                    }
                }

                // Example: a 100×50 bitmap with visible pixels in columns 10–89 and rows 5–44
                // gives a crop at (10,5) of size 79×39. If the bounds do not satisfy both smallX <
                // largeX and smallY < largeY, the image is set to null.
                binding.logoRectangleImage.setImageBitmap(smallX < largeX && smallY < largeY ? Bitmap.createBitmap(bitmap, smallX, smallY, largeX - smallX, largeY - smallY) : null);
            }
        } else binding.logoSquareImage.setImageResource(R.drawable.choose_logo);

        // The toolbar is set up again on each refresh, and a new back listener replaces the old
        // one every time.
        binding.toolbarInclude.title.setText(getResources().getString(R.string.add_your_business_details));
        binding.toolbarInclude.backBtn.setOnClickListener(new NewBusinessBackClickListener(this));
        binding.toolbarInclude.btnAction.setVisibility(View.VISIBLE);
        binding.toolbarInclude.btnAction.setText(getString(R.string.btn_save));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled here; a cancelled pick or crop falls through with no
        // effect.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 carries a picked image whose Uri is in the result data.
            if (requestCode == 1) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    // The size check runs before cropping; an oversized file only shows a toast
                    // and never reaches uCrop.
                    if (AppUtils.isFileUnderSizeLimit(this, selectedImage)) {
                        // Every crop writes to the same cache file, so each new crop overwrites
                        // the previous output.
                        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage"));


                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();

                        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, selectedImage);
                        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);

                        // Caps the crop output at 512×512 pixels.
                        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 512);
                        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 512);

                        // uCrop is started by an explicit intent carrying the extras bundle, so
                        // its result returns to this activity.
                        intent.setClass(this, UCropActivity.class);
                        intent.putExtras(bundle);

                        // The crop result comes back to the UCrop.REQUEST_CROP branch below.
                        startActivityForResult(intent, UCrop.REQUEST_CROP);
                    } else {
                        AppUtils.showToast(getString(R.string.toast_image_size_exceeded));
                    }

                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Defaults to 0 when the ratio extra is absent, which leads to the square branch.
                float imageRatio = data.getFloatExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0);
                logoUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                if (logoUri != null) {
                    // A ratio of 2 or more counts as rectangle: a 1024×512 crop gives 2.0 and is a
                    // rectangle, while 1.5 or 1.0 is square.
                    if (imageRatio>=2) {
                        BAAD.tempBusinessConfig.setTempBusinessContent("rectangle");
                    }else{
                        BAAD.tempBusinessConfig.setTempBusinessContent("square");
                    }
                    // The next screen gets the crop Uri as a string plus the ratio.
                    startActivity(new Intent(this, BASetLogoActivity.class).putExtra("imageUri", logoUri.toString()).putExtra("imageRatio",imageRatio));
                }
            }
        }


        // This is checked outside the RESULT_OK branch because a failed uCrop run returns
        // UCrop.RESULT_ERROR instead. The Throwable arrives under the uCrop error extra.
        if (resultCode == UCrop.RESULT_ERROR) {
            // The error result carries the Throwable, which is only written to the log; the user
            // sees nothing.
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            Log.e("TAG", "handleCropError: " + cropError.getMessage());
        }
    }

    /**
     * Shows a blocking progress dialog and posts the new business. The callback dismisses the
     * dialog on error, on a null response or one that does not parse, and after one that parses.
     */
    public final void sendBusinessRequest() {
        // The dialog goes up before the request is queued; every path in the callback below
        // dismisses it.
        AppUtils.showBlockingProgressDialog(this, getResources().getString(R.string.progress_title), getResources().getString(R.string.progress_description));
        ApiClient.ApiCallback callback = new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                // A null response is treated like a failure, with the same toast as a parse error
                // or network error.
                if (response!=null){
                    // All four keys are read before the stored business data is cleared. A
                    // response missing any of them ends in the catch below, and the clearing below
                    // is never reached.
                    JSONObject data = (new JSONObject(response)).getJSONObject("data");
                    JSONObject primaryObj = data.getJSONObject("primary");
                    JSONArray business = data.getJSONArray("business");
                    JSONObject user = data.getJSONObject("user");

                    // Clearing happens before anything new is stored, so afterwards the saved
                    // list, primary business and limit come only from this response.
                    BAAD.appPrefs.clearBusinessData();
                    BAAD.userConfig.setBusinessLimit(user.getInt("user_business_limit"));

                    // An empty business array is skipped, leaving the saved list empty after the
                    // clear above.
                    if (business.length() != NONE) {
                        businessManager.saveBusinessList(BANewBusinessActivity.this, business);
                    }

                    // Only a primary whose message is exactly "active" is saved; any other message
                    // sends the user to category selection instead.
                    if (primaryObj.getString("message").equals("active")) {
                        businessManager.savePrimaryBusiness(primaryObj);
                        // The screen type is trimmed and compared case-insensitively, so "
                        // firstbusiness " also matches.
                        if (BAAD.tempBusinessConfig.getTempScreenType().trim().equalsIgnoreCase("FirstBusiness")) {
                            // The registered flag is written with apply, so the write finishes in
                            // the background while the next screen starts.
                            SharedPreferences.Editor editor = BAAD.appPrefs.prefs.edit();
                            editor.putBoolean("IsBusinessRegistered", true);
                            editor.apply();
                            // Each branch dismisses the dialog before starting its screen.
                            AppUtils.dismissProgressDialog();

                            startActivity(new Intent(BANewBusinessActivity.this, BADataActivity.class));
                        } else {
                            AppUtils.dismissProgressDialog();

                            startActivity(new Intent(BANewBusinessActivity.this, BABusinessListActivity.class));
                        }
                    } else {
                        AppUtils.dismissProgressDialog();
                        // The temp screen type is set before the category screen opens, so that
                        // screen starts with "NewBusiness" already stored.
                        BAAD.tempBusinessConfig.setTempScreenType("NewBusiness");

                        startActivity(new Intent(BANewBusinessActivity.this, BABusinessCategoryActivity.class));
                    }
                    // Runs after every parsed path, so this screen closes once the server's reply
                    // has been handled.
                    finish();
                }else{
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(getString(R.string.toast_your_business_has_been_not_added));
                }
                } catch (JSONException e) {
                    // A missing key or a non-JSON body lands here with the stored business data
                    // left untouched, as long as the failure comes before the clear.
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(getString(R.string.toast_your_business_has_been_not_added));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network and server errors reported by Volley end here, with the same toast as a
                // parse failure.
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(getString(R.string.toast_your_business_has_been_not_added));
            }
        };
        // Each submit stores its request in ApiClient's static field, replacing any earlier one;
        // the queue there is made once and then reused, so no submit leaves a queue running.
        if (ApiClient.requestQueue == null) ApiClient.requestQueue = Volley.newRequestQueue(this);
        // The endpoint is the shared base URL plus the new-business path; the request object
        // receives only this URL and the two listeners.
        String url = ApiClient.baseUrl + ApiClient.newBusinessDataPath;
        // The same callback is wrapped twice, once for responses and once for errors.
        ApiClient.currentRequest = new NewBusinessRequest(url, new ApiResponseListener(callback), new ErrorListener(callback));
        // The initial timeout passed to the retry policy is 0 ms, unlike the 10000 ms used for the
        // profile save; retries and backoff keep Volley's defaults.
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }

}
