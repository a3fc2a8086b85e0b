package models;

/**
 * A theme sub-category row of ThemeDatabase.
 */
public final class Category {
    public int id;
    public String name;
    public String imageUrl;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
