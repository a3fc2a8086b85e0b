package app.subscription;

public final class SubscriptionPlan {
    public String name;
    public String mrp;
    public String price;
    public String discount;
    public String feature1;
    public String feature2;
    public String feature3;
    public String feature4;

    public SubscriptionPlan(String name, String mrp, String price, String discount, String feature1, String feature2, String feature3, String feature4) {
        this.name = name;
        this.mrp = mrp;
        this.price = price;
        this.discount = discount;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
    }
}
