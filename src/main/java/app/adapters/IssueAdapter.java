package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.brandad365.R;

import java.util.List;

import app.models.Issue;

/**
 * The issues of one support subject, each with a tick box. Ticking or unticking one tells the
 * listener.
 */
public final class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.IssueViewHolder> {
    public final List<Issue> issues;
    public final OnIssueSelectListener listener;

    public IssueAdapter(List<Issue> issues, OnIssueSelectListener listener) {
        this.issues = issues;
        this.listener = listener;
    }

    @Override
    public final IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_issue, parent, false);
        CheckBox checkBox = view.findViewById(R.id.issueCheckBox);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.issueCheckBox)));
        }
        return new IssueViewHolder(view, checkBox);
    }

    @Override
    public final void onBindViewHolder(IssueViewHolder holder, int position) {
        Issue issue = issues.get(position);
        // The old listener is removed first, so restoring a recycled box's state reports nothing.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(issue.name);
        holder.checkBox.setChecked(listener.isSelected(issue));
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> listener.onIssueSelected(issue, checked));
    }

    @Override
    public final int getItemCount() {
        return issues.size();
    }

    public interface OnIssueSelectListener {
        boolean isSelected(Issue issue);

        void onIssueSelected(Issue issue, boolean selected);
    }

    public static final class IssueViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public IssueViewHolder(View itemView, CheckBox checkBox) {
            super(itemView);
            this.checkBox = checkBox;
        }
    }
}
