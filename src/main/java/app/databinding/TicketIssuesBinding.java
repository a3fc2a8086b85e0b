package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

import bindings.ToolbarActionBinding;

/**
 * Views of activity_ticket_issues: a support ticket's issues, description and picture.
 */
public final class TicketIssuesBinding {
    public final LinearLayout rootView;
    public final TextView btnAttachmentImage;
    public final TextView btnSubmit;
    public final RecyclerView recyclerCheckBox;
    public final EditText ticketDescription;
    public final ToolbarActionBinding toolbarInclude;

    public TicketIssuesBinding(LinearLayout rootView, TextView btnAttachmentImage, TextView btnSubmit,
                               RecyclerView recyclerCheckBox, EditText ticketDescription, ToolbarActionBinding toolbarInclude) {
        this.rootView = rootView;
        this.btnAttachmentImage = btnAttachmentImage;
        this.btnSubmit = btnSubmit;
        this.recyclerCheckBox = recyclerCheckBox;
        this.ticketDescription = ticketDescription;
        this.toolbarInclude = toolbarInclude;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TicketIssuesBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_ticket_issues, null, false);
        int[] ids = {R.id.btnAttachmentImage, R.id.btnSubmit, R.id.recyclerCheckBox, R.id.ticketDescription, R.id.toolbarInclude};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        return new TicketIssuesBinding((LinearLayout) view, view.findViewById(R.id.btnAttachmentImage),
                view.findViewById(R.id.btnSubmit), view.findViewById(R.id.recyclerCheckBox),
                view.findViewById(R.id.ticketDescription), ToolbarActionBinding.bind(view.findViewById(R.id.toolbarInclude)));
    }
}
