// Stands in for the app's backend: the recipe catalogue behind the stand-in server, loaded from
// data.json beside this class and expanded in code, plus the collection state kept in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Catalog {

    static final long AGE_CATEGORY = 5L;

    static final class Tag {
        final long id;
        final String name;
        final long categoryId;

        Tag(long id, String name, long categoryId) {
            this.id = id;
            this.name = name;
            this.categoryId = categoryId;
        }
    }

    static final class Recipe {
        long id;
        String title;
        String subTitle;
        List<String[]> ingredients = new ArrayList<>(); // {type, name, amount}
        List<String[]> steps = new ArrayList<>();       // {name, content, tips}
        List<Tag> tags = new ArrayList<>();              // categories 6..9
        List<Tag> ageTags = new ArrayList<>();           // category 5
        long pageview;
        long collection;

        boolean carries(long tagId) {
            for (Tag t : tags) if (t.id == tagId) return true;
            for (Tag t : ageTags) if (t.id == tagId) return true;
            return false;
        }
    }

    final JsonObject data;
    final Map<Long, Tag> tags = new LinkedHashMap<>();
    final List<Recipe> recipes = new ArrayList<>();
    final Map<Long, Recipe> byId = new LinkedHashMap<>();
    final Map<String, Recipe> byTitle = new LinkedHashMap<>();
    /** Recipe ids the user has collected (addItem / deleteItem). */
    final Set<Long> collected = ConcurrentHashMap.newKeySet();

    Catalog() {
        try (Reader r = new InputStreamReader(
                Catalog.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stubs/backend/data.json", e);
        }
        for (JsonElement c : data.getAsJsonArray("tagCategories")) {
            long cid = c.getAsJsonObject().get("id").getAsLong();
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("tags")) {
                JsonObject o = t.getAsJsonObject();
                tags.put(o.get("id").getAsLong(), new Tag(o.get("id").getAsLong(), o.get("name").getAsString(), cid));
            }
        }
        expandRecipes();
    }

    /**
     * Each base recipe is used as written (round 0) and then once per swap (round n uses swap n-1),
     * with its key ingredient replaced in every text and its ingredient tags taken from the swap.
     * Rounds go across all base recipes, so neighbouring ids are different dishes.
     */
    private void expandRecipes() {
        JsonArray bases = data.getAsJsonArray("recipes");
        JsonObject ingredientTags = data.getAsJsonObject("ingredientTags");
        int maxSwaps = 0;
        for (JsonElement b : bases) maxSwaps = Math.max(maxSwaps, b.getAsJsonObject().getAsJsonArray("swaps").size());
        long nextId = 1001;
        for (int round = 0; round <= maxSwaps; round++) {
            for (JsonElement b : bases) {
                JsonObject base = b.getAsJsonObject();
                JsonArray swaps = base.getAsJsonArray("swaps");
                if (round > swaps.size()) continue;
                String key = base.get("key").getAsString();
                String with = round == 0 ? key : swaps.get(round - 1).getAsString();
                Recipe r = new Recipe();
                r.id = nextId++;
                r.title = swap(base.get("title").getAsString(), key, with);
                r.subTitle = swap(base.get("subTitle").getAsString(), key, with);
                for (JsonElement i : base.getAsJsonArray("ingredients")) {
                    JsonObject o = i.getAsJsonObject();
                    r.ingredients.add(new String[]{o.get("type").getAsString(),
                            swap(o.get("name").getAsString(), key, with), o.get("amount").getAsString()});
                }
                for (JsonElement s : base.getAsJsonArray("steps")) {
                    JsonObject o = s.getAsJsonObject();
                    r.steps.add(new String[]{o.get("name").getAsString(),
                            swap(o.get("content").getAsString(), key, with),
                            swap(o.get("tips").getAsString(), key, with)});
                }
                Set<Long> tagIds = new LinkedHashSet<>();
                for (JsonElement t : base.getAsJsonArray("tags")) tagIds.add(t.getAsLong());
                if (!with.isEmpty() && ingredientTags.has(with)) {
                    for (JsonElement t : ingredientTags.getAsJsonArray(with)) tagIds.add(t.getAsLong());
                }
                for (long id : tagIds) r.tags.add(tag(id));
                for (JsonElement a : base.getAsJsonArray("ages")) r.ageTags.add(tag(a.getAsLong()));
                r.pageview = 300 + (r.id * 7919) % 20000;
                r.collection = r.pageview / 9 + r.id % 37;
                recipes.add(r);
                byId.put(r.id, r);
                byTitle.put(r.title, r);
            }
        }
    }

    private static String swap(String text, String key, String with) {
        return key.isEmpty() ? text : text.replace(key, with);
    }

    private Tag tag(long id) {
        Tag t = tags.get(id);
        if (t == null) throw new IllegalStateException("data.json: unknown tag id " + id);
        return t;
    }

    boolean isAgeTag(long tagId) {
        Tag t = tags.get(tagId);
        return t != null && t.categoryId == AGE_CATEGORY;
    }

    boolean isCollected(Recipe r) {
        return collected.contains(r.id);
    }

    long collectionCount(Recipe r) {
        return r.collection + (isCollected(r) ? 1 : 0);
    }

    /** Recipes sharing a non-age tag with the given one, most shared tags first, itself left out. */
    List<Recipe> related(Recipe of) {
        List<Recipe> out = new ArrayList<>();
        Map<Long, Integer> shared = new LinkedHashMap<>();
        for (Recipe r : recipes) {
            if (r.id == of.id) continue;
            int n = 0;
            for (Tag t : of.tags) if (r.carries(t.id)) n++;
            if (n > 0) {
                out.add(r);
                shared.put(r.id, n);
            }
        }
        out.sort((a, b) -> Integer.compare(shared.get(b.id), shared.get(a.id)));
        return out;
    }

    List<Recipe> carrying(long tagId, boolean carry) {
        List<Recipe> out = new ArrayList<>();
        for (Recipe r : recipes) if (r.carries(tagId) == carry) out.add(r);
        return out;
    }

    // ---- baby profile ----

    LocalDate babyBirthday() {
        return LocalDate.parse(data.getAsJsonObject("baby").get("birthday").getAsString());
    }

    static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** "10个月13天", "1岁2个月", "20天" from the birthday to today. */
    static String ageDesc(LocalDate birthday, LocalDate today) {
        Period p = Period.between(birthday, today);
        if (p.isNegative()) return "还未出生";
        if (p.getYears() > 0) return p.getYears() + "岁" + (p.getMonths() > 0 ? p.getMonths() + "个月" : "");
        if (p.getMonths() > 0) return p.getMonths() + "个月" + (p.getDays() > 0 ? p.getDays() + "天" : "");
        return p.getDays() + "天";
    }

    String ageTips(LocalDate birthday, LocalDate today) {
        long months = Period.between(birthday, today).toTotalMonths();
        String tips = "";
        for (JsonElement e : data.getAsJsonArray("ageTips")) {
            JsonObject o = e.getAsJsonObject();
            if (months >= o.get("fromMonth").getAsLong()) tips = o.get("tips").getAsString();
        }
        return tips;
    }

    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        long from = (long) (pageIndex - 1) * pageSize;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
    }
}
