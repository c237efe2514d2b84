// Replacement for the app's backend (which can't be had): a small JDK-only HTTP server.
// Configs come from stubs/server/data.json; users, coins, money, withdrawals, ad records and
// click-stream reports are kept in memory; each report and ad record taken is printed. Start: java stubs/server/src/backend/Server.java [port] [data.json]
// (port 0 picks a free one; the first line printed is "listening on <port>").
// To add an endpoint: one route("/api/...", r -> ok(...)) line in routes(), or for a fixed answer an
// entry under "responses" in data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Server {

    interface Route {
        Object handle(Req r) throws Exception;
    }

    static Map<String, Object> data;
    static final Map<String, Route> routes = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> users = new HashMap<>();   // by uid
    static final Map<String, String> keys = new HashMap<>();                 // token or device id -> uid
    static final List<Map<String, Object>> adRecords = new ArrayList<>();
    static final List<Map<String, String>> reports = new ArrayList<>();
    static final List<Map<String, Object>> withdrawals = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8087,
                args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("listening on " + server.getAddress().getPort());
    }

    @SuppressWarnings("unchecked")
    public static HttpServer start(int port, String dataFile) throws Exception {
        data = (Map<String, Object>) new Json(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).value();
        routes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Server::serve);
        server.start();
        return server;
    }

    // The page side of the app's JS bridge (DWebView): asks the mall api for the uid, lets the h5 api turn on
    // pull to refresh, and shows the resume/pause notifications the app sends.
    static final String BRIDGE_JS = "<script>var dsBridge={h:{},call:function(m,a){if(!window._dsbridge)return;"
            + "return JSON.parse(_dsbridge.call(m,JSON.stringify({data:a}))).data},register:function(n,f){this.h[n]=f}};"
            + "window._handleMessageFromNative=function(i){var f=dsBridge.h[i.method];if(f)f.apply(null,JSON.parse(i.data))};"
            + "dsBridge.register('notification',function(s){document.getElementById('state').textContent=s});"
            + "var uid=dsBridge.call('getUid');if(uid)document.getElementById('uid').textContent='UID '+uid;"
            + "if(dsBridge.call('isVisibleToUser')!==undefined)dsBridge.call('setRefreshEnable',true);</script>";

    static void routes() {
        // WeChat login (data.code): the user stops being a visitor and counts as bound.
        route("/api/user/login", r -> {
            Map<String, Object> u = r.user();
            if (!empty(r.data().get("code"))) {
                u.put("isVisitor", "0");
                u.put("isBind", "1");
            }
            return ok("user", u, "token", u.get("token"));
        });
        // Newest app version (data.json "version"); its apk is served under /files/.
        route("/api/app/version", r -> ok("versionCode", obj(data.get("version")).get("versionCode"),
                "alert", obj(data.get("version")).get("alert"), "download", r.base() + "files/app-release.apk"));
        route("/api/user/info", r -> ok("user", r.user()));
        route("/api/wallet/index", r -> ok("user", r.user(), "isBind", r.user().get("isBind")));
        route("/api/wallet/index1", routes.get("/api/wallet/index"));
        route("/api/wallet/bind", r -> {
            Map<String, Object> d = r.data(), u = r.user();
            if (empty(d.get("openId")) && empty(d.get("unionId"))) return fail(1, "微信授权信息缺失");
            u.put("wechat", d);
            u.put("isBind", "1");
            if (!empty(d.get("nickName"))) u.put("nickname", d.get("nickName"));
            if (!empty(d.get("icon"))) u.put("avatar", d.get("icon"));
            return ok();
        });
        route("/api/withdraw/index", r -> ok("money", r.user().get("money"), "coin", r.user().get("coin"),
                "isBind", r.user().get("isBind"), "amounts", data.get("withdrawAmounts"),
                "dailyCoinGot", today().equals(r.user().get("dailyCoinDay")) ? "1" : "0"));
        route("/api/withdraw/daily_coin", r -> {
            Map<String, Object> u = r.user();
            if (today().equals(u.get("dailyCoinDay"))) return fail(2, "今日金币已领取");
            long reward = num(data.get("dailyCoin")).longValue();
            u.put("dailyCoinDay", today());
            addCoin(u, reward);
            return ok("reward", reward, "coin", u.get("coin"), "money", u.get("money"));
        });
        route("/api/withdraw/apply", r -> {
            Map<String, Object> d = r.data(), u = r.user();
            double amount = num(d.containsKey("withdrawAmount") ? d.get("withdrawAmount") : d.get("amount")).doubleValue();
            double money = num(u.get("money")).doubleValue();
            if (!"1".equals(u.get("isBind"))) return fail(3, "请先绑定微信");
            if (amount <= 0) return fail(4, "提现金额有误");
            if (money < amount) return fail(5, "余额不足");
            u.put("money", Math.round((money - amount) * 100) / 100.0);
            String orderId = "W" + (withdrawals.size() + 1);
            withdrawals.add(map("orderId", orderId, "uid", u.get("uid"), "amount", amount, "day", today()));
            return ok("orderId", orderId, "money", u.get("money"));
        });
        route("/api/mall/redirect", r -> ok("url", r.base() + "h5/mall.html?c=ThirdApi_Mall&m=coinMallRedirect&uid=" + r.user().get("uid")));
        route("/api/ad/look", r -> {
            Map<String, Object> d = r.data();
            d.put("uid", r.user().get("uid"));
            adRecords.add(d);
            System.out.println("ad record " + d);
            return ok();
        });
        route("/api/report/click", r -> {
            Map<String, String> all = new TreeMap<>(r.query);
            all.putAll(r.form);
            String sig = all.remove("sig");
            if (sig == null || !sig.equals(sign(all))) return fail(403, "签名错误");
            reports.add(all);
            StringBuilder line = new StringBuilder("report");
            for (String key : new String[]{"action", "event_code", "path", "slot_id", "scene_id", "ctime"}) {
                if (all.containsKey(key)) line.append(' ').append(key).append('=').append(all.get(key));
            }
            System.out.println(line);
            return ok();
        });
        route("/api/report/ecpm", r -> {
            Map<String, String> m = new TreeMap<>();
            r.data().forEach((k, v) -> m.put(k, String.valueOf(v)));
            m.put("event_code", "ecpm");
            reports.add(m);
            return ok();
        });
        route("/api/report/count", r -> ok("count", reports.stream().filter(m -> r.query.get("path") == null
                || r.query.get("path").equals(m.get("path"))).count()));
        route("/api/stats", r -> ok("users", users.size(), "adRecords", adRecords.size(), "reports", reports.size(), "withdrawals", withdrawals.size()));
        route("/api/config/splash", r -> ok(obj(data.get("splash"))));
        route("/api/config/switch", r -> ok(obj(data.get("switch"))));
        route("/api/config/main", r -> {
            // The review flag (switch.enabled, LocaleSwitch.isEnabled) picks "reviewTabs" as the tabs.
            Map<String, Object> main = new LinkedHashMap<>(obj(data.get("main")));
            Object reviewTabs = main.remove("reviewTabs");
            if (Boolean.TRUE.equals(obj(data.get("switch")).get("enabled"))) main.put("tabs", reviewTabs);
            return ok(main);
        });
        // Newcomer red envelope: its coins and money go to the user once.
        route("/api/main/novice_red_bag", r -> {
            Map<String, Object> u = r.user(), bag = obj(obj(data.get("main")).get("noviceRedBag"));
            if ("1".equals(u.get("noviceRedBagGot"))) return fail(6, "新人红包已领取");
            u.put("noviceRedBagGot", "1");
            addCoin(u, num(bag.get("coin")).longValue());
            u.put("money", Math.round((num(u.get("money")).doubleValue() + num(bag.get("money")).doubleValue()) * 100) / 100.0);
            return ok("user", u);
        });
        route("/api/ad/group", r -> {
            Map<String, Object> groups = obj(data.get("adGroups"));
            return ok(obj(groups.containsKey(r.query.get("scene")) ? groups.get(r.query.get("scene")) : groups.get("default")));
        });
        // Sets a config value, e.g. /admin/set?path=switch.enabled&value=true (value is JSON).
        route("/admin/set", r -> {
            String[] path = r.query.get("path").split("\\.");
            Map<String, Object> m = data;
            for (int i = 0; i < path.length - 1; i++) m = obj(m.get(path[i]));
            m.put(path[path.length - 1], new Json(r.query.get("value")).value());
            return ok();
        });
        wifiRoutes();
        turntableRoutes();
        welfareRoutes();
    }

    // ---- wifi module: the tab's bubbles, banner, video and float rewards, ad positions, speed test ----
    static final Map<String, Map<String, Object>> wifi = new HashMap<>();   // by uid

    static void wifiRoutes() {
        route("/api/wifi/ad_position", r -> ok(obj(obj(data.get("wifi")).get("adPosition"))));
        route("/api/wifi/ping", r -> ok());
        // The speed test download: size MB of zero bytes (default wifi.speedTestMb).
        route("/api/wifi/speed_test", r -> new byte[(int) (num(num(r.query.get("size")).intValue() > 0 ? r.query.get("size")
                : obj(data.get("wifi")).get("speedTestMb")).doubleValue() * 1024 * 1024)]);
        route("/api/wifi/index", r -> {
            Map<String, Object> u = r.user(), w = wifiState(u), cfg = obj(data.get("wifi"));
            long left = Math.max(0, (num(w.get("bannerAt")).longValue() - System.currentTimeMillis() + 999) / 1000);
            Map<String, Object> m = ok("user", u, "bubbles", w.get("bubbles"), "bannerCountdown", left, "bannerCoin", cfg.get("bannerCoin"));
            m.putAll(obj(cfg.get("scenes")));
            return m;
        });
        // A bubble's coins go to the user at once; one video then makes the pay doubleNum times the coins.
        route("/api/wifi/random_bubble", r -> {
            Map<String, Object> u = r.user(), w = wifiState(u), cfg = obj(data.get("wifi"));
            List<Object> bubbles = (List<Object>) w.get("bubbles");
            for (int i = 0; i < bubbles.size(); i++) {
                Map<String, Object> b = obj(bubbles.get(i));
                if (!b.get("index").equals(r.query.get("index"))) continue;
                Map<String, Object> next = newBubble(w);
                bubbles.set(i, next);
                obj(w.get("gifts")).put((String) b.get("index"), b.get("coin"));
                addCoin(u, num(b.get("coin")).longValue());
                Map<String, Object> m = ok("coin", b.get("coin"), "user", u, "index", b.get("index"), "doubleNum", cfg.get("doubleNum"), "next", next);
                m.putAll(obj(cfg.get("bubbleScenes")));
                return m;
            }
            return fail(7, "气泡已领取");
        });
        route("/api/wifi/x2_bubble", r -> {
            Map<String, Object> u = r.user(), w = wifiState(u), cfg = obj(data.get("wifi"));
            Object coin = obj(w.get("gifts")).remove(r.query.get("index"));
            if (coin == null) return fail(8, "该气泡不能翻倍");
            long times = num(cfg.get("doubleNum")).longValue();
            addCoin(u, num(coin).longValue() * (times - 1));
            Map<String, Object> m = ok("coin", num(coin).longValue() * times, "user", u);
            m.putAll(obj(cfg.get("doubledScenes")));
            return m;
        });
        route("/api/wifi/video_reward", r -> ok("coin", addCoin(r.user(), num(obj(data.get("wifi")).get("videoCoin")).longValue()), "user", r.user()));
        // The banner pays once its countdown is over, or at once after a speed-up video.
        route("/api/wifi/banner_reward", r -> {
            Map<String, Object> u = r.user(), w = wifiState(u), cfg = obj(data.get("wifi"));
            if (num(w.get("bannerAt")).longValue() > System.currentTimeMillis() && !"1".equals(r.query.get("speedUp"))) return fail(10, "倒计时未结束");
            w.put("bannerAt", System.currentTimeMillis() + num(cfg.get("bannerSeconds")).longValue() * 1000);
            return ok("coin", addCoin(u, num(cfg.get("bannerCoin")).longValue()), "user", u);
        });
        route("/api/global/float_receive", r -> {
            Map<String, Object> cfg = obj(data.get("wifi"));
            return ok("coin", addCoin(r.user(), num(cfg.get("floatCoin")).longValue()), "user", r.user(), "sceneId", cfg.get("floatGotScene"));
        });
    }

    // ---- welfare module: the cards, the day's refresh times and the newcomer guide ----
    static void welfareRoutes() {
        // currentBatchNum: how many of the day's refresh times ("HH:mm") have passed.
        route("/api/welfare/index", r -> {
            Map<String, Object> cfg = obj(data.get("welfare"));
            String now = java.time.LocalTime.now().toString().substring(0, 5);
            long batch = ((List<Object>) cfg.get("cardRefreshTime")).stream().filter(t -> obj(t).get("refreshTime").toString().compareTo(now) <= 0).count();
            return ok("user", r.user(), "cardList", cfg.get("cardList"), "cardRefreshTime", cfg.get("cardRefreshTime"),
                    "currentBatchNum", batch, "toStay", obj(data.get("main")).get("globalToStay"));
        });
        route("/api/welfare/pass_novice_guide", r -> {
            r.user().put("noviceGuide", "1");
            return ok();
        });
    }

    static Map<String, Object> wifiState(Map<String, Object> u) {
        return wifi.computeIfAbsent((String) u.get("uid"), k -> {
            Map<String, Object> w = map("next", 0, "bannerAt", 0L, "gifts", new LinkedHashMap<>(), "bubbles", new ArrayList<>());
            for (int i = 0; i < 3; i++) ((List<Object>) w.get("bubbles")).add(newBubble(w));
            return w;
        });
    }

    static Map<String, Object> newBubble(Map<String, Object> w) {
        List<Object> coins = (List<Object>) obj(data.get("wifi")).get("bubbleCoins");
        int n = num(w.get("next")).intValue() + 1;
        w.put("next", n);
        return map("index", String.valueOf(n), "coin", coins.get(n % coins.size()));
    }

    // Adds coins and keeps their money value (coinCost) in step; returns the coins added.
    static long addCoin(Map<String, Object> u, long coin) {
        long total = num(u.get("coin")).longValue() + coin;
        u.put("coin", total);
        u.put("coinCost", Math.round(total * 100.0 / num(obj(data.get("wifi")).get("coinRate")).doubleValue()) / 100.0);
        return coin;
    }

    // ---- turntable module: spins drawn from data.json "turntable.prizes", a coin reward doubled once ----
    static final Map<String, Map<String, Object>> turntable = new HashMap<>();   // by uid

    static void turntableRoutes() {
        route("/api/turntable/index", r -> ok("user", r.user(), "spinNum", turntableState(r.user()).get("spinNum")));
        // A random prize: its coins go to the user at once; a coin prize can then be doubled once.
        route("/api/turntable/spin", r -> {
            Map<String, Object> u = r.user(), t = turntableState(u), cfg = obj(data.get("turntable"));
            int left = num(t.get("spinNum")).intValue();
            if (left <= 0) return fail(11, "今日抽奖次数已用完");
            List<Object> prizes = (List<Object>) cfg.get("prizes");
            int index = new java.util.Random().nextInt(prizes.size());
            Map<String, Object> prize = obj(prizes.get(index));
            boolean box = Boolean.TRUE.equals(prize.get("box"));
            long coin = addCoin(u, num(prize.get("coin")).longValue());
            t.put("spinNum", left - 1);
            t.put("doubleCoin", box ? 0L : coin);
            return ok("index", index, "coin", coin, "dou", u.get("coin"), "box", box, "spinNum", left - 1, "user", u,
                    "sceneId", cfg.get("sceneId"), "doubleSceneId", cfg.get("doubleSceneId"), "boxSceneId", cfg.get("boxSceneId"));
        });
        route("/api/turntable/double", r -> {
            Map<String, Object> u = r.user(), t = turntableState(u);
            long coin = num(t.get("doubleCoin")).longValue();
            if (coin <= 0) return fail(12, "该奖励不能翻倍");
            t.put("doubleCoin", 0L);
            addCoin(u, coin);
            return ok("coin", coin * 2, "dou", u.get("coin"), "user", u, "sceneId", obj(data.get("turntable")).get("doubledSceneId"));
        });
    }

    static Map<String, Object> turntableState(Map<String, Object> u) {
        Map<String, Object> t = turntable.computeIfAbsent((String) u.get("uid"), k -> new HashMap<>());
        if (!today().equals(t.get("day"))) {
            t.put("day", today());
            t.put("spinNum", obj(data.get("turntable")).get("spinNum"));
        }
        return t;
    }

    static void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- plumbing ----

    static synchronized void serve(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            String path = ex.getRequestURI().getPath();
            Object response = obj(data.get("responses")).get(path);
            if (routes.containsKey(path)) {
                Object out = routes.get(path).handle(r);
                if (out instanceof byte[]) send(ex, HttpURLConnection.HTTP_OK, "application/octet-stream", (byte[]) out);
                else send(ex, HttpURLConnection.HTTP_OK, "application/json", Json.write(out).getBytes(StandardCharsets.UTF_8));
            } else if (response != null) {
                send(ex, HttpURLConnection.HTTP_OK, "application/json", Json.write(ok(obj(response))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/")) {
                String name = path.substring(4).replace(".html", "");
                Object title = obj(data.get("h5")).getOrDefault(name, name);
                send(ex, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>" + title + "页面</p><p id=\"uid\"></p><p id=\"state\"></p>" + BRIDGE_JS + "</body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                send(ex, HttpURLConnection.HTTP_OK, "application/octet-stream", new byte[64 * 1024]);
            } else {
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, "application/json", Json.write(fail(HttpURLConnection.HTTP_NOT_FOUND, "not found")).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "application/json", Json.write(fail(HttpURLConnection.HTTP_INTERNAL_ERROR, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static class Req {
        final Map<String, String> query, form;
        final HttpExchange ex;

        Req(HttpExchange ex) throws Exception {
            this.ex = ex;
            query = parse(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
            }
            form = parse(body.toString("UTF-8"));
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> data() {
            String text = form.containsKey("data") ? form.get("data") : query.get("data");
            Object v = text == null ? null : new Json(text).value();
            return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
        }

        // The caller: by token, else by device id; a new one is created from data.json "newUser".
        Map<String, Object> user() {
            String key = !empty(query.get("token")) ? query.get("token") : !empty(query.get("device_id")) ? query.get("device_id") : "local";
            String uid = keys.get(key);
            if (uid == null) {
                uid = String.valueOf(100001 + users.size());
                Map<String, Object> u = new LinkedHashMap<>(obj(data.get("newUser")));
                u.put("uid", uid);
                u.put("token", "t" + uid);
                u.put("isBind", "0");
                users.put(uid, u);
                keys.put(key, uid);
                keys.put("t" + uid, uid);
            }
            return users.get(uid);
        }

        String base() {
            return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        }
    }

    static Map<String, String> parse(String s) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            if (!m.containsKey(k)) m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    // Same as the app's ApiHelper.getSig: MD5 of "k1=v1&k2=v2&...&key=<signKey>", names sorted.
    static String sign(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sb.append("key=").append(data.get("signKey"));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("ret", 0, "code", 0, "msg", "ok");
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> ok(Map<String, Object> fields) {
        Map<String, Object> m = ok();
        m.putAll(fields);
        return m;
    }

    static Map<String, Object> fail(int code, String msg) {
        return map("ret", 0, "code", code, "msg", msg);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static Number num(Object o) {
        return o instanceof Number ? (Number) o : o == null || o.toString().isEmpty() ? 0 : Double.valueOf(o.toString());
    }

    static boolean empty(Object o) {
        return o == null || o.toString().isEmpty();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Minimal JSON reader and writer. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                for (skip(); s.charAt(i) != '}'; skip()) {
                    String k = (String) value();
                    skip();
                    i++; // ':'
                    m.put(k, value());
                    skip();
                    if (s.charAt(i) == ',') i++;
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                for (skip(); s.charAt(i) != ']'; skip()) {
                    l.add(value());
                    skip();
                    if (s.charAt(i) == ',') i++;
                }
                i++;
                return l;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (ch == 'n') ch = '\n';
                        else if (ch == 't') ch = '\t';
                        else if (ch == 'r') ch = '\r';
                        else if (ch == 'b') ch = '\b';
                        else if (ch == 'f') ch = '\f';
                    }
                    sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(start, i);
            if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
            if (t.equals("null")) return null;
            return t.contains(".") || t.contains("e") || t.contains("E") ? (Object) Double.valueOf(t) : (Object) Long.valueOf(t);
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static String write(Object o) {
            if (o == null) return "null";
            if (o instanceof Number || o instanceof Boolean) return o.toString();
            if (o instanceof Map) {
                StringBuilder sb = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return sb.append('}').toString();
            }
            if (o instanceof List) {
                StringBuilder sb = new StringBuilder("[");
                for (Object v : (List<?>) o) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append(write(v));
                }
                return sb.append(']').toString();
            }
            StringBuilder sb = new StringBuilder("\"");
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            return sb.append('"').toString();
        }
    }
}
