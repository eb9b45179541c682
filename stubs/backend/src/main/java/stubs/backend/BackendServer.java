// Stands in for the app's backend (knowledge, solid-food and app-config services): a small HTTP
// server on 127.0.0.1 that answers the app's POST JSON calls with {"code","desc","data"} from the
// catalogue in data.json, and serves the placeholder images and pages its answers link to.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class BackendServer {

    static final int OK = 10000;
    static final int BAD_REQUEST = 1666660001;
    static final int RECIPE_NOT_FOUND = 1666660002;
    static final int TAG_NOT_FOUND = 1666660003;

    private static final Pattern IMG = Pattern.compile("/img/([a-z]+)_?([a-z0-9_]*)\\.png");
    /** Links of knowledge and feed items: h5/knowledge/<n>, h5/feed/<n>. */
    private static final Pattern H5 = Pattern.compile("/h5/(knowledge|feed)/(\\d{1,6})");
    /** The app's own pages (agreement, privacy, feedback) as AppUrlAddress names them. */
    private static final Pattern PAGE = Pattern.compile("/fushi/([a-z]+)");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Catalog catalog = new Catalog();
    private final Map<String, Function<JsonObject, Reply>> posts = new LinkedHashMap<>();
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    /** The headers of the request being answered on this thread. */
    private final ThreadLocal<Headers> headers = new ThreadLocal<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;

    /** An answer: code, desc and data of the envelope. */
    static final class Reply {
        final int code;
        final String desc;
        final Object data;

        Reply(int code, String desc, Object data) {
            this.code = code;
            this.desc = desc;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(OK, "成功", data);
        }

        static Reply fail(int code, String desc) {
            return new Reply(code, desc, null);
        }
    }

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        posts.put("/solidfoods/homelore", this::homelore);
        posts.put("/solidfoods/tagCategoryList", this::cookbook);
        posts.put("/solidfoods/getTagCategoryList", this::tagCategories);
        posts.put("/solidfoods/recipeRecommendList", this::homeRecipes);
        posts.put("/solidfoods/pageQueryFeedSourceList", this::feed);
        posts.put("/solidfoods/recipe/queryRecipeById", this::recipeById);
        posts.put("/solidfoods/recipe/recipeRecommendList", this::relatedRecipes);
        posts.put("/solidfoods/recipe/detailedTitle", this::detailedTitle);
        posts.put("/solidfoods/newTag/list", this::tagList);
        posts.put("/solidfoods/tagOther/list", this::otherTagList);
        posts.put("/solidfoods/recipe/queryRecommendGoods", b -> recipeGoods(b, goods -> goods));
        posts.put("/solidfoods/getSolidRecipeGoodsList", b -> recipeGoods(b, goods -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsVos", goods);
            return m;
        }));
        posts.put("/education/101/childRearing/usercollection/addItem", b -> collect(b, true));
        posts.put("/education/101/childRearing/usercollection/deleteItem", b -> collect(b, false));
        posts.put("/config/app/check", this::appConfig);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Function<JsonObject, Reply> post = posts.get(path);
            headers.set(ex.getRequestHeaders());
            if (post != null && "POST".equals(method)) {
                JsonObject body = readBody(ex.getRequestBody());
                Reply reply = body == null ? Reply.fail(BAD_REQUEST, "请求体不是合法的JSON对象") : post.apply(body);
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("code", reply.code);
                envelope.put("desc", reply.desc);
                envelope.put("data", reply.data);
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("GET".equals(method)) {
                Matcher img = IMG.matcher(path);
                if (img.matches()) {
                    send(ex, 200, "image/png", png(img.group(1), img.group(2)));
                    return;
                }
                Matcher h5 = H5.matcher(path);
                Matcher named = PAGE.matcher(path);
                String page = h5.matches() ? page(h5.group(1), h5.group(2))
                        : named.matches() ? page(named.group(1), null) : null;
                if (page != null) {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, post != null ? 405 : 404, "text/plain; charset=utf-8",
                    (method + " " + path + " is not served").getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Long num(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsLong();
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    String img(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    // ---------------------------------------------------------------- paging

    /** Request page (1-based) and size, or null when either is missing or not positive. */
    private static int[] paging(JsonObject body, String indexName, String sizeName) {
        Long index = num(body, indexName);
        Long size = num(body, sizeName);
        if (index == null || size == null || index < 1 || size < 1) return null;
        return new int[]{(int) Math.min(index, Integer.MAX_VALUE), (int) Math.min(size, Integer.MAX_VALUE)};
    }

    private static Reply badPaging(String indexName, String sizeName) {
        return Reply.fail(BAD_REQUEST, "分页参数" + indexName + "/" + sizeName + "缺失或无效");
    }

    /** {data, currentPage, totalPage, totalNumber} for one page of the list. */
    private static <T> Map<String, Object> pageOf(List<T> all, int[] p, Function<T, Object> item) {
        List<Object> items = new ArrayList<>();
        for (T t : Catalog.page(all, p[0], p[1])) items.add(item.apply(t));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", items);
        m.put("currentPage", p[0]);
        m.put("totalPage", (all.size() + p[1] - 1) / p[1]);
        m.put("totalNumber", all.size());
        return m;
    }

    // ---------------------------------------------------------------- recipe shapes

    /** TagListRes (newTag/list, tagOther/list) and RecipeRecommendListResItem (home). */
    private Map<String, Object> tagListItem(Catalog.Recipe r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("title", r.title);
        m.put("subTitle", r.subTitle);
        m.put("headImages", img("recipe_" + r.id));
        m.put("pageview", r.pageview);
        m.put("collection", catalog.collectionCount(r));
        m.put("contentId", String.valueOf(r.id));
        m.put("tags", tagRes(r.tags));
        m.put("ageTags", tagRes(r.ageTags));
        m.put("isCollection", catalog.isCollected(r));
        return m;
    }

    /** TagRes / AgeTagRes: {tagId, tagName, categoryId}. */
    private static List<Object> tagRes(List<Catalog.Tag> tags) {
        List<Object> out = new ArrayList<>();
        for (Catalog.Tag t : tags) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tagId", t.id);
            m.put("tagName", t.name);
            m.put("categoryId", t.categoryId);
            out.add(m);
        }
        return out;
    }

    /** Tag / SolidDetailTagRes / SolidDetailAgeTagRes: {id, tagName, tagCategoryId}. */
    private static List<Object> detailTags(List<Catalog.Tag> tags) {
        List<Object> out = new ArrayList<>();
        for (Catalog.Tag t : tags) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("tagName", t.name);
            m.put("tagCategoryId", t.categoryId);
            out.add(m);
        }
        return out;
    }

    /** SolidDetailTagListRes (recipe/recipeRecommendList). */
    private Map<String, Object> detailListItem(Catalog.Recipe r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("title", r.title);
        m.put("subTitle", r.subTitle);
        m.put("headImages", img("recipe_" + r.id));
        m.put("pageviewNum", r.pageview);
        m.put("collectionNum", catalog.collectionCount(r));
        m.put("contentId", String.valueOf(r.id));
        m.put("tags", detailTags(r.tags));
        m.put("ageTags", detailTags(r.ageTags));
        m.put("isCollect", catalog.isCollected(r));
        return m;
    }

    /** RecipeDetailRes. */
    private Map<String, Object> recipeDetail(Catalog.Recipe r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", r.title);
        m.put("subTitle", r.subTitle);
        m.put("headImages", img("recipe_" + r.id));
        List<Object> ingredients = new ArrayList<>();
        for (String[] i : r.ingredients) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("type", Integer.parseInt(i[0]));
            o.put("name", i[1]);
            o.put("amount", i[2]);
            o.put("goodsVos", goodsVos(i[1]));
            ingredients.add(o);
        }
        m.put("ingredients", ingredients);
        List<Object> steps = new ArrayList<>();
        int n = 0;
        for (String[] s : r.steps) {
            n++;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("name", s[0]);
            o.put("content", s[1]);
            o.put("tips", s[2]);
            List<String> pictures = new ArrayList<>();
            pictures.add(img("step_" + r.id + "_" + n));
            o.put("picture", pictures);
            steps.add(o);
        }
        m.put("steps", steps);
        m.put("tags", detailTags(r.tags));
        m.put("ageTags", detailTags(r.ageTags));
        m.put("isCollect", catalog.isCollected(r));
        return m;
    }

    // ---------------------------------------------------------------- recipe calls

    private Reply recipeById(JsonObject body) {
        Long id = num(body, "recipeId");
        if (id == null) return Reply.fail(BAD_REQUEST, "缺少参数recipeId");
        Catalog.Recipe r = catalog.byId.get(id);
        if (r == null) return Reply.fail(RECIPE_NOT_FOUND, "食谱不存在或已下架");
        return Reply.ok(recipeDetail(r));
    }

    private Reply relatedRecipes(JsonObject body) {
        Long id = num(body, "recipeId");
        if (id == null) return Reply.fail(BAD_REQUEST, "缺少参数recipeId");
        Catalog.Recipe r = catalog.byId.get(id);
        if (r == null) return Reply.fail(RECIPE_NOT_FOUND, "食谱不存在或已下架");
        int[] p = paging(body, "pageIndex", "pageInterval");
        if (p == null) return badPaging("pageIndex", "pageInterval");
        return Reply.ok(pageOf(catalog.related(r), p, this::detailListItem));
    }

    private Reply detailedTitle(JsonObject body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("detailRecipeRecommend", catalog.data.get("recommendHeading").getAsString());
        return Reply.ok(m);
    }

    private Reply tagList(JsonObject body) {
        Long tagId = num(body, "tagId");
        if (tagId == null) return Reply.fail(BAD_REQUEST, "缺少参数tagId");
        if (!catalog.tags.containsKey(tagId)) return Reply.fail(TAG_NOT_FOUND, "标签不存在");
        int[] p = paging(body, "pageIndex", "pageInterval");
        if (p == null) return badPaging("pageIndex", "pageInterval");
        Map<String, Object> m = pageOf(catalog.carrying(tagId, true), p, this::tagListItem);
        m.put("ageTag", catalog.isAgeTag(tagId));
        return Reply.ok(m);
    }

    /** The recipes that do not carry the tag (all of them when no tag is given). */
    private Reply otherTagList(JsonObject body) {
        Long tagId = num(body, "tagId");
        int[] p = paging(body, "pageIndex", "pageInterval");
        if (p == null) return badPaging("pageIndex", "pageInterval");
        List<Catalog.Recipe> others = tagId == null ? catalog.recipes : catalog.carrying(tagId, false);
        return Reply.ok(pageOf(others, p, this::tagListItem));
    }

    /** GoodsVo list [{goodsId}] of the goods that data.json's "goods" gives for an ingredient name. */
    private List<Object> goodsVos(String ingredient) {
        List<Object> out = new ArrayList<>();
        JsonObject goods = catalog.data.getAsJsonObject("goods");
        if (!goods.has(ingredient)) return out;
        for (JsonElement id : goods.getAsJsonArray(ingredient)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsId", id.getAsLong());
            out.add(m);
        }
        return out;
    }

    /** The goods of every ingredient of the recipe named by recipeId, shaped by the route. */
    private Reply recipeGoods(JsonObject body, Function<List<Object>, Object> shape) {
        Long id = num(body, "recipeId");
        if (id == null) return Reply.fail(BAD_REQUEST, "缺少参数recipeId");
        Catalog.Recipe r = catalog.byId.get(id);
        if (r == null) return Reply.fail(RECIPE_NOT_FOUND, "食谱不存在或已下架");
        List<Object> goods = new ArrayList<>();
        for (String[] i : r.ingredients) goods.addAll(goodsVos(i[1]));
        return Reply.ok(shape.apply(goods));
    }

    /** RecipeItemReq {recipeId}: true when the collection changed. */
    private Reply collect(JsonObject body, boolean add) {
        Long id = num(body, "recipeId");
        if (id == null) return Reply.fail(BAD_REQUEST, "缺少参数recipeId");
        if (!catalog.byId.containsKey(id)) return Reply.fail(RECIPE_NOT_FOUND, "食谱不存在或已下架");
        return Reply.ok(add ? catalog.collected.add(id) : catalog.collected.remove(id));
    }

    // ---------------------------------------------------------------- home calls

    private Reply homeRecipes(JsonObject body) {
        int[] p = paging(body, "pageIndex", "pageInterval");
        if (p == null) return badPaging("pageIndex", "pageInterval");
        // The home cards show few tags: the server sends the first scene (6) and taste (7) tag only.
        return Reply.ok(pageOf(catalog.recipes, p, r -> {
            Map<String, Object> m = tagListItem(r);
            List<Catalog.Tag> shown = new ArrayList<>();
            for (long category : new long[]{6, 7}) {
                for (Catalog.Tag t : r.tags) {
                    if (t.categoryId == category) {
                        shown.add(t);
                        break;
                    }
                }
            }
            m.put("tags", tagRes(shown));
            return m;
        }));
    }

    private Reply feed(JsonObject body) {
        int[] p = paging(body, "pageIndex", "pageInterval");
        if (p == null) return badPaging("pageIndex", "pageInterval");
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= catalog.data.getAsJsonArray("feed").size(); i++) all.add(i);
        return Reply.ok(pageOf(all, p, i -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("picture", img("feed_" + i));
            m.put("url", baseUrl + "h5/feed/" + i);
            return m;
        }));
    }

    private Reply cookbook(JsonObject body) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalog.data.getAsJsonArray("cookbook")) {
            Catalog.Tag t = catalog.tags.get(e.getAsLong());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("tagName", t.name);
            m.put("typeImage", img("tag_" + t.id));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", list);
        return Reply.ok(m);
    }

    /** [{id, name, tagList[{tagId, tagName, typeImage}]}] in data order. */
    private List<Object> categoryList() {
        List<Object> out = new ArrayList<>();
        for (JsonElement c : catalog.data.getAsJsonArray("tagCategories")) {
            JsonObject co = c.getAsJsonObject();
            List<Object> tagList = new ArrayList<>();
            for (JsonElement t : co.getAsJsonArray("tags")) {
                long id = t.getAsJsonObject().get("id").getAsLong();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tagId", id);
                m.put("tagName", catalog.tags.get(id).name);
                m.put("typeImage", img("tag_" + id));
                tagList.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", co.get("id").getAsLong());
            m.put("name", co.get("name").getAsString());
            m.put("tagList", tagList);
            out.add(m);
        }
        return out;
    }

    private Reply tagCategories(JsonObject body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tagCategoryList", categoryList());
        return Reply.ok(m);
    }

    private Reply homelore(JsonObject body) {
        LocalDate today = LocalDate.now();
        Map<String, Object> user = new LinkedHashMap<>();
        JsonObject baby = catalog.data.getAsJsonObject("baby");
        // A visitor's baby comes with the request (its birthday, or its due date while expected);
        // without one the catalogue's baby is shown.
        LocalDate birthday = catalog.babyBirthday();
        int phase = baby.get("phase").getAsInt();
        String visitorBaby = headers.get().getFirst("x-visitor-baby-birthday");
        if (visitorBaby != null) {
            try {
                birthday = LocalDate.parse(visitorBaby.trim());
                phase = birthday.isAfter(today) ? 0 : 1;
            } catch (DateTimeParseException ignored) {
            }
        }
        user.put("avatar", img("avatar_baby"));
        user.put("babyName", baby.get("babyName").getAsString());
        user.put("sexId", baby.get("sexId").getAsInt());
        user.put("phase", phase);
        user.put("birthDay", Catalog.millis(birthday));
        user.put("ageDesc", Catalog.ageDesc(birthday, today));
        user.put("tips", catalog.ageTips(birthday, today));

        List<Object> knowledge = new ArrayList<>();
        for (int i = 1; i <= catalog.data.getAsJsonArray("knowledge").size(); i++) {
            JsonObject k = catalog.data.getAsJsonArray("knowledge").get(i - 1).getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", k.get("title").getAsString());
            m.put("iconUrl", img("know_" + i));
            m.put("clientUrl", baseUrl + "h5/knowledge/" + i);
            knowledge.add(m);
        }

        // Seven days, today at index 3: each day takes the template of its weekday.
        List<Object> calendar = new ArrayList<>();
        for (int offset = -3; offset <= 3; offset++) {
            int weekday = today.plusDays(offset).getDayOfWeek().getValue();
            for (JsonElement d : catalog.data.getAsJsonArray("weekMenu")) {
                if (d.getAsJsonObject().get("weekday").getAsInt() == weekday) calendar.add(menu(d.getAsJsonObject()));
            }
        }
        // Two alternatives for today, taken in turn from the list by weekday.
        List<Object> change = new ArrayList<>();
        int n = catalog.data.getAsJsonArray("menuAlternatives").size();
        for (int i = 0; i < Math.min(2, n); i++) {
            int pick = (today.getDayOfWeek().getValue() - 1 + i) % n;
            change.add(menu(catalog.data.getAsJsonArray("menuAlternatives").get(pick).getAsJsonObject()));
        }

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userInfo", user);
        m.put("relaList", knowledge);
        m.put("calendarList", calendar);
        m.put("changeCalendarList", change);
        m.put("tagCategoryList", categoryList());
        return Reply.ok(m);
    }

    /** FoodMenuBean: {bossTalk, detailList[{time, timeDesc, calendarDetailList[{id, title, image, tagList}]}]}. */
    private Map<String, Object> menu(JsonObject day) {
        List<Object> details = new ArrayList<>();
        for (int s = 0; s < catalog.data.getAsJsonArray("menuSlots").size(); s++) {
            JsonObject slot = catalog.data.getAsJsonArray("menuSlots").get(s).getAsJsonObject();
            List<Object> items = new ArrayList<>();
            for (JsonElement t : day.getAsJsonArray("meals").get(s).getAsJsonArray()) {
                Catalog.Recipe r = catalog.byTitle.get(t.getAsString());
                Map<String, Object> item = new LinkedHashMap<>();
                List<String> tagList = new ArrayList<>();
                if (r != null) {
                    for (Catalog.Tag tag : r.tags) {
                        if ((tag.categoryId == 6 || tag.categoryId == 7) && tagList.size() < 3) tagList.add(tag.name);
                    }
                }
                item.put("id", r == null ? 0L : r.id);
                item.put("title", t.getAsString());
                item.put("image", r == null ? "" : img("recipe_" + r.id));
                item.put("tagList", tagList);
                items.add(item);
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("time", slot.get("time").getAsString());
            detail.put("timeDesc", slot.get("timeDesc").getAsString());
            detail.put("calendarDetailList", items);
            details.add(detail);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bossTalk", day.get("bossTalk").getAsString());
        m.put("detailList", details);
        return m;
    }

    private Reply appConfig(JsonObject body) {
        Map<String, Object> configurations = new LinkedHashMap<>();
        configurations.put("forceguide", gson.toJson(catalog.data.get("appConfig")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("configurations", configurations);
        return Reply.ok(m);
    }

    // ---------------------------------------------------------------- images and pages

    /**
     * A solid-colour PNG: the hue tells the kind of picture (recipe cover, step, tag icon,
     * knowledge icon, feed card, avatar), the shade varies with the rest of the name.
     */
    private byte[] png(String kind, String rest) {
        return pngs.computeIfAbsent(kind + "_" + rest, k -> {
            float hue;
            int w = 96, h = 96;
            switch (kind) {
                case "recipe": hue = 0.08f; w = 240; h = 240; break;
                case "step": hue = 0.30f; w = 240; h = 160; break;
                case "tag": hue = 0.55f; break;
                case "know": hue = 0.62f; break;
                case "feed": hue = 0.78f; w = 240; h = 320; break;
                default: hue = 0.93f; break;
            }
            int shade = Math.floorMod(rest.hashCode(), 5);
            Color c = Color.getHSBColor(hue, 0.45f + 0.1f * shade, 0.95f - 0.08f * shade);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    /** h5/knowledge/<n>, h5/feed/<n>, fushi/agreement, fushi/privacy, fushi/feedback; null when unknown. */
    private String page(String kind, String number) {
        String title;
        String content;
        if (number != null) {
            int i = Integer.parseInt(number);
            var list = catalog.data.getAsJsonArray(kind);
            if (i < 1 || i > list.size()) return null;
            JsonObject o = list.get(i - 1).getAsJsonObject();
            title = o.get("title").getAsString();
            content = o.has("content") ? o.get("content").getAsString() : title;
        } else if (catalog.data.getAsJsonObject("pages").has(kind)) {
            JsonObject o = catalog.data.getAsJsonObject("pages").getAsJsonObject(kind);
            title = o.get("title").getAsString();
            content = o.get("content").getAsString();
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3><p>" + content + "</p></body></html>";
    }
}
