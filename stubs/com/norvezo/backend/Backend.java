// Stand-in for the app's backend (the BrowserApiService endpoints): a localhost HTTP server answering from catalog.json, keeping users' actions in memory.
package com.norvezo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** Run: {@code Backend [backendPort [downloadEnginePort]]}; tests call {@link #start(int)} (0 = a free port) and {@link #stop()}. */
public final class Backend {
    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> LOGS = new LinkedHashSet<>(Arrays.asList("/api/log/ad", "/api/log/vod",
            "/api/log/vod_short", "/api/data/action", "/api/log/analysis", "/api/user/down", "/sunshine/video/addPlayError",
            "/sunshine/video/addCommentReport", "/sunshine/user/insertSuggest", "/sunshine/user/updateDeviceToken",
            "/sunshine/video/addCopyCodeClickNum"));
    private static final int SECONDS = 4;
    private static final byte[] MEDIA = wav(SECONDS);
    private static HttpServer server;
    private static JsonObject cat;
    private static List<JsonObject> videos;
    private static final List<User> users = new ArrayList<>();
    private static final List<JsonObject> comments = new ArrayList<>(), barrages = new ArrayList<>(),
            feedbacks = new ArrayList<>(), history = new ArrayList<>();
    private static final List<byte[]> uploads = new ArrayList<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Set<String> passed = new HashSet<>();
    private static final Map<String, byte[]> pics = new HashMap<>();
    private static int nextId;
    private static String base;

    static class User {
        int user_id, sex = 2, login_type, is_update;
        String account, password, nickname, head_img = "", intro = "", phone = "", birthday = "", token, create_time;
        long vipUntil, vipPending;
        final Set<Integer> vods = new LinkedHashSet<>(), topics = new LinkedHashSet<>();
        final List<User> invited = new ArrayList<>();
    }

    static class Fail extends Exception {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        int enginePort = DownloadEngine.start(args.length > 1 ? Integer.parseInt(args[1]) : 7090);
        System.out.println("backend stand-in: http://127.0.0.1:" + port + "/  download engine stand-in: http://127.0.0.1:" + enginePort + "/");
    }

    /** Starts on the given port (0 picks a free one) with a fresh catalog and empty user state; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            cat = new JsonParser().parse(in).getAsJsonObject();
        }
        videos = new ArrayList<>();
        cat.getAsJsonArray("videos").forEach(v -> videos.add(v.getAsJsonObject()));
        for (List<?> l : Arrays.asList(users, comments, barrages, feedbacks, history, uploads)) l.clear();
        smsCodes.clear();
        passed.clear();
        SlideCheck.clear();
        nextId = 10000;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    /** Until the next start, the short-video switch (sys_conf conf_key1) names this channel; by default it names none the app has. */
    public static synchronized void setShortVideoChannel(String channel) {
        cat.getAsJsonObject("sys_conf").getAsJsonArray("conf_key1").get(0).getAsJsonObject().addProperty("channel", channel);
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            if (path.startsWith("/media/")) {
                send(ex, MEDIA, "audio/wav");
            } else if (path.equals("/verify/slide")) {
                send(ex, 200, SlideCheck.page().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else if (path.startsWith("/pic/")) {
                send(ex, pic(path), "image/png");
            } else if (path.startsWith("/upload/")) {
                byte[] data;
                synchronized (Backend.class) {
                    int i = Integer.parseInt(path.substring(8));
                    data = i < uploads.size() ? uploads.get(i) : null;
                }
                if (data == null) send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                else send(ex, data, "application/octet-stream");
            } else {
                Map<String, Object> p = params(ex);
                JsonObject reply = new JsonObject();
                synchronized (Backend.class) {
                    base = "http://" + ex.getRequestHeaders().getFirst("Host");
                    try {
                        Object result = route(path, p);
                        reply.addProperty("code", 200);
                        reply.addProperty("message", "成功");
                        reply.add("result", GSON.toJsonTree(result));
                    } catch (Fail f) {
                        reply.addProperty("code", f.code);
                        reply.addProperty("message", f.getMessage());
                    }
                }
                send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static Object route(String path, Map<String, Object> p) throws Fail {
        User u = user(p);
        switch (path) {
            case "/api/public/init": return init(p, u);
            case "/api/public/get_sys_conf": return cat.getAsJsonObject("sys_conf").get(s(p, "conf_key"));
            case "/api/public/register": return register(p);
            case "/api/public/login": return login(p);
            case "/api/user/info": return info(need(u));
            case "/api/user/update": return update(need(u), p);
            case "/api/user/send_msg": return sendMsg(p);
            case "/api/user/active_vip": return activeVip(need(u));
            case "/api/user/get_activity": return activity();
            case "/api/user/my_invited": return myInvited(need(u));
            case "/api/invited/my_spread": return mySpread(need(u));
            case "/api/invited/vod_share": return vodShare(need(u), p);
            case "/api/ad/get_list": return ads();
            case "/api/ad/get_clipbrd": return cat.get("clipboard").getAsString();
            case "/api/channel/get_list": return cat.get("channels");
            case "/api/channel/get_info": return page(modules(p), p, 10);
            case "/api/type/get_list": return filters();
            case "/api/topic/list": return page(topics(t -> t.get("type_id").getAsInt() == i(p, "type_id", 1)), p, 20);
            case "/api/topic/vod_list": return topicVods(p);
            case "/api/topic/change": return change(p);
            case "/api/topic/like_list": return likeList(p);
            case "/api/search/hot_search": return hotSearch();
            case "/api/search/suggest": return suggest(p);
            case "/api/search/result": return page(list(search(p)), p, 10);
            case "/api/search/screen": return page(list(screen(p)), p, 12);
            case "/api/search/recommend": return page(list(sorted("vod_hits", videos)), p, 6);
            case "/api/vod/info_new": case "/api/video/result": return detail(verified(video(p), p));
            case "/api/video/collection": return collection(p);
            case "/api/user_vod/add": return collect(need(u), p);
            case "/api/user_vod/get_list": return collected(need(u), p);
            case "/api/user_vod/remove": need(u).vods.removeAll(ids(s(p, "vod_ids"))); return null;
            case "/api/user_vod/remove_topic": need(u).topics.removeAll(ids(s(p, "topic_ids"))); return null;
            case "/api/user_history/add": return addHistory(need(u), p);
            case "/api/discuss/get_list_new": return discussList(p);
            case "/api/discuss/add": return discussAdd(need(u), p);
            case "/api/discuss/remove": return discussRemove(need(u), p);
            case "/api/barrage/get_list": return barrageList(p);
            case "/api/barrage/add": return barrageAdd(need(u), p);
            case "/sunshine/user/getSuggestTypes": return cat.get("feedback_types");
            case "/api/public/feedback": return feedback(u, p);
            case "/api/user/feedback_list": return page(mine(feedbacks, need(u)), p, 20);
            case "/sunshine/user/getSuggetReplyState": return replyState(u);
            case "/api/public/upload_file": return upload(p);
            case "/api/vod_short/list": case "/api/vod_short/vod_list": return page(shorts(), p, 10);
            default:
                if (LOGS.contains(path)) return null;
                throw new Fail(404, "no such endpoint: " + path);
        }
    }

    // ---- users ----

    private static User user(Map<String, Object> p) {
        String token = s(p, "token");
        return users.stream().filter(x -> !token.isEmpty() && token.equals(x.token)).findFirst().orElse(null);
    }

    private static User need(User u) throws Fail {
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private static User newUser(String account, String password, int loginType) {
        User u = new User();
        u.user_id = ++nextId;
        u.account = account;
        u.password = password;
        u.login_type = loginType;
        u.nickname = account != null ? account : "游客" + u.user_id;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.create_time = time(System.currentTimeMillis());
        users.add(u);
        return u;
    }

    private static JsonObject init(Map<String, Object> p, User u) {
        if (u == null) {
            u = newUser(null, null, 0);
            int by = i(p, "invited_by", 0);
            User inviter = users.stream().filter(x -> x.user_id == by).findFirst().orElse(null);
            if (inviter != null && inviter != u) invite(inviter, u);
        }
        JsonObject userInfo = obj("user_id", u.user_id, "token", u.token, "login_type", u.login_type,
                "create_time", u.create_time, "nickname", u.nickname);
        JsonObject conf = cat.getAsJsonObject("init_conf").deepCopy();
        conf.addProperty("website", base + "/");
        conf.addProperty("share_pic_url", base + "/pic/share.png");
        conf.addProperty("share_qrcode_url", base + "/share?invited_by=" + u.user_id);
        return obj("user_info", userInfo, "sys_conf", conf);
    }

    private static void invite(User inviter, User invitee) {
        inviter.invited.add(invitee);
        JsonObject conf = cat.getAsJsonObject("invite");
        inviter.vipPending += conf.get("invited_reward").getAsLong();
        for (JsonElement e : conf.getAsJsonArray("invited_conf")) {
            JsonObject level = e.getAsJsonObject();
            if (level.get("invited_user").getAsInt() == inviter.invited.size()) {
                long extra = level.get("invited_reward_vip").getAsLong();
                inviter.vipPending += extra == 0 ? 100L * 365 * 86400 : extra;
            }
        }
    }

    private static JsonObject account(User u) {
        return obj("user_id", u.user_id, "account", u.account, "nickname", u.nickname, "head_img", u.head_img, "token", u.token);
    }

    private static JsonObject register(Map<String, Object> p) throws Fail {
        String account = s(p, "account").trim(), password = s(p, "password").trim();
        if (account.length() < 6 || password.length() < 6) throw new Fail(400, "账号和密码至少6位");
        if (users.stream().anyMatch(x -> account.equals(x.account))) throw new Fail(400, "账号已存在");
        return account(newUser(account, password, 1));
    }

    private static JsonObject login(Map<String, Object> p) throws Fail {
        String account = s(p, "account").trim(), password = s(p, "password").trim();
        User u = users.stream().filter(x -> account.equals(x.account) && password.equals(x.password)).findFirst()
                .orElseThrow(() -> new Fail(400, "账号或密码错误"));
        return account(u);
    }

    private static JsonObject info(User u) {
        long now = System.currentTimeMillis() / 1000;
        return obj("user_id", u.user_id, "account", u.account, "nickname", u.nickname, "head_img", u.head_img,
                "intro", u.intro, "phone", u.phone, "sex", u.sex, "birthday", u.birthday, "is_update", u.is_update,
                "is_vip", u.vipUntil > now ? 1 : 0, "vip_validity", u.vipUntil, "invited_count", u.invited.size(),
                "has_feedback", mine(feedbacks, u).isEmpty() ? 0 : 1,
                "age_list", cat.get("age_list"));
    }

    private static JsonObject update(User u, Map<String, Object> p) {
        if (p.containsKey("nickname")) u.nickname = s(p, "nickname");
        if (p.containsKey("head_img")) u.head_img = s(p, "head_img");
        if (p.containsKey("intro")) u.intro = s(p, "intro");
        if (p.containsKey("phone")) u.phone = s(p, "phone");
        if (p.containsKey("sex")) u.sex = i(p, "sex", u.sex);
        if (p.containsKey("birthday")) {
            u.birthday = s(p, "birthday");
            u.is_update = 1;
        }
        return info(u);
    }

    private static String sendMsg(Map<String, Object> p) throws Fail {
        String phone = s(p, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不对");
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        smsCodes.put(phone, code);
        // The code is only printed to standard output, where UiWait.smsCode picks it up, and no
        // SMS is sent, although the endpoint's purpose is to deliver the code to the phone.
        System.out.println("SMS to " + phone + ": " + code);
        return "验证码已发送";
    }

    private static JsonObject activeVip(User u) {
        if (u.vipPending == 0) return obj("msg", "暂无可激活的免广告时长");
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis() / 1000) + u.vipPending;
        u.vipPending = 0;
        return obj("msg", "已激活，免广告至" + time(u.vipUntil * 1000));
    }

    private static JsonObject activity() {
        if (cat.get("activity").isJsonNull()) return null;
        JsonObject a = cat.getAsJsonObject("activity").deepCopy();
        a.addProperty("activity_pic", base + "/pic/activity.png");
        return a;
    }

    private static JsonObject mySpread(User u) {
        JsonObject conf = cat.getAsJsonObject("invite");
        return obj("invited_by", u.user_id, "invited_count", u.invited.size(), "invited_reward", conf.get("invited_reward"),
                "invited_conf", conf.get("invited_conf"), "wx_app_url", base + "/share?invited_by=" + u.user_id);
    }

    private static JsonObject myInvited(User u) {
        JsonArray list = new JsonArray();
        u.invited.forEach(x -> list.add(obj("user_id", x.user_id, "nickname", x.nickname, "head_img", x.head_img, "create_at", x.create_time)));
        return obj("invited_count", u.invited.size(), "invited_list", list);
    }

    private static JsonObject vodShare(User u, Map<String, Object> p) throws Fail {
        JsonObject v = video(p);
        return obj("vod_id", v.get("id"), "vod_name", v.get("vod_name"), "vod_pic", base + "/pic/v" + v.get("id") + ".png",
                "share_url", base + "/share?vod_id=" + v.get("id") + "&invited_by=" + u.user_id,
                "share_content", v.get("vod_name").getAsString() + " " + v.get("vod_blurb").getAsString());
    }

    private static JsonObject ads() {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : cat.getAsJsonObject("ad_sources").entrySet()) {
            int pos = Integer.parseInt(e.getKey()), source = e.getValue().getAsInt();
            JsonArray list = new JsonArray();
            list.add(obj("ad_id", pos * 100 + source, "ad_type", pos, "ad_source_id", source, "sdk_ad_id", "stub-" + pos,
                    "num", 0, "new_user_has_ad", 1, "jump_type", 0, "jump_url", "", "title", "", "content", "",
                    "btn_content", "", "is_allow_close", 1));
            r.add("ad_position_" + pos, list);
        }
        return r;
    }

    // ---- catalog ----

    private static JsonObject video(Map<String, Object> p) throws Fail {
        int id = i(p, "vod_id", i(p, "id", 0));
        return videos.stream().filter(v -> v.get("id").getAsInt() == id).findFirst().orElseThrow(() -> new Fail(404, "视频不存在"));
    }

    private static JsonObject vod(JsonObject v) {
        JsonObject r = v.deepCopy();
        int id = v.get("id").getAsInt(), n = v.get("episodes").getAsInt();
        r.remove("episodes");
        r.addProperty("vod_pic", base + "/pic/v" + id + ".png");
        r.addProperty("coverUrl", base + "/pic/v" + id + ".png");
        r.addProperty("vod_serial", n);
        r.addProperty("collection_new_title", title(v, n));
        return r;
    }

    private static List<JsonObject> list(List<JsonObject> vs) {
        return vs.stream().map(Backend::vod).collect(Collectors.toList());
    }

    private static String title(JsonObject v, int n) {
        int type = v.get("type_pid").getAsInt();
        return type == 1 ? "正片" : type == 3 ? "第" + n + "期" : "第" + n + "集";
    }

    private static JsonObject episode(JsonObject v, int n) {
        int id = v.get("id").getAsInt() * 100 + n;
        long now = System.currentTimeMillis() / 1000;
        String token = Integer.toHexString((id + "@" + now / 3600).hashCode());
        return obj("id", id, "collection", n, "position", n - 1, "title", title(v, n), "title_desc", v.get("vod_name").getAsString() + " " + title(v, n),
                "vod_url", base + "/media/" + id + ".wav?ck=", "ck", token, "vod_token", token, "cur_time", String.valueOf(now),
                "is_ad", 0, "is_p2p", 0, "duration", String.format("%02d:%02d:%02d", SECONDS / 3600, SECONDS / 60 % 60, SECONDS % 60));
    }

    private static JsonObject detail(JsonObject v) {
        JsonObject r = vod(v);
        JsonArray eps = new JsonArray();
        for (int n = 1; n <= v.get("episodes").getAsInt(); n++) eps.add(episode(v, n));
        r.add("vod_collection", eps);
        int uploader = v.get("upload_user_id").getAsInt();
        for (JsonElement e : cat.getAsJsonArray("uploaders")) {
            if (e.getAsJsonObject().get("id").getAsInt() != uploader) continue;
            r.add("upload_nickname", e.getAsJsonObject().get("nickname"));
            r.addProperty("upload_head_img", base + "/pic/u" + uploader + ".png");
        }
        r.addProperty("is_share", 0);
        r.addProperty("hide_ad", 0);
        r.addProperty("server_time", System.currentTimeMillis() / 1000);
        return r;
    }

    private static JsonObject collection(Map<String, Object> p) throws Fail {
        int cid = i(p, "collection_id", 0);
        JsonObject v = video(p);
        int n = cid % 100;
        if (cid / 100 != v.get("id").getAsInt() || n < 1 || n > v.get("episodes").getAsInt()) throw new Fail(404, "剧集不存在");
        return episode(verified(v, p), n);
    }

    /**
     * A phone and its SMS code, or a set the slide page issued, pass the caller's check; a video the catalog marks
     * verify_phone answers 4002, one it marks verify_slide 4001 with the slide page's address, to a caller who has not passed it.
     */
    private static JsonObject verified(JsonObject v, Map<String, Object> p) throws Fail {
        String phone = s(p, "phone");
        if (!phone.isEmpty()) {
            if (!s(p, "code").equals(smsCodes.get(phone))) throw new Fail(400, "验证码错误");
            passed.add(s(p, "token"));
        }
        if (SlideCheck.accepts(s(p, "session_id"), s(p, "sig"), s(p, "nc_token"))) passed.add("slide " + s(p, "token"));
        if (v.has("verify_phone") && !passed.contains(s(p, "token"))) throw new Fail(4002, "请先验证手机号");
        if (v.has("verify_slide") && !passed.contains("slide " + s(p, "token"))) throw new Fail(4001, base + "/verify/slide");
        return v;
    }

    private static List<JsonObject> ofTopic(JsonObject t) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement id : t.getAsJsonArray("vod_ids"))
            videos.stream().filter(v -> v.get("id").getAsInt() == id.getAsInt()).findFirst().ifPresent(r::add);
        return r;
    }

    private static List<JsonObject> topics(Predicate<JsonObject> which) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (!which.test(t)) continue;
            int id = t.get("id").getAsInt();
            r.add(obj("id", id, "topic_id", id, "type_id", t.get("type_id"), "name", t.get("name"), "content", t.get("content"),
                    "icon", base + "/pic/t" + id + ".png", "vod_num", t.getAsJsonArray("vod_ids").size(),
                    "user_num", users.stream().filter(x -> x.topics.contains(id)).count()));
        }
        return r;
    }

    private static JsonObject topic(Map<String, Object> p) throws Fail {
        return topic(i(p, "topic_id", i(p, "id", 0)));
    }

    private static JsonObject topic(int id) throws Fail {
        for (JsonElement e : cat.getAsJsonArray("topics")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail(404, "专题不存在");
    }

    private static JsonObject topicVods(Map<String, Object> p) throws Fail {
        JsonObject t = topic(p);
        JsonObject r = topics(x -> x == t).get(0);
        r.add("vod_list", GSON.toJsonTree(page(list(ofTopic(t)), p, 10)));
        return r;
    }

    private static List<JsonObject> change(Map<String, Object> p) throws Fail {
        Set<Integer> seen = ids(s(p, "not_vod_ids"));
        List<JsonObject> all = ofTopic(topic(p)), fresh = all.stream().filter(v -> !seen.contains(v.get("id").getAsInt())).collect(Collectors.toList());
        for (JsonObject v : all) if (fresh.size() < Math.min(i(p, "psize", 6), all.size()) && !fresh.contains(v)) fresh.add(v);
        return list(fresh.subList(0, Math.min(i(p, "psize", 6), fresh.size())));
    }

    private static List<JsonObject> likeList(Map<String, Object> p) throws Fail {
        int id = video(p).get("id").getAsInt();
        return topics(t -> t.getAsJsonArray("vod_ids").contains(new JsonPrimitive(id)));
    }

    private static List<JsonObject> modules(Map<String, Object> p) throws Fail {
        int channel = i(p, "channel_id", 1), type = 0;
        for (JsonElement e : cat.getAsJsonArray("channels"))
            if (e.getAsJsonObject().get("id").getAsInt() == channel) type = e.getAsJsonObject().get("vod_type_id").getAsInt();
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            int topicId = m.get("topic_id").getAsInt(), t = type;
            JsonObject topic = topic(topicId);
            List<JsonObject> vs = list(ofTopic(topic));
            vs.removeIf(v -> t != 0 && v.get("type_pid").getAsInt() != t);
            if (vs.isEmpty()) continue;
            JsonArray blocks = new JsonArray();
            if (m.get("type").getAsInt() == 1 || m.get("type").getAsInt() == 8) {
                for (JsonObject v : vs) blocks.add(obj("topic_id", topicId, "jump_type", 1, "jump_url", "", "banner_pic", v.get("vod_pic"),
                        "content", v.get("vod_name"), "vod_info", v));
            } else {
                blocks.add(obj("topic_id", topicId, "name", topic.get("name"), "vod_list", GSON.toJsonTree(vs.subList(0, Math.min(6, vs.size())))));
            }
            m.add("block_list", blocks);
            r.add(m);
        }
        return r;
    }

    private static List<JsonObject> filters() {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("types")) {
            int type = e.getAsJsonObject().get("id").getAsInt();
            List<JsonObject> vs = videos.stream().filter(v -> v.get("type_pid").getAsInt() == type).collect(Collectors.toList());
            r.add(obj("id", type, "name", e.getAsJsonObject().get("name"), "class_list", options(vs, "vod_tag"),
                    "area_list", options(vs, "vod_area"), "year_list", options(vs, "vod_year")));
        }
        return r;
    }

    private static JsonArray options(List<JsonObject> vs, String key) {
        Set<String> names = new LinkedHashSet<>();
        names.add("全部");
        vs.forEach(v -> names.addAll(Arrays.asList(v.get(key).getAsString().split(","))));
        JsonArray r = new JsonArray();
        int id = 0;
        for (String n : names) r.add(obj("id", id++, "name", n));
        return r;
    }

    private static List<JsonObject> sorted(String key, List<JsonObject> vs) {
        List<JsonObject> r = new ArrayList<>(vs);
        r.sort(Comparator.comparingDouble((JsonObject v) -> v.get(key).getAsDouble()).reversed());
        return r;
    }

    private static List<JsonObject> search(Map<String, Object> p) {
        String k = s(p, "keyword", "wd", "keywords").trim();
        int type = i(p, "type_pid", i(p, "type", 0));
        return videos.stream().filter(v -> !k.isEmpty() && (v.get("vod_name").getAsString().contains(k) || v.get("vod_actor").getAsString().contains(k)
                || v.get("vod_director").getAsString().contains(k)) && (type == 0 || v.get("type_pid").getAsInt() == type)).collect(Collectors.toList());
    }

    private static List<JsonObject> screen(Map<String, Object> p) {
        int type = i(p, "type_pid", i(p, "video_type", i(p, "type_id", 0))), uploader = i(p, "upload_user_id", 0);
        String cls = all(s(p, "class", "vod_class", "tag")), area = all(s(p, "area", "vod_area")), year = all(s(p, "year", "vod_year"));
        List<JsonObject> r = videos.stream().filter(v -> (type == 0 || v.get("type_pid").getAsInt() == type)
                && (uploader == 0 || v.get("upload_user_id").getAsInt() == uploader)
                && (cls.isEmpty() || Arrays.asList(v.get("vod_tag").getAsString().split(",")).contains(cls))
                && (area.isEmpty() || v.get("vod_area").getAsString().equals(area))
                && (year.isEmpty() || v.get("vod_year").getAsString().equals(year))).collect(Collectors.toList());
        String sort = s(p, "sort", "order");
        return sort.equals("2") || sort.equals("hits") ? sorted("vod_hits", r) : sort.equals("3") || sort.equals("score") ? sorted("vod_douban_score", r)
                : sort.equals("1") || sort.equals("time") ? sorted("vod_year", r) : r;
    }

    private static String all(String s) {
        return s.equals("全部") || s.equals("0") ? "" : s;
    }

    private static List<JsonObject> hotSearch() {
        List<JsonObject> r = new ArrayList<>();
        int id = 0;
        for (JsonElement e : cat.getAsJsonArray("hot_words")) r.add(obj("id", ++id, "name", e.getAsString()));
        return r;
    }

    private static List<JsonObject> suggest(Map<String, Object> p) {
        return search(p).stream().map(v -> obj("id", v.get("id"), "name", v.get("vod_name"), "vod_name", v.get("vod_name"),
                "type_pid", v.get("type_pid"))).collect(Collectors.toList());
    }

    private static List<JsonObject> shorts() {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("short_videos")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("pic_url", base + "/pic/s" + s.get("id") + ".png");
            s.addProperty("play_url", base + "/media/s" + s.get("id") + ".wav");
            r.add(s);
        }
        return r;
    }

    // ---- user actions ----

    private static JsonObject collect(User u, Map<String, Object> p) throws Fail {
        if (i(p, "topic_id", 0) > 0) {
            JsonObject t = topic(p);
            u.topics.add(t.get("id").getAsInt());
            return topics(x -> x == t).get(0);
        }
        JsonObject v = video(p);
        u.vods.add(v.get("id").getAsInt());
        return obj("id", v.get("id"), "vod_id", v.get("id"), "vod_name", v.get("vod_name"));
    }

    private static List<JsonObject> collected(User u, Map<String, Object> p) {
        if (i(p, "type", 1) == 2) return topics(t -> u.topics.contains(t.get("id").getAsInt()));
        int type = i(p, "type_pid", 0);
        List<JsonObject> r = new ArrayList<>();
        for (int id : u.vods)
            videos.stream().filter(v -> v.get("id").getAsInt() == id && (type == 0 || v.get("type_pid").getAsInt() == type)).findFirst().ifPresent(r::add);
        return page(list(r), p, 20);
    }

    private static Object addHistory(User u, Map<String, Object> p) throws Fail {
        JsonObject v = video(p);
        history.add(obj("user_id", u.user_id, "vod_id", v.get("id"), "collection_id", i(p, "collection_id", 0),
                "time", i(p, "time", i(p, "stay_time", 0)), "create_at", time(System.currentTimeMillis())));
        return null;
    }

    private static JsonObject comment(JsonObject c) {
        JsonObject r = c.deepCopy();
        User w = users.stream().filter(x -> x.user_id == c.get("user_id").getAsInt()).findFirst().orElse(null);
        r.addProperty("nickname", w == null ? "" : w.nickname);
        r.add("user_info", obj("user_id", c.get("user_id"), "nickname", w == null ? "" : w.nickname, "head_img", w == null ? "" : w.head_img));
        List<JsonObject> replies = comments.stream().filter(x -> x.get("pid").getAsInt() == c.get("id").getAsInt()).collect(Collectors.toList());
        r.addProperty("discuss_count", replies.size());
        JsonArray first = new JsonArray();
        replies.stream().limit(3).forEach(x -> first.add(comment(x)));
        r.add("discuss_list", first);
        return r;
    }

    private static JsonObject discussList(Map<String, Object> p) throws Fail {
        int vod = video(p).get("id").getAsInt(), pid = i(p, "pid", 0), last = i(p, "last_id", 0);
        List<JsonObject> l = comments.stream().filter(c -> c.get("vod_id").getAsInt() == vod && c.get("pid").getAsInt() == pid)
                .filter(c -> last == 0 || (pid == 0 ? c.get("id").getAsInt() < last : c.get("id").getAsInt() > last))
                .map(Backend::comment).collect(Collectors.toList());
        if (pid == 0) {
            l.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
            if (s(p, "sort", "order").equals("2") || s(p, "sort", "order").equals("hot"))
                l.sort(Comparator.comparingInt((JsonObject c) -> c.get("discuss_count").getAsInt()).reversed());
        }
        return obj("total", l.size(), "list", GSON.toJsonTree(page(l, p, 10)));
    }

    private static JsonObject discussAdd(User u, Map<String, Object> p) throws Fail {
        String content = s(p, "content").trim();
        if (content.isEmpty()) throw new Fail(400, "评论内容不能为空");
        int pid = i(p, "pid", i(p, "discuss_id", 0));
        if (pid > 0 && comments.stream().noneMatch(c -> c.get("id").getAsInt() == pid)) throw new Fail(404, "评论不存在");
        JsonObject c = obj("id", ++nextId, "vod_id", video(p).get("id"), "pid", pid, "user_id", u.user_id, "content", content,
                "create_at", time(System.currentTimeMillis()));
        comments.add(c);
        return comment(c);
    }

    private static Object discussRemove(User u, Map<String, Object> p) throws Fail {
        int id = i(p, "id", i(p, "discuss_id", 0));
        JsonObject c = comments.stream().filter(x -> x.get("id").getAsInt() == id).findFirst().orElseThrow(() -> new Fail(404, "评论不存在"));
        if (c.get("user_id").getAsInt() != u.user_id) throw new Fail(403, "只能删除自己的评论");
        comments.removeIf(x -> x == c || x.get("pid").getAsInt() == id);
        return null;
    }

    private static List<JsonObject> barrageList(Map<String, Object> p) throws Fail {
        int vod = video(p).get("id").getAsInt(), col = i(p, "collection_id", i(p, "collection", 0));
        return barrages.stream().filter(b -> b.get("vod_id").getAsInt() == vod && (col == 0 || b.get("collection_id").getAsInt() == col))
                .sorted(Comparator.comparingInt(b -> b.get("send_time").getAsInt())).collect(Collectors.toList());
    }

    private static Object barrageAdd(User u, Map<String, Object> p) throws Fail {
        String content = s(p, "content").trim();
        if (content.isEmpty()) throw new Fail(400, "弹幕内容不能为空");
        barrages.add(obj("id", ++nextId, "vod_id", video(p).get("id"), "collection_id", i(p, "collection_id", i(p, "collection", 0)),
                "user_id", u.user_id, "content", content, "send_time", i(p, "send_time", i(p, "time", 0))));
        return null;
    }

    private static Object feedback(User u, Map<String, Object> p) throws Fail {
        String content = s(p, "content").trim();
        if (content.isEmpty()) throw new Fail(400, "请填写反馈内容");
        feedbacks.add(obj("id", ++nextId, "user_id", u == null ? 0 : u.user_id, "type", s(p, "type", "tags"), "content", content,
                "contact", s(p, "contact", "phone"), "img", s(p, "img", "images"), "reply_content", "", "create_at", time(System.currentTimeMillis())));
        return null;
    }

    private static List<JsonObject> mine(List<JsonObject> l, User u) {
        return l.stream().filter(f -> f.get("user_id").getAsInt() == u.user_id).collect(Collectors.toList());
    }

    private static JsonObject replyState(User u) {
        long n = u == null ? 0 : mine(feedbacks, u).stream().filter(f -> !f.get("reply_content").getAsString().isEmpty()).count();
        return obj("num", n);
    }

    private static JsonObject upload(Map<String, Object> p) throws Fail {
        Object file = p.get("file");
        if (!(file instanceof byte[])) throw new Fail(400, "没有文件");
        uploads.add((byte[]) file);
        return obj("file_name", base + "/upload/" + (uploads.size() - 1));
    }

    // ---- helpers ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static <T> List<T> page(List<T> l, Map<String, Object> p, int size) {
        int pn = Math.max(1, i(p, "pn", 1)), ps = Math.max(1, i(p, "psize", size)), from = Math.min(l.size(), (pn - 1) * ps);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + ps)));
    }

    private static Set<Integer> ids(String s) {
        Set<Integer> r = new LinkedHashSet<>();
        for (String x : s.split(",")) if (x.trim().matches("\\d+")) r.add(Integer.parseInt(x.trim()));
        return r;
    }

    private static String s(Map<String, Object> p, String... keys) {
        for (String k : keys) if (p.get(k) instanceof String) return (String) p.get(k);
        return "";
    }

    private static int i(Map<String, Object> p, String key, int def) {
        try {
            return (int) Double.parseDouble(s(p, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Query, form, JSON and multipart fields in one map; a multipart file part comes as byte[]. */
    private static Map<String, Object> params(HttpExchange ex) throws IOException {
        Map<String, Object> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String bytes = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : bytes.split("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.contains("name=\"")) continue;
                String head = part.substring(0, split), value = part.substring(split + 4).replaceAll("\r\n$", "");
                String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
                byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
                p.put(name, head.contains("filename=") ? raw : new String(raw, StandardCharsets.UTF_8));
            }
        } else if (body.length > 0 && (type.contains("json") || body[0] == '{')) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e ->
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) token = ex.getRequestHeaders().getFirst("Authorization");
        if (token != null) p.put("token", token.replaceFirst("^Bearer ", ""));
        return p;
    }

    private static void form(String s, Map<String, Object> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, byte[] data, String type) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(r[1]));
            if (from >= data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, new byte[0], type);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(ex, 206, Arrays.copyOfRange(data, from, to + 1), type);
        } else {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            send(ex, 200, data, type);
        }
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A few seconds of a quiet 8 kHz 8-bit mono tone: the placeholder every episode and short video plays. */
    private static byte[] wav(int seconds) {
        // Every episode and short video plays these same generated tone bytes, not its own
        // recording.
        int n = 8000 * seconds;
        byte[] w = new byte[44 + n];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(w).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int k = 0; k < n; k++) b.put((byte) (128 + 20 * Math.sin(2 * Math.PI * 440 * k / 8000)));
        return w;
    }

    /** A small solid-colour PNG, one colour per picture name. */
    private static synchronized byte[] pic(String name) throws IOException {
        // Each picture is generated as a plain block of one colour rather than served as a stored
        // image.
        byte[] data = pics.get(name);
        if (data == null) {
            BufferedImage img = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int x = 0; x < 32; x++) for (int y = 0; y < 18; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            pics.put(name, data = out.toByteArray());
        }
        return data;
    }
}
