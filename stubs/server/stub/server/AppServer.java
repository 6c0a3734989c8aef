/*
 * Stand-in for the app's server (http://service.example:8088/s/<method>), which can't be had
 * here. A small working replacement that keeps everything in memory: accounts and sessions,
 * SMS codes (logged, and readable through smsCode, since the SMS gateway is outside too), skin
 * readings, the forum, notices, feedback, questionnaires, the current app and page versions,
 * and the files it serves under /files/. stubs/hosts points service.example at this machine;
 * it listens on 127.0.0.1:8088 and also starts WeatherServer. Run alone with main, or in-process
 * with start (once per JVM). See README.md (stubs/server).
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Every request under /s/ goes to call, which turns a JSON or multipart body into one request
 * object, runs handle and wraps the outcome in a "msg" result code. All the static stores below
 * are shared, and every access to them, from requests and from the public helpers for tests, runs
 * holding the AppServer class monitor, so calls are applied one at a time. A refusal is thrown as
 * Fail and becomes its code; any other runtime error becomes "9999". Methods handle does not know
 * are passed on to Forum.handle with the same request and reply objects.
 */
public final class AppServer {
    public static final String BASE = "http://service.example:8088";
    /**
     * Put into "msg" after every handler that returns normally.
     */
    static final String OK = "0000";

    /**
     * Set only after both servers have started, so a start that throws while binding leaves it
     * false.
     */
    private static boolean started;
    private static final Random RANDOM = new Random();
    /**
     * One counter for every id and uploaded file name (readings, posts, replies, subjects,
     * pictures). The first id is "5a0000", the next "5a0001". reset leaves it alone, so ids stay
     * unique across resets.
     */
    private static int nextId = 0x5a0000;

    /** Login key (phone number or third-party open id) to account. */
    static final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
    /**
     * Session token to login key. A new token is added at each sign-in and old ones stay valid
     * until reset.
     */
    static final Map<String, String> sessions = new HashMap<String, String>();
    /**
     * Phone to its pending code. A new verifyCode replaces it; a successful password change
     * removes it.
     */
    static final Map<String, String> smsCodes = new HashMap<String, String>();
    /**
     * Every user's readings in upload order, each carrying its owner's key, which is stripped
     * before it is sent back.
     */
    static final List<JSONObject> skins = new ArrayList<JSONObject>();
    /**
     * Linked maps keep insertion order, which skinSubject, lastPost and lastReply rely on.
     */
    static final Map<String, JSONObject> subjects = new LinkedHashMap<String, JSONObject>();
    static final Map<String, JSONObject> posts = new LinkedHashMap<String, JSONObject>();
    static final Map<String, JSONObject> replies = new LinkedHashMap<String, JSONObject>();
    /**
     * Holds likes on posts and on replies in one map. Post and reply ids come from the same
     * counter, so they never collide.
     */
    static final Map<String, Set<String>> likes = new HashMap<String, Set<String>>();
    static final Map<String, Set<String>> favorites = new HashMap<String, Set<String>>();
    /**
     * Newest first, since both notice lists add at index 0.
     */
    static final List<JSONObject> systemNotices = new ArrayList<JSONObject>();
    static final List<JSONObject> userNotices = new ArrayList<JSONObject>();
    /**
     * The raw request objects of feedback, questionnaires, shares and reports, kept as sent,
     * session included.
     */
    static final List<JSONObject> received = new ArrayList<JSONObject>();
    /**
     * Keys are paths below /files/, such as "topic/5a0003_1.jpeg".
     */
    static final Map<String, byte[]> files = new HashMap<String, byte[]>();
    static String appVersion = "v1.0";
    static String htmlStamp = "0";

    private AppServer() {
    }

    /** A refusal with one of the app's result codes (EnumJsonOutMsg). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * Sent as the reply's "msg", with no other fields.
         */
        final String code;

        Fail(String code) {
            super(code);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("app server on " + BASE + ", weather on port 80");
    }

    /**
     * Synchronized, so concurrent callers in one JVM bind the ports only once.
     */
    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        // Binds the loopback address only; a backlog of 0 leaves the queue length to the system.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
        server.createContext("/s/", AppServer::call);
        server.createContext("/files/", exchange -> {
            byte[] data;
            // Read under the class lock because handlers write uploaded files into the same map.
            synchronized (AppServer.class) {
                data = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
            }
            // An unknown path gives 404 with an empty body.
            Http.send(exchange, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
        });
        server.start();
        WeatherServer.start();
        started = true;
    }

