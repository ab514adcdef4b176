/*
 * Stand-in for the app's web service (com.lorvato.inpraise.net.WebRestApi, reached at
 * Constant.BASE_URL): a small in-memory HTTP server on 127.0.0.1 built on the JDK's
 * com.sun.net.httpserver and Gson. It answers every endpoint the app calls with HTTP 200 and JSON
 * {status, msg, data} computed from its state and the request (only an upload over a server's usual
 * 1 MB multipart limit gets HTTP 413 and no JSON), and serves the uploaded files, the
 * tutorial pages, the example images, the poster, about.html and guidelines.html from its own
 * address. No SMS gateway (sendSms prints the code on stdout) and no payment service (a recharge
 * stays pending).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class BackendStandIn {

    static final long HOUR = 60 * 60 * 1000L;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final int UPLOAD_LIMIT = 1 << 20;

    static class User {
        String id, userphone, nickname, headImg, code, inviterId, lastSign = "", apaylino = "", realname = "";
        double umoney, incomeMoney;
        int credibility = 200, addCredibility, minCredibility, usergrade;
        long gradeStart, gradeEnd, ctime;
    }

    static class Task {
        String id, userid, parent, type, title, url, specify;
        int senior, taskNum, remaining, going, finish, nopass, read, roof;
        double tMoney, tAmount;
        long ctime, refresh, placement;
    }

    static class Claim {
        String id, taskId, userId, img = "", remark = "";
        int status;
        long ctime;
    }

    static class Record {
        String id, userid;
        int category, accountType, status;
        double money;
        long ctime, toTime;
    }

    static class Binding {
        String id, userid, platform, img, url, nickname = "", level = "0", remark = "";
        int status;
    }

    static class Message {
        String userid, title, content;
        long ctime;
    }

    static class Upload {
        byte[] bytes;
        String type;
    }

    /** The request: form fields (query and url-encoded body), the authorization header, the raw body. */
    static class Req {
        Map<String, String> f = new HashMap<>();
        String auth = "", contentType = "";
        byte[] body;

        String get(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        String any(String... keys) {
            for (String k : keys) {
                if (!get(k).isEmpty()) {
                    return get(k);
                }
            }
            return "";
        }
    }

    interface Api {
        Object call(Req r);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Claim> claims = new LinkedHashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Binding> bindings = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Double> minMoney = new HashMap<>();
    private final Map<String, String> slugs = new HashMap<>();
    private final Map<String, String> redeemCodes = new HashMap<>();
    private final Map<String, String> redeemedBy = new HashMap<>();
    private int seq;
    private final java.util.concurrent.atomic.AtomicInteger served = new java.util.concurrent.atomic.AtomicInteger();
    private HttpServer server;
    private String baseUrl;

    public static BackendStandIn start(int port) {
        BackendStandIn b = new BackendStandIn();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.baseUrl = "http://127.0.0.1:" + b.port() + "/";
        b.seed();
        b.routes();
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStandIn b = start(Integer.parseInt(args[0]));
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- accessors for tests -------------------------------------------------------------

    /** How many requests have been answered, so a test can wait until the app's calls are done. */
    public int served() {
        return served.get();
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Creates a user as register does (no SMS code needed); returns its id. */
    public synchronized String addUser(String phone) {
        return newUser(phone, null).id;
    }

    /** The id of the user with this phone, or null. */
    public synchronized String userId(String phone) {
        User u = byPhone(phone);
        return u == null ? null : u.id;
    }

    /** The user as selectUsersByUserid answers it (umoney, credibility, usergrade, gradeEndtime, …), or null. */
    public synchronized Map<String, Object> user(String userId) {
        sweep();
        User u = users.get(userId);
        return u == null ? null : userMap(u);
    }

    public synchronized void setMoney(String userId, double money) {
        users.get(userId).umoney = money;
    }

    /** Sets a user's credibility, e.g. at or below the 150 that opening a task needs. */
    public synchronized void setCredibility(String userId, int credibility) {
        users.get(userId).credibility = credibility;
    }

    /** Sets the review state of a user's binding on a platform: 0 审核中, 1 bound, 2 failed (remark shown). */
    public synchronized void reviewBinding(String userId, String platform, int status, String nickname, String remark) {
        Binding b = binding(userId, platform);
        b.status = status;
        b.nickname = nickname == null ? "" : nickname;
        b.remark = remark == null ? "" : remark;
    }

    /** Moves a claim's time (claim or submission time) back, e.g. past its review window. */
    public synchronized void backdateClaim(String claimId, long millis) {
        claims.get(claimId).ctime -= millis;
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(1);
            Req r = new Req();
            r.body = readAll(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("authorization");
            r.auth = auth == null ? "" : auth.trim();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            r.contentType = ct == null ? "" : ct;
            parseForm(ex.getRequestURI().getRawQuery(), r.f);
            if (!r.contentType.startsWith("multipart/")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.f);
            }
            if (name.equals("app/user/upload") && r.body.length > UPLOAD_LIMIT) {
                send(ex, 413, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            Api api = routes.get(name);
            if (api != null) {
                Object reply;
                synchronized (this) {
                    sweep();
                    try {
                        reply = api.call(r);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = err(500, "服务器错误");
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Upload file;
            synchronized (this) {
                file = files.get(name);
            }
            if (file != null) {
                send(ex, 200, file.type, file.bytes);
            } else {
                send(ex, 404, "application/json; charset=utf-8",
                        gson.toJson(err(404, "不存在")).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
            served.incrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    /** The first multipart part that carries a file (part "file" or any part with a filename). */
    private Upload filePart(Req r, String[] filename) {
        String boundary = null;
        for (String p : r.contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return null;
        }
        byte[] b = r.body;
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(b, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            String lower = head.toLowerCase();
            if (lower.contains("filename=") || lower.contains("name=\"file\"")) {
                Upload u = new Upload();
                u.bytes = java.util.Arrays.copyOfRange(b, headEnd + 4, next);
                int i = lower.indexOf("filename=\"");
                filename[0] = i < 0 ? "" : head.substring(i + 10, head.indexOf('"', i + 10));
                int t = lower.indexOf("content-type:");
                u.type = t < 0 ? "" : head.substring(t + 13).split("\r\n")[0].trim();
                return u;
            }
            pos = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (a[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- helpers -------------------------------------------------------------------------

    private static Map<String, Object> reply(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return reply(200, msg, data);
    }

    private static Map<String, Object> err(int status, String msg) {
        return reply(status, msg, null);
    }

    private static final Map<String, Object> NOT_LOGGED_IN = err(401, "请先登录");

    private String nextId() {
        return String.valueOf(++seq);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(long ms) {
        return ms == 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    private static String today() {
        return LocalDateTime.now().format(DAY);
    }

    private static double r2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int rows = Math.max(intOr(r.get("rows"), 10), 1);
        int from = (Math.max(intOr(r.get("page"), 1), 1) - 1) * rows;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
    }

    private static String platform(String name) {
        return "头条".equals(name) ? "今日头条" : name;
    }

    private String url(String path) {
        return baseUrl + path;
    }

    private String img(String name) {
        return url("img/" + name + ".png");
    }

    /** The user named by the authorization header, else by the userid/userId field. */
    private User me(Req r) {
        String id = r.auth.isEmpty() ? r.any("userid", "userId") : r.auth;
        return users.get(id);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.userphone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private boolean smsOk(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    private boolean vip(User u) {
        return u.usergrade != 0 && u.gradeEnd > now();
    }

    private User newUser(String phone, String inviterId) {
        User u = new User();
        u.id = nextId();
        u.userphone = phone;
        u.nickname = "用户" + phone.substring(Math.max(phone.length() - 4, 0));
        u.headImg = img("avatar");
        u.code = String.valueOf(100000 + users.size() + 1);
        u.inviterId = inviterId;
        u.ctime = now();
        users.put(u.id, u);
        return u;
    }

    private void message(String userid, String title, String content) {
        Message m = new Message();
        m.userid = userid;
        m.title = title;
        m.content = content;
        m.ctime = now();
        messages.add(m);
    }

    private Binding binding(String userid, String platform) {
        for (Binding b : bindings) {
            if (b.userid.equals(userid) && b.platform.equals(platform)) {
                return b;
            }
        }
        return null;
    }

    /** Passes every submission whose review window (2 h for a member, else 24 h) has run out. */
    private void sweep() {
        for (Claim c : claims.values()) {
            if (c.status == 1 && now() >= c.ctime + (vip(users.get(c.userId)) ? 2 : 24) * HOUR) {
                pass(c);
            }
        }
    }

    private void pass(Claim c) {
        Task t = tasks.get(c.taskId);
        User w = users.get(c.userId);
        c.status = 2;
        w.umoney = r2(w.umoney + t.tMoney);
        w.incomeMoney = r2(w.incomeMoney + t.tMoney);
        t.finish++;
        t.going--;
        message(w.id, "任务审核通过", "您提交的任务“" + t.title + "”已通过审核，获得" + String.format("%.2f", t.tMoney) + "金币。");
    }

    private Map<String, Object> userMap(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("userphone", u.userphone);
        m.put("nickname", u.nickname);
        m.put("headImg", u.headImg);
        m.put("code", u.code);
        m.put("credibility", u.credibility);
        m.put("addCredibility", u.addCredibility);
        m.put("minCredibility", u.minCredibility);
        m.put("usergrade", vip(u) ? u.usergrade : 0);
        m.put("gradeStarttime", vip(u) ? time(u.gradeStart) : "");
        m.put("gradeEndtime", vip(u) ? time(u.gradeEnd) : "");
        m.put("umoney", u.umoney);
        m.put("incomeMoney", u.incomeMoney);
        m.put("isToToday", today().equals(u.lastSign) ? 1 : 0);
        m.put("apaylino", u.apaylino);
        m.put("realname", u.realname);
        m.put("ctime", time(u.ctime));
        return m;
    }

    /** A task in the snake_case shape (selectTaskList, selectTaskById, selectTaskByUseridTaskId). */
    private Map<String, Object> taskSnake(Task t) {
        User p = users.get(t.userid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("userid", t.userid);
        m.put("nickname", p.nickname);
        m.put("head_img", p.headImg);
        m.put("vip", vip(p) ? 1 : 0);
        m.put("is_vip", vip(p) ? 1 : 0);
        m.put("parent_type_name", t.parent);
        m.put("type_name", t.type);
        m.put("t_title", t.title);
        m.put("task_url", t.url);
        m.put("specify_info", t.specify);
        m.put("is_senior", t.senior);
        m.put("task_num", t.taskNum);
        m.put("remaining_num", t.remaining);
        m.put("finish_num", t.finish);
        m.put("t_money", t.tMoney);
        m.put("t_amount", t.tAmount);
        m.put("roof_placement", t.roof);
        m.put("placement_time", time(t.placement));
        m.put("ctime", time(t.ctime));
        m.put("list", url("course/" + slugs.get(t.parent) + ".html"));
        return m;
    }

    /** A task in the camelCase shape (selectTaskByUserid, selectTaskByTaskid). */
    private Map<String, Object> taskCamel(Task t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("userid", t.userid);
        m.put("isVip", vip(users.get(t.userid)) ? 1 : 0);
        m.put("isSenior", t.senior);
        m.put("taskUrl", t.url);
        m.put("tTitle", t.title);
        m.put("taskNum", t.taskNum);
        m.put("remainingNum", t.remaining);
        m.put("goingNum", t.going);
        m.put("isGoing", t.going > 0 ? 1 : 0);
        m.put("finishNum", t.finish);
        m.put("nopassNum", t.nopass);
        m.put("readNum", t.read);
        m.put("tMoney", t.tMoney);
        m.put("tAmount", t.tAmount);
        m.put("ctime", time(t.ctime));
        m.put("parentTypeName", t.parent);
        m.put("typeName", t.type);
        m.put("specifyInfo", t.specify);
        m.put("refreshTime", time(t.refresh));
        m.put("placementTime", time(t.placement));
        m.put("roofPlacement", t.roof);
        m.put("status", t.finish == t.taskNum ? 1 : 0);
        return m;
    }

    // ---- seed ----------------------------------------------------------------------------

    private void seed() {
        for (String[] p : Seed.PLATFORMS) {
            slugs.put(p[0], p[1]);
            for (String t : p[2].split(",")) {
                String[] tp = t.split(":");
                minMoney.put(p[0] + "/" + tp[0], Double.valueOf(tp[1]));
            }
            html("course/" + p[1] + ".html", Seed.coursePage(p[0], p[1]));
            html("course/" + p[1] + "-bind.html", Seed.bindingPage(p[0], p[1]));
            image(p[1] + "-course");
            image(p[1] + "-task");
            image(p[1] + "-bind");
            image(p[1]);
        }
        image("avatar");
        image("poster");
        html("about.html", Seed.ABOUT);
        html("guidelines.html", Seed.GUIDELINES);
        for (String[] a : Seed.ANNOUNCEMENTS) {
            message(null, a[0], a[1]);
        }
        for (String[] c : Seed.REDEEM_CODES) {
            redeemCodes.put(c[0], c[1]);
        }
    }

    private void html(String path, String html) {
        Upload u = new Upload();
        u.bytes = html.getBytes(StandardCharsets.UTF_8);
        u.type = "text/html; charset=utf-8";
        files.put(path, u);
    }

    /** A small one-colour PNG, its colour taken from its name. */
    private void image(String name) {
        BufferedImage im = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                im.setRGB(x, y, name.hashCode() & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Upload u = new Upload();
        u.bytes = out.toByteArray();
        u.type = "image/png";
        files.put("img/" + name + ".png", u);
    }

    // ---- endpoints -----------------------------------------------------------------------

    private void routes() {
        routes.put("app/login/sendSms", r -> {
            String phone = r.get("loginName");
            if (phone.isEmpty()) {
                return err(500, "请输入手机号");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("短信验证码 " + phone + ": " + code);
            return ok("验证码已发送", null);
        });

        routes.put("app/user/register", r -> {
            String phone = r.any("userphone", "phone");
            String inviteCode = r.any("invitecode", "inviteCode", "code");
            if (phone.isEmpty()) {
                return err(500, "请输入手机号");
            }
            if (!smsOk(phone, r.any("smscode", "smsCode"))) {
                return err(500, "验证码错误");
            }
            if (byPhone(phone) != null) {
                return err(500, "该手机号已注册");
            }
            String inviterId = null;
            if (!inviteCode.isEmpty()) {
                for (User u : users.values()) {
                    if (u.code.equals(inviteCode)) {
                        inviterId = u.id;
                    }
                }
                if (inviterId == null) {
                    return err(500, "邀请码不存在");
                }
            }
            return ok("注册成功", newUser(phone, inviterId).id);
        });

        routes.put("app/login/login", r -> {
            String phone = r.get("userphone");
            if (!smsOk(phone, r.get("smscode"))) {
                return err(500, "验证码错误");
            }
            User u = byPhone(phone);
            return u == null ? err(500, "该手机号未注册，请先注册") : ok("登录成功", userMap(u));
        });

        routes.put("app/user/selectUsersByUserid", r -> {
            User u = me(r);
            return u == null ? NOT_LOGGED_IN : ok("查询成功", userMap(u));
        });

        routes.put("app/user/selectPanking", r -> {
            List<User> all = new ArrayList<>(users.values());
            all.sort(Comparator.comparingDouble((User u) -> -u.incomeMoney));
            List<Object> data = new ArrayList<>();
            for (User u : page(all, r)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("usergrade", vip(u) ? u.usergrade : 0);
                m.put("headImg", u.headImg);
                m.put("nickname", u.nickname);
                m.put("credibility", u.credibility);
                m.put("incomeMoney", u.incomeMoney);
                data.add(m);
            }
            return ok("查询成功", data);
        });

        routes.put("app/user/selectMessge", r -> {
            List<Object> data = new ArrayList<>();
            for (Message m : messages) {
                if (m.userid == null) {
                    data.add(messageMap(m));
                }
            }
            return ok("查询成功", data);
        });

        routes.put("app/user/selectMessgeByUserid", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            List<Object> mine = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (u.id.equals(messages.get(i).userid)) {
                    mine.add(messageMap(messages.get(i)));
                }
            }
            return ok("查询成功", page(mine, r));
        });

        routes.put("app/user/selectAccountList", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            int category = intOr(r.get("category"), 0);
            List<Object> all = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                Record a = records.get(i);
                if (a.userid.equals(u.id) && a.category == category) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.id);
                    m.put("userid", a.userid);
                    m.put("category", a.category);
                    m.put("accountType", a.accountType);
                    m.put("accountMoney", a.money);
                    m.put("status", a.status);
                    m.put("ctime", time(a.ctime));
                    m.put("toTime", time(a.toTime));
                    all.add(m);
                }
            }
            return ok("查询成功", page(all, r));
        });

        routes.put("app/user/selectOtherAccountListByUserid", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            // Every platform, bound or not: a platform not yet bound has status 3 and its logo.
            List<Object> data = new ArrayList<>();
            for (String[] p : Seed.PLATFORMS) {
                Binding b = binding(u.id, p[0]);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b == null ? "" : b.id);
                m.put("userid", u.id);
                m.put("accountType", p[0]);
                m.put("accountImg", b == null ? img(p[1]) : b.img);
                m.put("accountUrl", b == null ? "" : b.url);
                m.put("accountNickname", b == null ? "" : b.nickname);
                m.put("accountLevel", b == null ? "" : b.level);
                m.put("status", b == null ? 3 : b.status);
                m.put("remark", b == null ? "" : b.remark);
                data.add(m);
            }
            return ok("查询成功", data);
        });

        routes.put("app/user/selectOneCourseByTypeName", r -> {
            String name = r.get("typeName");
            boolean bind = name.endsWith("绑定");
            String slug = slugs.get(platform(bind ? name.substring(0, name.length() - 2) : name));
            if (slug == null) {
                return err(500, "暂无该教程");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("typeName", name);
            m.put("detials", url("course/" + slug + (bind ? "-bind" : "") + ".html"));
            m.put("imgs", img(slug + (bind ? "-bind" : "-course")));
            return ok("查询成功", m);
        });

        routes.put("app/user/selectTaskSubmitOneCourseByTypeName", r -> {
            String parent = platform(r.get("parenttypeName"));
            if (!minMoney.containsKey(parent + "/" + r.get("typeName"))) {
                return err(500, "暂无该教程");
            }
            User u = me(r);
            Binding b = u == null ? null : binding(u.id, parent);
            boolean bound = b != null && b.status == 1;
            Map<String, Object> m = new LinkedHashMap<>();
            // One example screenshot (one upload row) a part: a 套餐 is 关注 + 点赞 + 评论.
            String example = img(slugs.get(parent) + "-task");
            m.put("course", r.get("typeName").endsWith("套餐") ? example + "," + example + "," + example : example);
            m.put("isbang", bound ? 1 : 0);
            m.put("nickname", bound ? b.nickname : "");
            return ok("查询成功", m);
        });

        routes.put("app/user/bindingAccountByUserid", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            String platform = platform(r.get("type"));
            if (!slugs.containsKey(platform)) {
                return err(500, "平台不存在");
            }
            if (r.get("img_url").isEmpty()) {
                return err(500, "请上传截图");
            }
            if (r.get("account_url").isEmpty()) {
                return err(500, "请填写主页链接");
            }
            Binding b = binding(u.id, platform);
            if (b == null) {
                b = new Binding();
                b.id = nextId();
                b.userid = u.id;
                b.platform = platform;
                bindings.add(b);
            }
            b.img = r.get("img_url");
            b.url = r.get("account_url");
            b.status = 0;
            b.remark = "";
            return ok("提交成功，请等待审核", null);
        });

        routes.put("app/task/selectTaskMinMoney", r -> {
            Double min = minMoney.get(platform(r.get("parent_type_name")) + "/" + r.get("typeName"));
            if (min == null) {
                return err(500, "任务类型不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("miniMoney", min);
            return ok("查询成功", m);
        });

        routes.put("app/task/saveTask", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            String parent = platform(r.get("parent_type_name"));
            Double min = minMoney.get(parent + "/" + r.get("type_name"));
            int num = intOr(r.get("task_num"), 0);
            double money = num(r.get("t_money"));
            double amount = num(r.get("t_amount"));
            if (min == null) {
                return err(500, "任务类型不存在");
            }
            if (r.get("t_title").isEmpty() || r.get("task_url").isEmpty()) {
                return err(500, "请填写悬赏标题和作品链接");
            }
            if (num <= 0) {
                return err(500, "悬赏数量不正确");
            }
            if (!(money >= min)) {
                return err(500, "单价必须大于" + min + "金币");
            }
            if (!(amount > 0)) {
                return err(500, "悬赏金额不正确");
            }
            if (u.umoney < amount) {
                return err(500, "余额不足，请先充值");
            }
            u.umoney = r2(u.umoney - amount);
            Task t = new Task();
            t.id = nextId();
            t.userid = u.id;
            t.parent = parent;
            t.type = r.get("type_name");
            t.title = r.get("t_title");
            t.url = r.get("task_url");
            t.specify = r.get("specify_info");
            t.senior = "1".equals(r.get("is_senior")) ? 1 : 2;
            t.taskNum = num;
            t.remaining = num;
            t.tMoney = money;
            t.tAmount = amount;
            t.ctime = now();
            tasks.put(t.id, t);
            return ok("发布成功", null);
        });

        routes.put("app/task/selectTaskList", r -> {
            String parent = r.get("parent_type_name");
            List<Task> all = new ArrayList<>();
            for (Task t : tasks.values()) {
                if (t.remaining > 0 && (parent.isEmpty() || parent.equals(t.parent))) {
                    all.add(t);
                }
            }
            all.sort(Comparator.comparingInt((Task t) -> -t.roof)
                    .thenComparingLong(t -> -Math.max(t.ctime, Math.max(t.refresh, t.placement)))
                    .thenComparingInt(t -> -Integer.parseInt(t.id)));
            List<Object> data = new ArrayList<>();
            for (Task t : page(all, r)) {
                data.add(taskSnake(t));
            }
            return ok("查询成功", data);
        });

        routes.put("app/task/selectTaskById", r -> {
            Task t = tasks.get(r.get("id"));
            if (t == null) {
                return err(500, "任务不存在");
            }
            t.read++;
            return ok("查询成功", taskSnake(t));
        });

        routes.put("app/task/selectTaskByUseridTaskId", r -> {
            Claim c = claims.get(r.get("id"));
            if (c == null) {
                return err(500, "任务不存在");
            }
            Map<String, Object> m = taskSnake(tasks.get(c.taskId));
            m.put("is_receive", 1);
            return ok("查询成功", m);
        });

        routes.put("app/task/selectTaskByUserid", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            List<Task> mine = new ArrayList<>();
            for (Task t : tasks.values()) {
                if (t.userid.equals(u.id)) {
                    mine.add(0, t);
                }
            }
            List<Object> data = new ArrayList<>();
            for (Task t : page(mine, r)) {
                data.add(taskCamel(t));
            }
            return ok("查询成功", data);
        });

        routes.put("app/task/selectTaskByTaskid", r -> {
            Task t = tasks.get(r.get("id"));
            return t == null ? err(500, "任务不存在") : ok("查询成功", taskCamel(t));
        });

        routes.put("app/task/receiveTask", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            Task t = tasks.get(r.get("taskId"));
            if (t == null) {
                return err(500, "任务不存在");
            }
            if (t.userid.equals(u.id)) {
                return err(500, "不能领取自己发布的任务");
            }
            for (Claim c : claims.values()) {
                if (c.taskId.equals(t.id) && c.userId.equals(u.id)) {
                    return c.status == 2 ? err(500, "您已完成过该任务") : ok("您已领取该任务", c.id);
                }
            }
            if (t.remaining <= 0) {
                return err(500, "任务已被领完");
            }
            if (t.senior == 1 && !vip(u)) {
                return err(505, "该任务需要开通会员才能领取");
            }
            Claim c = new Claim();
            c.id = nextId();
            c.taskId = t.id;
            c.userId = u.id;
            c.ctime = now();
            claims.put(c.id, c);
            t.remaining--;
            t.going++;
            return ok("领取成功", c.id);
        });

        routes.put("app/task/deleteTask", r -> {
            User u = me(r);
            Claim c = claims.get(r.get("id"));
            if (u == null || c == null || !c.userId.equals(u.id)) {
                return err(500, "任务不存在");
            }
            if (c.status != 0) {
                return err(500, "只能放弃进行中的任务");
            }
            claims.remove(c.id);
            Task t = tasks.get(c.taskId);
            t.remaining++;
            t.going--;
            return ok("已放弃任务", null);
        });

        routes.put("app/task/taskSubmit", r -> submit(r, 0));
        routes.put("app/task/taskSubmitToo", r -> submit(r, 3));

        routes.put("app/task/selectTaskListByUserid", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            int status = intOr(r.get("status"), -1);
            List<Object> all = new ArrayList<>();
            for (Claim c : claims.values()) {
                if (c.userId.equals(u.id) && c.status == status) {
                    Task t = tasks.get(c.taskId);
                    User p = users.get(t.userid);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("task_id", t.id);
                    m.put("head_img", p.headImg);
                    m.put("vip", vip(p) ? 1 : 0);
                    m.put("is_vip", vip(u) ? 1 : 0);
                    m.put("parent_type_name", t.parent);
                    m.put("type_name", t.type);
                    m.put("t_title", t.title);
                    m.put("t_money", t.tMoney);
                    m.put("ctime", time(c.ctime));
                    m.put("remark", c.remark);
                    all.add(0, m);
                }
            }
            return all.isEmpty() ? err(500, "暂无数据") : ok("查询成功", page(all, r));
        });

        routes.put("app/task/selectTaskSubmitList", r -> {
            List<Object> all = new ArrayList<>();
            for (Claim c : claims.values()) {
                if (c.taskId.equals(r.get("taskid")) && c.status == 1) {
                    User w = users.get(c.userId);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("nickname", w.nickname);
                    m.put("head_img", w.headImg);
                    m.put("is_vip", vip(w) ? 1 : 0);
                    m.put("ctime", time(c.ctime));
                    m.put("submit_task_img", c.img);
                    m.put("t_title", tasks.get(c.taskId).title);
                    all.add(m);
                }
            }
            return ok("查询成功", page(all, r));
        });

        routes.put("app/task/passTask", r -> {
            String refusal = reviewable(r, claims.get(r.get("id")));
            if (refusal != null) {
                return err(500, refusal);
            }
            pass(claims.get(r.get("id")));
            return ok("审核通过", null);
        });

        routes.put("app/task/passAllTask", r -> {
            String[] ids;
            try {
                ids = gson.fromJson(r.get("ids"), String[].class);
            } catch (RuntimeException e) {
                ids = null;
            }
            int passed = 0;
            for (String id : ids == null ? new String[0] : ids) {
                if (reviewable(r, claims.get(id)) == null) {
                    pass(claims.get(id));
                    passed++;
                }
            }
            return passed == 0 ? err(500, "没有待审核的任务") : ok("已全部通过", null);
        });

        routes.put("app/task/notpassTask", r -> {
            Claim c = claims.get(r.get("id"));
            String refusal = reviewable(r, c);
            if (refusal != null) {
                return err(500, refusal);
            }
            if (r.get("remark").isEmpty()) {
                return err(500, "请填写未通过原因");
            }
            Task t = tasks.get(c.taskId);
            c.status = 3;
            c.remark = r.get("remark");
            t.nopass++;
            message(c.userId, "任务未通过", "您提交的任务“" + t.title + "”未通过审核，原因：" + c.remark);
            return ok("已驳回", null);
        });

        routes.put("app/task/refleshTask", r -> refreshOrPin(r, false));
        routes.put("app/task/placeTask", r -> refreshOrPin(r, true));

        routes.put("app/user/saveCredibility", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            if (today().equals(u.lastSign)) {
                return err(500, "今日已签到");
            }
            u.lastSign = today();
            u.credibility += 2;
            u.addCredibility += 2;
            return ok("签到成功", null);
        });

        routes.put("app/user/openGrade", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            int grade = intOr(r.get("category"), 0);
            if (grade < 1 || grade > 3 || num(r.get("money")) != Seed.GRADE_PRICE[grade]) {
                return err(500, "会员类型或金额不正确");
            }
            if (u.umoney < Seed.GRADE_PRICE[grade]) {
                return err(500, "余额不足，请先充值");
            }
            u.umoney = r2(u.umoney - Seed.GRADE_PRICE[grade]);
            grant(u, grade);
            return ok("开通成功", null);
        });

        routes.put("app/user/cdkExchange", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            String code = r.get("code");
            if (!redeemCodes.containsKey(code)) {
                return err(500, "兑换码不存在");
            }
            if (redeemedBy.containsKey(code)) {
                return err(500, "兑换码已被使用");
            }
            redeemedBy.put(code, u.id);
            grant(u, Integer.parseInt(redeemCodes.get(code)));
            return ok("兑换成功", null);
        });

        routes.put("app/user/updateHeadImg", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            if (r.get("head_img").isEmpty()) {
                return err(500, "请上传头像");
            }
            u.headImg = r.get("head_img");
            return ok("头像修改成功", null);
        });

        routes.put("app/user/updateNickname", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            if (r.get("nickname").isEmpty()) {
                return err(500, "请输入昵称");
            }
            u.nickname = r.get("nickname");
            return ok("昵称修改成功", null);
        });

        routes.put("app/user/updatePhone", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            String phone = r.get("phone");
            if (!u.userphone.equals(r.get("userphone"))) {
                return err(500, "原手机号不正确");
            }
            if (phone.isEmpty()) {
                return err(500, "请输入新手机号");
            }
            if (!smsOk(phone, r.get("smsCode"))) {
                return err(500, "验证码错误");
            }
            if (byPhone(phone) != null) {
                return err(500, "该手机号已被使用");
            }
            u.userphone = phone;
            return ok("手机号修改成功，请重新登录", null);
        });

        routes.put("app/user/updateTiinfor", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            if (r.get("realname").isEmpty() || r.get("no_number").isEmpty()) {
                return err(500, "请填写支付宝账号和真实姓名");
            }
            u.realname = r.get("realname");
            u.apaylino = r.get("no_number");
            return ok("绑定成功", null);
        });

        routes.put("app/user/withdrawal", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            double money = num(r.get("money"));
            if (u.apaylino.isEmpty()) {
                return err(500, "请先绑定支付宝账号");
            }
            if (!(money > 0)) {
                return err(500, "请输入提现金额");
            }
            if (money > u.umoney) {
                return err(500, "余额不足");
            }
            u.umoney = r2(u.umoney - money);
            Record a = record(u, 2, 1, money);
            a.toTime = a.ctime + 24 * HOUR;
            message(u.id, "提现申请已提交", "您申请提现" + String.format("%.2f", money) + "金币到支付宝" + u.apaylino + "，预计" + time(a.toTime) + "前到账。");
            return ok("提现申请已提交", null);
        });

        routes.put("pay/infopay", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            int type = intOr(r.get("type"), 0);
            double money = num(r.get("money"));
            if (type != 1 && type != 2) {
                return err(500, "支付方式不正确");
            }
            if (!(money > 0)) {
                return err(500, "充值金额不正确");
            }
            Record a = record(u, 1, type, money);
            if (type == 1) {
                return ok("下单成功", "app_id=standin&out_trade_no=" + a.id + "&total_amount=" + money + "&subject=金币充值");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", "wxstandin");
            m.put("partnerid", "standin");
            m.put("prepayid", "prepay" + a.id);
            m.put("noncestr", Long.toHexString(random.nextLong()));
            m.put("timestamp", String.valueOf(a.ctime / 1000));
            m.put("sign", "standin");
            return ok("下单成功", m);
        });

        routes.put("app/user/selectPoster", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("img", img("poster"));
            m.put("code", u.code);
            return ok("查询成功", m);
        });

        routes.put("app/user/selectDownUsersByUserid", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            List<Object> all = new ArrayList<>();
            for (User d : users.values()) {
                if (u.id.equals(d.inviterId)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", d.id);
                    m.put("headImg", d.headImg);
                    m.put("nickname", d.nickname);
                    m.put("isFinisTask", finishedTask(d) ? 1 : 0);
                    m.put("userphone", d.userphone);
                    m.put("gradeStarttime", vip(d) ? time(d.gradeStart) : "");
                    all.add(m);
                }
            }
            return ok("查询成功", page(all, r));
        });

        routes.put("app/user/selectAppUsersByUserid", r -> {
            User u = me(r);
            if (u == null) {
                return NOT_LOGGED_IN;
            }
            int todayUsers = 0, successUsers = 0;
            for (User d : users.values()) {
                if (u.id.equals(d.inviterId)) {
                    todayUsers += time(d.ctime).startsWith(today()) ? 1 : 0;
                    successUsers += finishedTask(d) ? 1 : 0;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("todayUsers", todayUsers);
            m.put("successUsers", successUsers);
            m.put("invitecode", u.code);
            m.put("todaymoney", 0.0);
            m.put("totalmoney", 0.0);
            m.put("endtime", vip(u) ? time(u.gradeEnd) : "");
            return ok("查询成功", m);
        });

        routes.put("app/user/upload", r -> {
            String[] filename = {""};
            Upload u = filePart(r, filename);
            if (u == null) {
                return err(500, "请选择文件");
            }
            String ext = filename[0].matches(".*\\.\\w+") ? filename[0].substring(filename[0].lastIndexOf('.')) : "";
            String guess = URLConnection.guessContentTypeFromName(filename[0]);
            u.type = guess != null ? guess : u.type.matches("\\w+/[\\w.+-]+") ? u.type : "application/octet-stream";
            String path = "upload/" + nextId() + ext;
            files.put(path, u);
            return ok("上传成功", url(path));
        });
    }

    private Map<String, Object> messageMap(Message m) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("title", m.title);
        map.put("content", m.content);
        map.put("ctime", time(m.ctime));
        return map;
    }

    /** taskSubmit (from status 0) and taskSubmitToo (from status 3): the claim goes under review. */
    private Object submit(Req r, int from) {
        User u = me(r);
        Claim c = claims.get(r.get("id"));
        if (u == null || c == null || !c.userId.equals(u.id)) {
            return err(500, "任务不存在");
        }
        if (c.status != from) {
            return err(500, from == 0 ? "该任务不是进行中的任务" : "该任务不是未通过的任务");
        }
        if (r.get("task_img").isEmpty()) {
            return err(500, "请上传任务截图");
        }
        c.status = 1;
        c.img = r.get("task_img");
        c.remark = "";
        c.ctime = now();
        return ok("提交成功，请等待审核", null);
    }

    /** Null when the caller is the publisher of the claim's task and the claim is under review. */
    private String reviewable(Req r, Claim c) {
        User u = me(r);
        if (u == null || c == null || !tasks.get(c.taskId).userid.equals(u.id)) {
            return "任务不存在";
        }
        return c.status == 1 ? null : "该任务不在审核中";
    }

    private Object refreshOrPin(Req r, boolean pin) {
        User u = me(r);
        Task t = tasks.get(r.get("taskId"));
        if (u == null || t == null || !t.userid.equals(u.id)) {
            return err(500, "任务不存在");
        }
        if (u.umoney < 2) {
            return err(500, "余额不足，请先充值");
        }
        u.umoney = r2(u.umoney - 2);
        if (pin) {
            t.roof = 1;
            t.placement = now();
        } else {
            t.refresh = now();
        }
        return ok(pin ? "置顶成功，扣除2金币" : "刷新成功，扣除2金币", null);
    }

    private void grant(User u, int grade) {
        boolean active = vip(u);
        if (!active) {
            u.gradeStart = now();
            u.usergrade = 0;
        }
        LocalDateTime from = LocalDateTime.ofInstant(Instant.ofEpochMilli(active ? u.gradeEnd : now()), ZoneId.systemDefault());
        u.gradeEnd = from.plusMonths(Seed.GRADE_MONTHS[grade]).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        u.usergrade = Math.max(u.usergrade, grade);
    }

    private Record record(User u, int category, int accountType, double money) {
        Record a = new Record();
        a.id = nextId();
        a.userid = u.id;
        a.category = category;
        a.accountType = accountType;
        a.money = money;
        a.ctime = now();
        records.add(a);
        return a;
    }

    private boolean finishedTask(User u) {
        for (Claim c : claims.values()) {
            if (c.userId.equals(u.id) && c.status == 2) {
                return true;
            }
        }
        return false;
    }
}
