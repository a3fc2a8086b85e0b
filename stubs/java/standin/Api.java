// Stand-in for the app's server: the endpoints and the in-memory state they work on (users,
// devices, businesses and their limits, one-time codes, coupons, purchases, messages, tickets).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Api {

    interface Endpoint {
        JsonObject handle(Map<String, String> form) throws Exception;
    }

    static final class Device {
        String token = "", name = "", appVersion = "";
    }

    static final class Business {
        String key, status = "active", category, name = "", mobile = "", mobileTwo = "", email = "",
                website = "", address = "", content = "", logo = "", plan = "free", type = "free", expiry = "";
        int editLimit, logoVersion;
        final Map<String, Integer> limits = new LinkedHashMap<>();
    }

    static final class User {
        String key, mobile, status = "active", language = "en", name = "", email = "", birthdate = "", gender = "";
        int businessLimit;
        String primary; // business key, or null while the user has none
        final List<Business> businesses = new ArrayList<>();
        final Map<String, Device> devices = new HashMap<>();
        JsonObject discount; // the applied coupon, or null
        final Set<String> usedCoupons = new HashSet<>();

        Business business(String key) {
            for (Business b : businesses) if (b.key.equals(key)) return b;
            return null;
        }
    }

    final Seed seed;
    final Assets assets;
    final Path smsFile;
    final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    final Map<String, User> usersByKey = new LinkedHashMap<>();
    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>(); // mobile -> last one-time code issued
    final Map<String, JsonObject> coupons = new LinkedHashMap<>(); // code (upper case) -> coupon, uses_left counting down
    final List<JsonObject> purchases = new ArrayList<>(), contacts = new ArrayList<>(), quotations = new ArrayList<>(),
            tickets = new ArrayList<>(), suggestions = new ArrayList<>();
    final SecureRandom random = new SecureRandom();

    Api(Seed seed, Assets assets, Path smsFile) {
        this.seed = seed;
        this.assets = assets;
        this.smsFile = smsFile;
        for (JsonElement e : seed.coupons) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            coupons.put(c.get("coupon_code").getAsString().toUpperCase(), c);
        }
        for (JsonElement e : seed.users) seedUser(e.getAsJsonObject());

        endpoints.put("user-login-otp", this::login);
        endpoints.put("user-app-data", this::appData);
        endpoints.put("view-user-data", this::userData);
        endpoints.put("edit-user-profile", user(this::editProfile));
        endpoints.put("edit-user-language", user(this::editLanguage));
        endpoints.put("view-business-category", f -> data(categoryArray("")));
        endpoints.put("search-business-category", user((u, f) -> data(categoryArray(f.getOrDefault("search_query", "")))));
        endpoints.put("new-business-data", user(this::newBusiness));
        endpoints.put("edit-business-data", user(this::editBusiness));
        endpoints.put("select-primary-business", user(this::selectPrimary));
        endpoints.put("change-business-category", user(this::changeCategory));
        endpoints.put("apply-coupon-code", user(this::applyCoupon));
        endpoints.put("purchase-result-data", user(this::purchase));
        endpoints.put("view-regular-theme", f -> data(subCategoryArray(seed.regular, f)));
        endpoints.put("view-custom-theme", f -> data(subCategoryArray(seed.custom, f)));
        endpoints.put("view-business-theme", this::businessThemes);
        endpoints.put("view-story-theme", this::storyThemes);
        endpoints.put("theme-download-data", user(this::themeDownload));
        endpoints.put("new-contact-data", user((u, f) -> store(contacts, u, f, "contact_name", "contact_email", "contact_message")));
        endpoints.put("new-quotation-data", user((u, f) -> store(quotations, u, f, "quotation_type", "quotation_name",
                "quotation_mobile", "quotation_email", "quotation_budget", "quotation_city")));
        endpoints.put("view-support-option", user((u, f) -> data(seed.support)));
        endpoints.put("new-support-ticket", user(this::ticket));
        endpoints.put("new-keyword-suggestion", user(this::suggestion));
    }

    /** The endpoint whose prefix the path carries: "/PREFIX-<appId>" (longest prefix wins), or null. */
    Endpoint route(String path) {
        String best = null;
        for (String prefix : endpoints.keySet()) {
            if (path.startsWith("/" + prefix + "-") && (best == null || prefix.length() > best.length())) best = prefix;
        }
        return best == null ? null : endpoints.get(best);
    }

    // ---- users and login ----

    private void seedUser(JsonObject o) {
        User u = new User();
        u.key = o.get("user_key").getAsString();
        u.mobile = o.get("user_mobile").getAsString();
        u.status = o.get("user_status").getAsString();
        u.language = str(o, "user_language", "en");
        u.name = str(o, "user_name", "");
        u.discount = coupons.get(str(o, "discount_coupon", ""));
        u.businessLimit = seed.businessLimit;
        for (JsonElement e : o.getAsJsonArray("businesses")) {
            JsonObject bo = e.getAsJsonObject();
            Business b = newBusinessRecord(bo.get("business_key").getAsString(), bo.get("business_category").getAsString());
            b.status = str(bo, "business_status", "active");
            b.name = str(bo, "business_name", "");
            b.mobile = str(bo, "business_mobile", "");
            b.mobileTwo = str(bo, "business_mobile_two", "");
            b.email = str(bo, "business_email", "");
            b.website = str(bo, "business_website", "");
            b.address = str(bo, "business_address", "");
            b.content = str(bo, "business_content", "square");
            try {
                // Every business has a logo (the app asks for one when a business is added).
                b.logo = assets.solid("logos/" + b.key + "-0.png", 96, 96, str(bo, "business_logo_colour", "#2E7D32"));
            } catch (IOException ex) {
                throw new java.io.UncheckedIOException(ex);
            }
            u.businesses.add(b);
            if (bo.has("primary") && bo.get("primary").getAsBoolean()) u.primary = b.key;
        }
        usersByKey.put(u.key, u);
        usersByMobile.put(u.mobile, u);
    }

    private JsonObject login(Map<String, String> f) throws IOException {
        String mobile = f.getOrDefault("user_mobile", "").trim();
        if (!mobile.matches("\\d{10}")) return message("invalid_mobile");
        String otp = f.getOrDefault("user_otp", "").trim();
        if (otp.isEmpty()) {
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(mobile, code);
            String line = "OTP " + mobile + " " + code;
            System.out.println(line);
            System.out.flush();
            Files.writeString(smsFile, line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return message("otp_sent");
        }
        if (!otp.equals(codes.get(mobile))) return message("invalid");
        codes.remove(mobile);
        User u = usersByMobile.get(mobile);
        if (u == null) {
            u = new User();
            u.key = newKey("U");
            u.mobile = mobile;
            u.businessLimit = seed.businessLimit;
            usersByKey.put(u.key, u);
            usersByMobile.put(mobile, u);
        }
        JsonObject d = new JsonObject();
        d.addProperty("message", "success");
        d.addProperty("user_key", u.key);
        d.addProperty("user_mobile", u.mobile);
        d.addProperty("x_main", seed.zipPassword);
        d.addProperty("x_data", seed.templateKey);
        return data(d);
    }

    private JsonObject appData(Map<String, String> f) {
        JsonObject c = seed.config;
        JsonObject r = new JsonObject();
        JsonObject response = new JsonObject();
        response.addProperty("status", "true");
        r.add("response", response);
        r.add("apps", strings(c.getAsJsonObject("apps")));
        JsonObject version = strings(c.getAsJsonObject("version"));
        version.addProperty("review_count", c.getAsJsonObject("version").get("review_count").getAsInt());
        r.add("version", version);
        JsonArray banners = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("banner")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("banner_id", b.get("banner_id").getAsInt());
            o.addProperty("banner_title", b.get("banner_title").getAsString());
            o.addProperty("banner_image", assets.url("banners/" + b.get("banner_id").getAsInt() + ".png"));
            for (String k : new String[]{"banner_url", "banner_action", "banner_screen", "banner_status"}) {
                o.addProperty(k, b.get(k).getAsString());
            }
            banners.add(o);
        }
        r.add("banner", banners);
        r.add("subscription", withIntId(c.getAsJsonArray("subscription"), "product_id"));
        r.add("language", withIntId(c.getAsJsonArray("language"), "language_id"));
        return r;
    }

    private JsonObject userData(Map<String, String> f) {
        User u = usersByMobile.get(f.getOrDefault("user_mobile", "").trim());
        if (u == null) {
            JsonObject user = new JsonObject();
            user.addProperty("message", "inactive");
            JsonObject d = new JsonObject();
            d.add("user", user);
            return data(d);
        }
        String deviceId = f.getOrDefault("device_string", "");
        if (deviceId.isEmpty() || !u.devices.containsKey(deviceId)) {
            deviceId = newKey("D");
            u.devices.put(deviceId, new Device());
        }
        Device device = u.devices.get(deviceId);
        device.token = f.getOrDefault("token_string", "");
        device.name = f.getOrDefault("user_device", "");
        device.appVersion = f.getOrDefault("app_version", "");

        JsonObject user = new JsonObject();
        user.addProperty("message", u.status.equals("blocked") ? "blocked" : "active");
        user.addProperty("user_key", u.key);
        user.addProperty("user_mobile", u.mobile);
        user.addProperty("user_device_id", deviceId);
        user.addProperty("user_language", u.language);
        user.addProperty("user_business_limit", u.businessLimit);
        JsonObject d = new JsonObject();
        d.add("user", user);
        d.add("primary", primaryOf(u));
        d.add("business", businessArray(u));
        d.add("discount", discount(u));
        return data(d);
    }

    private JsonObject editProfile(User u, Map<String, String> f) {
        boolean blocked = u.status.equals("blocked");
        if (!blocked) { // a blocked user's profile stays as it was
            u.name = f.getOrDefault("user_name", u.name);
            u.email = f.getOrDefault("user_email", u.email);
            u.birthdate = f.getOrDefault("user_birthdate", u.birthdate);
            u.gender = f.getOrDefault("user_gender", u.gender);
        }
        JsonObject user = new JsonObject();
        user.addProperty("message", blocked ? "blocked" : "active");
        user.addProperty("user_name", u.name);
        user.addProperty("user_email", u.email);
        user.addProperty("user_birthdate", u.birthdate);
        user.addProperty("user_gender", u.gender);
        JsonObject d = new JsonObject();
        d.add("user", user);
        return data(d);
    }

    private JsonObject editLanguage(User u, Map<String, String> f) {
        String code = f.getOrDefault("user_language", "").trim();
        if (!seed.isLanguage(code)) return message("invalid");
        u.language = code;
        return message("success");
    }

    // ---- businesses ----

    private JsonObject newBusiness(User u, Map<String, String> f) throws IOException {
        String category = f.getOrDefault("business_category", "").trim();
        JsonObject d = new JsonObject();
        if (!seed.categories.containsKey(category)) {
            d.add("primary", messageObject("invalid"));
        } else if (u.businesses.size() >= u.businessLimit) {
            d.add("primary", messageObject("limit"));
        } else {
            Business b = newBusinessRecord(newKey("B"), category);
            setFields(b, f);
            String logo = f.getOrDefault("business_logo", "");
            if (!logo.isBlank() && !saveLogo(b, logo)) {
                d.add("primary", messageObject("invalid"));
            } else {
                u.businesses.add(b);
                u.primary = b.key;
                d.add("primary", primaryOf(u));
            }
        }
        d.add("business", businessArray(u));
        JsonObject user = new JsonObject();
        user.addProperty("user_business_limit", u.businessLimit);
        d.add("user", user);
        return data(d);
    }

    private JsonObject editBusiness(User u, Map<String, String> f) throws IOException {
        Business b = u.business(f.getOrDefault("business_key", ""));
        JsonObject d = new JsonObject();
        if (b == null) {
            d.add("primary", messageObject("invalid"));
        } else if (b.editLimit <= 0) {
            d.add("primary", messageObject("limit"));
        } else {
            String logo = f.getOrDefault("business_logo", "");
            if (!logo.isBlank() && !saveLogo(b, logo)) { // an empty logo keeps the old one
                d.add("primary", messageObject("invalid"));
            } else {
                setFields(b, f);
                b.editLimit--;
                d.add("primary", primaryOf(u));
            }
        }
        d.add("business", businessArray(u));
        return data(d);
    }

    private JsonObject selectPrimary(User u, Map<String, String> f) {
        Business b = u.business(f.getOrDefault("business_key", ""));
        if (b != null) u.primary = b.key;
        return primaryAndList(u, b == null);
    }

    private JsonObject changeCategory(User u, Map<String, String> f) {
        Business b = u.business(f.getOrDefault("business_key", ""));
        String category = f.getOrDefault("business_category", "").trim();
        boolean valid = b != null && seed.categories.containsKey(category);
        if (valid) b.category = category;
        return primaryAndList(u, !valid);
    }

    private JsonObject primaryAndList(User u, boolean invalid) {
        JsonObject d = new JsonObject();
        d.add("primary", invalid ? messageObject("invalid") : primaryOf(u));
        d.add("business", businessArray(u));
        return data(d);
    }

    private Business newBusinessRecord(String key, String category) {
        Business b = new Business();
        b.key = key;
        b.category = category;
        b.editLimit = seed.editLimit;
        b.limits.putAll(seed.freeLimits);
        return b;
    }

    private static void setFields(Business b, Map<String, String> f) {
        b.name = f.getOrDefault("business_name", b.name);
        b.mobile = f.getOrDefault("business_mobile", b.mobile);
        b.mobileTwo = f.getOrDefault("business_mobile_two", b.mobileTwo);
        b.email = f.getOrDefault("business_email", b.email);
        b.website = f.getOrDefault("business_website", b.website);
        b.address = f.getOrDefault("business_address", b.address);
        String content = f.getOrDefault("business_content", "");
        if (!content.isBlank()) b.content = content;
    }

    /** Saves a new logo file (a new name each time, so cached copies don't hide the change). */
    private boolean saveLogo(Business b, String base64) throws IOException {
        String url = assets.saveUpload(base64, "logos/" + b.key + "-" + (b.logoVersion + 1) + ".png");
        if (url == null) return false;
        b.logoVersion++;
        b.logo = url;
        return true;
    }

    // ---- coupons and purchases ----

    private JsonObject applyCoupon(User u, Map<String, String> f) {
        String code = f.getOrDefault("coupon_code", "").trim().toUpperCase();
        JsonObject c = coupons.get(code);
        if (c == null || c.get("uses_left").getAsInt() <= 0 || u.usedCoupons.contains(code)) return message("invalid");
        c.addProperty("uses_left", c.get("uses_left").getAsInt() - 1);
        u.usedCoupons.add(code);
        u.discount = c;
        JsonObject d = discount(u);
        d.addProperty("message", "success");
        return data(d);
    }

    private JsonObject purchase(User u, Map<String, String> f) {
        Business b = u.business(f.getOrDefault("business_key", ""));
        if (b == null) return message("invalid");
        String status = f.getOrDefault("purchase_status", "");
        Seed.Plan plan = seed.plans.get(f.getOrDefault("purchase_plan", "").trim().toLowerCase());
        JsonObject record = new JsonObject();
        record.addProperty("user_key", u.key);
        record.addProperty("business_key", b.key);
        for (String k : new String[]{"purchase_plan", "purchase_sku", "purchase_status"}) {
            record.addProperty(k, f.getOrDefault(k, ""));
        }
        record.addProperty("time", LocalDateTime.now().toString());
        purchases.add(record);
        if (status.equals("cancelled")) return message("success");
        if (!status.equals("succeed") || plan == null) return message("invalid");
        b.plan = plan.name;
        b.type = "premium";
        b.expiry = LocalDate.now().plusDays(plan.days).toString();
        b.limits.putAll(plan.limits);
        return message("success");
    }

    // ---- themes ----

    private JsonObject businessThemes(Map<String, String> f) {
        Business b = findBusiness(f.getOrDefault("business_key", ""));
        JsonArray list = b == null ? new JsonArray() : subCategoryArray(seed.businessSubCategories(b.category), f);
        return data(list);
    }

    private JsonObject storyThemes(Map<String, String> f) {
        Business b = findBusiness(f.getOrDefault("business_key", ""));
        JsonArray list = new JsonArray();
        if (b != null) {
            String status = f.getOrDefault("theme_status", "");
            for (Seed.Theme t : seed.stories) if (t.status.equals(status)) list.add(theme(t));
        }
        JsonObject r = new JsonObject();
        r.add("stories", list);
        return r;
    }

    private JsonObject themeDownload(User u, Map<String, String> f) {
        Business b = u.business(f.getOrDefault("business_key", ""));
        Seed.Theme t = null;
        try {
            t = seed.themes.get(Integer.parseInt(f.getOrDefault("theme_id", "").trim()));
        } catch (NumberFormatException ignored) {
            // not a theme id
        }
        if (b == null || t == null) return message("invalid");
        // theme_type is the theme's own type; "festival_image" and "festival-image" name the same kind
        String kind = t.type.replace('-', '_');
        String asked = f.getOrDefault("theme_type", "").trim().replace('-', '_');
        if (!asked.isEmpty() && !asked.equals(kind)) return message("invalid");
        int left = b.limits.get(kind);
        if (left > 0) b.limits.put(kind, left - 1);
        JsonObject d = new JsonObject();
        d.addProperty("message", left > 0 ? "success" : "limit");
        for (String k : Seed.KINDS) d.addProperty("used_" + k + "_limit", b.limits.get(k));
        d.addProperty("business_edit_limit", b.editLimit);
        return data(d);
    }

    // ---- messages, tickets, suggestions ----

    private JsonObject store(List<JsonObject> list, User u, Map<String, String> f, String... fields) {
        JsonObject record = new JsonObject();
        record.addProperty("user_key", u.key);
        for (String k : fields) record.addProperty(k, f.getOrDefault(k, ""));
        record.addProperty("time", LocalDateTime.now().toString());
        list.add(record);
        return message("success");
    }

    private JsonObject ticket(User u, Map<String, String> f) throws IOException {
        if (f.getOrDefault("ticket_description", "").isBlank()) return message("invalid");
        int id = tickets.size() + 1;
        String image = "";
        String base64 = f.getOrDefault("ticket_image", "");
        if (!base64.isBlank()) {
            image = assets.saveUpload(base64, "tickets/" + id + ".png");
            if (image == null) return message("invalid");
        }
        JsonObject record = new JsonObject();
        record.addProperty("ticket_id", id);
        record.addProperty("user_key", u.key);
        record.addProperty("ticket_issues", f.getOrDefault("ticket_issues", ""));
        record.addProperty("ticket_description", f.get("ticket_description"));
        record.addProperty("ticket_image", image);
        record.addProperty("time", LocalDateTime.now().toString());
        tickets.add(record);
        JsonObject d = new JsonObject();
        d.addProperty("message", "success");
        d.addProperty("ticket_id", id);
        return data(d);
    }

    private JsonObject suggestion(User u, Map<String, String> f) throws IOException {
        JsonObject record = new JsonObject();
        record.addProperty("user_key", u.key);
        record.addProperty("suggestion_keyword", f.getOrDefault("suggestion_keyword", ""));
        String image = f.getOrDefault("suggestion_image", "");
        if (!image.isBlank()) { // an image is kept as a file; any other text as it came
            String url = assets.saveUpload(image, "suggestions/" + (suggestions.size() + 1) + ".png");
            if (url != null) image = url;
        }
        record.addProperty("suggestion_image", image);
        record.addProperty("time", LocalDateTime.now().toString());
        suggestions.add(record);
        return message("success");
    }

    // ---- reply pieces ----

    private JsonObject primaryOf(User u) {
        Business b = u.primary == null ? null : u.business(u.primary);
        if (b == null) return messageObject("none");
        JsonObject o = business(u, b);
        JsonObject p = messageObject(b.status.equals("blocked") ? "blocked" : "active");
        for (Map.Entry<String, JsonElement> e : o.entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    private JsonArray businessArray(User u) {
        JsonArray a = new JsonArray();
        for (Business b : u.businesses) a.add(business(u, b));
        return a;
    }

    private JsonObject business(User u, Business b) {
        JsonObject o = new JsonObject();
        Seed.Category c = seed.categories.get(b.category);
        o.addProperty("business_key", b.key);
        o.addProperty("business_name", b.name);
        o.addProperty("business_category", b.category);
        o.addProperty("business_category_name", c == null ? "" : c.name);
        o.addProperty("business_mobile", b.mobile);
        o.addProperty("business_mobile_two", b.mobileTwo);
        o.addProperty("business_email", b.email);
        o.addProperty("business_website", b.website);
        o.addProperty("business_address", b.address);
        o.addProperty("business_content", b.content);
        o.addProperty("business_logo", b.logo);
        o.addProperty("business_plan", b.plan);
        o.addProperty("business_type", b.type);
        o.addProperty("business_expiry_date", b.expiry);
        o.addProperty("business_primary", String.valueOf(b.key.equals(u.primary)));
        o.addProperty("business_edit_limit", String.valueOf(b.editLimit));
        for (String k : Seed.KINDS) o.addProperty("used_" + k + "_limit", String.valueOf(b.limits.get(k)));
        return o;
    }

    private JsonObject discount(User u) {
        JsonObject c = u.discount;
        JsonObject d = messageObject(c == null ? "inactive" : "active");
        for (String k : new String[]{"discount_type", "discount_price", "discount_discount"}) {
            d.addProperty(k, c == null ? "" : c.get(k).getAsString());
        }
        d.addProperty("discount_image", c == null ? "" : assets.url("discounts/" + c.get("coupon_code").getAsString() + ".png"));
        for (String k : new String[]{"discount_title", "discount_name", "discount_text"}) {
            d.addProperty(k, c == null ? "" : c.get(k).getAsString());
        }
        return d;
    }

    private JsonArray categoryArray(String query) {
        String q = query.trim().toLowerCase();
        JsonArray a = new JsonArray();
        for (Seed.Category c : seed.categories.values()) {
            boolean match = c.name.toLowerCase().contains(q);
            for (String k : c.keywords) match |= k.toLowerCase().contains(q);
            if (!match) continue;
            JsonObject o = new JsonObject();
            o.addProperty("main_category_id", c.id);
            o.addProperty("main_category_name", c.name);
            o.addProperty("main_category_icon", assets.url("icons/main-" + c.id + ".png"));
            a.add(o);
        }
        return a;
    }

    private JsonArray subCategoryArray(List<Seed.SubCategory> subs, Map<String, String> f) {
        String status = f.getOrDefault("theme_status", "");
        JsonArray a = new JsonArray();
        for (Seed.SubCategory s : subs) {
            JsonObject o = new JsonObject();
            o.addProperty("sub_category_id", s.id);
            o.addProperty("main_category_id", s.mainCategoryId);
            o.addProperty("sub_category_name", s.name);
            o.addProperty("sub_category_icon", assets.url("icons/sub-" + s.id + ".png"));
            JsonArray themes = new JsonArray();
            for (Seed.Theme t : s.themes) if (t.status.equals(status)) themes.add(theme(t));
            o.add("themes", themes);
            a.add(o);
        }
        return a;
    }

    private JsonObject theme(Seed.Theme t) {
        JsonObject o = new JsonObject();
        o.addProperty("theme_id", t.id);
        o.addProperty("sub_category_id", t.subCategoryId);
        o.addProperty("theme_name", t.name);
        o.addProperty("theme_thumbnail", assets.url("thumbnails/" + t.id + ".png"));
        o.addProperty("theme_extra_text", t.extraText);
        o.addProperty("theme_extra_image", t.extraImages);
        o.addProperty("theme_bundle", assets.url("bundles/" + t.id + ".zip"));
        o.addProperty("is_extra_text", String.valueOf(!t.extraText.isEmpty()));
        o.addProperty("is_extra_image", String.valueOf(!t.extraImages.isEmpty()));
        o.addProperty("theme_dimension", t.dimension);
        o.addProperty("theme_footer", t.footer);
        o.addProperty("is_premium", String.valueOf(t.premium));
        o.addProperty("is_new", String.valueOf(t.isNew));
        o.addProperty("is_music", String.valueOf(t.music));
        o.addProperty("is_animated", String.valueOf(t.animated));
        o.addProperty("theme_type", t.type);
        return o;
    }

    // ---- helpers ----

    /** Wraps an endpoint that needs a known user_key; an unknown one gets {"data":{"message":"invalid"}}. */
    private Endpoint user(UserEndpoint e) {
        return f -> {
            User u = usersByKey.get(f.getOrDefault("user_key", ""));
            return u == null ? message("invalid") : e.handle(u, f);
        };
    }

    interface UserEndpoint {
        JsonObject handle(User u, Map<String, String> form) throws Exception;
    }

    private Business findBusiness(String key) {
        for (User u : usersByKey.values()) {
            Business b = u.business(key);
            if (b != null) return b;
        }
        return null;
    }

    private String newKey(String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < 15; i++) sb.append("0123456789abcdef".charAt(random.nextInt(16)));
        String key = sb.toString();
        return usersByKey.containsKey(key) || findBusiness(key) != null ? newKey(prefix) : key;
    }

    private static JsonObject data(JsonElement d) {
        JsonObject r = new JsonObject();
        r.add("data", d);
        return r;
    }

    private static JsonObject message(String m) {
        return data(messageObject(m));
    }

    private static JsonObject messageObject(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("message", m);
        return o;
    }

    /** A seed object with every value as a string (the app reads these with getString). */
    private static JsonObject strings(JsonObject o) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) r.addProperty(e.getKey(), e.getValue().getAsString());
        return r;
    }

    /** Seed array objects as strings, except idKey as an int; "colour" keys are left out. */
    private static JsonArray withIntId(JsonArray array, String idKey) {
        JsonArray a = new JsonArray();
        for (JsonElement e : array) {
            JsonObject o = strings(e.getAsJsonObject());
            o.remove("colour");
            o.addProperty(idKey, e.getAsJsonObject().get(idKey).getAsInt());
            a.add(o);
        }
        return a;
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) ? o.get(key).getAsString() : fallback;
    }
}