    private static void call(HttpExchange exchange) throws IOException {
        // The method is the rest of the path, so a request to /s/user/login runs "user/login".
        String method = exchange.getRequestURI().getPath().substring("/s/".length());
        byte[] body = Http.body(exchange);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JSONObject reply;
        // Parsing, handling and reply building all hold the lock; only the send happens outside
        // it.
        synchronized (AppServer.class) {
            try {
                JSONObject request;
                Http.Form form = null;
                if (type != null && type.startsWith("multipart/")) {
                    // Text fields become the request object, and file parts stay in form for the
                    // handlers that take uploads.
                    form = Http.multipart(type, body);
                    request = new JSONObject(new HashMap<String, Object>(form.fields));
                } else {
                    String text = new String(body, StandardCharsets.UTF_8);
                    // A blank body gives an empty request, so required fields are refused by need
                    // with "9998".
                    request = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text);
                }
                reply = handle(method, request, form);
                // Written after the handler returns, so it replaces any "msg" a handler might have
                // set.
                reply.put("msg", OK);
            } catch (Fail f) {
                reply = new JSONObject();
                reply.put("msg", f.code);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new JSONObject();
                reply.put("msg", "9999");
            }
        }
        Http.send(exchange, "application/json;charset=UTF-8", reply.toJSONString());
    }

    /**
     * Chooses by method and returns r filled with that method's fields. Every refusal is thrown as
     * Fail, so reaching a return means success.
     */
    static JSONObject handle(String method, JSONObject q, Http.Form form) {
        JSONObject r = new JSONObject();
        switch (method) {
        case "user/reg": {
            String un = need(q, "un");
            need(q, "pw");
            // A phone number can be registered only once.
            if (users.containsKey(un)) {
                throw new Fail("9992");
            }
            JSONObject user = new JSONObject();
            user.put("key", un);
            user.put("pw", q.getString("pw"));
            // The default name ends with the last four characters of the number: "13800001234"
            // gives a suffix of "1234", and a shorter number is used whole.
            user.put("name", "用户" + un.substring(Math.max(0, un.length() - 4)));
            users.put(un, user);
            // Registering also signs the user in.
            r.put("session", newSession(un));
            r.put("name", user.getString("name"));
            return r;
        }
        case "user/login": {
            JSONObject user = users.get(need(q, "un"));
            // Accounts made by third-party sign-in have no password, so a phone login with an open
            // id is refused like an unknown user.
            if (user == null || user.getString("pw") == null) {
                throw new Fail("9997");
            }
            if (!user.getString("pw").equals(q.getString("pw"))) {
                throw new Fail("9993");
            }
            r.put("session", newSession(user.getString("key")));
            // The profile goes nested under "user" here, while loginOther below spreads the same
            // fields at the top level of the reply.
            r.put("user", profile(user, "name", "photo", "summary"));
            return r;
        }
        case "user/loginOther": {
            // The account is created on first sign-in only. Later sign-ins keep the stored name,
            // gender and area and ignore the ones sent.
            String openid = need(q, "openid");
            JSONObject user = users.get(openid);
            if (user == null) {
                user = new JSONObject();
                user.put("key", openid);
                // The fallback number can be negative, since hashCode may be negative and % keeps
                // its sign.
                user.put("name", q.getString("name") == null ? "用户" + openid.hashCode() % 10000 : q.getString("name"));
                user.put("gender", q.getString("gender"));
                user.put("area", q.getString("area"));
                users.put(openid, user);
            }
            r.put("session", newSession(openid));
            r.putAll(profile(user, "name", "photo", "summary"));
            return r;
        }
        case "user/verifyCode": {
            String phone = need(q, "phone");
            // Codes go only to registered phones.
            if (!users.containsKey(phone)) {
                throw new Fail("9989");
            }
            // Zero-padded to six digits, so 4521 becomes "004521".
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("stub server: SMS code for " + phone + " is " + code);
            return r;
        }
        case "user/changePassword": {
            String phone = need(q, "phone");
            // The checks run in this order: no pending code, wrong code, unknown phone. The code
            // is removed only once the new password is stored, so a wrong guess may be retried.
            String code = smsCodes.get(phone);
            if (code == null) {
                throw new Fail("9988");
            }
            if (!code.equals(q.getString("code"))) {
                throw new Fail("9987");
            }
            if (!users.containsKey(phone)) {
                throw new Fail("9989");
            }
            users.get(phone).put("pw", need(q, "pw"));
            smsCodes.remove(phone);
            return r;
        }
        case "user/info":
            // Fails with "9977" without a valid session, as does every handler that calls user(q).
            r.put("user", profile(user(q), "name", "photo", "summary", "gender", "age", "area", "skinFeatures"));
            return r;
        case "user/set": {
            JSONObject user = user(q);
            // Only these keys are copied, as strings. Keys absent from the request keep their
            // stored values.
            for (String key : new String[] { "name", "summary", "gender", "age", "area", "skinFeatures" }) {
                if (q.containsKey(key)) {
                    user.put(key, q.getString(key));
                }
            }
            // The upload goes in as file part "p". Only the file name is stored; the app prefixes
            // it with photoUrl from sys/option.
            if (form != null && form.files.containsKey("p")) {
                String photo = "head_" + newId() + ".jpeg";
                files.put("photo/" + photo, form.files.get("p"));
                user.put("photo", photo);
            }
            return r;
        }
        // Each prefix is the base for file names that other replies give.
        case "sys/option":
            r.put("photoUrl", BASE + "/files/photo/");
            r.put("topicPictureUrl", BASE + "/files/topic/");
            r.put("topicVideoUrl", BASE + "/files/video/");
            r.put("bannerPictureUrl", BASE + "/files/banner/");
            return r;
        case "update/check":
            r.put("app_v", appVersion);
            // Size is 0 until publishApp or publishPages has stored the matching file.
            r.put("app_siez", size("update/skin_" + appVersion + ".apk"));
            r.put("app_path", BASE + "/files/update/skin_" + appVersion + ".apk");
            r.put("html_t", htmlStamp);
            r.put("html_size", size("update/" + htmlStamp + ".zip"));
            r.put("html_path", BASE + "/files/update/" + htmlStamp + ".zip");
            return r;
        case "skin/post": {
            JSONObject user = user(q);
            JSONArray saved = new JSONArray();
            // A missing data array saves nothing and gives an empty list.
            JSONArray data = q.getJSONArray("data");
            for (int i = 0; data != null && i < data.size(); i++) {
                JSONObject skin = data.getJSONObject(i);
                // The server's id and owner overwrite whatever the item carried. The item object
                // itself is what gets stored.
                skin.put("id", newId());
                skin.put("owner", user.getString("key"));
                // Computed before the add, and stored as text. The reply below reads it back as a
                // number.
                skin.put("overtake", String.valueOf(overtake(skin)));
                skins.add(skin);
                JSONObject single = new JSONObject();
                single.put("id", skin.getString("id"));
                single.put("test_time", skin.getString("test_time"));
                single.put("overtake", skin.getIntValue("overtake"));
                saved.add(single);
            }
            r.put("data", saved);
            return r;
        }
        case "skin/get": {
            String owner = user(q).getString("key");
            String since = q.getString("test_time");
            JSONArray data = new JSONArray();
            for (JSONObject skin : skins) {
                // Only readings newer than test_time are returned. Fixed-width "yyyy-MM-dd
                // HH:mm:ss" strings compare in time order, so a later time such as "… 10:00:05"
                // sorts after "… 10:00:00". A missing or empty value returns all of the user's
                // readings.
                if (skin.getString("owner").equals(owner)
                        && (since == null || since.isEmpty() || skin.getString("test_time").compareTo(since) > 0)) {
                    // A shallow copy, so removing fields does not touch the stored reading.
                    JSONObject copy = new JSONObject(new HashMap<String, Object>(skin));
                    copy.remove("owner");
                    copy.remove("weather");
                    data.add(copy);
                }
            }
            r.put("data", data);
            return r;
        }
        case "skin/del": {
            String owner = user(q).getString("key");
            String id = need(q, "id");
            // Removes only a reading the caller owns. Someone else's id fails with "9965" as if
            // absent.
            if (!skins.removeIf(s -> s.getString("id").equals(id) && s.getString("owner").equals(owner))) {
                throw new Fail("9965");
            }
            return r;
        }
        case "skin/share": {
            user(q);
            // The picture must come as file part "p". The reply carries its public URL.
            if (form == null || !form.files.containsKey("p")) {
                throw new Fail("9998");
            }
            String name = "share/" + newId() + ".jpeg";
            files.put(name, form.files.get("p"));
            r.put("url", BASE + "/files/" + name);
            return r;
        }
        case "bbs/topic/skin":
        case "bbs/topic/post": {
            JSONObject user = user(q);
            // bbs/topic/skin always posts into the skin subject, which is created on demand. A
            // plain post needs an existing subjectId.
            String subjectId = method.equals("bbs/topic/skin") ? skinSubject() : q.getString("subjectId");
            if (!subjects.containsKey(subjectId)) {
                throw new Fail("9996");
            }
            JSONObject post = new JSONObject();
            post.put("id", newId());
            post.put("subjectId", subjectId);
            post.put("title", need(q, "title"));
            post.put("content", q.getString("content") == null ? "" : q.getString("content"));
            post.put("author", user.getString("key"));
            post.put("time", now());
            JSONArray pictures = new JSONArray();
            // Reads p1, p2, … until the first missing number, so parts p1 and p3 keep only p1.
            // Pictures are named after the post, as "5a0004_1.jpeg".
            for (int i = 1; form != null && form.files.containsKey("p" + i); i++) {
                String name = post.getString("id") + "_" + i + ".jpeg";
                files.put("topic/" + name, form.files.get("p" + i));
                pictures.add(name);
            }
            post.put("pictures", pictures);
            if (form != null && form.files.containsKey("v")) {
                files.put("video/" + post.getString("id") + ".mp4", form.files.get("v"));
                post.put("video", post.getString("id") + ".mp4");
            }
            posts.put(post.getString("id"), post);
            return r;
        }
        case "bbs/topic/favorite":
            // Adding a second favourite fails with "9994". Cancelling one that is not there is not
            // refused.
            mark(favorites, post(q).getString("id"), user(q), true, "9994");
            return r;
        case "bbs/topic/favorite/cancel":
            mark(favorites, post(q).getString("id"), user(q), false, null);
            return r;
        case "bbs/topic/up":
            // the app opens each user notice as a reply, so a like on a post makes none
            mark(likes, post(q).getString("id"), user(q), true, "9964");
            return r;
        case "bbs/topic/up/cancel":
            mark(likes, post(q).getString("id"), user(q), false, null);
            return r;
        case "bbs/topic/share":
            user(q);
            post(q);
            received.add(q);
            return r;
        case "bbs/reply/post":
        // Both kinds of reply hang under the post. parentId is set only when answering another
        // reply.
        case "bbs/reply/re": {
            JSONObject user = user(q);
            JSONObject reply = new JSONObject();
            JSONObject target = method.equals("bbs/reply/post") ? post(q) : reply(q);
            reply.put("id", newId());
            reply.put("postId", method.equals("bbs/reply/post") ? target.getString("id") : target.getString("postId"));
            reply.put("parentId", method.equals("bbs/reply/re") ? target.getString("id") : null);
            reply.put("content", need(q, "content"));
            reply.put("author", user.getString("key"));
            reply.put("time", now());
            replies.put(reply.getString("id"), reply);
            // The notice's id is the new reply's id and its type "01". There is no notice when
            // replying to oneself.
            notice(target.getString("author"), user, "01", reply.getString("id"), reply.getString("content"));
            r.put("id", reply.getString("id"));
            return r;
        }
        case "bbs/reply/up": {
            JSONObject reply = reply(q);
            JSONObject user = user(q);
            if (mark(likes, reply.getString("id"), user, true, "9964")) {
                // A like notice ("02") carries the liked reply's id, so a reply and its likes
                // share notice ids.
                notice(reply.getString("author"), user, "02", reply.getString("id"), reply.getString("content"));
            }
            return r;
        }
        case "bbs/reply/up/cancel":
            mark(likes, reply(q).getString("id"), user(q), false, null);
            return r;
        // A report on a reply. It needs a session, an existing reply and content, and is only
        // recorded.
        case "bbs/alert":
            user(q);
            reply(q);
            need(q, "content");
            received.add(q);
            return r;
        case "msg/listSystem":
            r.put("msgs", page(systemNotices, q));
            return r;
        case "msg/listUser": {
            // Filters to the caller's notices before paging, so page numbers count only their own.
            String key = user(q).getString("key");
            List<JSONObject> mine = new ArrayList<JSONObject>();
            for (JSONObject notice : userNotices) {
                if (notice.getString("owner").equals(key)) {
                    mine.add(notice);
                }
            }
            r.put("msgs", page(mine, q));
            return r;
        }
        case "msg/del": {
            String key = user(q).getString("key");
            JSONArray ids = q.getJSONArray("ids");
            // Deletes by notice id, so one id removes both the notice of a reply and any like
            // notices that share its id. A missing ids list deletes nothing.
            userNotices.removeIf(n -> n.getString("owner").equals(key) && ids != null && ids.contains(n.getString("id")));
            return r;
        }
        case "feedback":
            need(q, "content");
            received.add(q);
            return r;
        case "sq":
            // Questionnaires are recorded without any session or field check.
            received.add(q);
            return r;
        default:
            // Any method not listed above is left to Forum with the reply object built so far.
            return Forum.handle(method, q, r);
        }
    }

    static String need(JSONObject q, String key) {
        String value = q.getString(key);
        // An absent field and an empty string are both refused with "9998".
        if (value == null || value.isEmpty()) {
            throw new Fail("9998");
        }
        return value;
    }

    static String newId() {
        // Post-increment in hex: the counter 0x5a0000 gives "5a0000" and then moves on.
        return Integer.toHexString(nextId++);
    }

    static String now() {
        // A fixed-width format, so these times sort correctly as strings.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String newSession(String key) {
        // 32 hex characters taken from a random UUID.
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, key);
        return session;
    }

    /** The account of the request's session; a missing or unknown session is refused. */
    static JSONObject user(JSONObject q) {
        // A missing session looks up a null key, which a HashMap answers with null, so it fails
        // with "9977" like an unknown one.
        String key = sessions.get(q.getString("session"));
        if (key == null) {
            throw new Fail("9977");
        }
        return users.get(key);
    }

    /** The caller's account, or null without a valid session. */
    static JSONObject userOrNull(JSONObject q) {
        String key = sessions.get(q.getString("session"));
        return key == null ? null : users.get(key);
    }

    static JSONObject profile(JSONObject user, String... keys) {
        JSONObject p = new JSONObject();
        for (String key : keys) {
            // Fields the account lacks are put as null.
            p.put(key, user.getString(key));
        }
        return p;
    }

    static JSONObject post(JSONObject q) {
        // Unknown topicId fails with "9995".
        JSONObject post = posts.get(q.getString("topicId"));
        if (post == null) {
            throw new Fail("9995");
        }
        return post;
    }

    static JSONObject reply(JSONObject q) {
        // Unknown replyId fails with "9990".
        JSONObject reply = replies.get(q.getString("replyId"));
        if (reply == null) {
            throw new Fail("9990");
        }
        return reply;
    }

    /** Adds (refused with taken when already there) or removes the user's mark on an item. */
    static boolean mark(Map<String, Set<String>> marks, String id, JSONObject user, boolean on, String taken) {
        // Creates the set on first use, even for a cancel.
        Set<String> set = marks.computeIfAbsent(id, k -> new LinkedHashSet<String>());
        if (on && set.contains(user.getString("key"))) {
            throw new Fail(taken);
        }
        // Returns whether the set changed. A cancel of an absent mark returns false without
        // failing.
        return on ? set.add(user.getString("key")) : set.remove(user.getString("key"));
    }

    /** A notice to the author of what someone else replied to or liked. */
    private static void notice(String owner, JSONObject from, String type, String id, String content) {
        // No notice when acting on one's own post or reply.
        if (owner.equals(from.getString("key"))) {
            return;
        }
        JSONObject notice = new JSONObject();
        notice.put("owner", owner);
        notice.put("id", id);
        notice.put("type", type);
        notice.put("content", content);
        notice.put("time", now());
        userNotices.add(0, notice);
    }

    private static JSONArray page(List<JSONObject> list, JSONObject q) {
        // pageSize defaults to 20 when absent or not positive. pageIndex counts from 0, so index 2
        // with size 20 returns items 40 to 59, or fewer at the end.
        int size = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 20;
        JSONArray page = new JSONArray();
        for (int i = q.getIntValue("pageIndex") * size; i < list.size() && page.size() < size; i++) {
            // Copied so removing owner leaves the stored notice intact.
            JSONObject item = new JSONObject(new HashMap<String, Object>(list.get(i)));
            item.remove("owner");
            page.add(item);
        }
        return page;
    }

    /** The share, in percent, of other users' readings on the same part and state that score below this one. */
    private static int overtake(JSONObject skin) {
        int others = 0;
        int below = 0;
        // Only other owners' readings with the same skin_position and the same when are counted,
        // and ties are not counted as below. Scores 50, 60 and 80 against 70 give 2 * 100 / 3 =
        // 66, rounded down by integer division.
        for (JSONObject s : skins) {
            if (!s.getString("owner").equals(skin.getString("owner"))
                    && s.getString("skin_position").equals(skin.getString("skin_position"))
                    && s.getString("when").equals(skin.getString("when"))) {
                others++;
                if (s.getIntValue("score") < skin.getIntValue("score")) {
                    below++;
                }
            }
        }
        // With no comparable readings the result is 0, not 100.
        return others == 0 ? 0 : below * 100 / others;
    }

    private static int size(String file) {
        byte[] data = files.get(file);
        return data == null ? 0 : data.length;
    }

    private static String skinSubject() {
        // The first subject flagged as skin wins. Once one exists, no second is ever created.
        for (JSONObject subject : subjects.values()) {
            if (subject.getBooleanValue("skin")) {
                return subject.getString("id");
            }
        }
        // addSubject locks the class monitor again, which is allowed because Java monitors are
        // reentrant.
        String id = addSubject("晒肤质");
        subjects.get(id).put("skin", true);
        return id;
    }

    // ---- for tests and runs ----

    /** Adds a forum topic and gives its id. */
    public static synchronized String addSubject(String title) {
        JSONObject subject = new JSONObject();
        subject.put("id", newId());
        subject.put("title", title);
        subjects.put(subject.getString("id"), subject);
        return subject.getString("id");
    }

    public static synchronized void addSystemNotice(String content) {
        JSONObject notice = new JSONObject();
        notice.put("content", content);
        notice.put("time", now());
        systemNotices.add(0, notice);
    }

    /** The SMS code last sent to the phone, as the gateway would deliver it. */
    public static synchronized String smsCode(String phone) {
        // null when no code is pending, including after a successful password change.
        return smsCodes.get(phone);
    }

    /** Makes version (such as "v1.1") with its apk file the current app. */
    public static synchronized void publishApp(String version, byte[] apk) {
        appVersion = version;
        // Older apk files stay in files; only appVersion decides which one update/check points to.
        files.put("update/skin_" + version + ".apk", apk);
    }

    /** Makes stamp with its zip of the H5 pages the current pages. */
    public static synchronized void publishPages(String stamp, byte[] zip) {
        htmlStamp = stamp;
        files.put("update/" + stamp + ".zip", zip);
    }

    /** How many readings the server holds under the id. */
    public static synchronized int readings(String id) {
        // Every stored reading gets a fresh id, so this is 1 while the reading exists and 0 after
        // skin/del.
        int n = 0;
        for (JSONObject skin : skins) {
            if (skin.getString("id").equals(id)) {
                n++;
            }
        }
        return n;
    }

    /** The newest post and the newest reply. */
    public static synchronized JSONObject lastPost() {
        JSONObject last = null;
        // Walks the linked map to its end, which is the last inserted post, or null when there are
        // none.
        for (JSONObject post : posts.values()) {
            last = post;
        }
        return last;
    }

    public static synchronized JSONObject lastReply() {
        JSONObject last = null;
        for (JSONObject reply : replies.values()) {
            last = reply;
        }
        return last;
    }

    /** Who holds the post in their favourites. */
    public static synchronized Set<String> favorites(String postId) {
        // Returns a copy, empty for a post nobody holds, so callers cannot change the server's
        // set.
        return new LinkedHashSet<String>(favorites.getOrDefault(postId, new LinkedHashSet<String>()));
    }

    public static synchronized String subjectTitle(String subjectId) {
        // An unknown subject id throws NullPointerException.
        return subjects.get(subjectId).getString("title");
    }

    /** What the server received for feedback, questionnaires, shares and reports, newest last. */
    public static synchronized List<JSONObject> received() {
        // Returns a copy, so later requests do not change a list a test already holds.
        return new ArrayList<JSONObject>(received);
    }

    public static synchronized void reset() {
        // Clears every store but keeps nextId and the running servers, so ids keep climbing after
        // a reset.
        for (Map<?, ?> m : new Map<?, ?>[] { users, sessions, smsCodes, subjects, posts, replies, likes, favorites }) {
            m.clear();
        }
        skins.clear();
        systemNotices.clear();
        userNotices.clear();
        received.clear();
        files.clear();
        appVersion = "v1.0";
        htmlStamp = "0";
    }
}
