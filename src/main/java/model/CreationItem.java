package model;

/**
 * One saved post or story of "My creations": the file's path.
 */
public final class CreationItem {
    public String path;
}
