/*
 * Lets the user edit the selected business's contact details and logo, then sends the update to
 * the server. onCreate and onResume load the business at the stored position and call
 * bindBusinessData, which copies either the on-screen fields or the stored business into the
 * BAAD.tempBusinessConfig draft, then fills the fields and shows the logo from that draft. The
 * action button validates the fields and calls updateBusiness, whose success path saves the
 * returned data and closes the screen. The logo buttons save the typed fields to the draft first,
 * then open either an image picker (which goes on to UCrop and BASetLogoActivity) or
 * BACustomLogoActivity. While the business may be edited, the fields stay enabled; a touch outside
 * the focused field hides the keyboard.
 */
package com.apps.brandad365.modules.businessModule.activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.auth.rpc.BusinessStore;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.supportModule.activity.BAFeedbackActivity;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.data.AppUtils;
import app.data.BaseActivity;

import app.support.ApiClient;
import app.support.EditBusinessRequest;
import app.support.ErrorListener;
import app.support.ResponseListener;

import app.dialogs.LogoChooserSheet;


import ui.KeyboardUtils;
import app.business.BusinessItem;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



import databinding.ActivityEditBusinessBinding;

@SuppressLint({"SetTextI18n", "RestrictedApi"})
public class BAEditBusinessActivity extends BaseActivity implements View.OnClickListener {
    // View binding for the layout, set in onCreate before any other method here reads it.
    public ActivityEditBusinessBinding binding;
    public BusinessStore businessStore;
    // Business being edited, picked from the business list by the stored position and replaced on
    // every onResume.
    public BusinessItem businessItem;
    // Content URI of the last crop result; once set, a press of the action button counts as a logo
    // change even when no text differs.
    public Uri logoUri = null;
    // Set only by the address watcher when the address differs from the draft; nothing here sets
    // it back to false.
    public boolean textChanged = false;
    // Kept in a field so the sheet's own callbacks can dismiss it after they start the next
    // screen.
    public LogoChooserSheet logoChooserSheet;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditBusinessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        businessStore = new BusinessStore();

        // The position comes from the temp preferences and defaults to 0, so without a stored
        // value the first business in the list is edited.
        int tempPosition = BAAD.tempBusinessConfig.preferences.getInt("tempBusinessPosition", 0);
        businessItem = BAAD.businessConfig.getBusinessModels(this).get(tempPosition);


        bindBusinessData();

        binding.toolbarInclude.backBtn.setOnClickListener(this);
        binding.toolbarInclude.btnAction.setOnClickListener(this);
        binding.editSquareLogo.setOnClickListener(this);
        binding.editRectangleLogo.setOnClickListener(this);

        // The watcher is added after the first bindBusinessData, so the setText calls in that
        // first bind do not reach it.
        binding.businessAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The draft address is written before the field is filled, so a bind does not set
                // the flag; only typed text that differs after trimming does.
                if (!s.toString().trim().equals(BAAD.tempBusinessConfig.getTempBusinessAddress().trim())) {
                    textChanged = true;
                }
                // Caps the address at 120 characters: pasting 130 keeps the first 120 and moves
                // the cursor to the end. The setText re-enters this method with exactly 120
                // characters, which passes this check.
                if (s.length() > 120) {
                    String shortened = s.toString().substring(0, 120);
                    binding.businessAddress.setText(shortened);
                    binding.businessAddress.setSelection(120);
                    AppUtils.showToast(getString(R.string.toast_maximum_character_limit_reached));
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so a first launch binds twice; later it reloads
        // the business each time the screen comes back to the front.
        int tempPosition = BAAD.tempBusinessConfig.preferences.getInt("tempBusinessPosition", 0);
        businessItem = BAAD.businessConfig.getBusinessModels(this).get(tempPosition);
        bindBusinessData();
    }

