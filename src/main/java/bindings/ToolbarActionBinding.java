package bindings;

import android.view.View;
import android.widget.TextView;

import com.apps.brandad365.R;

/**
 * The included toolbar of the business, profile and support screens (layout_toolbar_action): back
 * button, title and one action button that a screen shows when it needs it.
 */
public final class ToolbarActionBinding {
    public final View root;
    public final TextView backBtn;
    public final TextView title;
    public final TextView btnAction;

    public ToolbarActionBinding(View root, TextView backBtn, TextView title, TextView btnAction) {
        this.root = root;
        this.backBtn = backBtn;
        this.title = title;
        this.btnAction = btnAction;
    }

    public View getRoot() {
        return root;
    }

    public static ToolbarActionBinding bind(View view) {
        int missingId = R.id.backBtn;
        TextView backBtn = view.findViewById(R.id.backBtn);
        if (backBtn != null) {
            missingId = R.id.title;
            TextView title = view.findViewById(R.id.title);
            if (title != null) {
                missingId = R.id.btnAction;
                TextView btnAction = view.findViewById(R.id.btnAction);
                if (btnAction != null) {
                    return new ToolbarActionBinding(view, backBtn, title, btnAction);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
