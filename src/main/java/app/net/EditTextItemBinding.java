package app.net;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of item_edit_text: one text of the template.
 */
public final class EditTextItemBinding {
    public final LinearLayout root;
    public final TextView txt;

    public EditTextItemBinding(LinearLayout root, TextView txt) {
        this.root = root;
        this.txt = txt;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
