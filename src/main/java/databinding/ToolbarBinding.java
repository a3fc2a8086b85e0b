package databinding;

import android.view.View;
import android.widget.TextView;

import com.apps.brandad365.R;

/**
 * View binding of layout_toolbar (included as toolbarInclude): a back button, a title, an action
 * button and the editors' and share screens' buttons (edit, save, share, download, delete), each
 * shown by the screen that needs it.
 */
public final class ToolbarBinding {
    public final View root;
    public final TextView title;
    public final TextView backButton;
    public final TextView actionButton;
    public final TextView btnShare;
    public final TextView btnDelete;
    public final TextView downloadButton;
    public final TextView frameEditButton;
    public final TextView frameSaveButton;

    private ToolbarBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        backButton = root.findViewById(R.id.backButton);
        actionButton = root.findViewById(R.id.actionButton);
        btnShare = root.findViewById(R.id.btnShare);
        btnDelete = root.findViewById(R.id.btnDelete);
        downloadButton = root.findViewById(R.id.btnDownload);
        frameEditButton = root.findViewById(R.id.frameEdit);
        frameSaveButton = root.findViewById(R.id.frameSave);
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding(view);
    }
}
