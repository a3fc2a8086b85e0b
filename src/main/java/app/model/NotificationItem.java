package app.model;

/**
 * One row of the local notifications table: a push message as it was received.
 */
public final class NotificationItem {
    public int id;
    public String title;
    public String message;
    public String url;
    public String imageUrl;
    public String time;
    public String date;
    // 0 = not read yet, 1 = read
    public int readStatus;

    public NotificationItem(int id, String title, String message, String url, String imageUrl, String time, String date, int readStatus) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.url = url;
        this.imageUrl = imageUrl;
        this.time = time;
        this.date = date;
        this.readStatus = readStatus;
    }
}
