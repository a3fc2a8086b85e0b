package models;

/**
 * One theme row of ThemeDatabase.
 */
public final class ExtraItem {
    public int themeId;
    public int subCategoryId;
    public String themeName;
    public String themeThumbnail;
    public String themeBundle;
    public String themeExtraText;
    public String themeExtraImage;
    public String isExtraText;
    public String isExtraImage;
    public String themeDimension;
    public String themeFooter;
    public String isPremium;
    public String isNew;
    public String isMusic;
    public String isAnimated;
    public String themeType;

    public ExtraItem(int themeId, int subCategoryId, String themeName, String themeThumbnail, String isMusic, String isPremium) {
        this.themeId = themeId;
        this.subCategoryId = subCategoryId;
        this.themeName = themeName;
        this.themeThumbnail = themeThumbnail;
        this.isMusic = isMusic;
        this.isPremium = isPremium;
    }

    public ExtraItem(int themeId, int subCategoryId, String themeName, String themeThumbnail, String themeBundle, String themeExtraText, String themeExtraImage, String isExtraText, String isExtraImage, String themeDimension, String themeFooter, String isPremium, String isNew, String isMusic, String isAnimated, String themeType) {
        this.themeId = themeId;
        this.subCategoryId = subCategoryId;
        this.themeName = themeName;
        this.themeThumbnail = themeThumbnail;
        this.themeBundle = themeBundle;
        this.themeExtraText = themeExtraText;
        this.themeExtraImage = themeExtraImage;
        this.isExtraText = isExtraText;
        this.isExtraImage = isExtraImage;
        this.themeDimension = themeDimension;
        this.themeFooter = themeFooter;
        this.isPremium = isPremium;
        this.isNew = isNew;
        this.isMusic = isMusic;
        this.isAnimated = isAnimated;
        this.themeType = themeType;
    }
}
