package app.models;

/**
 * One issue a support ticket can be about, listed under its support subject.
 */
public final class Issue {
    public String id;
    public String name;

    public Issue(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
