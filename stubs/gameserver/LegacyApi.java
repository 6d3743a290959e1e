/*
 * The older version's requests (com.yx19196.base.HttpRequest, com.yx19196.service.*; paths from
 * com.yx19196.global.Constant), served by GameServer under legacy/ over the same in-memory users,
 * codes, gifts and vouchers. Answers are the *Vo beans of com.yx19196.bean: state "1" success,
 * "0" failure with errcMsg, "600" for an unknown token (api/checkToken).
 */
package gameserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static gameserver.GameServer.map;

final class LegacyApi {

    static final String OK = "1";
    static final String FAIL = "0";
    static final String EXPIRED = "600";

    private final GameServer server;

    LegacyApi(GameServer server) {
        this.server = server;
    }

    private static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = map("state", OK, "errcMsg", "");
        m.putAll(map(keyValues));
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return map("state", FAIL, "errcMsg", message);
    }

    /** The answer to legacy/<path>, or null for an unknown path. */
    Object call(String path, GameServer.Req r) {
        GameServer.User named = server.user(r.s("username"));
        switch (path) {
            case "api/getStartImg":
                return ok("data", map("img", server.url("img/legacy_splash.png"), "url", server.url("page/act")));
            case "api/getCarouselImg": {
                List<Map<String, Object>> slides = new ArrayList<>();
                for (GameServer.Game g : GameServer.byDownloads(server.released("", false))) {
                    if (slides.size() < 4) {
                        slides.add(map("img", server.url("img/game_" + g.id + "_banner.png"),
                                "url", server.url("page/game/" + g.id), "note", g.name + "：" + g.brief));
                    }
                }
                return ok("data", slides);
            }
            case "api/getVersion":
                return ok("data", map("version_code", String.valueOf(server.latestVersionCode),
                        "version_name", server.latestVersionName, "description", "1. 修复已知问题\n2. 优化体验",
                        "download_url", server.url("apk/yllive_" + server.latestVersionName + ".apk")));
            case "api/login":
                return login(r);
            case "api/register":
                return register(r);
            case "api/checkToken":
                return tokenUser(r.s("token")) == null ? map("state", EXPIRED, "errcMsg", "身份验证过期，请重新登录") : ok();
            case "api/getGameCenterUrl": {
                GameServer.User u = tokenUser(r.s("token"));
                if (u == null) {
                    return map("state", EXPIRED, "errcMsg", "身份验证过期，请重新登录");
                }
                return ok("data", server.url("page/gamecenter?token=" + u.gameToken), "username", u.name);
            }
            case "api/getUserInfo":
                return userInfo(named, r);
            case "api/getUserOtherInfo":
                return named == null ? fail("用户不存在") : otherInfo(named);
            case "api/updateUserOtherInfo":
                return named == null ? fail("用户不存在") : updateOtherInfo(named, r);
            case "api/uploadHead": {
                if (named == null) {
                    return fail("用户不存在");
                }
                byte[] jpeg;
                try {
                    jpeg = java.util.Base64.getMimeDecoder().decode(r.s("image"));
                } catch (IllegalArgumentException e) {
                    jpeg = new byte[0];
                }
                if (jpeg.length == 0) {
                    return fail("头像上传失败");
                }
                String name = "CloudPhoto/myhead_" + named.id + "_" + System.currentTimeMillis() + ".jpeg";
                server.uploads.put(name, jpeg);
                return ok("data", server.url(name));
            }
            case "api/updatePwd": {
                if (named == null) {
                    return fail("用户不存在");
                }
                if (!named.resetAllowed) {
                    return fail("请先验证手机或原密码");
                }
                if (r.s("password").length() < 6) {
                    return fail("密码至少6位");
                }
                named.password = r.s("password");
                named.resetAllowed = false;
                return ok();
            }
            case "api/bindPhone": {
                if (named == null) {
                    return fail("用户不存在");
                }
                String phone = r.s("phone");
                if (!server.codeMatches(phone, r.s("code"))) {
                    return fail("验证码错误");
                }
                named.phone = phone;
                server.phoneCodes.remove(phone);
                server.complete(named, 11);
                return ok();
            }
            case "sms/getCode": {
                Map<String, Object> sent = server.sendCode(r.s("phone"));
                return GameServer.OK.equals(sent.get("state")) ? ok() : fail((String) sent.get("errcMsg"));
            }
            case "sms/checkCode": {
                String phone = r.s("phone");
                if (!server.codeMatches(phone, r.s("code"))) {
                    return fail("验证码错误");
                }
                for (GameServer.User u : server.users.values()) {
                    if (phone.equals(u.phone)) {
                        u.resetAllowed = true;
                    }
                }
                return ok();
            }
            case "api/getUserGift":
                return named == null ? fail("用户不存在") : userGifts(named, Math.max(1, r.i("page", 1)));
            case "api/getVoucher":
                return named == null ? fail("用户不存在") : vouchers(named, r.s("game_id"));
            case "api/exchangeVoucher": {
                if (named == null) {
                    return fail("用户不存在");
                }
                Map<String, Object> done = server.exchangeVoucher(named, r.s("voucher_key"));
                return GameServer.OK.equals(done.get("state")) ? ok() : fail((String) done.get("errcMsg"));
            }
            case "api/getUserCoin":
                return named == null ? fail("用户不存在") : ok("coin", named.coins);
            default:
                return null;
        }
    }

    private GameServer.User tokenUser(String token) {
        for (GameServer.User u : server.users.values()) {
            if (!token.isEmpty() && (token.equals(u.legacyToken) || token.equals(u.gameToken))) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> loginAnswer(GameServer.User u) {
        u.legacyToken = Long.toHexString(Double.doubleToLongBits(Math.random())) + u.id;
        u.gameToken = "G" + Long.toHexString(Double.doubleToLongBits(Math.random())) + u.id;
        u.logins++;
        GameServer.Game g = GameServer.byDownloads(server.released("", false)).get(0);
        return ok("username", u.name, "token", u.legacyToken, "gamename", g.name, "data", "",
                "gameId19196", String.valueOf(g.id), "gameToken", u.gameToken, "gameBtn", "0");
    }

    private Map<String, Object> login(GameServer.Req r) {
        GameServer.User u = server.user(r.s("username"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!u.password.equals(server.password(r.s("password")))) {
            return fail("密码错误");
        }
        return loginAnswer(u);
    }

    /** regtype "onekey": name and password; "phone": the name is a phone number checked with its code. */
    private Map<String, Object> register(GameServer.Req r) {
        String name = r.s("username");
        String password = r.s("password");
        boolean byPhone = "phone".equals(r.s("regtype"));
        if (!name.matches("[A-Za-z0-9_]{4,20}")) {
            return fail("用户名为4-20位字母、数字或下划线");
        }
        if (password.length() < 6) {
            return fail("密码至少6位");
        }
        if (server.user(name) != null) {
            return fail(byPhone ? "该手机已被注册" : "该用户名已被注册");
        }
        if (byPhone) {
            if (!GameServer.isPhone(name)) {
                return fail("请输入正确的手机号码");
            }
            if (!server.codeMatches(name, r.s("code"))) {
                return fail("验证码错误");
            }
            server.phoneCodes.remove(name);
        }
        return loginAnswer(server.createUser(name, password, byPhone ? name : ""));
    }

    /** Basic info of an account (by name or bound phone); with a password it is checked too (and allows api/updatePwd). */
    private Map<String, Object> userInfo(GameServer.User u, GameServer.Req r) {
        if (u == null) {
            return fail("用户不存在");
        }
        if (r.has("password")) {
            if (!u.password.equals(server.password(r.s("password")))) {
                return fail("密码错误");
            }
            u.resetAllowed = true;
        }
        int experience = u.logins * 10 + u.bonus;
        int rank = 1 + experience / 100;
        return ok("user_id", String.valueOf(u.id), "user_name", u.name, "user_phone", u.phone.isEmpty() ? null : u.phone, "user_email", u.email,
                "user_iname", u.nickname, "user_regtype", u.phone.isEmpty() ? "onekey" : "phone",
                "integral", String.valueOf(u.bonus), "experience", String.valueOf(experience),
                "user_rank", String.valueOf(rank), "max_points", String.valueOf(rank * 100),
                "rank_image", server.url("img/rank_" + rank + ".png"));
    }

    /** An area not chosen yet is left out (the edit screen joins province-city-zone when all three are there). */
    private Map<String, Object> otherInfo(GameServer.User u) {
        return ok("other_username", u.name, "other_nickname", u.nickname, "other_province", orNull(u.province),
                "other_city", orNull(u.city), "other_zone", orNull(u.zone), "other_realname", u.realname, "other_phone", u.phone,
                "other_address", u.address, "other_birthday", u.birthday.isEmpty() ? "0" : u.birthday, "other_image", u.image,
                "other_localid", u.localid, "other_email", u.email);
    }

    private static String orNull(String value) {
        return value.isEmpty() ? null : value;
    }

    private Map<String, Object> updateOtherInfo(GameServer.User u, GameServer.Req r) {
        if (r.has("nickname") && r.s("nickname").isEmpty()) {
            return fail("昵称不能为空");
        }
        if (r.has("phone") && !r.s("phone").isEmpty() && !r.s("phone").equals(u.phone)) {
            return fail("请通过绑定手机修改手机号码");
        }
        for (String field : new String[]{"nickname", "realname", "email", "birthday", "province", "city", "zone",
                "localid", "address", "image"}) {
            if (r.has(field)) {
                String value = r.s(field);
                GameServer.setField(u, field, "birthday".equals(field) && "0".equals(value) ? "" : value);
            }
        }
        if (GameServer.infoRatio(u) == 100) {
            server.complete(u, 10);
        }
        return ok();
    }

    /** A user's gift codes, 10 a page, newest first. */
    private Map<String, Object> userGifts(GameServer.User u, int page) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<Integer, String> e : u.gifts.entrySet()) {
            GameServer.Gift g = server.gift(e.getKey());
            GameServer.Game game = server.game(g.gameId);
            all.add(0, map("gift_id", String.valueOf(g.id), "gift_name", g.name, "gift_game", game.name,
                    "gift_content", g.content, "gift_key", e.getValue(), "gift_get", "1",
                    "gift_get_time", u.giftTimes.get(g.id), "gift_etime", GameServer.date(g.end, "yyyy-MM-dd"),
                    "game_log", server.url("img/game_" + game.id + "_icon.png")));
        }
        int size = 10;
        int maxPage = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (page - 1) * size);
        return ok("data", map("max_page", maxPage, "data", all.subList(from, Math.min(all.size(), from + size))));
    }

    private Map<String, Object> vouchers(GameServer.User u, String gameId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (GameServer.Voucher v : server.vouchers.values()) {
            if (v.owner == u && (gameId.isEmpty() || gameId.equals(String.valueOf(v.gameId)))) {
                list.add(map("isSelect", "0", "type_id", String.valueOf(v.typeId),
                        "type_name", server.game(v.gameId).name + " " + v.amount + "元代金券",
                        "type_amount", String.valueOf(v.amount), "voucher_key", v.key, "using", v.used ? "1" : "0",
                        "type_stime", GameServer.date(v.start, "yyyy-MM-dd"), "type_etime", GameServer.date(v.end, "yyyy-MM-dd"),
                        "type_Minimum", String.valueOf(v.amount * 5)));
            }
        }
        return ok("data", list);
    }
}
