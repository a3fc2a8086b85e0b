package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.brandad365.R;

/**
 * Views of share_dialog, the delete confirmation of the share screens: the question (message) and the confirm and cancel buttons.
 */
public final class ShareDialogBinding {
    public final LinearLayout root;
    public final TextView message;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public ShareDialogBinding(LinearLayout root, TextView message, TextView confirmButton, TextView cancelButton) {
        this.root = root;
        this.message = message;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.share_dialog, null, false);
        return new ShareDialogBinding((LinearLayout) view, view.findViewById(R.id.message),
                view.findViewById(R.id.confirmButton), view.findViewById(R.id.cancelButton));
    }
}
