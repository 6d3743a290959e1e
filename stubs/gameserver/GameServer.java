/*
 * Stand-in for the game's servers (both versions of the app), used by the README's run command and by
 * the tests. It is one small HTTP server (JDK com.sun.net.httpserver + Gson) on a free port of
 * 127.0.0.1, started in-process with GameServer.start(); the app is pointed at it with the system
 * properties yllive.server = getBaseUrl() (current app: RetrofitService) and yllive.legacy.server =
 * getLegacyBaseUrl() (older version: com.yx19196.global.Constant).
 *
 * It answers every call of the current app's Retrofit interfaces (POST api/* and zg/*, form fields,
 * "Token" header) and of the older version (legacy/*, see LegacyApi), stores head images PUT to
 * CloudPhoto/myhead_*.jpeg, and serves the files its answers name (img/*.png, apk/*.apk, page/*).
 * State is kept in memory and every answer is computed from the request: users, tokens, verification
 * codes, points, sign-ins, tasks, gift codes, orders, addresses, follows, reservations, messages and
 * vouchers, over a small seeded catalogue (games, gifts, products, news, topics, open servers).
 * JSON answers: state "0" success, "4" unknown/expired Token where a login is needed, other states
 * are errors whose message is errcMsg (see the E_* constants).
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public class GameServer {

    static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Answer states: "0" success, "4" login expired, the rest errors (errcMsg says which). */
    static final String OK = "0";
    static final String E_PARAM = "1";
    static final String E_NO_USER = "2";
    static final String E_PASSWORD = "3";
    static final String E_EXPIRED = "4";
    static final String E_CODE = "5";
    static final String E_USER_EXISTS = "6";
    static final String E_NONE_LEFT = "7";
    static final String E_TAKEN = "8";
    static final String E_POINTS = "9";
    static final String E_NO_ADDRESS = "10";
    static final String E_DONE = "11";
    static final String E_NOT_FOUND = "12";
    static final String E_NOT_OPEN = "13";

    /** Public half of the app's RSA key pair (RSACodeHelper): passwords arrive encrypted with the private half. */
    private static final String CLIENT_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjgNUWw8TnjTCetxZBpdADkpxDTTUYsDvbP76G"
            + "1nIb1Of3+JDSAHBQYc1JdBc95JGWB/51VMlt93Lx6l63KYk8ZHpYJJmHTC+H+JSSD4KjcZLrOx/V"
            + "bwrg6vpoAntjvsVwZuvJoF8tntyxGJMeHwTPEybG13ZVG/HbR89cfUjwCQIDAQAB";

    static final String[] TYPE_NAMES = {"", "角色扮演", "动作格斗", "策略塔防", "休闲益智", "卡牌养成"};
    static final String[] TAG_NAMES = {"", "热门", "新游", "仙侠", "三国", "武侠", "女生最爱"};
    /** The newest app version that the version checks report: code 0 by default, so every app is up to date. */
    volatile int latestVersionCode = 0;
    volatile String latestVersionName = "1.0.0";
    static final int SIGN_TASK = 12;
    static final int SIGN_POINTS = 10;
    /** Tasks: id, list (1 daily, 2 game, 3 once; 0 = sign-in, not listed), name, description, points, daily (1/0). */
    static final Object[][] TASKS = {
            {1, 1, "分享APP", "把APP分享给好友", 10, 1},
            {4, 1, "在线5分钟", "每天在线满5分钟", 5, 1},
            {5, 1, "在线10分钟", "每天在线满10分钟", 10, 1},
            {7, 2, "分享游戏", "分享任意一款游戏", 10, 1},
            {9, 2, "下载游戏", "下载并安装一款游戏", 20, 1},
            {2, 3, "累计分享10次", "累计分享APP满10次", 50, 0},
            {8, 3, "首次兑换", "在积分商城兑换一件商品", 30, 0},
            {10, 3, "完善资料", "填写全部个人资料", 30, 0},
            {11, 3, "绑定手机", "绑定手机号码", 20, 0},
            {SIGN_TASK, 0, "每日签到", "每天签到领积分", SIGN_POINTS, 1},
    };

    private final HttpServer http;
    private final ExecutorService executor;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final LegacyApi legacy;
    private final Random random = new Random();
    private PublicKey passwordKey;

    // state
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> phoneCodes = new HashMap<>();
    final List<Game> games = new ArrayList<>();
    final List<Gift> gifts = new ArrayList<>();
    final List<Product> products = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<Topic> topics = new ArrayList<>();
    final List<Server> servers = new ArrayList<>();
    final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private volatile int apkPace;
    private volatile long clockOffset;
    private int nextUserId = 10001;
    private int nextId = 1;
    private int changeCounter;

    private GameServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "game-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        legacy = new LegacyApi(this);
        seed();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static GameServer start() throws IOException {
        GameServer server = new GameServer();
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL of the current app's API (system property yllive.server). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Base URL of the older version's requests (system property yllive.legacy.server). */
    public String getLegacyBaseUrl() {
        return getBaseUrl() + "legacy/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- for tests: what the server handed out ----

    /** The verification code last sent to a phone number (the "SMS"), or null. */
    public synchronized String getSentCode(String phone) {
        return phoneCodes.get(phone);
    }

    /** A user's points, or -1 when there is no such user. */
    public synchronized int getPoints(String userName) {
        User u = users.get(userName);
        return u == null ? -1 : u.bonus;
    }

    /** The gift codes a user has taken (gift id -> code), in order. */
    public synchronized Map<Integer, String> getGiftCodes(String userName) {
        User u = users.get(userName);
        return u == null ? Collections.<Integer, String>emptyMap() : new LinkedHashMap<>(u.gifts);
    }

    /** Codes still in stock for a gift, or -1 when there is no such gift. */
    public synchronized int getGiftStock(int giftId) {
        Gift g = gift(giftId);
        return g == null ? -1 : g.codes.size();
    }

    /** Credits a user with points (as a task would), recorded in the user's points list. */
    public synchronized void givePoints(String userName, int points) {
        User u = users.get(userName);
        if (u != null) {
            addPoints(u, points, "系统赠送");
        }
    }

    /** Items left of a product, or -1 when there is no such product. */
    public synchronized int getProductStock(int productId) {
        Product p = product(productId);
        return p == null ? -1 : p.remain;
    }

    /** The order numbers of a user's exchanges, newest first. */
    public synchronized List<String> getOrderNos(String userName) {
        List<String> list = new ArrayList<>();
        User u = users.get(userName);
        if (u != null) {
            for (Order o : u.orders) {
                list.add(o.no);
            }
        }
        return list;
    }

    /** The games a user follows (watch), in order. */
    public synchronized List<Long> getWatches(String userName) {
        User u = users.get(userName);
        return u == null ? Collections.<Long>emptyList() : new ArrayList<>(u.watches);
    }

    /** The upcoming games a user has reserved. */
    public synchronized Set<Long> getReserves(String userName) {
        User u = users.get(userName);
        return u == null ? Collections.<Long>emptySet() : new HashSet<>(u.reserves);
    }

    /** The games a user has played (addGamePlayInfo), most recent first. */
    public synchronized List<Long> getPlayed(String userName) {
        User u = users.get(userName);
        return u == null ? Collections.<Long>emptyList() : new ArrayList<>(u.played);
    }

    /** The server openings a user asked to be reminded of, as "gameId:serverId". */
    public synchronized Set<String> getServerNotices(String userName) {
        User u = users.get(userName);
        return u == null ? Collections.<String>emptySet() : new HashSet<>(u.notices);
    }

    /** The version the update checks report from now on (its apk is served as apk/yllive_<name>.apk). */
    public void setLatestVersion(int versionCode, String versionName) {
        latestVersionName = versionName;
        latestVersionCode = versionCode;
    }

    /** Credits a user with 龙币 (as a payment would; legacy api/getUserCoin answers them). */
    public synchronized void giveCoins(String userName, int coins) {
        User u = users.get(userName);
        if (u != null) {
            u.coins += coins;
        }
    }

    /** Serves APKs in 16-byte pieces with this many ms between them (0: at once), so a download can be paused. */
    public void setApkPace(int millis) {
        apkPace = millis;
    }

    /** Moves the clock the server reports (server_time) on by the given seconds. */
    public void passTime(long seconds) {
        clockOffset += seconds;
    }

    /** Turns the points draw on in the config answered to a user (off for everyone by default). */
    public synchronized void openDraw(String userName) {
        User u = users.get(userName);
        if (u != null) {
            u.drawOpen = true;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            Req r = new Req(path, method, body, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Token"),
                    ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("api/") || path.startsWith("zg/")) {
                Object answer;
                synchronized (this) {
                    answer = call(path, r);
                }
                sendJson(ex, gson.toJson(answer));
            } else if (path.startsWith("legacy/")) {
                Object answer;
                synchronized (this) {
                    answer = legacy.call(path.substring("legacy/".length()), r);
                }
                if (answer == null) {
                    notFound(ex);
                } else {
                    sendJson(ex, answer instanceof String ? (String) answer : gson.toJson(answer));
                }
            } else if (path.startsWith("CloudPhoto/")) {
                synchronized (this) {
                    if ("PUT".equals(method) || "POST".equals(method)) {
                        uploads.put(path, body);
                        sendJson(ex, gson.toJson(ok("data", getBaseUrl() + path)));
                    } else if (uploads.containsKey(path)) {
                        send(ex, 200, "image/jpeg", uploads.get(path));
                    } else {
                        notFound(ex);
                    }
                }
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("apk/") && path.endsWith(".apk")) {
                byte[] apk = apk(path.substring(4, path.length() - 4));
                if (apk == null) {
                    notFound(ex);
                } else {
                    sendApk(ex, apk);
                }
            } else if (path.startsWith("page/")) {
                send(ex, 200, "text/html;charset=UTF-8", page(path.substring(5)).getBytes(UTF_8));
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    /** An APK, from the byte a "Range: bytes=N-" asks for, at the pace set for tests. */
    private void sendApk(HttpExchange ex, byte[] apk) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= apk.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + apk.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(from > 0 ? 206 : 200, apk.length - from);
        OutputStream out = ex.getResponseBody();
        int pace = apkPace;
        for (int pos = from; pos < apk.length; pos += pace > 0 ? 16 : apk.length) {
            out.write(apk, pos, Math.min(pace > 0 ? 16 : apk.length, apk.length - pos));
            out.flush();
            if (pace > 0) {
                try {
                    Thread.sleep(pace);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        out.close();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(UTF_8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: path, method, form fields (query and url-encoded body), Token header. */
    static final class Req {
        final String path;
        final String method;
        final byte[] body;
        final String token;
        final Map<String, String> form = new HashMap<>();

        Req(String path, String method, byte[] body, String query, String token, String contentType) {
            this.path = path;
            this.method = method;
            this.body = body;
            this.token = token == null ? "" : token.trim();
            parse(query);
            if (body.length > 0 && (contentType == null || contentType.contains("x-www-form-urlencoded"))) {
                parse(new String(body, UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty() || encoded.trim().startsWith("{")) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    form.put(key, value);
                }
            }
        }

        boolean has(String key) {
            return form.containsKey(key);
        }

        String s(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        long l(String key, long def) {
            try {
                return Long.parseLong(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String key, int def) {
            return (int) l(key, def);
        }
    }

    // ---- the current app's calls ----

    Object call(String path, Req r) {
        String name = path.substring(path.indexOf('/') + 1);
        boolean zg = path.startsWith("zg/");
        User u = tokens.get(r.token);
        String kind = r.s("game_kind");
        switch (name) {
            // splash, config, share, version
            case "getLoadingImage":
                return loadingImage(u);
            case "getAppShare":
                return ok("data", map("app_share_url", url("page/share"), "app_logo", url("img/app_logo.png"),
                        "app_desc", "海量手游、H5游戏，礼包天天领", "app_title", "游戏中心"));
            case "checkVersion":
            case "checkVersion_gh":
                return checkVersion(r.i("versionCode", 0), name.endsWith("_gh"));
            case "getSearchKeyword":
                return ok("data", searchKeywords());

            // accounts
            case "register":
            case "registerByCode":
                return register(r);
            case "login":
                return login(r);
            case "getPhoneCode":
                return sendCode(r.s("phoneNum"));
            case "getUserPhoneCode": {
                User named = users.get(r.s("username"));
                if (named == null) {
                    return err(E_NO_USER, "用户不存在");
                }
                if (named.phone.isEmpty()) {
                    return err(E_PARAM, "该账号未绑定手机，请联系客服");
                }
                return sendCode(named.phone);
            }
            case "checkCode":
                return checkUserCode(users.get(r.s("userName")), r.s("code"), null);
            case "checkUserPhoneCode":
                return checkUserCode(users.get(r.s("username")), r.s("code"), r.s("newPassword"));
            case "getAccountList":
            case "getPhoneUserName":
                return accountsOfPhone(r.s("phoneNum"), r.s("code"));
            case "updatePassword":
                return zg ? changePassword(r) : resetPassword(r);
            case "refreshToken":
                if (u == null) {
                    return expired();
                }
                newToken(u);
                return ok("data", userInfo(u));
            case "getUserInfo":
                return u == null ? expired() : ok("data", userInfo(u));
            case "updateNickName":
                if (u == null) {
                    return expired();
                }
                if (r.s("nickname").isEmpty()) {
                    return err(E_PARAM, "昵称不能为空");
                }
                u.nickname = r.s("nickname");
                return ok();
            case "updateUserInfo":
                return u == null ? expired() : updateUserInfo(u, r);
            case "bindingPhone":
                return u == null ? expired() : bindPhone(u, r);

            // games
            case "getHomeDataSy":
            case "getHomeDataH5":
                return homeData(name.endsWith("H5") ? "h5" : "sy", u);
            case "getHomeDataGuild":
                return guildHome(r, u);
            case "getHotGameList":
                return gameList(byDownloads(released(kind, false)), r, u);
            case "getNewGameList":
                return gameList(upcoming(), r, u);
            case "getPlayedGames":
                return u == null ? expired() : gameList(played(u, ""), r, u);
            case "getCategoryList":
                return categoryList(kind, u);
            case "getCategoryDetail": {
                List<Game> list = new ArrayList<>();
                for (Game g : released(kind, false)) {
                    if (g.typeId == r.i("type_id", -1)) {
                        list.add(g);
                    }
                }
                return gameList(list, r, u);
            }
            case "getGamesByTag": {
                List<Game> list = new ArrayList<>();
                for (Game g : released("", false)) {
                    if (g.hasTag(r.i("tagId", -1))) {
                        list.add(g);
                    }
                }
                return gameList(byDownloads(list), r, u);
            }
            case "changeGame":
                return ok("game_list", gameInfos(rotate(byDownloads(released(kind, false)), 4), u));
            case "changeTag":
                return ok("tag_list", rotate(tags(), 6));
            case "getGameRank":
                return gameRank(kind, r.s("rank_type"), u);
            case "getGameDetail":
            case "getGameDetailGuild":
                return gameDetail(r.l("game_id", -1), name.endsWith("Guild"), u);
            case "getSearchList":
            case "getSearchListGuild":
                return gameList(search(r.s("keyword"), name.endsWith("Guild")), r, u);
            case "getTopicList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Topic t : topics) {
                    if (kind.isEmpty() || t.kind.equals(kind)) {
                        list.add(topicInfo(t));
                    }
                }
                return ok("total", list.size(), "data", page(list, r));
            }
            case "getTopicDetail":
                return topicDetail(r, u);
            case "getServerList":
            case "getServerListGuild":
                return serverList(kind, name.endsWith("Guild"), r, u);
            case "addGamePlayInfo": {
                if (u == null) {
                    return expired();
                }
                Game g = game(r.l("game_id", -1));
                if (g == null) {
                    return err(E_NOT_FOUND, "游戏不存在");
                }
                u.played.remove(g.id);
                u.played.add(0, g.id);
                return ok();
            }
            case "reserve":
                return u == null ? expired() : toggle(u.reserves, game(r.l("game_id", -1)), r.i("is_reserve", 1) == 1,
                        "预约成功", "已取消预约");
            case "serverNotice":
            case "serverNoticeGuild":
                return u == null ? expired() : serverNotice(u, r);
            case "watch":
            case "watchGuild":
                return u == null ? expired() : toggle(u.watches, game(r.l("game_id", -1)), r.i("watch", 1) == 1,
                        "关注成功", "已取消关注");
            case "myWatch":
            case "myWatchGuild":
                return u == null ? expired() : myWatch(u, name.endsWith("Guild"), r);

            // tasks, points, mall
            case "getTaskHomeData":
                return u == null ? expired() : ok("data", taskHome(u));
            case "reportingTask":
                return u == null ? expired() : reportTask(u, r.i("task_id", -1), r.l("game_id", 0));
            case "getIntegralList":
                return u == null ? expired() : ok("total", u.integral.size(), "data", page(u.integral, r));
            case "getShopData":
                return shopData(r, u);
            case "getProductInfo": {
                Product p = product(r.l("id", -1));
                if (p == null) {
                    return err(E_NOT_FOUND, "商品不存在");
                }
                return ok("data", productInfo(p, u), "user_bonus", u == null ? 0 : u.bonus);
            }
            case "exchange":
                return u == null ? expired() : exchange(u, r);
            case "getExchangeList":
                return u == null ? expired() : exchangeList(u, r);
            case "getOrderInfo":
                return u == null ? expired() : orderInfo(u, r.s("id"));

            // gifts
            case "giftMain":
                return giftMain(kind, r, u);
            case "giftMain_gh":
                return ok("gift_games", page(giftGames(kind, false), r),
                        "guild_gifts", page(giftInfos(giftsOf(kind, null, true, ""), u), r));
            case "getMoreGift_mainpt":
                return ok("more_gifts", page(giftGames(kind, false), r));
            case "getMoreGift_maingh":
            case "moreSearchGift": {
                List<Map<String, Object>> list = giftInfos(giftsOf(kind, null, !"platform".equals(r.s("giftType")),
                        r.s("keyword")), u);
                return ok("count", list.size(), "more_gifts", page(list, r));
            }
            case "searchGift": {
                List<Map<String, Object>> guild = giftInfos(giftsOf(kind, null, true, r.s("keyword")), u);
                List<Map<String, Object>> platform = giftInfos(giftsOf(kind, null, false, r.s("keyword")), u);
                return ok("guild_count", guild.size(), "guild_gifts", page(guild, r),
                        "pfm_count", platform.size(), "pfm_gifts", page(platform, r));
            }
            case "searchGift_pt":
                return ok("data", page(giftInfos(giftsOf(kind, null, false, r.s("keyword")), u), r));
            case "getGiftList":
            case "getGiftList_gh": {
                Game g = game(r.l("game_id", -1));
                if (g == null) {
                    return err(E_NOT_FOUND, "游戏不存在");
                }
                return ok("game", gameInfo(g, u), "game_gifts", page(giftInfos(giftsOf("", g, name.endsWith("_gh"), ""), u), r));
            }
            case "getGiftInfo":
            case "getGiftInfoGH": {
                Gift gift = gift(r.i("gift_id", -1));
                if (gift == null) {
                    return err(E_NOT_FOUND, "礼包不存在");
                }
                List<Gift> same = giftsOf("", game(gift.gameId), gift.guild, "");
                same.remove(gift);
                return ok("gift", giftInfo(gift, u), "same_game_gifts", page(giftInfos(same, u), r));
            }
            case "getGiftCode":
            case "getGiftCode_gh":
                return u == null ? expired() : takeGift(u, r.i("gift_id", -1), name.endsWith("_gh"));
            case "getGiftNum":
            case "getGiftNum_gh":
                return u == null ? expired() : lookForCode(r.i("gift_id", -1));
            case "myGiftKey":
                return u == null ? expired() : ok("data", page(myGifts(u, null), r));
            case "myGift_gh": {
                if (u == null) {
                    return expired();
                }
                List<Map<String, Object>> guild = myGifts(u, true);
                List<Map<String, Object>> platform = myGifts(u, false);
                return ok("guild_total", guild.size(), "guild_data", page(guild, r),
                        "pfm_total", platform.size(), "pfm_data", page(platform, r));
            }
            case "moreMyGift_gh":
                return u == null ? expired() : ok("data", page(myGifts(u, "guild".equals(r.s("giftType"))), r));

            // addresses, messages, vouchers
            case "getAddressList":
                return u == null ? expired() : ok("data", page(addresses(u), r));
            case "addressAction":
                return u == null ? expired() : addressAction(u, r);
            case "noteList": {
                if (u == null) {
                    return expired();
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Message m : u.messages) {
                    if (r.s("type").isEmpty() || m.type.equals(r.s("type"))) {
                        list.add(message(m));
                    }
                }
                return ok("data", page(list, r));
            }
            case "noteRead": {
                if (u == null) {
                    return expired();
                }
                for (Message m : u.messages) {
                    if (m.id == r.i("note_id", -1) && (r.s("note_type").isEmpty() || m.type.equals(r.s("note_type")))) {
                        m.read = true;
                        return ok();
                    }
                }
                return err(E_NOT_FOUND, "消息不存在");
            }
            case "readAllNote":
                if (u == null) {
                    return expired();
                }
                for (Message m : u.messages) {
                    m.read = true;
                }
                return ok();
            case "getUserVoucher":
                return u == null ? expired() : ok("data", page(myVouchers(u), r));
            case "exchangeVoucher":
                return u == null ? expired() : exchangeVoucher(u, r.s("key"));
            default:
                return err(E_NOT_FOUND, "接口不存在: " + path);
        }
    }

    // ---- answers ----

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = map("state", OK, "errMsg", "", "errcMsg", "");
        m.putAll(map(keyValues));
        return m;
    }

    static Map<String, Object> err(String state, String message) {
        return map("state", state, "errMsg", message, "errcMsg", message);
    }

    static Map<String, Object> expired() {
        return err(E_EXPIRED, "身份验证过期，请重新登录");
    }

    static <T> List<T> page(List<T> all, Req r) {
        int page = Math.max(1, r.i("page", 1));
        int size = r.i("pageSize", 20);
        if (size <= 0) {
            size = 20;
        }
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    String url(String path) {
        return getBaseUrl() + path;
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static String now(String pattern) {
        return date(System.currentTimeMillis(), pattern);
    }

    static long dayOffset(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    private Map<String, Object> loadingImage(User u) {
        Game g = byDownloads(released("", false)).get(0);
        Map<String, Object> answer = ok("data", map("game_id", g.id, "server_time", System.currentTimeMillis() / 1000 + clockOffset,
                "pic", url("img/splash.png"), "url", url("page/game/" + g.id), "game_name", g.name, "game_kind", g.kind));
        answer.put("config", map("scId", 1, "draw_status", u != null && u.drawOpen ? 1 : 0, "draw_url", url("page/draw")));
        return answer;
    }

    private Map<String, Object> checkVersion(int versionCode, boolean guild) {
        String apkName = "yllive" + (guild ? "_gh" : "") + "_" + latestVersionName;
        // the size in megabytes, without a unit: the app adds "M"
        String apkSize = String.format(Locale.US, "%.2f", apk(apkName).length / 1024f / 1024f);
        Map<String, Object> answer = ok("data", map("version_name", latestVersionName, "apk_url", url("apk/" + apkName + ".apk"),
                "apk_size", apkSize, "description", "1. 修复已知问题\n2. 优化下载体验", "isReplace", "0"));
        answer.put("update", versionCode < latestVersionCode ? "0" : "1");
        return answer;
    }

    private List<String> searchKeywords() {
        List<String> words = new ArrayList<>();
        for (Game g : byDownloads(released("", false))) {
            if (words.size() < 6) {
                words.add(g.name);
            }
        }
        return words;
    }

    // accounts

    /** Plain text of a password the app sent (RSA-encrypted with the app's private key), or the text itself. */
    String password(String sent) {
        if (sent.length() < 100) {
            return sent;
        }
        try {
            if (passwordKey == null) {
                passwordKey = KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(CLIENT_PUBLIC_KEY)));
            }
            byte[] data = Base64.getMimeDecoder().decode(sent);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, passwordKey);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += 128) {
                out.write(cipher.doFinal(data, offset, Math.min(128, data.length - offset)));
            }
            return new String(out.toByteArray(), UTF_8);
        } catch (Exception e) {
            return sent;
        }
    }

    static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    String newToken(User u) {
        tokens.remove(u.token);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(u.token, u);
        return u.token;
    }

    User createUser(String name, String password, String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.password = password;
        u.phone = phone;
        u.nickname = name;
        users.put(name, u);
        newToken(u);
        Game g = byDownloads(released("", false)).get(0);
        addMessage(u, "system", 5, "账号安全提醒", "为了您的账号安全，请绑定手机并妥善保管密码。");
        Message welcome = addMessage(u, "system", 0, "欢迎加入游戏中心", "新手礼包、积分商城、每日签到，快去看看吧！查看详情");
        welcome.url = url("page/welcome");
        Message game = addMessage(u, "game", 1, g.name + " 新服开启", g.name + " 今日新服火爆开启，快来体验！查看游戏");
        game.gameId = g.id;
        return u;
    }

    private Map<String, Object> register(Req r) {
        String name = r.s("username");
        String password = password(r.s("password"));
        boolean byCode = "3".equals(r.s("type")) || r.has("code");
        if (name.isEmpty() || password.isEmpty()) {
            return err(E_PARAM, "用户名和密码不能为空");
        }
        if (!name.matches("[A-Za-z0-9_]{4,20}")) {
            return err(E_PARAM, "用户名为4-20位字母、数字或下划线");
        }
        if (password.length() < 6) {
            return err(E_PARAM, "密码至少6位");
        }
        if (users.containsKey(name)) {
            return err(E_USER_EXISTS, "该用户名已被注册");
        }
        if (byCode) {
            if (!isPhone(name)) {
                return err(E_PARAM, "请输入正确的手机号码");
            }
            if (!codeMatches(name, r.s("code"))) {
                return err(E_CODE, "验证码错误");
            }
            phoneCodes.remove(name);
        }
        User u = createUser(name, password, byCode ? name : "");
        return ok("data", userInfo(u));
    }

    /** The user of an account name, else the (first) user bound to that phone number, or null. */
    User user(String nameOrPhone) {
        User u = users.get(nameOrPhone);
        if (u == null && isPhone(nameOrPhone)) {
            for (User other : users.values()) {
                if (u == null && other.phone.equals(nameOrPhone)) {
                    u = other;
                }
            }
        }
        return u;
    }

    private Map<String, Object> login(Req r) {
        User u = user(r.s("username"));
        if (u == null) {
            return err(E_NO_USER, "用户不存在");
        }
        if (!u.password.equals(password(r.s("password")))) {
            return err(E_PASSWORD, "密码错误");
        }
        u.logins++;
        newToken(u);
        return ok("data", userInfo(u));
    }

    Map<String, Object> sendCode(String phone) {
        if (!isPhone(phone)) {
            return err(E_PARAM, "请输入正确的手机号码");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        phoneCodes.put(phone, code);
        return ok();
    }

    boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(phoneCodes.get(phone));
    }

    private Map<String, Object> checkUserCode(User u, String code, String newPassword) {
        if (u == null) {
            return err(E_NO_USER, "用户不存在");
        }
        if (u.phone.isEmpty() || !codeMatches(u.phone, code)) {
            return err(E_CODE, "验证码错误");
        }
        if (newPassword == null) {
            u.resetAllowed = true;
            return ok();
        }
        return setNewPassword(u, newPassword);
    }

    /** Sets a checked user's new password (sent as the app sends passwords); the check and its code are used up. */
    private Map<String, Object> setNewPassword(User u, String sent) {
        String password = password(sent);
        if (password.length() < 6) {
            return err(E_PARAM, "密码至少6位");
        }
        u.password = password;
        for (User other : users.values()) {
            if (other.phone.equals(u.phone)) {
                other.resetAllowed = false;
            }
        }
        phoneCodes.remove(u.phone);
        return ok();
    }

    private Map<String, Object> accountsOfPhone(String phone, String code) {
        if (!codeMatches(phone, code)) {
            return err(E_CODE, "验证码错误");
        }
        List<Map<String, Object>> names = new ArrayList<>();
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                u.resetAllowed = true;
                names.add(map("username", u.name));
            }
        }
        if (names.isEmpty()) {
            return err(E_NO_USER, "该手机号未绑定任何账号");
        }
        return ok("data", names);
    }

    /** Password reset after a code check (api/updatePassword: userName, newPassword). */
    private Map<String, Object> resetPassword(Req r) {
        User u = users.get(r.s("userName"));
        if (u == null) {
            return err(E_NO_USER, "用户不存在");
        }
        if (!u.resetAllowed) {
            return err(E_CODE, "请先验证手机号码");
        }
        return setNewPassword(u, r.s("newPassword"));
    }

    /** Password change (zg/updatePassword: userName, oldPassword, newPassword). */
    private Map<String, Object> changePassword(Req r) {
        User u = users.get(r.s("userName"));
        if (u == null) {
            return err(E_NO_USER, "用户不存在");
        }
        if (!u.password.equals(password(r.s("oldPassword")))) {
            return err(E_PASSWORD, "原密码错误");
        }
        String password = password(r.s("newPassword"));
        if (password.length() < 6) {
            return err(E_PARAM, "新密码至少6位");
        }
        u.password = password;
        return ok();
    }

    private Map<String, Object> updateUserInfo(User u, Req r) {
        if (r.has("nickname")) {
            if (r.s("nickname").isEmpty()) {
                return err(E_PARAM, "昵称不能为空");
            }
            u.nickname = r.s("nickname");
        }
        if (r.has("phone") && !r.s("phone").isEmpty() && !r.s("phone").equals(u.phone)) {
            return err(E_PARAM, "请通过绑定手机修改手机号码");
        }
        for (String field : new String[]{"address", "province", "city", "zone", "realname", "birthday", "image"}) {
            if (r.has(field)) {
                setField(u, field, r.s(field));
            }
        }
        if (infoRatio(u) == 100) {
            complete(u, 10);
        }
        return ok();
    }

    /** Sets one of a user's profile fields by its request name (any other name sets the image). */
    static void setField(User u, String field, String value) {
        switch (field) {
            case "nickname":
                u.nickname = value;
                break;
            case "realname":
                u.realname = value;
                break;
            case "email":
                u.email = value;
                break;
            case "birthday":
                u.birthday = value;
                break;
            case "province":
                u.province = value;
                break;
            case "city":
                u.city = value;
                break;
            case "zone":
                u.zone = value;
                break;
            case "localid":
                u.localid = value;
                break;
            case "address":
                u.address = value;
                break;
            default:
                u.image = value;
        }
    }

    private Map<String, Object> bindPhone(User u, Req r) {
        String phone = r.s("phone");
        boolean unbind = "1".equals(r.s("unbind"));
        if (!isPhone(phone)) {
            return err(E_PARAM, "请输入正确的手机号码");
        }
        if (!codeMatches(phone, r.s("code"))) {
            return err(E_CODE, "验证码错误");
        }
        if (unbind) {
            if (!phone.equals(u.phone)) {
                return err(E_PARAM, "该手机号不是当前绑定的号码");
            }
            u.phone = "";
        } else {
            u.phone = phone;
            complete(u, 11);
        }
        phoneCodes.remove(phone);
        return ok();
    }

    Map<String, Object> userInfo(User u) {
        int unread = 0;
        for (Message m : u.messages) {
            if (!m.read) {
                unread++;
            }
        }
        return map("user_id", String.valueOf(u.id), "userName", u.name, "userToken", u.token, "nickname", u.nickname,
                "image", u.image, "phone", u.phone, "realname", u.realname, "zone", u.zone, "birthday", u.birthday,
                "province", u.province, "city", u.city, "address", u.address, "user_bonus", u.bonus,
                "unread_msg_cnt", unread);
    }

    // games

    Game game(long id) {
        for (Game g : games) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** Released games of a kind ("" = all), guild games only if asked. */
    List<Game> released(String kind, boolean guildOnly) {
        List<Game> list = new ArrayList<>();
        for (Game g : games) {
            if (g.released() && (kind.isEmpty() || g.kind.equals(kind)) && (!guildOnly || g.guild)) {
                list.add(g);
            }
        }
        return list;
    }

    private List<Game> upcoming() {
        List<Game> list = new ArrayList<>();
        for (Game g : games) {
            if (!g.released()) {
                list.add(g);
            }
        }
        return list;
    }

    private List<Game> played(User u, String kind) {
        List<Game> list = new ArrayList<>();
        if (u != null) {
            for (Long id : u.played) {
                Game g = game(id);
                if (g != null && (kind.isEmpty() || g.kind.equals(kind))) {
                    list.add(g);
                }
            }
        }
        return list;
    }

    /** Game orders, highest first: downloads, rise, release time. */
    static final Comparator<Game> BY_DOWNLOADS = new Comparator<Game>() {
        @Override
        public int compare(Game a, Game b) {
            return Long.compare(b.downloads, a.downloads);
        }
    };
    static final Comparator<Game> BY_RISE = new Comparator<Game>() {
        @Override
        public int compare(Game a, Game b) {
            return Long.compare(b.rise, a.rise);
        }
    };
    static final Comparator<Game> BY_RELEASE = new Comparator<Game>() {
        @Override
        public int compare(Game a, Game b) {
            return Long.compare(b.release, a.release);
        }
    };

    static List<Game> byDownloads(List<Game> list) {
        List<Game> sorted = new ArrayList<>(list);
        Collections.sort(sorted, BY_DOWNLOADS);
        return sorted;
    }

    private List<Game> search(String keyword, boolean guildOnly) {
        List<Game> list = new ArrayList<>();
        for (Game g : byDownloads(games)) {
            if ((!guildOnly || g.guild) && !keyword.isEmpty() && (g.name.contains(keyword)
                    || TYPE_NAMES[g.typeId].contains(keyword) || g.tagNames().contains(keyword))) {
                list.add(g);
            }
        }
        return list;
    }

    /** The next window of a list, moving on at each call ("换一批"). */
    private <T> List<T> rotate(List<T> all, int count) {
        List<T> list = new ArrayList<>();
        if (all.isEmpty()) {
            return list;
        }
        // each change starts elsewhere than the first batch (a batch as large as the list moves on by one)
        int step = count < all.size() ? count : 1;
        int start = (step * ++changeCounter) % all.size();
        if (start == 0) {
            start = step % all.size();
        }
        for (int i = 0; i < Math.min(count, all.size()); i++) {
            list.add(all.get((start + i) % all.size()));
        }
        return list;
    }

    List<Map<String, Object>> tags() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i < TAG_NAMES.length; i++) {
            list.add(map("id", i, "tag", TAG_NAMES[i]));
        }
        return list;
    }

    Map<String, Object> gameInfo(Game g, User u) {
        Server next = null;
        for (Server s : servers) {
            if (s.gameId == g.id && s.time >= dayOffset(0, 0) && (next == null || s.time < next.time)) {
                next = s;
            }
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        for (int tag : g.tags) {
            tags.add(map("id", tag, "tag", TAG_NAMES[tag]));
        }
        boolean h5 = "h5".equals(g.kind);
        return map("game_name", g.name, "game_id", g.id, "aval_game_id", g.id, "game_size", g.size,
                "type_name", TYPE_NAMES[g.typeId], "type_id", g.typeId, "game_explain", g.explain, "game_brief", g.brief,
                "game_log", url("img/game_" + g.id + "_icon.png"), "server_name", next == null ? "" : next.name,
                "server_date", next == null ? "" : date(next.time, "yyyy-MM-dd HH:mm"),
                "server_id", next == null ? 0 : next.id, "icon", url("img/game_" + g.id + "_icon.png"),
                "pic", url("img/game_" + g.id + "_banner.png"), "item_pic", url("img/game_" + g.id + "_item.png"),
                "isFirst", g.released() ? 0 : 1, "has_gift", giftsOf("", g, false, "").isEmpty()
                        && giftsOf("", g, true, "").isEmpty() ? 0 : 1,
                "game_adown", h5 ? "" : url("apk/game_" + g.id + ".apk"),
                "is_watch", u != null && u.watches.contains(g.id) ? 1 : 0, "game_idown", "",
                "url", h5 ? url("page/h5/" + g.id) : url("page/game/" + g.id),
                "is_notice", next != null && u != null && u.notices.contains(g.id + ":" + next.id) ? 1 : 0,
                "game_kind", g.kind, "game_link", h5 ? url("page/h5/" + g.id) : "",
                "has_reserve", u != null && u.reserves.contains(g.id) ? 1 : 0, "rank_index", 0, "game_tag", tags,
                "share_url", url("page/game/" + g.id), "game_guild_image", url("img/game_" + g.id + "_guild.png"));
    }

    List<Map<String, Object>> gameInfos(List<Game> list, User u) {
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Game g : list) {
            infos.add(gameInfo(g, u));
        }
        return infos;
    }

    private Map<String, Object> gameList(List<Game> list, Req r, User u) {
        return ok("total", list.size(), "data", gameInfos(page(list, r), u));
    }

    private Map<String, Object> homeData(String kind, User u) {
        List<Game> hot = byDownloads(released(kind, false));
        List<Map<String, Object>> topicList = new ArrayList<>();
        for (Topic t : topics) {
            if (t.kind.equals(kind)) {
                topicList.add(topicInfo(t));
            }
        }
        List<Game> recommend = new ArrayList<>(released(kind, false));
        Collections.sort(recommend, BY_RISE);
        Map<String, Object> answer = ok("banner", gameInfos(hot.subList(0, Math.min(3, hot.size())), u),
                "news_first", newsInfo(latestNews(kind)), "act_url", url("page/act"));
        if ("h5".equals(kind)) {
            answer.put("played_game", gameInfos(played(u, "h5"), u));
        } else {
            answer.put("reserve_game", gameInfos(upcoming(), u));
        }
        answer.put("hot_game", gameInfos(hot.subList(0, Math.min(6, hot.size())), u));
        answer.put("topic", topicList);
        answer.put("recommend_game", gameInfos(recommend.subList(0, Math.min(4, recommend.size())), u));
        return answer;
    }

    private Map<String, Object> guildHome(Req r, User u) {
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Game g : byDownloads(released("", true))) {
            sections.add(map("type", 1, "title", g.name, "game_infos", gameInfos(Collections.singletonList(g), u)));
        }
        sections.add(map("type", 2, "title", "推荐游戏", "game_infos", gameInfos(byDownloads(released("", false)), u)));
        return ok("total", sections.size(), "data", page(sections, r));
    }

    private Map<String, Object> categoryList(String kind, User u) {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (int type = 1; type < TYPE_NAMES.length; type++) {
            int count = 0;
            long added = 0;
            for (Game g : released(kind, false)) {
                if (g.typeId == type) {
                    count++;
                    added = Math.max(added, g.release / 1000);
                }
            }
            if (count > 0) {
                categories.add(map("type_id", type, "type_name", TYPE_NAMES[type], "icon", url("img/type_" + type + ".png"),
                        "game_num", count, "add_time", added));
            }
        }
        List<Game> hot = byDownloads(released(kind, false));
        return ok("category", categories, "tag_list", tags(), "game_list", gameInfos(hot.subList(0, Math.min(4, hot.size())), u));
    }

    private Map<String, Object> gameRank(String kind, String rankType, User u) {
        List<Game> list = new ArrayList<>(released(kind, false));
        Collections.sort(list, "new".equals(rankType) ? BY_RELEASE : "rise".equals(rankType) ? BY_RISE : BY_DOWNLOADS);
        List<Map<String, Object>> ranked = gameInfos(list, u);
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).put("rank_index", i + 1);
        }
        return ok("rank_game", ranked);
    }

    private Map<String, Object> gameDetail(long id, boolean guild, User u) {
        Game g = game(id);
        if (g == null) {
            return err(E_NOT_FOUND, "游戏不存在");
        }
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(url("img/game_" + g.id + "_shot" + i + ".png"));
        }
        List<Map<String, Object>> giftList = new ArrayList<>();
        List<Gift> own = giftsOf("", g, false, "");
        if (guild) {
            own.addAll(giftsOf("", g, true, ""));
        }
        for (Gift gift : own) {
            giftList.add(map("gift_id", gift.id, "gift_name", gift.name, "gift_number", gift.codes.size(),
                    "gift_total", gift.total, "gift_status", u != null && u.gifts.containsKey(gift.id) ? 2 : 0, // detail: 2 = taken
                    "isGuild", gift.guild ? 1 : 0));
        }
        List<Map<String, Object>> newsList = new ArrayList<>();
        for (News n : news) {
            if (n.gameId == g.id) {
                newsList.add(newsInfo(n));
            }
        }
        List<Game> similar = new ArrayList<>();
        for (Game other : byDownloads(released(g.kind, guild))) {
            if (other != g && similar.size() < 4) {
                similar.add(other);
            }
        }
        return ok("info", gameInfo(g, u), "images", images, "gift", giftList, "news_list", newsList,
                "game_list", gameInfos(similar, u));
    }

    private News latestNews(String kind) {
        News latest = null;
        for (News n : news) {
            Game g = game(n.gameId);
            if ((g == null || g.kind.equals(kind)) && (latest == null || n.time > latest.time)) {
                latest = n;
            }
        }
        return latest;
    }

    Map<String, Object> newsInfo(News n) {
        if (n == null) {
            return null;
        }
        return map("id", n.id, "title", n.title, "pic", url("img/news_" + n.id + ".png"),
                "publish_date", date(n.time, "yyyy-MM-dd"), "article_url", articleUrl(n),
                "article_list", url("page/news"));
    }

    /** A news page's address; the game it is about rides along in the query (the news screen shows it below the page). */
    String articleUrl(News n) {
        String article = url("page/news/" + n.id);
        Game g = game(n.gameId);
        if (g == null) {
            return article;
        }
        boolean h5 = "h5".equals(g.kind);
        try {
            return article + "?game_id=" + g.id + "&game_kind=" + g.kind
                    + "&game_name=" + java.net.URLEncoder.encode(g.name, "UTF-8")
                    + "&game_log=" + java.net.URLEncoder.encode(url("img/game_" + g.id + "_icon.png"), "UTF-8")
                    + "&game_link=" + java.net.URLEncoder.encode(h5 ? url("page/h5/" + g.id) : "", "UTF-8")
                    + "&game_adown=" + java.net.URLEncoder.encode(h5 ? "" : url("apk/game_" + g.id + ".apk"), "UTF-8")
                    + "&game_brief=" + java.net.URLEncoder.encode(g.brief, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return article;
        }
    }

    private Map<String, Object> topicInfo(Topic t) {
        return map("topic_id", t.id, "title", t.title, "pic", url("img/topic_" + t.id + ".png"), "note", t.note);
    }

    private Map<String, Object> topicDetail(Req r, User u) {
        for (Topic t : topics) {
            if (t.id == r.i("topic_id", -1)) {
                List<Game> list = new ArrayList<>();
                for (long id : t.games) {
                    list.add(game(id));
                }
                return ok("info", topicInfo(t), "game_list", map("total", list.size(), "data", gameInfos(page(list, r), u)));
            }
        }
        return err(E_NOT_FOUND, "专题不存在");
    }

    private Map<String, Object> serverList(String kind, boolean guild, Req r, User u) {
        long today = dayOffset(0, 0);
        long tomorrow = dayOffset(1, 0);
        List<Map<String, Object>> todayList = new ArrayList<>();
        List<Map<String, Object>> comeList = new ArrayList<>();
        List<Server> sorted = new ArrayList<>(servers);
        Collections.sort(sorted, new Comparator<Server>() {
            @Override
            public int compare(Server a, Server b) {
                return Long.compare(a.time, b.time);
            }
        });
        for (Server s : sorted) {
            Game g = game(s.gameId);
            if (s.time < today || (!kind.isEmpty() && !g.kind.equals(kind)) || (guild && !g.guild)) {
                continue;
            }
            Map<String, Object> info = gameInfo(g, u);
            info.put("server_name", s.name);
            info.put("server_id", s.id);
            info.put("server_date", date(s.time, "yyyy-MM-dd HH:mm"));
            info.put("is_notice", u != null && u.notices.contains(g.id + ":" + s.id) ? 1 : 0);
            (s.time < tomorrow ? todayList : comeList).add(info);
        }
        return ok("today_server", todayList,
                "come_server", map("total", comeList.size(), "data", page(comeList, r)));
    }

    private Map<String, Object> serverNotice(User u, Req r) {
        for (Server s : servers) {
            if (s.gameId == r.l("game_id", -1) && s.id == r.i("server_id", -1)) {
                if (r.i("is_notice", 1) == 1) {
                    u.notices.add(s.gameId + ":" + s.id);
                    return ok("errcMsg", "开服前将提醒您");
                }
                u.notices.remove(s.gameId + ":" + s.id);
                return ok("errcMsg", "已取消提醒");
            }
        }
        return err(E_NOT_FOUND, "服务器不存在");
    }

    private Map<String, Object> toggle(Set<Long> set, Game g, boolean on, String onText, String offText) {
        if (g == null) {
            return err(E_NOT_FOUND, "游戏不存在");
        }
        if (on) {
            set.add(g.id);
        } else {
            set.remove(g.id);
        }
        return ok("errcMsg", on ? onText : offText);
    }

    private Map<String, Object> myWatch(User u, boolean guild, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : u.watches) {
            Game g = game(id);
            if (!guild || g.guild) {
                list.add(map("game_id", g.id, "game_name", g.name, "game_log", url("img/game_" + g.id + "_icon.png"),
                        "game_size", g.size, "type_name", TYPE_NAMES[g.typeId],
                        "has_gift", giftsOf("", g, false, "").isEmpty() ? 0 : 1, "game_kind", g.kind, "game_brief", g.brief));
            }
        }
        return ok("data", page(list, r));
    }

    // tasks and points

    static Object[] task(int id) {
        for (Object[] t : TASKS) {
            if ((Integer) t[0] == id) {
                return t;
            }
        }
        return null;
    }

    static String taskKey(Object[] task) {
        return ((Integer) task[5] == 1 ? now("yyyy-MM-dd") + ":" : "once:") + task[0];
    }

    void addPoints(User u, int points, String what) {
        u.bonus += points;
        u.integral.add(0, map("task_name", what, "bonus", points, "add_time", now("yyyy-MM-dd HH:mm:ss")));
    }

    /** Awards a task's points once (per day for daily tasks); false when already done. */
    boolean complete(User u, int taskId) {
        Object[] task = task(taskId);
        if (task == null || !u.tasksDone.add(taskKey(task))) {
            return false;
        }
        addPoints(u, (Integer) task[4], (String) task[2]);
        return true;
    }

    static int infoRatio(User u) {
        String[] fields = {u.nickname, u.image, u.realname, u.birthday, u.phone, u.province, u.address};
        int filled = 0;
        for (String f : fields) {
            if (f != null && !f.isEmpty()) {
                filled++;
            }
        }
        return filled * 100 / fields.length;
    }

    int signStreak(User u) {
        int streak = 0;
        Calendar c = Calendar.getInstance();
        if (!u.signDays.contains(now("yyyy-MM-dd"))) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        while (u.signDays.contains(date(c.getTimeInMillis(), "yyyy-MM-dd"))) {
            streak++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return streak;
    }

    /** Signs a user in for today: points once a day; false when already signed in. */
    boolean signIn(User u) {
        if (!u.signDays.add(now("yyyy-MM-dd"))) {
            return false;
        }
        u.tasksDone.add(taskKey(task(SIGN_TASK)));
        addPoints(u, SIGN_POINTS, "每日签到");
        return true;
    }

    private Map<String, Object> reportTask(User u, int taskId, long gameId) {
        Object[] task = task(taskId);
        if (task == null) {
            return err(E_NOT_FOUND, "任务不存在");
        }
        if (taskId == SIGN_TASK) {
            if (!signIn(u)) {
                return err(E_DONE, "今天已经签到过了");
            }
            int streak = signStreak(u);
            return ok("integral", SIGN_POINTS, "title", "签到成功", "signNum", streak);
        }
        if ((taskId == 7 || taskId == 9) && game(gameId) == null) {
            return err(E_NOT_FOUND, "游戏不存在");
        }
        if (taskId == 1) {
            u.shares++;
            if (u.shares >= 10) {
                complete(u, 2);
            }
        }
        boolean reached = taskId == 8 ? !u.orders.isEmpty() : taskId == 10 ? infoRatio(u) == 100
                : taskId == 11 ? !u.phone.isEmpty() : taskId != 2 || u.shares >= 10;
        if (!reached) {
            return err(E_PARAM, "任务尚未完成");
        }
        if (!complete(u, taskId)) {
            return err(E_DONE, "任务已完成");
        }
        return ok("integral", task[4], "title", task[2], "signNum", signStreak(u));
    }

    private Map<String, Object> taskHome(User u) {
        List<Map<String, Object>> week = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        String today = now("yyyy-MM-dd");
        for (int i = 0; i < 7; i++) {
            String day = date(c.getTimeInMillis(), "yyyy-MM-dd");
            week.add(map("timestamp", c.getTimeInMillis() / 1000, "is_complete", u.signDays.contains(day) ? 1 : 0,
                    "is_today", day.equals(today) ? 1 : 0));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        Map<String, Object> lists = new LinkedHashMap<>();
        for (int list = 1; list <= 3; list++) {
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Object[] t : TASKS) {
                if ((Integer) t[1] == list) {
                    tasks.add(map("id", t[0], "name", t[2], "description", t[3], "integral", "+" + t[4],
                            "is_complete", u.tasksDone.contains(taskKey(t)) ? 1 : 0, "appShareCnt", Math.min(10, u.shares),
                            "userInfoRatio", infoRatio(u)));
                }
            }
            lists.put("type" + list, tasks);
        }
        int streak = signStreak(u);
        return map("time", week, "isSign", u.signDays.contains(today) ? 1 : 0, "signNum", streak,
                "signIntegral", streak * SIGN_POINTS, "list", lists);
    }

    // mall

    Product product(long id) {
        for (Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private Map<String, Object> productInfo(Product p, User u) {
        String time = "yyyy-MM-dd HH:mm:ss";
        return map("id", p.id, "product_listimgs", Arrays.asList(url("img/product_" + p.id + "_1.png"),
                url("img/product_" + p.id + "_2.png")), "product_image", url("img/product_" + p.id + ".png"),
                "product_name", p.name, "product_type", p.type, "product_desc", p.desc, "product_face_price", p.price,
                "product_actual_price", p.price, "product_active_yn", 1, "product_status", 1,
                "product_remain_cnt", p.remain, "user_bonus", u == null ? 0 : u.bonus,
                "product_recommend_image", url("img/product_" + p.id + "_recommend.png"),
                "product_onshow_time", date(dayOffset(-30, 0), time), "product_start_time", date(dayOffset(-30, 0), time),
                "product_end_time", date(dayOffset(60, 0), time), "server_system_time", now(time));
    }

    private Map<String, Object> shopData(Req r, User u) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Product p : products) {
            all.add(productInfo(p, u));
            if (p.recommend) {
                recommend.add(productInfo(p, u));
            }
        }
        return ok("data", page(all, r), "total", all.size(), "user_bonus", u == null ? 0 : u.bonus, "recommend", recommend);
    }

    private Map<String, Object> exchange(User u, Req r) {
        Product p = product(r.l("productId", -1));
        if (p == null) {
            return err(E_NOT_FOUND, "商品不存在");
        }
        if (r.has("actualPrice") && r.l("actualPrice", -1) != p.price) {
            return err(E_PARAM, "商品价格已变动，请刷新后重试");
        }
        if (p.remain <= 0) {
            return err(E_NONE_LEFT, "商品库存不足");
        }
        Address address = null;
        for (Address a : u.addresses) {
            if (address == null || a.isDefault == 1) {
                address = a;
            }
        }
        if ("object".equals(p.type) && address == null) {
            return err(E_NO_ADDRESS, "请先添加收货地址");
        }
        if (u.bonus < p.price) {
            return err(E_POINTS, "积分不足");
        }
        Order o = new Order();
        o.id = nextId++;
        o.no = now("yyyyMMddHHmmss") + o.id;
        o.product = p;
        o.price = p.price;
        o.time = now("yyyy-MM-dd HH:mm:ss");
        if ("object".equals(p.type)) {
            o.status = 0;
            o.description = "收货人：" + address.consignee + " " + address.phone + "，" + address.province + address.address;
        } else {
            o.status = 1;
            o.key = "CP" + Long.toHexString(random.nextLong()).toUpperCase().substring(0, 10);
            o.description = "兑换码：" + o.key;
        }
        p.remain--;
        u.orders.add(0, o);
        addPoints(u, (int) -p.price, "兑换 " + p.name);
        complete(u, 8);
        Message m = addMessage(u, "system", 7, "兑换成功", "您已成功兑换" + p.name + "，订单号" + o.no + "。查看订单");
        m.orderId = o.id;
        return ok("data", map("id", o.id, "order_no", o.no));
    }

    private Map<String, Object> exchangeList(User u, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : u.orders) {
            list.add(map("product_image", url("img/product_" + o.product.id + ".png"), "product_type", o.product.type,
                    "product_id", String.valueOf(o.product.id), "id", String.valueOf(o.id), "product_name", o.product.name,
                    "rel_order_key", o.key, "product_desc", o.product.desc, "order_description", o.description,
                    "order_status", String.valueOf(o.status), "order_face_price", String.valueOf(o.price),
                    "order_no", o.no, "order_waybillId", o.status == 1 && o.key.isEmpty() ? "SF" + o.no : ""));
        }
        return ok("total", list.size(), "data", page(list, r));
    }

    private Map<String, Object> orderInfo(User u, String id) {
        for (Order o : u.orders) {
            if (String.valueOf(o.id).equals(id) || o.no.equals(id)) {
                return ok("data", map("product_listimgs", Arrays.asList(url("img/product_" + o.product.id + "_1.png")),
                        "product_name", o.product.name, "order_description", o.description, "order_actual_price", o.price,
                        "order_no", o.no, "order_express_orderno", "object".equals(o.product.type) && o.status == 1
                                ? "SF" + o.no : "", "order_status", o.status,
                        "order_express_name", "object".equals(o.product.type) ? "顺丰速运" : ""));
            }
        }
        return err(E_NOT_FOUND, "订单不存在");
    }

    // gifts

    Gift gift(int id) {
        for (Gift g : gifts) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** Gifts of a kind and/or game, platform or guild, whose gift or game name holds the keyword. */
    List<Gift> giftsOf(String kind, Game game, boolean guild, String keyword) {
        List<Gift> list = new ArrayList<>();
        for (Gift g : gifts) {
            Game owner = game(g.gameId);
            if (g.guild == guild && (game == null || owner == game) && (kind.isEmpty() || owner.kind.equals(kind))
                    && (keyword.isEmpty() || g.name.contains(keyword) || owner.name.contains(keyword))) {
                list.add(g);
            }
        }
        return list;
    }

    /** -1 log in, 1 taken, 2 can take, 3 none left (look for a code), 4 not started, 5 over. */
    String giftStatus(Gift g, User u) {
        long now = System.currentTimeMillis();
        if (now < g.start) {
            return "4";
        }
        if (now > g.end) {
            return "5";
        }
        if (u == null) {
            return "-1";
        }
        if (u.gifts.containsKey(g.id)) {
            return "1";
        }
        return g.codes.isEmpty() ? (g.issued.isEmpty() ? "5" : "3") : "2";
    }

    Map<String, Object> giftInfo(Gift g, User u) {
        Game game = game(g.gameId);
        String day = "yyyy-MM-dd";
        return map("gift_id", g.id, "game_id", game.id, "game_size", game.size, "game_name", game.name,
                "game_log", url("img/game_" + game.id + "_icon.png"),
                "game_adown", "h5".equals(game.kind) ? "" : url("apk/game_" + game.id + ".apk"), "game_idown", "",
                "gift_name", g.name, "gift_content", g.content, "gift_stime", date(g.start, day),
                "gift_etime", date(g.end, day), "gift_number", g.codes.size(), "gift_total", g.total,
                "gift_type", g.guild ? "guild" : "platform", "gift_method", "进入游戏后，在福利中心输入礼包码领取",
                "gift_status", giftStatus(g, u), "game_kind", game.kind,
                "game_link", "h5".equals(game.kind) ? url("page/h5/" + game.id) : "",
                "gift_note", "每个账号限领一次", "itemType", g.guild ? 1 : 0);
    }

    List<Map<String, Object>> giftInfos(List<Gift> list, User u) {
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Gift g : list) {
            infos.add(giftInfo(g, u));
        }
        return infos;
    }

    /** Games holding gifts (platform or guild), as GiftGameInfoTable. */
    private List<Map<String, Object>> giftGames(String kind, boolean guild) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Game g : byDownloads(released(kind, false))) {
            int count = giftsOf("", g, guild, "").size();
            if (count > 0) {
                list.add(map("game_id", g.id, "game_name", g.name, "game_size", g.size, "game_type", g.kind,
                        "type_name", TYPE_NAMES[g.typeId], "game_log", url("img/game_" + g.id + "_icon.png"),
                        "game_explain", g.brief, "game_giftcnt", count, "get_condition", "登录后即可领取"));
            }
        }
        return list;
    }

    private Map<String, Object> giftMain(String kind, Req r, User u) {
        List<Gift> hot = giftsOf(kind, null, false, "");
        Collections.sort(hot, new Comparator<Gift>() {
            @Override
            public int compare(Gift a, Gift b) {
                return b.issued.size() - a.issued.size();
            }
        });
        hot = hot.subList(0, Math.min(4, hot.size()));
        // the same gifts as a banner (GiftBannerTable), which the h5 page shows
        List<Map<String, Object>> slides = new ArrayList<>();
        for (Gift g : hot) {
            Game game = game(g.gameId);
            slides.add(map("game_id", game.id, "game_name", game.name, "gift_id", g.id, "gift_name", g.name,
                    "slide_img", url("img/game_" + game.id + "_banner.png"), "game_log", url("img/game_" + game.id + "_icon.png"),
                    "gift_content", g.content, "gift_method", "进入游戏后，在福利中心输入礼包码领取"));
        }
        return ok("hot_gifts", giftInfos(hot, u), "slide_gifts", slides,
                "gift_games", page(giftGames(kind, false), r));
    }

    /** Hands a user one code of a gift: refused before/after its time, when taken already, when none is left. */
    Map<String, Object> takeGift(User u, int giftId, boolean guild) {
        Gift g = gift(giftId);
        if (g == null || g.guild != guild) {
            return err(E_NOT_FOUND, "礼包不存在");
        }
        long now = System.currentTimeMillis();
        if (now < g.start) {
            return err(E_NOT_OPEN, "礼包领取尚未开始");
        }
        if (now > g.end) {
            return err(E_NONE_LEFT, "礼包已过期");
        }
        if (u.gifts.containsKey(g.id)) {
            return err(E_TAKEN, "您已领取过该礼包，可到我的礼包查看");
        }
        if (g.codes.isEmpty()) {
            return err(E_NONE_LEFT, "礼包已领完");
        }
        String code = g.codes.removeFirst();
        g.issued.add(code);
        u.gifts.put(g.id, code);
        u.giftTimes.put(g.id, now("yyyy-MM-dd HH:mm"));
        Game game = game(g.gameId);
        Message m = addMessage(u, "game", 2, "礼包领取成功", "您已领取" + game.name + g.name + "，礼包码：" + code + "。查看礼包");
        m.gameId = game.id;
        m.giftId = g.id;
        m.giftType = g.guild ? "guild" : "platform";
        return ok("gift_id", g.id, "gift_key", code);
    }

    /** 淘号: one of the codes already handed out, in turn. */
    private Map<String, Object> lookForCode(int giftId) {
        Gift g = gift(giftId);
        if (g == null) {
            return err(E_NOT_FOUND, "礼包不存在");
        }
        if (g.issued.isEmpty()) {
            return err(E_NONE_LEFT, "暂无可淘的礼包码");
        }
        String code = g.issued.get(g.lookups++ % g.issued.size());
        return ok("gift_id", g.id, "gift_key", code);
    }

    /** A user's gifts as MyGiftTable: guild, platform, or both (null). */
    private List<Map<String, Object>> myGifts(User u, Boolean guild) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : u.gifts.entrySet()) {
            Gift g = gift(e.getKey());
            Game game = game(g.gameId);
            if (guild == null || g.guild == guild) {
                list.add(0, map("game_id", game.id, "gift_id", g.id, "gift_key", e.getValue(),
                        "game_log", url("img/game_" + game.id + "_icon.png"), "game_name", game.name, "game_kind", game.kind,
                        "gift_name", g.name, "gift_stime", date(g.start, "yyyy-MM-dd"), "gift_etime", date(g.end, "yyyy-MM-dd")));
            }
        }
        return list;
    }

    // addresses, messages, vouchers

    private List<Map<String, Object>> addresses(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Address a : u.addresses) {
            Map<String, Object> m = map("id", a.id, "type", 1, "consignee", a.consignee, "phone", a.phone,
                    "province", a.province, "address", a.address, "is_default", a.isDefault);
            if (a.isDefault == 1) {
                list.add(0, m);
            } else {
                list.add(m);
            }
        }
        return list;
    }

    /** type 1 list, 2 add, 3 edit, 4 delete, 5 make default. */
    private Map<String, Object> addressAction(User u, Req r) {
        int type = r.i("type", 0);
        if (type == 1) {
            return ok("data", addresses(u));
        }
        Address target = null;
        for (Address a : u.addresses) {
            if (a.id == r.i("id", -1)) {
                target = a;
            }
        }
        if (type != 2 && target == null) {
            return err(E_NOT_FOUND, "地址不存在");
        }
        if (type == 2 || type == 3) {
            Address a = type == 2 ? new Address() : target;
            String consignee = r.has("consignee") ? r.s("consignee") : a.consignee;
            String phone = r.has("phone") ? r.s("phone") : a.phone;
            String province = r.has("province") ? r.s("province") : a.province;
            String address = r.has("address") ? r.s("address") : a.address;
            if (consignee.isEmpty() || address.isEmpty() || province.isEmpty()) {
                return err(E_PARAM, "请填写完整的收货信息");
            }
            if (!isPhone(phone)) {
                return err(E_PARAM, "请输入正确的手机号码");
            }
            a.consignee = consignee;
            a.phone = phone;
            a.province = province;
            a.address = address;
            if (type == 2) {
                a.id = nextId++;
                u.addresses.add(a);
            }
            if (r.i("is_default", 0) == 1 || u.addresses.size() == 1) {
                makeDefault(u, a);
            }
            return ok("data", map("id", a.id));
        }
        if (type == 4) {
            u.addresses.remove(target);
            if (target.isDefault == 1 && !u.addresses.isEmpty()) {
                makeDefault(u, u.addresses.get(0));
            }
            return ok();
        }
        if (type == 5) {
            makeDefault(u, target);
            return ok();
        }
        return err(E_PARAM, "操作类型错误");
    }

    private static void makeDefault(User u, Address chosen) {
        for (Address a : u.addresses) {
            a.isDefault = a == chosen ? 1 : 0;
        }
    }

    Message addMessage(User u, String type, int kind, String title, String content) {
        Message m = new Message();
        m.id = nextId++;
        m.type = type;
        m.kind = kind;
        m.title = title;
        m.content = content;
        m.time = now("yyyy-MM-dd HH:mm");
        u.messages.add(0, m);
        return m;
    }

    private Map<String, Object> message(Message m) {
        Game g = game(m.gameId);
        return map("note_id", m.id, "note_title", m.title, "note_content", m.content, "game_id", (int) m.gameId,
                "game_name", g == null ? "" : g.name, "game_kind", g == null ? "" : g.kind, "gift_id", m.giftId,
                "note_url", m.url, "note_stat", m.read ? "1" : "0", "note_time", m.time, "note_readyn", m.read ? 1 : 0,
                "note_type", m.type, "note_kind", m.kind, "gift_type", m.giftType, "order_id", m.orderId,
                "game_show_image", g == null ? "" : url("img/game_" + g.id + "_banner.png"));
    }

    private List<Map<String, Object>> myVouchers(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Voucher v : vouchers.values()) {
            if (v.owner == u) {
                Game g = game(v.gameId);
                list.add(map("type_id", v.typeId, "type_sid", String.valueOf(g.id), "type_pid", 1, "game_name", g.name,
                        "type_name", "满" + v.amount * 5 + "元减" + v.amount + "元", "voucher_status", v.used ? 3 : 1,
                        "type_amount", v.amount, "type_stime", (int) (v.start / 1000), "type_etime", (int) (v.end / 1000),
                        "voucher_key", v.key, "voucher_useTime", 0, "using", v.used ? 1 : 0));
            }
        }
        return list;
    }

    Map<String, Object> exchangeVoucher(User u, String key) {
        Voucher v = vouchers.get(key.toUpperCase());
        if (v == null) {
            return err(E_NOT_FOUND, "兑换码无效");
        }
        if (v.owner != null) {
            return err(E_TAKEN, v.owner == u ? "您已兑换过该代金券" : "兑换码已被使用");
        }
        if (System.currentTimeMillis() > v.end) {
            return err(E_NONE_LEFT, "代金券已过期");
        }
        v.owner = u;
        return ok();
    }

    // ---- files ----

    private byte[] image(String path) {
        synchronized (images) {
            byte[] png = images.get(path);
            if (png == null) {
                BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
                for (int x = 0; x < 16; x++) {
                    for (int y = 0; y < 16; y++) {
                        img.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(img, "png", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                png = out.toByteArray();
                images.put(path, png);
            }
            return png;
        }
    }

    /** A small APK-shaped zip for a game (game_<id>) or the app (yllive[_gh]_<version>); null when unknown. */
    private synchronized byte[] apk(String name) {
        String text;
        if (name.startsWith("game_")) {
            Game g;
            try {
                g = game(Long.parseLong(name.substring(5)));
            } catch (NumberFormatException e) {
                g = null;
            }
            if (g == null || "h5".equals(g.kind)) {
                return null;
            }
            text = g.name + " " + g.size;
        } else if (name.equals("yllive_" + latestVersionName) || name.equals("yllive_gh_" + latestVersionName)) {
            text = "游戏中心 " + latestVersionName;
        } else {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            // a fixed time: the same bytes on every request, so a download can resume
            ZipEntry entry = new ZipEntry("assets/about.txt");
            entry.setTime(1514736000000L);
            zip.putNextEntry(entry);
            zip.write(text.getBytes(UTF_8));
            zip.closeEntry();
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized String page(String path) {
        String title = "游戏中心";
        String text = "";
        String[] parts = path.split("/");
        try {
            if (parts.length == 2 && "news".equals(parts[0])) {
                for (News n : news) {
                    if (n.id == Long.parseLong(parts[1])) {
                        title = n.title;
                        text = game(n.gameId).name + " " + date(n.time, "yyyy-MM-dd");
                    }
                }
            } else if (parts.length == 2 && ("game".equals(parts[0]) || "h5".equals(parts[0]))) {
                Game g = game(Long.parseLong(parts[1]));
                if (g != null) {
                    title = g.name;
                    text = g.explain;
                }
            }
        } catch (NumberFormatException e) {
            text = "";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    // ---- state ----

    static final class User {
        int id;
        String name;
        String password;
        String token = "";
        String nickname = "";
        String image = "";
        String phone = "";
        String realname = "";
        String zone = "";
        String birthday = "";
        String province = "";
        String city = "";
        String address = "";
        String email = "";
        String localid = "";
        String legacyToken = "";
        String gameToken = "";
        int bonus;
        int coins;
        int logins;
        int shares;
        boolean resetAllowed;
        boolean drawOpen;
        final List<Long> played = new ArrayList<>();
        final Set<Long> watches = new LinkedHashSet<>();
        final Set<Long> reserves = new HashSet<>();
        final Set<String> notices = new HashSet<>();
        final Map<Integer, String> gifts = new LinkedHashMap<>();
        final Map<Integer, String> giftTimes = new HashMap<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> integral = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final Set<String> tasksDone = new HashSet<>();
        final Set<String> signDays = new HashSet<>();
    }

    static final class Game {
        long id;
        String kind;
        String name;
        int typeId;
        int[] tags;
        String size;
        String brief;
        String explain;
        long downloads;
        long rise;
        long release;
        boolean guild;

        boolean released() {
            return release <= System.currentTimeMillis();
        }

        boolean hasTag(int tag) {
            for (int t : tags) {
                if (t == tag) {
                    return true;
                }
            }
            return false;
        }

        String tagNames() {
            StringBuilder names = new StringBuilder();
            for (int t : tags) {
                names.append(TAG_NAMES[t]).append(' ');
            }
            return names.toString();
        }
    }

    static final class Gift {
        int id;
        long gameId;
        String name;
        String content;
        boolean guild;
        long start;
        long end;
        int total;
        int lookups;
        final LinkedList<String> codes = new LinkedList<>();
        final List<String> issued = new ArrayList<>();
    }

    static final class Product {
        int id;
        String name;
        String type;
        String desc;
        long price;
        int remain;
        boolean recommend;
    }

    static final class Order {
        int id;
        String no;
        Product product;
        long price;
        int status;
        String time;
        String key = "";
        String description;
    }

    static final class Address {
        int id;
        String consignee = "";
        String phone = "";
        String province = "";
        String address = "";
        int isDefault;
    }

    static final class Message {
        int id;
        String type;
        int kind;
        String title;
        String content;
        String time;
        String url = "";
        String giftType = "";
        long gameId;
        int giftId;
        int orderId;
        boolean read;
    }

    static final class News {
        long id;
        long gameId;
        String title;
        long time;
    }

    static final class Topic {
        int id;
        String kind;
        String title;
        String note;
        long[] games;
    }

    static final class Server {
        long gameId;
        int id;
        String name;
        long time;
    }

    static final class Voucher {
        String key;
        int typeId;
        long gameId;
        int amount;
        long start;
        long end;
        boolean used;
        User owner;
    }

    // ---- catalogue ----

    private void seed() {
        // id, kind, name, type, tags, size, brief, downloads, rise, release (days from today), guild
        addGame(1, "sy", "龙城霸业", 1, new int[]{1, 5}, "156.3", "热血传奇，兄弟齐心攻沙城", 52000, 120, -300, true);
        addGame(2, "sy", "三国志名将传", 3, new int[]{1, 4}, "98.6", "运筹帷幄，名将助你一统天下", 41000, 300, -200, true);
        addGame(3, "sy", "仙剑情缘", 1, new int[]{3, 6}, "210.5", "御剑江湖，邂逅一段仙侠情缘", 38000, 800, -60, false);
        addGame(4, "sy", "格斗之王", 2, new int[]{1}, "120.0", "指尖连招，畅快格斗", 26000, 150, -150, false);
        addGame(5, "sy", "萌宠消消乐", 4, new int[]{6}, "45.2", "轻松消除，萌宠相伴", 18000, 900, -20, false);
        addGame(6, "sy", "卡牌三国", 5, new int[]{4}, "80.1", "收集名将卡牌，组建最强阵容", 9000, 50, -10, true);
        addGame(7, "sy", "剑侠奇缘", 1, new int[]{2, 5}, "180.0", "新派武侠，即将上线", 0, 0, 7, false);
        addGame(8, "sy", "星际塔防", 3, new int[]{2}, "60.0", "守卫星球，策略塔防", 0, 0, 14, false);
        addGame(101, "h5", "传奇H5", 1, new int[]{1, 5}, "", "无需下载，即点即玩", 30000, 200, -100, true);
        addGame(102, "h5", "消除达人", 4, new int[]{6}, "", "三消闯关，休闲好时光", 15000, 500, -30, false);
        addGame(103, "h5", "三国战纪H5", 3, new int[]{4}, "", "经典街机三国，网页重现", 12000, 100, -50, true);
        addGame(104, "h5", "仙侠问道", 1, new int[]{3}, "", "问道修仙，飞升成神", 8000, 700, -5, false);

        // game, server id, name, days from today, hour
        Object[][] serverRows = {
                {1L, 101, "双线101服", 0, 10}, {2L, 55, "S55 烽火连城", 0, 14}, {104L, 1, "1区 首服", 0, 9},
                {101L, 12, "12区 屠龙", 0, 20}, {3L, 8, "8服 御剑", 1, 10}, {4L, 21, "21服 拳皇", 1, 14},
                {102L, 6, "6区 缤纷", 1, 18}, {5L, 3, "3服 萌宠", 2, 10}, {103L, 9, "9区 虎牢关", 2, 20},
                {6L, 2, "2服 名将", 3, 10}, {1L, 102, "双线102服", 4, 10}, {7L, 1, "1服 首发", 7, 10},
                {2L, 54, "S54 群雄逐鹿", -1, 14},
        };
        for (Object[] row : serverRows) {
            Server s = new Server();
            s.gameId = (Long) row[0];
            s.id = (Integer) row[1];
            s.name = (String) row[2];
            s.time = dayOffset((Integer) row[3], (Integer) row[4]);
            servers.add(s);
        }

        // id, game, name, content, codes, guild, start and end (days from today)
        addGift(1, 1, "新手礼包", "元宝x100，强化石x10，经验丹x5", 5, false, -30, 60);
        addGift(2, 1, "公会专属礼包", "元宝x300，坐骑x1", 3, true, -30, 60);
        addGift(3, 2, "开服礼包", "铜钱x10000，招募令x3", 5, false, -10, 30);
        addGift(4, 3, "仙缘礼包", "仙玉x200，灵兽蛋x1", 2, false, -5, 30);
        addGift(5, 5, "萌新礼包", "体力x50，道具礼盒x1", 5, false, -5, 30);
        addGift(6, 101, "H5新手礼包", "元宝x88，装备箱x1", 5, false, -20, 40);
        addGift(7, 103, "公会礼包", "将魂x50，金币x5000", 3, true, -10, 30);
        addGift(8, 2, "公会礼包", "金锭x100，名将碎片x10", 3, true, -10, 30);
        addGift(9, 7, "预约礼包", "上线即可领取", 10, false, 7, 60);
        addGift(10, 4, "限时礼包", "格斗币x500", 3, false, -30, -1);
        addGift(11, 6, "卡牌礼包", "SSR卡牌x1", 1, false, -3, 30);

        // id, game, title, days from today
        Object[][] newsRows = {
                {1L, 1L, "《龙城霸业》新版本攻沙玩法前瞻", -1}, {2L, 1L, "《龙城霸业》双线101服今日开启", 0},
                {3L, 2L, "《三国志名将传》名将养成攻略", -3}, {4L, 3L, "《仙剑情缘》结婚系统详解", -2},
                {5L, 101L, "《传奇H5》新区活动公告", -1}, {6L, 104L, "《仙侠问道》首服开启", 0},
        };
        for (Object[] row : newsRows) {
            News n = new News();
            n.id = (Long) row[0];
            n.gameId = (Long) row[1];
            n.title = (String) row[2];
            n.time = dayOffset((Integer) row[3], 9) + n.id * 60000;
            news.add(n);
        }

        addTopic(1, "sy", "经典传奇合集", "热血传奇，兄弟同行", 1, 4, 7);
        addTopic(2, "sy", "三国题材精选", "群雄逐鹿，谁主沉浮", 2, 6);
        addTopic(3, "sy", "女生最爱", "萌宠与仙侠", 3, 5);
        addTopic(4, "h5", "即点即玩", "无需下载，打开就玩", 101, 102, 104);
        addTopic(5, "h5", "H5策略精品", "动动脑筋", 103, 102);

        // id, name, type (object needs an address, coupon is a code), description, points, stock, recommended
        addProduct(1, "10元话费充值卡", "coupon", "全国通用话费充值卡，兑换后在订单中查看卡密", 1000, 50, true);
        addProduct(2, "游戏周边抱枕", "object", "龙城霸业定制抱枕，包邮到家", 3000, 5, false);
        addProduct(3, "Q币5个", "coupon", "兑换后获得Q币卡密", 500, 100, true);
        addProduct(4, "限量手办", "object", "限量发售，先到先得", 20000, 0, false);
        addProduct(5, "视频会员月卡", "coupon", "热门视频网站会员月卡", 1500, 20, false);

        // voucher codes a user can redeem: key, game, amount
        Object[][] voucherRows = {
                {"YL-VOUCHER-0001", 1L, 10}, {"YL-VOUCHER-0002", 1L, 10}, {"YL-VOUCHER-0003", 2L, 20},
                {"YL-VOUCHER-0004", 101L, 5}, {"YL-VOUCHER-0005", 3L, 30},
        };
        for (Object[] row : voucherRows) {
            Voucher v = new Voucher();
            v.key = (String) row[0];
            v.typeId = vouchers.size() + 1;
            v.gameId = (Long) row[1];
            v.amount = (Integer) row[2];
            v.start = dayOffset(-1, 0);
            v.end = dayOffset(30, 0);
            vouchers.put(v.key, v);
        }
    }

    private void addGame(long id, String kind, String name, int type, int[] tags, String size, String brief,
                         long downloads, long rise, int releaseDays, boolean guild) {
        Game g = new Game();
        g.id = id;
        g.kind = kind;
        g.name = name;
        g.typeId = type;
        g.tags = tags;
        g.size = size;
        g.brief = brief;
        g.explain = name + "：" + brief + "。" + TYPE_NAMES[type] + "类" + ("h5".equals(kind) ? "H5游戏" : "手游")
                + "，上线后人气火爆。";
        g.downloads = downloads;
        g.rise = rise;
        g.release = dayOffset(releaseDays, 10);
        g.guild = guild;
        games.add(g);
    }

    private void addGift(int id, long gameId, String name, String content, int codes, boolean guild, int startDays,
                         int endDays) {
        Gift g = new Gift();
        g.id = id;
        g.gameId = gameId;
        g.name = name;
        g.content = content;
        g.guild = guild;
        g.start = dayOffset(startDays, 0);
        g.end = dayOffset(endDays, 23) + 3599999L;
        g.total = codes;
        Random r = new Random(id * 7919L);
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < codes; i++) {
            StringBuilder code = new StringBuilder("YL").append(id).append('-');
            for (int c = 0; c < 8; c++) {
                code.append(letters.charAt(r.nextInt(letters.length())));
            }
            g.codes.add(code.toString());
        }
        gifts.add(g);
    }

    private void addTopic(int id, String kind, String title, String note, long... gameIds) {
        Topic t = new Topic();
        t.id = id;
        t.kind = kind;
        t.title = title;
        t.note = note;
        t.games = gameIds;
        topics.add(t);
    }

    private void addProduct(int id, String name, String type, String desc, long price, int remain, boolean recommend) {
        Product p = new Product();
        p.id = id;
        p.name = name;
        p.type = type;
        p.desc = desc;
        p.price = price;
        p.remain = remain;
        p.recommend = recommend;
        products.add(p);
    }
}
