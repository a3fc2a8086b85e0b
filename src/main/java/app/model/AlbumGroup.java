package app.model;

import java.util.ArrayList;

import app.gallery.PhotoItem;

/**
 * The photos of one album of the gallery picker.
 */
public final class AlbumGroup {
    public ArrayList<PhotoItem> photos;

    public AlbumGroup(ArrayList<PhotoItem> photos) {
        this.photos = photos;
    }
}
