/*
 * State and API handlers of the stand-in for the app's server (see BackendServer). Everything lives in
 * memory as Gson trees, seeded from seed.json; every handler reads and writes that state. Answers are
 * {status, error_msg, response_data}: status 1 on success, 0 with a Chinese error_msg on failure.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    interface Handler {
        JsonElement handle(Req r);
    }

    /** One call: its form fields and, for calls that need a token, the signed-in user. */
    static final class Req {
        final Map<String, String> p;
        JsonObject user;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int uid() {
            return gi(user, "id");
        }
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg);
        }
    }

    private static final String[] PROFILE = {"id", "phone", "name", "portrait", "sex", "code", "is_designer", "is_shop", "is_decoration"};
    private static final String[] DESIGN_TEXT = {"photo", "just_ID_card", "back_ID_card", "certificate", "name", "sex",
            "company_name", "experience", "desc", "minimum_cost", "maximum_cost"};
    private static final String[] DESIGN_LISTS = {"service_type", "good_at_style", "service_city", "city"};
    private static final String[] ORG_TEXT = {"name", "city", "latitude", "longitude", "address", "phone", "desc", "logo",
            "holding_ID_card", "just_ID_card", "back_ID_card", "license"};
    private static final String[] ORG_REQUIRED = {"name", "city", "address", "phone", "logo", "holding_ID_card",
            "just_ID_card", "back_ID_card", "license"};
    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject o) -> gl(o, "ctime")).thenComparingInt(o -> gi(o, "id")).reversed();

    private final String base;
    private final JsonObject db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Random rnd = new SecureRandom();

    Store(String base, String seed) {
        this.base = base;
        this.db = JsonParser.parseString(seed).getAsJsonObject();
        routes();
    }

    String smsCode(String phone) {
        return lastCodes.get(phone);
    }

    static JsonObject envelope(int status, String msg, JsonElement data) {
        return obj("status", status, "error_msg", msg, "response_data", data);
    }

    /** Answers one call, or null when no endpoint has this (lower-case) path. */
    JsonObject call(String path, Map<String, String> params) {
        Handler h = routes.get(path);
        if (h == null) return null;
        Req r = new Req(params);
        try {
            if (!open.contains(path)) {
                Integer id = tokens.get(r.s("token"));
                if (id == null) throw new Fail(r.s("token").isEmpty() ? "请先登录" : "登录已失效，请重新登录");
                r.user = byId("users", id);
            }
            JsonElement data = h.handle(r);
            return envelope(1, "请求成功", data == null ? new JsonObject() : data);
        } catch (Fail f) {
            return envelope(0, f.getMessage(), new JsonObject());
        }
    }

    private void on(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
    }

    private void open(String path, Handler h) {
        on(path, h);
        open.add(path.toLowerCase());
    }

    private void routes() {
        // Account (no token)
        open("Login/sms", this::sms);
        open("Login/password_login", this::login);
        open("Login/phone_register", this::register);
        open("Login/forget_password", this::forgetPassword);
        open("login/get_user_unique", this::thirdPartyLogin);
        open("login/tripartite_register", this::thirdPartyRegister);
        open("Notice/guide", r -> db.get("guide").deepCopy());
        open("notice/privacy", this::agreement);
        // Profile
        on("home/get_user", r -> pick(r.user, PROFILE));
        on("Personal/edit_user", this::editUser);
        on("Personal/replace_phone", this::replacePhone);
        on("Personal/information_navigation", r -> obj("cart", gi(r.user, "cart"), "coupon", gi(r.user, "coupon"),
                "collection", gi(r.user, "collection"), "integral", gi(r.user, "points")));
        // The RongCloud client connects only with a token issued by RongCloud's own server for the
        // app key, so this locally built "rong-" string would be refused when the app tries to
        // open an IM connection.
        on("Rong/video_conversation", r -> obj("token", "rong-" + r.uid() + "-" + Integer.toHexString((base + r.uid()).hashCode())));
        on("home/get_user_detail", this::userDetail);
        on("home/consulting", this::consult);
        // Home, cases, regions
        on("Home/home_type", r -> lists(all("home_tiles"), o -> pick(o, "id", "img", "name")));
        on("Home/rotation", r -> lists(all("banners"), o -> pick(o, "id", "img", "url")));
        on("Home/recommend", r -> page(r, where("cases", c -> gi(c, "recommend") == 1), o -> pick(o, "id", "img", "title", "see")));
        on("Home/recommend_details", this::caseDetail);
        on("Home/case_type", r -> db.get("case_types").deepCopy());
        on("Home/case_list", this::caseList);
        on("Home/get_city", this::regions);
        // Club, posts, circles
        on("Home/my_family", r -> page(r, sorted(where("posts", p -> gi(p, "circle_id") == 0
                && (r.i("type") == 0 || gi(p, "type") == r.i("type")))), p -> postView(p, r.uid())));
        on("Home/my_family_detail", this::comments);
        on("Home/post_comments", this::addComment);
        on("home/fabulous", this::like);
        on("home/article_share", this::share);
        on("Home/release_article", this::publish);
        on("Home/circle_list", r -> page(r, where("circles", c -> !has(c, "members", r.uid())), this::circleView));
        on("Home/my_circle", r -> lists(where("circles", c -> has(c, "members", r.uid())), this::circleView));
        on("Home/join_circle", this::joinCircle);
        on("Home/out_circle", this::leaveCircle);
        on("Home/build_circle", this::buildCircle);
        on("Home/dissolution_circle", this::dissolveCircle);
        on("Home/circle_article", this::circlePosts);
        // Designers
        on("entry/screen_design", this::designTags);
        on("Entry/list_design", this::designers);
        on("entry/detailed_design", this::designerDetail);
        on("entry/detailed_works", r -> page(r, sorted(where("works", w -> gi(w, "designer_id") == r.i("user_id"))),
                w -> pick(w, "id", "cover_map", "title", "see")));
        on("entry/detailed_dynamic", this::dynamics);
        on("home/works_detail", this::workDetail);
        // Mall and smart products
        on("shop/goods_type", this::categories);
        on("shop/goods_list", r -> goods(r, r.s("keyword"), g -> true));
        on("home/recommend_goods", r -> goods(r, r.s("keywords"), g -> (r.i("shop_id") == 0 || gi(g, "shop_id") == r.i("shop_id"))
                && (r.i("type") != 1 || gi(g, "recommend") == 1)));
        on("home/shop_detail", this::shopDetail);
        on("home/intelligence_goods_type", r -> lists(all("smart_types"), o -> pick(o, "id", "name")));
        on("home/intelligence_goods", r -> page(r, where("smart_goods", g -> r.i("type_id") == 0 || gi(g, "type_id") == r.i("type_id")),
                g -> pick(g, "id", "cover", "name", "type_id")));
        // Applications: designer, merchant, decoration company
        on("Entry/get_design", this::getDesign);
        on("Entry/add_design_one", this::designStepOne);
        on("Entry/add_design_two", this::designStepTwo);
        on("Entry/add_design_three", this::designStepThree);
        on("Entry/add_design_end", this::designSubmit);
        on("Entry/get_shop", r -> orgInfo("shops", r.uid(), false));
        on("Entry/get_decoration", r -> orgInfo("companies", r.uid(), true));
        on("Entry/add_shop", r -> applyOrg(r, "shops", false));
        on("Entry/add_decoration", r -> applyOrg(r, "companies", true));
        on("Entry/list_shop", r -> page(r, where("shops", s -> gi(s, "status") == 1), this::shopView));
        on("Entry/list_decoration", r -> page(r, where("companies", c -> gi(c, "status") == 1),
                c -> pick(c, "id", "name", "logo", "city", "address", "type")));
        // Me: addresses, houses, messages, projects
        on("Personal/address_list", r -> lists(mine("addresses", r.uid()),
                a -> pick(a, "id", "consignee_name", "consignee_phone", "region", "address", "longitude", "latitude")));
        on("Personal/add_address", this::saveAddress);
        on("Personal/house_list", r -> lists(mine("houses", r.uid()), this::houseView));
        on("Personal/get_house", r -> houseView(own("houses", r.i("id"), r.uid(), "房屋不存在")));
        on("Personal/add_house", this::saveHouse);
        on("Personal/news_list", this::messages);
        on("Personal/news_detail", this::readMessage);
        on("Personal/is_read_news", this::unread);
        on("Personal/designer_detail", this::project);
        on("Personal/confirm_complete", this::confirmProject);
        // Lottery, dream fund, finance, payment
        on("home/turntable_gift", r -> lists(all("gifts"), g -> pick(g, "id", "icon", "name", "type")));
        on("home/get_integral", r -> obj("num", gi(r.user, "points")));
        on("home/get_gift", this::draw);
        on("home/winning_list", this::winnings);
        on("home/select_address", this::prizeAddress);
        on("home/dream", this::dream);
        on("Home/apply_dream", this::applyDream);
        on("Personal/financial_list", r -> page(r, all("financial"),
                f -> obj("id", gi(f, "id"), "title", gs(f, "title"), "cover_map", gs(f, "cover_map"), "ctime", fmt(gl(f, "ctime")))));
        on("Personal/financial_details", this::financialDetail);
        on("home/stages_periods", r -> lists(all("periods"), o -> pick(o, "name", "interest")));
        on("home/pay_type", this::pay);
    }

    // ---------------------------------------------------------------- account

    private JsonElement sms(Req r) {
        String phone = phone(r.s("phone"));
        StringBuilder code = new StringBuilder();
        for (int n = 4 + rnd.nextInt(3); n > 0; n--) code.append(rnd.nextInt(10));
        codes.put(phone, code.toString());
        lastCodes.put(phone, code.toString());
        System.out.println("[backend] SMS code for " + phone + ": " + code); // no SMS is sent; testers read it here
        return null;
    }

    private JsonElement login(Req r) {
        String phone = phone(r.s("phone"));
        JsonObject u = byPhone(phone);
        if (r.i("type") == 2) {
            if (u == null) throw new Fail("该手机号未注册");
            useCode(phone, r.s("code"));
        } else {
            if (r.s("password").isEmpty()) throw new Fail("请输入密码");
            if (u == null || !gs(u, "password").equals(r.s("password"))) throw new Fail("手机号或密码错误");
        }
        return obj("token", issue(u));
    }

    private JsonElement register(Req r) {
        String phone = phone(r.s("phone"));
        String pwd = password(r, true);
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        useCode(phone, r.s("code"));
        return obj("token", issue(newUser(phone, pwd, "", "")));
    }

    private JsonElement forgetPassword(Req r) {
        String phone = phone(r.s("phone"));
        String pwd = password(r, true);
        JsonObject u = byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        useCode(phone, r.s("code"));
        u.addProperty("password", pwd);
        int id = gi(u, "id");
        tokens.values().removeIf(t -> t == id);
        return obj("token", issue(u));
    }

    private JsonElement thirdPartyLogin(Req r) {
        JsonObject u = byOpenid(r.i("type"), openid(r));
        return u == null ? obj("type", 2, "token", "") : obj("type", 1, "token", issue(u));
    }

    private JsonElement thirdPartyRegister(Req r) {
        String openid = openid(r);
        String type = String.valueOf(r.i("type"));
        String phone = phone(r.s("phone"));
        if (byOpenid(r.i("type"), openid) != null) throw new Fail("该账号已绑定手机号");
        JsonObject u = byPhone(phone);
        String pwd = null;
        if (u == null) pwd = password(r, !r.s("confirm_password").isEmpty());
        else if (u.getAsJsonObject("openids").has(type)) throw new Fail("该手机号已绑定其他账号");
        useCode(phone, r.s("code"));
        if (u == null) u = newUser(phone, pwd, r.s("name"), r.s("portrait"));
        u.getAsJsonObject("openids").addProperty(type, openid);
        return obj("token", issue(u));
    }

    private JsonElement agreement(Req r) {
        JsonObject a = db.getAsJsonObject("agreements").getAsJsonObject(String.valueOf(r.i("id")));
        if (a == null) throw new Fail("内容不存在");
        return obj("id", r.i("id"), "title", gs(a, "title"), "value", escape(gs(a, "value")));
    }

    private JsonElement editUser(Req r) {
        String name = r.s("name"), sex = r.s("sex");
        if (name.length() > 20) throw new Fail("昵称不能超过20个字");
        if (!r.s("portrait").isEmpty()) r.user.addProperty("portrait", r.s("portrait"));
        if (!name.isEmpty()) r.user.addProperty("name", name);
        if (!sex.isEmpty()) r.user.addProperty("sex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "保密");
        return pick(r.user, PROFILE);
    }

    private JsonElement replacePhone(Req r) {
        String phone = phone(r.s("phone"));
        if (phone.equals(gs(r.user, "phone"))) throw new Fail("新手机号不能与原手机号相同");
        if (byPhone(phone) != null) throw new Fail("该手机号已被其他账号绑定");
        useCode(phone, r.s("code"));
        r.user.addProperty("phone", phone);
        return null;
    }

    private JsonElement userDetail(Req r) {
        JsonObject u = byId("users", r.i("user_id"));
        if (u == null) throw new Fail("用户不存在");
        return pick(u, "id", "name", "portrait");
    }

    private JsonElement consult(Req r) {
        if (r.i("user_id") == r.uid()) throw new Fail("不能咨询自己");
        for (JsonObject d : where("designers", d -> gi(d, "user_id") == r.i("user_id") && gi(d, "status") == 1)) {
            d.addProperty("consult_num", gi(d, "consult_num") + 1);
        }
        return null;
    }

    private JsonObject newUser(String phone, String pwd, String name, String portrait) {
        int id = nextId("users");
        JsonObject u = obj("id", id, "phone", phone, "password", pwd, "name", name.isEmpty() ? "用户" + phone.substring(7) : name,
                "portrait", portrait.isEmpty() ? base + "img/avatar" + id + ".png" : portrait, "sex", "", "code", inviteCode(),
                "points", gi(db, "new_user_points"), "cart", 0, "coupon", 0, "collection", 0,
                "is_designer", 0, "is_shop", 0, "is_decoration", 0, "openids", new JsonObject(), "read", new JsonArray());
        arr("users").add(u);
        return u;
    }

    private String inviteCode() {
        while (true) {
            String code = "ZN" + (1000 + rnd.nextInt(9000)) + (char) ('A' + rnd.nextInt(26));
            if (where("users", u -> gs(u, "code").equals(code)).isEmpty()) return code;
        }
    }

    private String issue(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, gi(u, "id"));
        return t;
    }

    private void useCode(String phone, String code) {
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (!code.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return p;
    }

    private static String password(Req r, boolean confirm) {
        String p = r.s("password");
        if (p.length() < 6 || p.length() > 20) throw new Fail("密码长度为6-20位");
        if (confirm && !p.equals(r.s("confirm_password"))) throw new Fail("两次输入的密码不一致");
        return p;
    }

    private static String openid(Req r) {
        if (r.s("openid").isEmpty() || r.i("type") < 1 || r.i("type") > 3) throw new Fail("授权信息无效");
        return r.s("openid");
    }

    private JsonObject byPhone(String phone) {
        List<JsonObject> l = where("users", u -> gs(u, "phone").equals(phone));
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject byOpenid(int type, String openid) {
        List<JsonObject> l = where("users", u -> openid.equals(gs(u.getAsJsonObject("openids"), String.valueOf(type))));
        return l.isEmpty() ? null : l.get(0);
    }

    // ---------------------------------------------------------------- cases and regions

    private String typeName(String group, int id) {
        for (JsonElement e : db.getAsJsonObject("case_types").getAsJsonArray(group)) {
            if (gi(e.getAsJsonObject(), "id") == id) return gs(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private String caseType(JsonObject c) {
        return typeName("room", gi(c, "room_id")) + " | " + typeName("style", gi(c, "style_id")) + " | " + typeName("square", gi(c, "square_id"));
    }

    private JsonElement caseList(Req r) {
        String[][] filters = {{"room_id", "room_id"}, {"style_id", "style_id"}, {"square_metre_id", "square_id"}, {"price_id", "price_id"}};
        List<JsonObject> l = where("cases", c -> {
            for (String[] f : filters) if (r.i(f[0]) != 0 && gi(c, f[1]) != r.i(f[0])) return false;
            return true;
        });
        return page(r, l, c -> obj("id", gi(c, "id"), "img", gs(c, "img"), "title", gs(c, "title"), "type", caseType(c)));
    }

    private JsonElement caseDetail(Req r) {
        JsonObject c = need("cases", r.i("id"), "案例不存在");
        c.addProperty("see", gi(c, "see") + 1);
        return pick(c, "id", "title", "img", "desc", "imgs");
    }

    private JsonElement regions(Req r) {
        int level = r.i("level") == 0 ? 1 : r.i("level"), parent = r.i("parent_id");
        List<JsonObject> l = where("regions", g -> gi(g, "level") == level && (parent == 0 || gi(g, "parent_id") == parent));
        Function<JsonObject, JsonElement> view = g -> pick(g, "id", "region_name", "parent_id");
        return r.p.containsKey("page") ? page(r, l, view) : lists(l, view);
    }

    private String regionName(int id) {
        JsonObject g = byId("regions", id);
        return g == null ? "" : gs(g, "region_name");
    }

    // ---------------------------------------------------------------- posts and circles

    private JsonObject postView(JsonObject p, int uid) {
        JsonObject a = byId("users", gi(p, "user_id"));
        int id = gi(p, "id");
        JsonArray likes = p.getAsJsonArray("likes");
        return obj("id", id, "type", gi(p, "type"), "url", p.get("url").deepCopy(), "img_url", gs(p, "img_url"),
                "video_url", gs(p, "video_url"), "content", gs(p, "content"), "user_id", gi(p, "user_id"),
                "user_name", a == null ? "" : gs(a, "name"), "user_portrait", a == null ? "" : gs(a, "portrait"),
                "time", fmt(gl(p, "ctime")), "is_fabulous", has(p, "likes", uid) ? 1 : 0, "fabulous_num", likes.size(),
                "share_num", gi(p, "share_num"), "evaluate_num", where("comments", c -> gi(c, "post_id") == id).size(),
                "circle_id", gi(p, "circle_id"));
    }

    /** A post the user may see: club posts, and circle posts of circles the user has joined. */
    private JsonObject post(Req r, int id) {
        JsonObject p = need("posts", id, "动态不存在");
        JsonObject c = byId("circles", gi(p, "circle_id"));
        if (gi(p, "circle_id") != 0 && (c == null || !has(c, "members", r.uid()))) throw new Fail("请先加入圈子");
        return p;
    }

    private JsonElement comments(Req r) {
        int id = gi(post(r, r.i("id")), "id");
        return page(r, sorted(where("comments", c -> gi(c, "post_id") == id)), c -> {
            JsonObject a = byId("users", gi(c, "user_id"));
            return obj("id", gi(c, "id"), "content", gs(c, "content"), "ctime", fmt(gl(c, "ctime")),
                    "user_name", a == null ? "" : gs(a, "name"), "user_portrait", a == null ? "" : gs(a, "portrait"));
        });
    }

    private JsonElement addComment(Req r) {
        JsonObject p = post(r, r.i("article_id"));
        String text = r.s("content");
        if (text.isEmpty()) throw new Fail("请输入评论内容");
        if (text.length() > 500) throw new Fail("评论不能超过500字");
        int id = nextId("comments");
        arr("comments").add(obj("id", id, "post_id", gi(p, "id"), "user_id", r.uid(), "content", text, "ctime", now()));
        return obj("id", id);
    }

    private JsonElement like(Req r) {
        JsonObject p = post(r, r.i("id"));
        if (!remove(p.getAsJsonArray("likes"), r.uid())) p.getAsJsonArray("likes").add(r.uid());
        return obj("is_fabulous", has(p, "likes", r.uid()) ? 1 : 0, "fabulous_num", p.getAsJsonArray("likes").size());
    }

    private JsonElement share(Req r) {
        JsonObject p = post(r, r.i("id"));
        p.addProperty("share_num", gi(p, "share_num") + 1);
        return obj("share_num", gi(p, "share_num"));
    }

    private JsonElement publish(Req r) {
        int type = r.i("type"), where = r.i("article_type"), circle = 0;
        String content = r.s("content"), url = r.s("url");
        if (type != 1 && type != 2) throw new Fail("发布类型错误");
        if (where == 2) {
            JsonObject c = need("circles", r.i("circle_id"), "圈子不存在");
            if (!has(c, "members", r.uid())) throw new Fail("请先加入圈子");
            circle = gi(c, "id");
        } else if (where != 1) {
            throw new Fail("发布位置错误");
        }
        JsonArray images = type == 1 ? csv(url) : new JsonArray();
        if (images.size() > 9) throw new Fail("最多上传9张图片");
        if (type == 2 && url.isEmpty()) throw new Fail("请上传视频");
        if (type == 1 && content.isEmpty() && images.size() == 0) throw new Fail("请输入内容");
        int id = nextId("posts");
        arr("posts").add(obj("id", id, "user_id", r.uid(), "circle_id", circle, "type", type, "content", content, "url", images,
                "img_url", type == 2 ? base + "img/video" + id + ".png" : "", "video_url", type == 2 ? url : "",
                "ctime", now(), "share_num", 0, "likes", new JsonArray()));
        return obj("id", id);
    }

    private JsonObject circleView(JsonObject c) {
        int id = gi(c, "id");
        return obj("id", id, "title", gs(c, "title"), "cover", gs(c, "cover"), "user_id", gi(c, "user_id"),
                "user_num", c.getAsJsonArray("members").size(), "article_num", where("posts", p -> gi(p, "circle_id") == id).size());
    }

    private JsonElement joinCircle(Req r) {
        JsonObject c = need("circles", r.i("id"), "圈子不存在");
        if (has(c, "members", r.uid())) throw new Fail("您已加入该圈子");
        if (!gs(c, "password").equals(r.s("password"))) throw new Fail("圈子密码错误");
        c.getAsJsonArray("members").add(r.uid());
        return circleView(c);
    }

    private JsonElement leaveCircle(Req r) {
        JsonObject c = need("circles", r.i("id"), "圈子不存在");
        if (gi(c, "user_id") == r.uid()) throw new Fail("圈主不能退出圈子，请解散圈子");
        if (!remove(c.getAsJsonArray("members"), r.uid())) throw new Fail("您未加入该圈子");
        return null;
    }

    private JsonElement buildCircle(Req r) {
        String title = r.s("title");
        if (r.s("cover").isEmpty()) throw new Fail("请上传圈子封面");
        if (title.isEmpty() || title.length() > 20) throw new Fail("请输入20字以内的圈子名称");
        if (!r.s("password").matches("\\d{4}")) throw new Fail("请设置4位数字密码");
        JsonArray members = new JsonArray();
        members.add(r.uid());
        JsonObject c = obj("id", nextId("circles"), "user_id", r.uid(), "title", title, "cover", r.s("cover"),
                "password", r.s("password"), "members", members);
        arr("circles").add(c);
        return circleView(c);
    }

    private JsonElement dissolveCircle(Req r) {
        JsonObject c = need("circles", r.i("id"), "圈子不存在");
        if (gi(c, "user_id") != r.uid()) throw new Fail("只有圈主可以解散圈子");
        arr("circles").remove(c);
        for (JsonObject p : where("posts", p -> gi(p, "circle_id") == r.i("id"))) arr("posts").remove(p);
        return null;
    }

    private JsonElement circlePosts(Req r) {
        JsonObject c = need("circles", r.i("id"), "圈子不存在");
        if (!has(c, "members", r.uid())) throw new Fail("请先加入圈子");
        List<JsonObject> l = sorted(where("posts", p -> gi(p, "circle_id") == r.i("id")));
        JsonObject o = page(r, l, p -> postView(p, r.uid()));
        o.addProperty("count", l.size());
        return o;
    }

    // ---------------------------------------------------------------- designers

    private List<JsonObject> styles() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonObject("case_types").getAsJsonArray("style")) {
            if (gi(e.getAsJsonObject(), "id") > 0) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private JsonElement designTags(Req r) {
        if (r.i("type") == 2) return lists(styles(), o -> pick(o, "id", "name"));
        if (r.i("type") == 1) return lists(all("service_types"), o -> pick(o, "id", "name"));
        throw new Fail("类型错误");
    }

    private JsonArray tagNames(JsonArray ids, List<JsonObject> tags) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) for (JsonObject t : tags) if (gi(t, "id") == id.getAsInt()) out.add(gs(t, "name"));
        return out;
    }

    private List<JsonObject> worksOf(int designer) {
        return sorted(where("works", w -> gi(w, "designer_id") == designer));
    }

    private JsonElement designers(Req r) {
        int type = r.i("service_type"), style = r.i("good_at_style");
        List<JsonObject> l = where("designers", d -> gi(d, "status") == 1 && (type == 0 || has(d, "service_type", type))
                && (style == 0 || has(d, "good_at_style", style)));
        return page(r, l, d -> {
            List<JsonObject> works = worksOf(gi(d, "id"));
            JsonArray img = new JsonArray();
            for (int i = 0; i < works.size() && i < 3; i++) img.add(gs(works.get(i), "cover_map"));
            return obj("id", gi(d, "id"), "user_id", gi(d, "user_id"), "name", gs(d, "name"), "photo", gs(d, "photo"),
                    "img", img, "programme_num", works.size(), "consult_num", gi(d, "consult_num"));
        });
    }

    private JsonObject approvedDesigner(int id) {
        JsonObject d = byId("designers", id);
        if (d == null || gi(d, "status") != 1) throw new Fail("设计师不存在");
        return d;
    }

    private JsonElement designerDetail(Req r) {
        JsonObject d = approvedDesigner(r.i("id"));
        JsonObject o = pick(d, "id", "user_id", "photo", "name", "desc", "company_name", "experience", "minimum_cost",
                "maximum_cost", "consult_num", "service_city");
        o.addProperty("programme_num", worksOf(gi(d, "id")).size());
        o.add("good_at_style", tagNames(d.getAsJsonArray("good_at_style"), styles()));
        o.add("service_type", tagNames(d.getAsJsonArray("service_type"), all("service_types")));
        return o;
    }

    private JsonElement dynamics(Req r) {
        JsonObject d = approvedDesigner(r.i("user_id"));
        return page(r, sorted(where("posts", p -> gi(p, "circle_id") == 0 && gi(p, "user_id") == gi(d, "user_id"))),
                p -> postView(p, r.uid()));
    }

    private JsonElement workDetail(Req r) {
        JsonObject w = need("works", r.i("id"), "作品不存在");
        w.addProperty("see", gi(w, "see") + 1);
        JsonObject o = pick(w, "cover_map", "title", "works");
        o.addProperty("ctime", fmt(gl(w, "ctime")).substring(0, 10));
        return o;
    }

    // ---------------------------------------------------------------- mall

    private boolean inCategory(JsonObject g, int category) {
        if (category == 0 || gi(g, "type_id") == category) return true;
        JsonObject c = byId("categories", gi(g, "type_id"));
        return c != null && gi(c, "parent_id") == category;
    }

    private JsonElement goods(Req r, String keyword, Predicate<JsonObject> scope) {
        List<JsonObject> l = where("goods", g -> scope.test(g) && inCategory(g, r.i("type_id")) && gs(g, "name").contains(keyword));
        Comparator<JsonObject> price = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
        if (r.i("price_type") == 1) l.sort(price);
        else if (r.i("price_type") == 2) l.sort(price.reversed());
        else if (r.i("sold") == 1) l.sort(Comparator.comparingInt((JsonObject g) -> gi(g, "sold")).reversed());
        return page(r, l, g -> pick(g, "id", "cover", "name", "price", "sold", "shop_id"));
    }

    private JsonElement categories(Req r) {
        int shop = r.i("shop_id");
        return lists(where("categories", c -> gi(c, "parent_id") == r.i("id")
                && (shop == 0 || !where("goods", g -> gi(g, "shop_id") == shop && inCategory(g, gi(c, "id"))).isEmpty())),
                c -> pick(c, "id", "name", "img"));
    }

    private JsonObject shopView(JsonObject s) {
        JsonObject o = pick(s, "id", "name", "logo", "city", "address");
        o.addProperty("num", where("goods", g -> gi(g, "shop_id") == gi(s, "id")).size());
        return o;
    }

    private JsonElement shopDetail(Req r) {
        JsonObject s = byId("shops", r.i("shop_id"));
        if (s == null || gi(s, "status") != 1) throw new Fail("店铺不存在");
        JsonObject o = shopView(s);
        o.addProperty("phone", gs(s, "phone"));
        o.addProperty("desc", gs(s, "desc"));
        return o;
    }

    // ---------------------------------------------------------------- applications

    private JsonObject first(List<JsonObject> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonElement getDesign(Req r) {
        JsonObject d = first(mine("designers", r.uid()));
        JsonObject o = new JsonObject();
        for (String k : DESIGN_TEXT) o.addProperty(k, d == null ? "" : gs(d, k));
        for (String k : DESIGN_LISTS) o.add(k, d == null ? new JsonArray() : d.get(k).deepCopy());
        o.add("works", d == null ? new JsonArray() : d.get("samples").deepCopy());
        o.addProperty("status", d == null ? -1 : gi(d, "status"));
        return o;
    }

    /** The user's designer record, made as a draft (status -1) on first use; 0 = in review, 1 = approved. */
    private JsonObject designDraft(int uid) {
        JsonObject d = first(mine("designers", uid));
        if (d != null) return d;
        d = obj("id", nextId("designers"), "user_id", uid, "status", -1, "samples", new JsonArray(), "consult_num", 0);
        for (String k : DESIGN_TEXT) d.addProperty(k, "");
        for (String k : DESIGN_LISTS) d.add(k, new JsonArray());
        arr("designers").add(d);
        return d;
    }

    private JsonElement designStepOne(Req r) {
        for (String k : new String[]{"name", "photo", "sex", "just_ID_card", "back_ID_card", "certificate"}) {
            if (r.s(k).isEmpty()) throw new Fail("请完善实名认证信息");
        }
        JsonObject d = designDraft(r.uid());
        for (String k : new String[]{"name", "photo", "just_ID_card", "back_ID_card", "certificate"}) d.addProperty(k, r.s(k));
        d.addProperty("sex", r.s("sex").equals("1") ? "男" : "女");
        return null;
    }

    private JsonElement designStepTwo(Req r) {
        for (String k : new String[]{"company_name", "experience", "desc"}) if (r.s(k).isEmpty()) throw new Fail("请完善基本资料");
        JsonArray serviceCity = csv(r.s("service_city")), city = csv(r.s("city"));
        if (serviceCity.size() == 0 || city.size() == 0) throw new Fail("请选择所在城市和服务城市");
        double min, max;
        try {
            min = Double.parseDouble(r.s("minimum_cost"));
            max = Double.parseDouble(r.s("maximum_cost"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的设计费用");
        }
        if (min < 0 || max < min) throw new Fail("请输入正确的设计费用");
        JsonArray types = ids(r.s("service_type"), all("service_types")), styles = ids(r.s("good_at_style"), styles());
        if (types.size() == 0 || styles.size() == 0) throw new Fail("请选择服务类型和擅长风格");
        if (r.i("type") == 2 && first(mine("designers", r.uid())) == null) throw new Fail("请先申请入驻");
        JsonObject d = designDraft(r.uid());
        for (String k : new String[]{"company_name", "experience", "desc", "minimum_cost", "maximum_cost"}) d.addProperty(k, r.s(k));
        d.add("service_city", serviceCity);
        d.add("city", city);
        d.add("service_type", types);
        d.add("good_at_style", styles);
        return null;
    }

    private JsonElement designStepThree(Req r) {
        JsonArray works = csv(r.s("cover_map"));
        if (works.size() != 3) throw new Fail("请上传3张作品");
        designDraft(r.uid()).add("samples", works);
        return null;
    }

    private JsonElement designSubmit(Req r) {
        JsonObject d = first(mine("designers", r.uid()));
        if (d != null && gi(d, "status") == 1) throw new Fail("您已是认证设计师");
        if (d != null && gi(d, "status") == 0) throw new Fail("已提交，请等待平台审核");
        if (d == null || gs(d, "name").isEmpty() || gs(d, "company_name").isEmpty() || d.getAsJsonArray("samples").size() != 3) {
            throw new Fail("请先完成实名认证、基本资料和作品上传");
        }
        d.addProperty("status", 0);
        return obj("status", 0);
    }

    private JsonElement orgInfo(String list, int uid, boolean company) {
        JsonObject s = first(mine(list, uid));
        JsonObject o = new JsonObject();
        for (String k : ORG_TEXT) o.addProperty(k, s == null ? "" : gs(s, k));
        if (company) {
            o.add("certificate", s == null ? new JsonArray() : s.get("certificate").deepCopy());
            o.add("other", s == null ? new JsonArray() : s.get("other").deepCopy());
        }
        o.addProperty("status", s == null ? -1 : gi(s, "status"));
        return o;
    }

    /** Entry/add_shop and Entry/add_decoration: type 1 applies (status 0, in review), type 2 edits. */
    private JsonElement applyOrg(Req r, String list, boolean company) {
        for (String k : ORG_REQUIRED) if (r.s(k).isEmpty()) throw new Fail("请完善入驻信息");
        JsonArray certificates = csv(r.s("certificate"));
        if (company && certificates.size() == 0) throw new Fail("请上传资质证书");
        JsonObject o = first(mine(list, r.uid()));
        if (r.i("type") == 2 && o == null) throw new Fail("请先申请入驻");
        if (r.i("type") != 2 && o != null && gi(o, "status") == 1) throw new Fail("您已入驻，请勿重复申请");
        if (o == null) {
            o = obj("id", nextId(list), "user_id", r.uid(), "status", 0);
            if (company) o.add("type", new JsonArray());
            arr(list).add(o);
        }
        for (String k : ORG_TEXT) o.addProperty(k, r.s(k));
        if (company) {
            o.add("certificate", certificates);
            o.add("other", csv(r.s("other")));
        }
        return obj("id", gi(o, "id"), "status", gi(o, "status"));
    }

    // ---------------------------------------------------------------- addresses and houses

    private JsonElement saveAddress(Req r) {
        if (r.s("consignee_name").isEmpty()) throw new Fail("请输入收货人");
        if (!r.s("consignee_phone").matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (r.s("region").isEmpty() || r.s("address").isEmpty()) throw new Fail("请填写所在地区和详细地址");
        JsonObject a = r.i("id") == 0 ? null : own("addresses", r.i("id"), r.uid(), "地址不存在");
        if (a == null) {
            a = obj("id", nextId("addresses"), "user_id", r.uid());
            arr("addresses").add(a);
        }
        for (String k : new String[]{"consignee_name", "consignee_phone", "region", "address", "longitude", "latitude"}) {
            a.addProperty(k, r.s(k));
        }
        return obj("id", gi(a, "id"));
    }

    private JsonObject houseView(JsonObject h) {
        JsonObject o = pick(h, "id", "title", "measure", "city_id", "house_id", "img");
        o.addProperty("city_name", regionName(gi(h, "city_id")));
        o.addProperty("house_name", typeName("room", gi(h, "house_id")));
        return o;
    }

    private JsonElement saveHouse(Req r) {
        JsonObject city = byId("regions", r.i("city_id"));
        if (city == null || gi(city, "level") != 2) throw new Fail("请选择所在城市");
        if (r.s("title").isEmpty()) throw new Fail("请输入小区名称");
        if (r.i("house_id") <= 0 || typeName("room", r.i("house_id")).isEmpty()) throw new Fail("请选择户型");
        double measure;
        try {
            measure = Double.parseDouble(r.s("measure"));
        } catch (NumberFormatException e) {
            measure = 0;
        }
        if (measure <= 0) throw new Fail("请输入正确的面积");
        JsonObject h = r.i("id") == 0 ? null : own("houses", r.i("id"), r.uid(), "房屋不存在");
        if (h == null) {
            h = obj("id", nextId("houses"), "user_id", r.uid());
            arr("houses").add(h);
        }
        h.addProperty("city_id", r.i("city_id"));
        h.addProperty("title", r.s("title"));
        h.addProperty("house_id", r.i("house_id"));
        h.addProperty("measure", r.s("measure"));
        h.add("img", csv(r.s("img")));
        return lists(mine("houses", r.uid()), this::houseView);
    }

    // ---------------------------------------------------------------- messages and projects

    private List<JsonObject> inbox(int uid) {
        return sorted(where("messages", m -> gi(m, "user_id") == 0 || gi(m, "user_id") == uid));
    }

    private JsonElement messages(Req r) {
        return page(r, inbox(r.uid()).stream().filter(m -> gi(m, "type") == r.i("type")).collect(Collectors.toList()), m -> {
            JsonObject o = pick(m, "id", "type", "title", "ctime", "user_name", "user_photo", "project_id");
            o.addProperty("is_read", has(r.user, "read", gi(m, "id")) ? 1 : 0);
            return o;
        });
    }

    private JsonElement readMessage(Req r) {
        JsonObject m = byId("messages", r.i("id"));
        if (m == null || (gi(m, "user_id") != 0 && gi(m, "user_id") != r.uid())) throw new Fail("消息不存在");
        if (!has(r.user, "read", gi(m, "id"))) r.user.getAsJsonArray("read").add(gi(m, "id"));
        JsonObject o = pick(m, "id", "type", "title", "ctime");
        o.addProperty("content", escape(gs(m, "content")));
        return o;
    }

    private JsonElement unread(Req r) {
        int[] n = new int[4];
        for (JsonObject m : inbox(r.uid())) if (!has(r.user, "read", gi(m, "id"))) n[gi(m, "type") & 3]++;
        return obj("system_news", n[1], "designer_news", n[2], "decoration_news", n[3]);
    }

    private JsonElement project(Req r) {
        JsonObject p = own("projects", r.i("id"), r.uid(), "项目不存在");
        JsonObject h = byId("houses", gi(p, "house_id")), d = byId("designers", gi(p, "designer_id"));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("posts")) posts.add(e.getAsJsonObject());
        JsonObject o = page(r, posts, s -> obj("title", gs(s, "title"), "ctime", fmt(gl(s, "ctime")), "img", s.get("img").deepCopy()));
        JsonObject head = obj("id", gi(p, "id"), "designer_id", gi(p, "designer_id"), "designer_name", d == null ? "" : gs(d, "name"),
                "house_id", gi(p, "house_id"), "house_title", h == null ? "" : gs(h, "title"),
                "house_type_name", h == null ? "" : typeName("room", gi(h, "house_id")), "house_measure", h == null ? "" : gs(h, "measure"),
                "status", gi(p, "status"), "lists", o.get("lists"));
        return head;
    }

    private JsonElement confirmProject(Req r) {
        JsonObject p = own("projects", r.i("id"), r.uid(), "项目不存在");
        if (gi(p, "status") != 4) throw new Fail("方案尚未提交完成，暂不能确认");
        p.addProperty("status", 5);
        return obj("status", 5);
    }

    // ---------------------------------------------------------------- lottery, dream fund, finance, payment

    private JsonElement draw(Req r) {
        int cost = gi(db, "draw_cost"), points = gi(r.user, "points");
        if (points < cost) throw new Fail("积分不足，每次抽奖需" + cost + "积分");
        List<JsonObject> gifts = all("gifts");
        int total = 0;
        for (JsonObject g : gifts) total += gi(g, "weight");
        int roll = rnd.nextInt(total);
        JsonObject gift = gifts.get(0);
        for (JsonObject g : gifts) {
            roll -= gi(g, "weight");
            if (roll < 0) {
                gift = g;
                break;
            }
        }
        points -= cost;
        if (gi(gift, "type") == 2) points += gi(gift, "value");
        if (gi(gift, "type") == 3) r.user.addProperty("coupon", gi(r.user, "coupon") + gi(gift, "value"));
        r.user.addProperty("points", points);
        int id = nextId("draws");
        arr("draws").add(obj("id", id, "user_id", r.uid(), "gift_id", gi(gift, "id"), "ctime", now(), "address_id", 0,
                "address", "", "consignee_name", "", "consignee_phone", ""));
        return obj("id", gi(gift, "id"));
    }

    private JsonElement winnings(Req r) {
        boolean mine = r.i("type") == 2;
        List<JsonObject> l = sorted(where("draws", d -> gi(byId("gifts", gi(d, "gift_id")), "type") != 1
                && (!mine || gi(d, "user_id") == r.uid())));
        return page(r, l, d -> {
            JsonObject g = byId("gifts", gi(d, "gift_id"));
            if (!mine) {
                String phone = gs(byId("users", gi(d, "user_id")), "phone");
                return obj("name", gs(g, "name"), "user_phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone,
                        "ctime", gl(d, "ctime"));
            }
            JsonObject o = pick(d, "id", "ctime", "address_id", "address", "consignee_name", "consignee_phone");
            o.addProperty("name", gs(g, "name"));
            o.addProperty("type", gi(g, "type"));
            return o;
        });
    }

    private JsonElement prizeAddress(Req r) {
        JsonObject d = own("draws", r.i("id"), r.uid(), "中奖记录不存在");
        if (gi(byId("gifts", gi(d, "gift_id")), "type") != 4) throw new Fail("该奖品无需填写地址");
        JsonObject a = own("addresses", r.i("address_id"), r.uid(), "地址不存在");
        d.addProperty("address_id", gi(a, "id"));
        d.addProperty("address", gs(a, "region") + gs(a, "address"));
        d.addProperty("consignee_name", gs(a, "consignee_name"));
        d.addProperty("consignee_phone", gs(a, "consignee_phone"));
        return null;
    }

    private JsonElement dream(Req r) {
        JsonObject d = db.getAsJsonObject("dream");
        return obj("title", gs(d, "title"), "img", gs(d, "img"), "content", gs(d, "content"));
    }

    private JsonElement applyDream(Req r) {
        if (r.s("name").isEmpty()) throw new Fail("请输入姓名");
        String phone = phone(r.s("phone"));
        JsonArray apps = db.getAsJsonObject("dream").getAsJsonArray("applications");
        for (JsonElement e : apps) if (gi(e.getAsJsonObject(), "user_id") == r.uid()) throw new Fail("您已提交过申请");
        apps.add(obj("user_id", r.uid(), "name", r.s("name"), "phone", phone, "ctime", now()));
        return null;
    }

    private JsonElement financialDetail(Req r) {
        JsonObject f = need("financial", r.i("id"), "产品不存在");
        JsonObject o = pick(f, "id", "title", "cover_map", "content");
        o.addProperty("ctime", fmt(gl(f, "ctime")));
        return o;
    }

    /** home/pay_type records an unpaid order and answers the sign the pay SDK would take. */
    private JsonElement pay(Req r) {
        int type = r.i("type"), method = r.i("pay_status");
        double price;
        try {
            price = Double.parseDouble(r.s("price"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) throw new Fail("请输入正确的金额");
        if (method != 1 && method != 2 && method != 4) throw new Fail("请选择支付方式");
        if (type == 1 || type == 2) {
            own("houses", r.i("house_id"), r.uid(), "请选择房屋");
            if (type == 1) approvedDesigner(r.i("designer_id"));
            JsonObject c = byId("companies", r.i("decoration_id"));
            if (type == 2 && (c == null || gi(c, "status") != 1)) throw new Fail("装修公司不存在");
        } else if (type == 3) {
            if (r.s("order_number").isEmpty()) throw new Fail("订单号不能为空");
        } else {
            throw new Fail("支付类型错误");
        }
        String number = r.s("order_number").isEmpty() ? "ZN" + System.currentTimeMillis() + (100 + rnd.nextInt(900)) : r.s("order_number");
        JsonObject order = obj("id", nextId("orders"), "user_id", r.uid(), "order_number", number, "type", type, "price", price,
                "pay_status", method, "periods", r.i("periods"), "house_id", r.i("house_id"), "designer_id", r.i("designer_id"),
                "decoration_id", r.i("decoration_id"), "status", 0, "ctime", now());
        if (method == 4) {
            boolean known = false;
            for (JsonObject p : all("periods")) known |= gi(p, "name") == r.i("periods");
            if (!known) throw new Fail("请选择分期期数");
            if (r.s("name").isEmpty()) throw new Fail("请输入姓名");
            phone(r.s("phone"));
            for (String k : new String[]{"front_ID_card", "negative_ID_card", "contract"}) {
                if (r.s(k).isEmpty()) throw new Fail("请上传完整的分期资料");
            }
            for (String k : new String[]{"name", "phone", "front_ID_card", "negative_ID_card", "contract", "other"}) {
                order.addProperty(k, r.s(k));
            }
        }
        arr("orders").add(order);
        // This sign is only the hex of a Java hashCode of the order number and nonce, and the
        // prepayid and app ids are made up here. WeChat Pay and Alipay check an app-pay sign
        // computed over the request fields with the merchant's key (MD5 or HMAC-SHA256 for WeChat,
        // RSA2 as the Alipay string declares), so their SDKs would not accept either answer.
        String nonce = Long.toHexString(rnd.nextLong()), sign = Integer.toHexString((number + nonce).hashCode());
        String text = "";
        if (method == 1) {
            text = obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + number, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", String.valueOf(now()), "sign", sign).toString();
        } else if (method == 2) {
            String biz = obj("out_trade_no", number, "total_amount", String.format(java.util.Locale.ROOT, "%.2f", price), "subject", "订单" + number).toString();
            try {
                text = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0&sign=" + sign;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return obj("sign", text, "order_number", number);
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    private List<JsonObject> mine(String name, int uid) {
        return where(name, o -> gi(o, "user_id") == uid);
    }

    private static List<JsonObject> sorted(List<JsonObject> l) {
        l.sort(NEWEST);
        return l;
    }

    private JsonObject byId(String name, int id) {
        for (JsonElement e : arr(name)) if (gi(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject need(String name, int id, String msg) {
        JsonObject o = byId(name, id);
        if (o == null) throw new Fail(msg);
        return o;
    }

    private JsonObject own(String name, int id, int uid, String msg) {
        JsonObject o = need(name, id, msg);
        if (gi(o, "user_id") != uid) throw new Fail(msg);
        return o;
    }

    private int nextId(String name) {
        int max = 0;
        for (JsonObject o : all(name)) max = Math.max(max, gi(o, "id"));
        return max + 1;
    }

    private static JsonObject lists(List<JsonObject> items, Function<JsonObject, ? extends JsonElement> view) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(view.apply(o));
        return obj("lists", out);
    }

    /** 1-based pages of `limit` items (20 when not given). */
    private static JsonObject page(Req r, List<JsonObject> items, Function<JsonObject, ? extends JsonElement> view) {
        int page = Math.max(1, r.i("page")), limit = r.i("limit") <= 0 ? 20 : Math.min(r.i("limit"), 10000);
        long from = (long) (page - 1) * limit;
        return lists(from >= items.size() ? new ArrayList<>() : items.subList((int) from, (int) Math.min(items.size(), from + limit)), view);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    static int gi(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsInt();
    }

    static long gl(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsLong();
    }

    static String gs(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static boolean has(JsonObject o, String arrayKey, int value) {
        for (JsonElement e : o.getAsJsonArray(arrayKey)) if (e.getAsInt() == value) return true;
        return false;
    }

    private static boolean remove(JsonArray a, int value) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsInt() == value) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** "u1,u2," → ["u1","u2"] */
    private static JsonArray csv(String s) {
        JsonArray a = new JsonArray();
        for (String part : s.split(",")) if (!part.trim().isEmpty()) a.add(part.trim());
        return a;
    }

    /** "1,3," → [1,3], keeping only ids that the tag list holds. */
    private static JsonArray ids(String s, List<JsonObject> tags) {
        JsonArray a = new JsonArray();
        for (JsonElement e : csv(s)) {
            for (JsonObject t : tags) if (gs(t, "id").equals(e.getAsString())) a.add(gi(t, "id"));
        }
        return a;
    }

    private static String escape(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String fmt(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(seconds * 1000));
    }
}