    // Fills the screen from the draft and the selected business and decides whether the fields
    // stay editable. Only a primary business with editLimit above 0 keeps its inputs enabled; the
    // limit-reached and non-primary cases fall through and disable every field and logo button.
    public final void bindBusinessData() {
        binding.toolbarInclude.title.setText(getString(R.string.edit_your_business));
        binding.toolbarInclude.btnAction.setVisibility(View.VISIBLE);

        // A draft logo, stored as a Base64 string, wins over the saved remote logo; the draft
        // content value picks the square or rectangle layout.
        if (!BAAD.tempBusinessConfig.getTempBusinessLogo().equals("")) {
            if (BAAD.tempBusinessConfig.getTempBusinessContent().equals("square")) {
                binding.editSquareLayout.setVisibility(View.VISIBLE);
                binding.editRectangleLogo.setVisibility(View.GONE);

                // The draft string is decoded to bytes and then to a Bitmap shown as is in the
                // square image.
                byte[] logoBytes = Base64.decode(BAAD.tempBusinessConfig.getTempBusinessLogo().getBytes(), Base64.DEFAULT);
                Bitmap logoBitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);

                binding.logoSquareImage.setImageBitmap(logoBitmap);
            } else {
                binding.editRectangleLogo.setVisibility(View.VISIBLE);
                binding.editSquareLayout.setVisibility(View.GONE);

                byte[] logoBytes = Base64.decode(BAAD.tempBusinessConfig.getTempBusinessLogo().getBytes(), Base64.DEFAULT);
                Bitmap logoBitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.length);

                // Trim the transparent border around the logo
                int yStart = 0, xStart = 0, xEnd = 0, yEnd = 0;
                int color;
                int height = logoBitmap.getHeight();
                int width = logoBitmap.getWidth();
                // Scans columns from the left and keeps the first column holding a pixel that is
                // not Color.TRANSPARENT; only a pixel whose whole ARGB value is 0 counts as
                // transparent. The outer loop stops once xStart is no longer 0.
                for (int x = 0; x < width && xStart == 0; x++) {
                    for (int y = 0; y < height; y++) {
                        color = logoBitmap.getPixel(x, y);
                        if (color != Color.TRANSPARENT) {
                            xStart = x;
                            break;
                        }
                    }
                }

                // Same scan from the right edge to find xEnd.
                for (int x = width - 1; x >= 0 && xEnd == 0; x--) {
                    for (int y = 0; y < height; y++) {
                        color = logoBitmap.getPixel(x, y);
                        if (color != Color.TRANSPARENT) {
                            xEnd = x;
                            break;
                        }
                    }
                }

                // Rows from the top give yStart: e.g. a 100x40 logo drawn over columns 10..89 and
                // rows 5..34 yields xStart 10, xEnd 89, yStart 5, yEnd 34.
                for (int y = 0; y < height && yStart == 0; y++) {
                    for (int x = 0; x < width; x++) {
                        color = logoBitmap.getPixel(x, y);
                        if (color != Color.TRANSPARENT) {
                            yStart = y;
                            break;
                        }
                    }
                }

                // Rows from the bottom give yEnd; with the example above createBitmap copies a
                // 79x29 region starting at (10,5).
                for (int y = height - 1; y >= 0 && yEnd == 0; y--) {
                    for (int x = 0; x < width; x++) {
                        color = logoBitmap.getPixel(x, y);
                        if (color != Color.TRANSPARENT) {
                            yEnd = y;
                            break;
                        }
                    }
                }

                // A logo with no box of positive size, such as a fully transparent one, clears the
                // image instead of failing.
                Bitmap finalBitmap = xStart < xEnd && yStart < yEnd ? Bitmap.createBitmap(logoBitmap, xStart, yStart, xEnd - xStart, yEnd - yStart) : null;
                binding.logoRectangleImage.setImageBitmap(finalBitmap);
            }
        } else if (!BAAD.businessConfig.getLogo().equals("")) {

            // Without a draft logo, the saved business's screenType picks the layout and Glide
            // loads its logoUrl into the matching image.
            if (businessItem.screenType.equals("square")) {
                binding.editSquareLayout.setVisibility(View.VISIBLE);
                binding.editRectangleLogo.setVisibility(View.GONE);

                Glide.with(BAEditBusinessActivity.this).load(businessItem.logoUrl).into(binding.logoSquareImage);
            } else {
                binding.editRectangleLogo.setVisibility(View.VISIBLE);
                binding.editSquareLayout.setVisibility(View.GONE);

                Glide.with(BAEditBusinessActivity.this).load(businessItem.logoUrl).into(binding.logoRectangleImage);
            }

        } else {
            // With no logo at all, the square image shows the choose-logo drawable as a prompt.
            binding.logoSquareImage.setImageResource(R.drawable.choose_logo);
        }

        // The edit-limit line is made visible only for the primary business; for others the edit
        // image is hidden.
        if (businessItem.isPrimary.equals("true")) {
            binding.txtBusinessEditLimit.setVisibility(View.VISIBLE);
        } else {
            binding.editImage.setVisibility(View.GONE);
        }

        // When the temp screen flag is "edit", the draft takes the fields' current text so a
        // return from a logo screen keeps what was typed; otherwise it is reset from the stored
        // business.
        if (BAAD.tempBusinessConfig.preferences.getString("tempBusinessScreen", "").trim().equalsIgnoreCase("edit")) {
            BAAD.tempBusinessConfig.setTempBusinessName(binding.businessName.getText().toString().trim());
            BAAD.tempBusinessConfig.setTempBusinessMobile(binding.businessMobile.getText().toString().trim());
            BAAD.tempBusinessConfig.setTempBusinessMobileTwo(binding.businessMobileTwo.getText().toString().trim());
            BAAD.tempBusinessConfig.setTempBusinessEmail(binding.businessEmail.getText().toString().trim());
            BAAD.tempBusinessConfig.setTempBusinessWebsite(binding.businessWebsite.getText().toString().trim());
            BAAD.tempBusinessConfig.setTempBusinessAddress(binding.businessAddress.getText().toString().trim());
        } else {
            BAAD.tempBusinessConfig.setTempBusinessName(businessItem.name);
            BAAD.tempBusinessConfig.setTempBusinessMobile(businessItem.mobile);
            BAAD.tempBusinessConfig.setTempBusinessMobileTwo(businessItem.mobileTwo);
            BAAD.tempBusinessConfig.setTempBusinessEmail(businessItem.email);
            BAAD.tempBusinessConfig.setTempBusinessWebsite(businessItem.website);
            BAAD.tempBusinessConfig.setTempBusinessAddress(businessItem.address);
        }

        // Fields are always filled from the draft, so both branches above end in the same display
        // path.
        binding.businessName.setText(BAAD.tempBusinessConfig.getTempBusinessName());
        binding.businessMobile.setText(BAAD.tempBusinessConfig.getTempBusinessMobile());
        binding.businessMobileTwo.setText(BAAD.tempBusinessConfig.getTempBusinessMobileTwo());
        binding.businessEmail.setText(BAAD.tempBusinessConfig.getTempBusinessEmail());
        binding.businessWebsite.setText(BAAD.tempBusinessConfig.getTempBusinessWebsite());
        binding.businessAddress.setText(BAAD.tempBusinessConfig.getTempBusinessAddress());

        // A primary business with edits left shows an update button and the remaining count, e.g.
        // editLimit 3 appends " 3" to the limit label.
        if (businessItem.isPrimary.equals("true")) {
            if (businessItem.editLimit > 0) {
                binding.toolbarInclude.btnAction.setText(getString(R.string.btn_update));

                binding.txtBusinessEditLimit.setText(getResources().getString(R.string.business_edit_limit) + " " + businessItem.editLimit);
                // Returning here skips the block below, leaving every input enabled.
                return;
            } else {
                binding.toolbarInclude.btnAction.setText("CONTACT");
                binding.txtBusinessEditLimit.setText(getString(R.string.your_business_edit_limit_reached));
                AppUtils.showToast(getString(R.string.your_business_edit_limit_reached));
            }
        } else {
            binding.toolbarInclude.btnAction.setText(getString(R.string.btn_make_primary));
        }

        // Reached when the limit is used up or the business is not primary; all inputs and logo
        // buttons are turned off.
        binding.editSquareLogo.setEnabled(false);
        binding.editRectangleLogo.setEnabled(false);
        binding.businessEmail.setEnabled(false);
        binding.businessMobile.setEnabled(false);
        binding.businessMobileTwo.setEnabled(false);
        binding.businessName.setEnabled(false);
        binding.businessWebsite.setEnabled(false);
        binding.businessAddress.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.btnAction:
                // The action button only does something for the primary business; with edits left
                // it saves, otherwise it opens the feedback screen.
                if (businessItem.isPrimary.equals("true")) {
                    if (businessItem.editLimit > 0) {
                        // The typed fields are compared with the stored business (the draft only
                        // takes them below, once a change is found).
                        boolean isEditable = binding.businessName.getText().toString().trim().equals(businessItem.name) &&
                                binding.businessMobile.getText().toString().trim().equals(businessItem.mobile) &&
                                binding.businessMobileTwo.getText().toString().trim().equals(businessItem.mobileTwo) &&
                                binding.businessEmail.getText().toString().trim().equals(businessItem.email) &&
                                binding.businessWebsite.getText().toString().trim().equals(businessItem.website) &&
                                binding.businessAddress.getText().toString().trim().equals(businessItem.address) ? false : true;


                        // A picked-and-cropped logo or any draft logo counts as an image change.
                        boolean imageEditable = logoUri != null || !BAAD.tempBusinessConfig.getTempBusinessLogo().isEmpty() ? true : false;

                        // Any differing field, logo change or address edit starts a save; with
                        // none, a toast says nothing changed and no request is made.
                        if (isEditable || imageEditable || textChanged) {
                            // The progress dialog is shown before validation, so each failed check
                            // below must dismiss it itself.
                            AppUtils.showProgressDialog(BAEditBusinessActivity.this, getResources().getString(R.string.progress_title), getResources().getString(R.string.edit_business_description));

                            BAAD.tempBusinessConfig.setTempBusinessName(binding.businessName.getText().toString().trim());
                            BAAD.tempBusinessConfig.setTempBusinessMobile(binding.businessMobile.getText().toString().trim());
                            BAAD.tempBusinessConfig.setTempBusinessMobileTwo(binding.businessMobileTwo.getText().toString().trim());
                            BAAD.tempBusinessConfig.setTempBusinessEmail(binding.businessEmail.getText().toString().trim());
                            BAAD.tempBusinessConfig.setTempBusinessWebsite(binding.businessWebsite.getText().toString().trim());
                            BAAD.tempBusinessConfig.setTempBusinessAddress(binding.businessAddress.getText().toString().trim());

                            // Checks run in order and stop at the first failure: a non-empty name,
                            // a trimmed mobile of exactly 10 characters, and an email that is
                            // either empty or passes isValidEmail.
                            if (binding.businessName.getText().toString().trim().equalsIgnoreCase("")) {
                                AppUtils.showToast(getString(R.string.toast_please_enter_business_name));
                                AppUtils.dismissProgressDialog();
                            } else if (binding.businessMobile.getText().toString().trim().equalsIgnoreCase("") ||
                                    binding.businessMobile.getText().toString().trim().length() != 10) {
                                AppUtils.showToast(getString(R.string.toast_please_enter_valid_mobile_number));
                                AppUtils.dismissProgressDialog();
                            } else if (!(binding.businessEmail.getText().toString().trim().equalsIgnoreCase("") || isValidEmail(binding.businessEmail.getText().toString().trim()))) {
                                AppUtils.showToast(getString(R.string.toast_please_enter_valid_email));
                                AppUtils.dismissProgressDialog();
                            } else {
                                updateBusiness();
                            }
                        } else {
                            AppUtils.showToast(getString(R.string.toast_no_data_or_logo_updated));
                        }
                    } else {
                        // With no edits left, the button leads to the feedback screen opened in
                        // its contact-us mode.
                        startActivity(new Intent(this, BAFeedbackActivity.class).putExtra("screenType", getResources().getString(R.string.contact_us)));
                    }
                }
                break;
            case R.id.editRectangleLogo:
            case R.id.editSquareLogo:
                // Both logo buttons share one bottom sheet; each choice saves the typed fields
                // into the draft and marks the screen as "edit" before leaving, so the next bind
                // keeps that text.
                logoChooserSheet = new LogoChooserSheet(new LogoChooserSheet.LogoChooserListener() {
                    @Override
                    public void onUploadImage() {
                        BAAD.tempBusinessConfig.setTempBusinessName(binding.businessName.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessMobile(binding.businessMobile.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessMobileTwo(binding.businessMobileTwo.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessEmail(binding.businessEmail.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessWebsite(binding.businessWebsite.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessAddress(binding.businessAddress.getText().toString().trim());
                        BAAD.tempBusinessConfig.markTempBusinessScreenEdit();
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                                .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

                        // The picker asks for any image type but limits the offer to JPEG and PNG
                        // through EXTRA_MIME_TYPES.
                        String[] mimeTypes = {"image/jpeg", "image/png"};
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        // Request code 1 is the one onActivityResult treats as a picked image.
                        startActivityForResult(Intent.createChooser(intent, ""), 1);
                        logoChooserSheet.dismiss();
                    }

                    @Override
                    public void onUploadText() {
                        BAAD.tempBusinessConfig.setTempBusinessName(binding.businessName.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessMobile(binding.businessMobile.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessMobileTwo(binding.businessMobileTwo.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessEmail(binding.businessEmail.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessWebsite(binding.businessWebsite.getText().toString().trim());
                        BAAD.tempBusinessConfig.setTempBusinessAddress(binding.businessAddress.getText().toString().trim());
                        BAAD.tempBusinessConfig.markTempBusinessScreenEdit();
                        // The text option opens BACustomLogoActivity without waiting for a result.
                        startActivity(new Intent(BAEditBusinessActivity.this, BACustomLogoActivity.class));
                        logoChooserSheet.dismiss();
                    }
                });
                logoChooserSheet.show(getSupportFragmentManager(), "ModalBottomSheet");
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK carries a picked or cropped image; a cancelled picker or crop does
        // nothing here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    // Images over the size limit are refused with a toast and never reach the
                    // cropper.
                    if (AppUtils.isFileUnderSizeLimit(BAEditBusinessActivity.this, imageUri)) {
                        // Every crop writes to the same cache file, so each new crop overwrites
                        // the last.
                        File cropFile = new File(getCacheDir(), "SampleCropImage");
                        Uri destinationUri = Uri.fromFile(cropFile);

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();

                        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, imageUri);
                        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
                        // UCrop caps the cropped output at 512 by 512 pixels.
                        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 512);
                        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 512);

                        intent.setClass(BAEditBusinessActivity.this, UCropActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, UCrop.REQUEST_CROP);
                    } else {
                        AppUtils.showToast(getString(R.string.toast_image_size_exceeded));
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The crop's aspect ratio picks the layout: 1024x512 gives 2.0 and becomes
                // "rectangle", while 3:2 gives 1.5 and a missing ratio defaults to 0, both
                // "square".
                float ratio = data.getFloatExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f);
                logoUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                if (ratio >= 2.0) {
                    BAAD.tempBusinessConfig.setTempBusinessContent("rectangle");
                } else {
                    BAAD.tempBusinessConfig.setTempBusinessContent("square");
                }

                // BASetLogoActivity receives the cropped URI as a string and the ratio.
                Intent intent = new Intent(BAEditBusinessActivity.this, BASetLogoActivity.class)
                        .putExtra("imageUri", logoUri.toString())
                        .putExtra("imageRatio", ratio);
                startActivity(intent);
            }
        }
        // A crop error is read from the result data; its message is shown, or an empty toast if
        // none was sent.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            AppUtils.showToast(cropError != null ? cropError.getMessage() : "");
        }
    }

    // Builds the edit request and hands it to Volley; the callback handles the reply on success
    // and failure.
    public final void updateBusiness() {
        ApiClient.ApiCallback callback = new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                boolean isBusinessEdited = false;
                if (result != null) {
                    // The reply is expected as an object whose "data" holds a "primary" object and
                    // a "business" array; a missing key throws JSONException and ends in the
                    // failure toast.
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    JSONObject primary = data.getJSONObject("primary");
                    JSONArray businesses = data.getJSONArray("business");

                    // A non-empty business array is stored even when the primary status below is
                    // not "active".
                    if (businesses.length() != 0) {
                        businessStore.saveBusinessList(BAEditBusinessActivity.this, businesses);
                    }

                    // Only a primary "message" of "active" counts as success: the config is
                    // cleared, the primary business stored, the theme reloaded with the returned
                    // logo, and the screen closed.
                    if (primary.getString("message").equals("active")) {
                        isBusinessEdited = true;
                        BAAD.businessConfig.clear();
                        businessStore.savePrimaryBusiness(primary);
                        BAAD.themeManager.startBusinessLoad(BAEditBusinessActivity.this);
                        BAAD.themeManager.loadCroppedImage(BAEditBusinessActivity.this, primary.getString("business_logo"));
                        AppUtils.dismissProgressDialog();
                        finish();
                    }
                }
                // Any reply without that status, including a null result, dismisses the dialog and
                // shows the not-edited toast.
                if (!isBusinessEdited) {
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(getString(R.string.toast_your_business_has_been_not_edited));
                }
                } catch (JSONException e) {
                    // A malformed reply is reported the same way as a rejected edit.
                    AppUtils.dismissProgressDialog();
                    AppUtils.showToast(getString(R.string.toast_your_business_has_been_not_edited));
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network and server errors also dismiss the dialog and show the not-edited toast.
                AppUtils.dismissProgressDialog();
                AppUtils.showToast(getString(R.string.toast_your_business_has_been_not_edited));
            }
        };
        // Each call creates a new request queue and stores it and the request in ApiClient's
        // static fields.
        ApiClient.requestQueue = Volley.newRequestQueue(this);
        String url = ApiClient.baseUrl + ApiClient.editBusinessDataPath;
        ApiClient.currentRequest = new EditBusinessRequest(url, new ResponseListener(callback), new ErrorListener(callback));
        // The timeout is 10000 ms, with Volley's default retry count and backoff multiplier.
        ApiClient.currentRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ApiClient.requestQueue.add(ApiClient.currentRequest);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // On a lift or move while an EditText (other than a WebView input) has focus, the touch is
        // checked against that field's bounds.
        View view = getCurrentFocus();
        if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int[] screenCoords = new int[2];
            view.getLocationOnScreen(screenCoords);
            // Converts the raw screen touch into the field's parent coordinates: a field at screen
            // x 100 with left 20, touched at raw x 50, gives 50 + 20 - 100 = -30, which is left of
            // 20, so the keyboard hides.
            float x = event.getRawX() + view.getLeft() - screenCoords[0];
            float y = event.getRawY() + view.getTop() - screenCoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                KeyboardUtils.hideKeyboard(view);
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }
}
