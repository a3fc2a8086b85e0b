package app.ticket;

public final class SupportTicket {
    public String name;
}
