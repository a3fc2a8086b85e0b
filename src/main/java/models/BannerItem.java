package models;

/**
 * A home banner of the app config, kept as JSON in the app prefs ("banner").
 */
public final class BannerItem {
    public String name;
    public String imageUrl;
    public String link;
    public String linkType;
    public String screen;

    public BannerItem(String name, String imageUrl, String link, String linkType, String screen) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.link = link;
        this.linkType = linkType;
        this.screen = screen;
    }
}
