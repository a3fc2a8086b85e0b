// Stand-in for the app's server: the plain seed data from stubs/seed/*.json (settings, app config,
// business categories, themes, coupons, users), read once at start.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {

    /** The eight usage kinds; a business holds one remaining count per kind ("used_<kind>_limit"). */
    static final String[] KINDS = {"festival_image", "festival_video", "regular_image", "regular_video",
            "business_image", "business_video", "story_image", "story_video"};

    static final class Category {
        String id, name, colour;
        List<String> keywords = new ArrayList<>();
    }

    static final class Theme {
        int id, subCategoryId;
        String name, source, colour, status, footer, type, dimension, extraText, extraImages;
        boolean premium, isNew, music, animated;
    }

    static final class SubCategory {
        int id, mainCategoryId;
        String name, colour;
        List<Theme> themes = new ArrayList<>();
    }

    static final class Plan {
        String name;
        int days;
        Map<String, Integer> limits = new LinkedHashMap<>();
    }

    final JsonObject settings, config;
    final int businessLimit, editLimit;
    final Map<String, Integer> freeLimits = new LinkedHashMap<>();
    final Map<String, Plan> plans = new LinkedHashMap<>();
    final String zipPassword, templateKey;
    final Map<String, Category> categories = new LinkedHashMap<>();
    final List<SubCategory> regular, custom, business;
    final List<Theme> stories = new ArrayList<>();
    final Map<Integer, Theme> themes = new LinkedHashMap<>();
    final JsonArray coupons, users, support;
    /** Theme source folder name to its template's "WxH". */
    final Map<String, String> dimensions = new LinkedHashMap<>();

    Seed(Path seedDir, Path themesDir) throws IOException {
        settings = read(seedDir.resolve("settings.json"));
        config = read(seedDir.resolve("app-config.json"));
        businessLimit = settings.get("user_business_limit").getAsInt();
        editLimit = settings.get("business_edit_limit").getAsInt();
        zipPassword = settings.get("x_main").getAsString();
        templateKey = settings.get("x_data").getAsString();
        JsonObject free = settings.getAsJsonObject("free_limits");
        for (String kind : KINDS) freeLimits.put(kind, free.get(kind).getAsInt());
        for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject("plans").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            Plan plan = new Plan();
            plan.name = e.getKey();
            plan.days = p.get("days").getAsInt();
            for (String kind : KINDS) plan.limits.put(kind, p.getAsJsonObject("limits").get(kind).getAsInt());
            plans.put(plan.name.toLowerCase(), plan);
        }

        for (JsonElement e : read(seedDir.resolve("categories.json")).getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            Category c = new Category();
            c.id = o.get("main_category_id").getAsString();
            c.name = o.get("main_category_name").getAsString();
            c.colour = o.get("colour").getAsString();
            for (JsonElement k : o.getAsJsonArray("keywords")) c.keywords.add(k.getAsString());
            categories.put(c.id, c);
        }

        JsonObject t = read(seedDir.resolve("themes.json"));
        regular = subCategories(t.getAsJsonArray("regular"), themesDir);
        custom = subCategories(t.getAsJsonArray("custom"), themesDir);
        business = subCategories(t.getAsJsonArray("business"), themesDir);
        JsonObject st = t.getAsJsonObject("stories");
        for (JsonElement e : st.getAsJsonArray("themes")) {
            stories.add(theme(e.getAsJsonObject(), st.get("sub_category_id").getAsInt(), st.get("kind").getAsString(), themesDir));
        }

        coupons = read(seedDir.resolve("coupons.json")).getAsJsonArray("coupons");
        support = read(seedDir.resolve("support.json")).getAsJsonArray("support");
        users = read(seedDir.resolve("users.json")).getAsJsonArray("users");
    }

    private List<SubCategory> subCategories(JsonArray array, Path themesDir) throws IOException {
        List<SubCategory> list = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            SubCategory s = new SubCategory();
            s.id = o.get("sub_category_id").getAsInt();
            s.mainCategoryId = o.get("main_category_id").getAsInt();
            s.name = o.get("sub_category_name").getAsString();
            s.colour = o.get("colour").getAsString();
            for (JsonElement te : o.getAsJsonArray("themes")) {
                s.themes.add(theme(te.getAsJsonObject(), s.id, o.get("kind").getAsString(), themesDir));
            }
            list.add(s);
        }
        return list;
    }

    /** kind is the theme_type prefix of the group: festival, regular, business or story. */
    private Theme theme(JsonObject o, int subCategoryId, String kind, Path themesDir) throws IOException {
        Theme th = new Theme();
        th.id = o.get("theme_id").getAsInt();
        th.subCategoryId = subCategoryId;
        th.name = o.get("theme_name").getAsString();
        th.source = o.get("source").getAsString();
        th.colour = o.get("colour").getAsString();
        th.status = o.get("status").getAsString();
        th.footer = o.get("footer").getAsString();
        th.premium = o.get("premium").getAsBoolean();
        th.isNew = o.get("new").getAsBoolean();
        th.music = o.get("music").getAsBoolean();
        th.animated = o.get("animated").getAsBoolean();
        th.extraText = o.has("extra_text") ? o.get("extra_text").getAsString() : "";
        th.extraImages = o.has("extra_images") ? o.get("extra_images").getAsString() : "";
        // "festival_image", "story_video"...: the type names the business's used_<type>_limit.
        // (The app's create screens compare hyphenated forms, "festival-image"; theme-download-data
        // takes either.)
        th.type = kind + (th.animated ? "-video" : "-image");
        th.dimension = dimensions.get(th.source);
        if (th.dimension == null) {
            JsonObject template = read(themesDir.resolve(th.source).resolve("template.json"));
            th.dimension = template.get("w").getAsInt() + "x" + template.get("h").getAsInt();
            dimensions.put(th.source, th.dimension);
        }
        if (themes.put(th.id, th) != null) throw new IllegalStateException("duplicate theme_id " + th.id);
        return th;
    }

    List<SubCategory> businessSubCategories(String mainCategoryId) {
        List<SubCategory> list = new ArrayList<>();
        for (SubCategory s : business) {
            if (String.valueOf(s.mainCategoryId).equals(mainCategoryId)) list.add(s);
        }
        return list;
    }

    boolean isLanguage(String code) {
        for (JsonElement e : config.getAsJsonArray("language")) {
            if (e.getAsJsonObject().get("language_code").getAsString().equals(code)) return true;
        }
        return false;
    }

    static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
