package app.model;

/**
 * One album of the gallery picker: its name and the path of the photo shown for it.
 */
public final class AlbumCover {
    public String name;
    public String thumbnail;

    public AlbumCover(String name, String thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }
}
