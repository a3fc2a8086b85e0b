package app.listeners;

import com.apps.brandad365.modules.supportModule.activity.BATicketIssuesActivity;

import java.util.ArrayList;

import app.adapters.IssueAdapter;
import app.models.Issue;

/**
 * Keeps the ticked issues of the ticket screen, in the order they were ticked, and writes their
 * names into the screen's ticketIssues, comma separated, as the ticket sends them.
 */
public final class IssueSelectListener implements IssueAdapter.OnIssueSelectListener {
    public final BATicketIssuesActivity activity;
    public final ArrayList<Issue> selected = new ArrayList<>();

    public IssueSelectListener(BATicketIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSelected(Issue issue) {
        return selected.contains(issue);
    }

    @Override
    public final void onIssueSelected(Issue issue, boolean isSelected) {
        selected.remove(issue);
        if (isSelected) {
            selected.add(issue);
        }
        StringBuilder ticketIssues = activity.ticketIssues;
        ticketIssues.setLength(0);
        for (Issue item : selected) {
            if (ticketIssues.length() > 0) {
                ticketIssues.append(", ");
            }
            ticketIssues.append(item.name);
        }
    }
}
