package model;

/**
 * One replaceable image of a theme: the file name of the image asset in the theme's images
 * folder (for example "img_1.png").
 */
public final class ImageItem {
    public String name;

    public ImageItem() {
    }

    public ImageItem(String name) {
        this.name = name;
    }
}
