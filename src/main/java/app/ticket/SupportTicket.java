package app.ticket;

import java.util.List;

import app.models.Issue;

/**
 * A support subject with the issues a ticket can tick (stored as JSON in the supportTicket prefs).
 */
public final class SupportTicket {
    public String name;
    public List<Issue> issues;
}
