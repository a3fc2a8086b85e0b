package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;
import com.apps.brandad365.admanager.BAAD;
import com.apps.brandad365.modules.themeModule.activity.BAStoryCreateActivity;
import com.apps.brandad365.modules.themeModule.activity.BAThemeCreateActivity;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.TextDelegate;

import app.support.ObjectResponseListener;
import app.picker.EditTextAdapter;
import ui.KeyboardUtils;
import app.data.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dialog for editing template text. Each item maps "oText", the text in the template, to "nText",
 * its replacement.
 */
@SuppressLint("RestrictedApi")

public final class EditTextDialog implements View.OnClickListener {

    public Dialog dialog;

    public Context context;

    public EditText inputField;

    public ImageView closeButton;

    public TextView saveButton;

    public RecyclerView listView;

    public ArrayList<HashMap<String, String>> items;

    public EditTextAdapter adapter;

    public LottieDrawable lottieDrawable;

    public EditTextDialog(Context context, ArrayList<HashMap<String, String>> items, LottieDrawable lottieDrawable) {

        this.context = context;

        this.items = items;

        this.lottieDrawable = lottieDrawable;

        this.dialog = new Dialog(context);
    }

    public final void showEditDialog() {

        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
        // Android throws.
        this.dialog.requestWindowFeature(1);

        this.dialog.setContentView(R.layout.dialog_edit_text);

        // Color 0 is fully transparent, leaving only the layout's own shape visible.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        this.closeButton = (ImageView) this.dialog.findViewById(R.id.closeEditTextBox);

        this.listView = (RecyclerView) this.dialog.findViewById(R.id.listEditTextBox);

        this.inputField = (EditText) this.dialog.findViewById(R.id.inputEditTextBox);

        this.saveButton = (TextView) this.dialog.findViewById(R.id.saveEditTextBox);

        this.inputField.setCursorVisible(true);

        this.closeButton.setOnClickListener(this);

        this.listView.setOnClickListener(this);

        this.inputField.setOnClickListener(this);

        this.saveButton.setOnClickListener(this);

        this.dialog.show();

        this.adapter = new EditTextAdapter(this.context, this.items, new
                ObjectResponseListener(this));

        this.listView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));

        this.listView.setAdapter(this.adapter);

        String str = this.items.get(BAStoryCreateActivity.selectedTextIndex).get("nText");

        // The field is prefilled before the watcher is added, so this setText does not write back
        // into items.
        this.inputField.setText(this.items.get(BAStoryCreateActivity.selectedTextIndex).get("nText"));

        this.inputField.addTextChangedListener(new StoryTextWatcher(this));

        this.inputField.requestFocus();
    }

    /**
     * Only the close and save buttons act; clicks on the list or the input field return without
     * effect.
     */
    @Override
    public final void onClick(View view) {

        int id = view.getId();
        Exception e;

        if (id == R.id.closeEditTextBox) {

            this.dialog.dismiss();

            return;

        } else {

            if (id != R.id.saveEditTextBox) {

                return;

            } else {

                // Blank or whitespace-only input is rejected before any state changes.
                if (this.inputField.getText().toString().trim().isEmpty()) {

                    AppUtils.showToast(this.context.getString(R.string.toast_please_enter_text));

                    return;

                } else {
                    try {

                        // getMode() must not return null. In "post" mode the text goes to
                        // BAThemeCreateActivity.nameOverride, otherwise to
                        // BAStoryCreateActivity.editedText, and both paths rebuild the builder the
                        // same way.
                        if (BAAD.editorMode.equals("post")) {

                            BAThemeCreateActivity.nameOverride = this.inputField.getText().toString().trim();

                            if (!BAThemeCreateActivity.nameOverride.equalsIgnoreCase("")) {

                                KeyboardUtils.hideKeyboard(view);

                                this.items.get(BAStoryCreateActivity.
                                        selectedTextIndex).put("nText", BAThemeCreateActivity.nameOverride);

                                TextDelegate builder = new TextDelegate(this.lottieDrawable);

                                // The builder is rebuilt from every item, so all pairs apply, not
                                // only the edited one. For example, items ("Shop"→"Cafe") and
                                // ("Sale"→"Offer") give two setText calls.
                                for (int i = 0; i < this.items.size(); i++) {

                                    builder.setText(this.items.get(i).get("oText"), this.items.get(i).get("nText"));
                                }

                                this.lottieDrawable.setTextDelegate(builder);

                            } else {

                                AppUtils.showToast(this.context.getString(R.string.toast_please_enter_text));
                            }

                        } else {

                            TextDelegate stringReplacementMap;

                            BAStoryCreateActivity.editedText = this.inputField.getText().toString().trim();

                            if (!BAStoryCreateActivity.editedText.equalsIgnoreCase("")) {

                                KeyboardUtils.hideKeyboard(view);

                                this.items.get(BAStoryCreateActivity.
                                        selectedTextIndex).put("nText", BAStoryCreateActivity.editedText);

                                stringReplacementMap = new TextDelegate(this.lottieDrawable);

                                for (int i2 = 0; i2 < this.items.size(); i2++) {

                                    stringReplacementMap.setText(this.items.get(i2).get("oText"), this.items.get(i2).get("nText"));
                                }

                                this.lottieDrawable.setTextDelegate(stringReplacementMap);

                            } else {

                                AppUtils.showToast(this.context.getString(R.string.toast_please_enter_text));

                            }
                        }
                        this.dialog.dismiss();

                        return;

                    } catch (Exception e2) {

                        e = e2;
                    }
                }
            }
        }

        // Reached only when the save block threw; the trace is printed and the dialog stays open.
        e.printStackTrace();
    }
}
