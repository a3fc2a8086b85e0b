package app.business;

public final class BusinessCategory {
    public String id;
    public String name;
    public String imageUrl;

    public BusinessCategory(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
