package app.gallery;

/**
 * One photo of the gallery: the album (bucket) it is in, its file path, and whether the picker has
 * it selected.
 */
public final class PhotoItem {
    public String albumName;
    public String imagePath;
    public boolean selected;

    public PhotoItem(String albumName, String imagePath) {
        this.albumName = albumName;
        this.imagePath = imagePath;
    }
}
