package app.business;

public final class BusinessItem {
    public String id;
    public String name;
    public String category;
    public String mobile;
    public String mobileTwo;
    public String email;
    public String website;
    public String address;
    public String logoUrl;
    public String screenType;
    public String isPrimary;
    public String planType;
    public String expiryDate;
    public int editLimit;
}
