package databinding;

import android.view.View;
import android.widget.TextView;

import com.apps.brandad365.R;

/**
 * View binding of layout_toolbar (included as toolbarInclude): a back button, a title, an action
 * button and the editors' and share screens' buttons (edit, save, share, download, delete), each
 * shown by the screen that needs it. Screens name some views differently: the back button is also
 * backBtn and btnBack, the title also titleText and toolbarTitle, the share button also
 * shareButton.
 */
public final class ToolbarBinding {
    public final View root;
    public final TextView title;
    public final TextView backButton;
    public final TextView actionButton;
    public final TextView backBtn;
    public final TextView btnBack;
    public final TextView titleText;
    public final TextView toolbarTitle;
    public final TextView btnShare;
    public final TextView shareButton;
    public final TextView btnDelete;
    public final TextView downloadButton;
    public final TextView frameEditButton;
    public final TextView frameSaveButton;

    private ToolbarBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        backButton = root.findViewById(R.id.backButton);
        actionButton = root.findViewById(R.id.actionButton);
        backBtn = backButton;
        btnBack = backButton;
        titleText = title;
        toolbarTitle = title;
        btnShare = root.findViewById(R.id.btnShare);
        shareButton = btnShare;
        btnDelete = root.findViewById(R.id.btnDelete);
        downloadButton = root.findViewById(R.id.btnDownload);
        frameEditButton = root.findViewById(R.id.frameEdit);
        frameSaveButton = root.findViewById(R.id.frameSave);
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding(view);
    }
}
