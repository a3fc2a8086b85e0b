/*
 * Shows a dialog for editing one text layer of a Lottie animation. items holds one map per layer,
 * with "oText" as the animation's original text and "nText" as its replacement, and
 * BAStoryCreateActivity.selectedTextIndex picks the layer being edited. Typing updates that item
 * live through StoryTextWatcher, and Save rebuilds a TextDelegate from every item and applies it
 * to the drawable. showEditDialog must run before any click is handled, since it finds the views
 * and creates the adapter.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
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

@SuppressLint("RestrictedApi")

public final class EditTextDialog implements View.OnClickListener {

    /**
     * Created in the constructor; the views inside it exist only after showEditDialog has set its
     * content.
     */
    public Dialog dialog;

    public Context context;

    public EditText inputField;

    public ImageView closeButton;

    public TextView saveButton;

    public RecyclerView listView;

    /**
     * The caller's list itself is stored, so edits made through this dialog are visible to the
     * caller.
     */
    public ArrayList<HashMap<String, String>> items;

    public EditTextAdapter adapter;

    /**
     * Its text delegate is replaced on each successful save.
     */
    public LottieDrawable lottieDrawable;

    public EditTextDialog(Context context, ArrayList<HashMap<String, String>> items, LottieDrawable lottieDrawable) {

        this.context = context;

        this.items = items;

        this.lottieDrawable = lottieDrawable;

        this.dialog = new Dialog(context);
    }

    public final void showEditDialog() {

        // The feature must be requested before setContentView, or
        // Android throws.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.dialog.setContentView(R.layout.dialog_edit_text);

        // A transparent window leaves only the layout's own shape visible.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These lookups work only after setContentView above; before it they would return null.
        this.closeButton = this.dialog.findViewById(R.id.closeEditTextBox);

        this.listView = this.dialog.findViewById(R.id.listEditTextBox);

        this.inputField = this.dialog.findViewById(R.id.inputEditTextBox);

        this.saveButton = this.dialog.findViewById(R.id.saveEditTextBox);

        this.inputField.setCursorVisible(true);

        this.closeButton.setOnClickListener(this);

        this.listView.setOnClickListener(this);

        this.inputField.setOnClickListener(this);

        this.saveButton.setOnClickListener(this);

        // The dialog is shown before the adapter and the input text are set, so the list and input
        // fill in on the visible dialog.
        this.dialog.show();

        this.adapter = new EditTextAdapter(this.context, this.items, new
                ObjectResponseListener(this));

        this.listView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));

        this.listView.setAdapter(this.adapter);

        // Prefills the input with the selected item's current replacement text. The watcher is
        // added after this, so the prefill does not trigger onTextChanged.
        this.inputField.setText(this.items.get(BAStoryCreateActivity.selectedTextIndex).get("nText"));

        this.inputField.addTextChangedListener(new StoryTextWatcher(this));

        // Focus goes to the input so typing starts there; the keyboard is hidden again only on a
        // save with non-empty text.
        this.inputField.requestFocus();
    }

    @Override
    public final void onClick(View view) {

        // Clicks on the list or the input field match neither close nor save and return without
        // doing anything.
        int id = view.getId();
        Exception e;

        if (id == R.id.closeEditTextBox) {

            this.dialog.dismiss();

            return;

        } else {

            if (id != R.id.saveEditTextBox) {

                return;

            } else {

                // Whitespace-only input counts as empty, shows a toast and keeps the dialog open.
                // For example, "  " trims to "".
                if (this.inputField.getText().toString().trim().isEmpty()) {

                    AppUtils.showToast(this.context.getString(R.string.toast_please_enter_text));

                    return;

                } else {
                    try {

                        // BAAD.editorMode must not be null. In "post" mode the text goes to
                        // BAThemeCreateActivity.editedText, otherwise to
                        // BAStoryCreateActivity.editedText, and both paths rebuild the delegate the
                        // same way.
                        if (BAAD.editorMode.equals("post")) {

                            BAThemeCreateActivity.editedText = this.inputField.getText().toString().trim();

                            if (!BAThemeCreateActivity.editedText.equalsIgnoreCase("")) {

                                KeyboardUtils.hideKeyboard(view);

                                this.items.get(BAStoryCreateActivity.
                                        selectedTextIndex).put("nText", BAThemeCreateActivity.editedText);

                                // The delegate wraps the same drawable it is then set on.
                                TextDelegate textDelegate = new TextDelegate(this.lottieDrawable);

                                // The delegate is rebuilt from every item, so all pairs apply, not
                                // only the edited one. For example, items ("Shop"→"Cafe") and
                                // ("Sale"→"Offer") give two setText calls.
                                for (int i = 0; i < this.items.size(); i++) {

                                    textDelegate.setText(this.items.get(i).get("oText"), this.items.get(i).get("nText"));
                                }

                                this.lottieDrawable.setTextDelegate(textDelegate);

                            } else {

                                AppUtils.showToast(this.context.getString(R.string.toast_please_enter_text));
                            }

                        } else {

                            TextDelegate textDelegate;

                            BAStoryCreateActivity.editedText = this.inputField.getText().toString().trim();

                            if (!BAStoryCreateActivity.editedText.equalsIgnoreCase("")) {

                                KeyboardUtils.hideKeyboard(view);

                                this.items.get(BAStoryCreateActivity.
                                        selectedTextIndex).put("nText", BAStoryCreateActivity.editedText);

                                textDelegate = new TextDelegate(this.lottieDrawable);

                                for (int i = 0; i < this.items.size(); i++) {

                                    textDelegate.setText(this.items.get(i).get("oText"), this.items.get(i).get("nText"));
                                }

                                this.lottieDrawable.setTextDelegate(textDelegate);

                            } else {

                                AppUtils.showToast(this.context.getString(R.string.toast_please_enter_text));

                            }
                        }
                        // Dismissed after either branch, including one that only showed a toast.
                        this.dialog.dismiss();

                        return;

                    } catch (Exception e2) {

                        // Any exception in the save path, such as a null editorMode or an index
                        // outside items, lands here; the dialog stays open and the stack trace is
                        // printed below.
                        e = e2;
                    }
                }
            }
        }

        // Reached only from the catch above; every other path returns first.
        e.printStackTrace();
    }
}
