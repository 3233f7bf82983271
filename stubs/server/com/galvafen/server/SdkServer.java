/*
 * Stand-in for the GalvaFen SDK's backend: the sign-in, account, pay-order and account-center
 * server the SDK reaches at the paths of com.galvafen.sdk.common.Constant (tests and the demo
 * launcher point Constant's domain fields at baseUrl()). Everything is kept in memory: users,
 * tokens, phone codes, bindings, orders, balances, activities and record lists. Each answer is
 * {"status":200,"msg":…,"data":…}, or another status with msg for a refusal. Billing is not
 * stood in for: orders stay unpaid.
 */
package com.galvafen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SdkServer {

    /** The account the demo launcher offers; tests add their own with addUser. */
    public static final String DEMO_USERNAME = "test001";
    public static final String DEMO_PASSWORD = "123456";

    /** One account. Tests set its state directly (balances in fen). */
    public static class User {
        public final String openId;
        public final String username;
        public String password;
        public final boolean guest;
        public String token;
        public String avatar = "";
        public String authPhone = "";
        public String idCard = "";
        public long normalCents;
        public long flashCents;
        /** A red-packet award runs for the user, ending expireIn seconds from now. */
        public boolean expireAward = true;
        public long expireIn = 3 * 24 * 3600;
        public boolean bindWx;
        public String wxNickName = "";
        /** Withdrawal gears: {"id":…,"amount":yuan}. */
        public JSONArray normalWdGear = gears(1, 1, 5, 10);
        public JSONArray flashWdGear = gears(11, 1);
        public int isFcmWhiteList;
        public boolean whiteIP;
        /** Activity id → state the user reached (3 = claimed). */
        final Map<Integer, Integer> exerciseStates = new HashMap<>();
        /** Newest first. */
        final List<JSONObject> waterRecords = new ArrayList<>();
        final List<JSONObject> withdrawalRecords = new ArrayList<>();

        User(String openId, String username, String password, boolean guest) {
            this.openId = openId;
            this.username = username;
            this.password = password;
            this.guest = guest;
        }
    }

    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** The activities of the award centre, by id: type 1 level red packets, type 2 recharge ones. */
    private final Map<Integer, JSONObject> exercises = new LinkedHashMap<>();
    private final JSONObject variableSetting = new JSONObject();
    private boolean configFails;
    private int nextId = 100001;

    private SdkServer(HttpServer http) {
        this.http = http;
        variableSetting.put("checkRealName", 1);
        variableSetting.put("checkGuest", 1);
        variableSetting.put("versionCode", 1);
        JSONObject support = new JSONObject();
        support.put("enableLinkStats", 1);
        variableSetting.put("support", support);
        for (int i = 1; i <= 12; i++) {
            addExercise(i, 1, "0.30", "角色等级达到" + (i * 10) + "级", 1);
        }
        addExercise(101, 2, "1.00", "累计充值满6元", 2);
        addExercise(102, 2, "5.00", "累计充值满30元", 2);
        User demo = addUser(DEMO_USERNAME, DEMO_PASSWORD);
        demo.normalCents = 1250;
        demo.bindWx = true;
        demo.wxNickName = "微信用户";
    }

    public static SdkServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final SdkServer server = new SdkServer(http);
        http.createContext("/", exchange -> server.handle(exchange));
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- hooks for tests ----

    /** While set, CONFIG_INIT is refused, so the SDK's init fails. */
    public synchronized void failConfig(boolean fail) {
        configFails = fail;
    }

    /**
     * The variable settings CONFIG_INIT returns (checkRealName, checkGuest, versionCode: the
     * game's latest version, support.enableLinkStats); change them in place.
     */
    public JSONObject variableSetting() {
        return variableSetting;
    }

    public synchronized User addUser(String username, String password) {
        User user = new User(String.valueOf(nextId++), username, password, false);
        users.put(user.openId, user);
        return user;
    }

    /** The user with this user name or open id, or null. */
    public synchronized User user(String usernameOrOpenId) {
        for (User user : users.values()) {
            if (user.openId.equals(usernameOrOpenId) || user.username.equals(usernameOrOpenId)) {
                return user;
            }
        }
        return null;
    }

    /** The last code SEND_PHONE_CODE sent to this number. */
    public synchronized String phoneCode(String phone) {
        return phoneCodes.get(phone);
    }

    /** The order last created, or null. */
    public synchronized JSONObject lastOrder() {
        JSONObject last = null;
        for (JSONObject order : orders.values()) {
            last = order;
        }
        return last;
    }

    // ---- requests ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), p);
        readForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
        String path = exchange.getRequestURI().getPath().substring(1);
        // EXERCISE_INTRODUCE is a page the account center's WebView opens with app_id and user_id.
        User reader = path.equals("award_activity/introduce") ? user(String.valueOf(p.get("user_id"))) : null;
        String text;
        if (reader != null) {
            text = introducePage(reader);
        } else {
            JSONObject reply;
            try {
                reply = answer(path, p);
            } catch (RuntimeException e) {
                reply = fail(500, "服务器错误：" + e);
            }
            text = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue);
        }
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (reader != null ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JSONObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "config/init":
                return configFails ? fail(500, "config init fail") : ok(variableSetting);
            case "api/sdk-server/login":
                return login(p);
            case "api/sdk-server/auto_register":
                return guestLogin(p);
            case "oauth/token":
                return oauthToken(p);
            default:
                break;
        }
        // The rest are asked for by a signed-in user: user_id + token, or the token alone.
        User user = byToken(p.get("token"));
        if (user == null || (p.containsKey("user_id") && !user.openId.equals(p.get("user_id")))) {
            return fail(401, "登录已失效，请重新登录");
        }
        switch (path) {
            case "api/sdk-server/check_token":
            case "api/sdk-server/get_bind_info":
                return ok(userExtend(user));
            case "award_account/info":
                return ok(userExtend2(user));
            case "award_activity/list":
                return exerciseList(user, p);
            case "award_activity/join":
                return joinExercise(user, p);
            case "award_account/balance_log":
                return ok(page(user.waterRecords, p));
            case "award_account/withdraw_record":
                return ok(page(user.withdrawalRecords, p));
            case "award_account/withdraw":
                return withdraw(user, p);
            case "api/sdk-server/create_order":
                return createOrder(p);
            case "api/sdk-server/send":
                return sendPhoneCode(p);
            case "api/sdk-server/save":
                return bindPhone(user, p);
            case "api/sdk-server/update_addiction":
                return bindIdCard(user, p);
            case "api/sdk-server/is_open_fcm":
                return authState(user);
            case "server/all":
                return serverList();
            default:
                return fail(404, "未知接口：" + path);
        }
    }

    /** ACCOUNT_LOGIN: username + password. A wrong password carries the user name back. */
    private JSONObject login(Map<String, String> p) {
        User user = user(p.get("username"));
        if (user == null || user.guest) {
            return fail(1500100010, "账号不存在");
        }
        if (!user.password.equals(p.get("password"))) {
            JSONObject data = new JSONObject();
            data.put("username", user.username);
            return fail(1500100020, "密码错误", data);
        }
        return ok(loginData(user));
    }

    /** ACCOUNT_GUEST_LOGIN: the guest named by username signs in again, otherwise a new guest. */
    private JSONObject guestLogin(Map<String, String> p) {
        User user = user(String.valueOf(p.get("username")));
        if (user == null || !user.guest) {
            String openId = String.valueOf(nextId++);
            user = new User(openId, "guest" + openId, String.valueOf(100000 + random.nextInt(900000)), true);
            users.put(openId, user);
        }
        return ok(loginData(user));
    }

    /** The login answer; the client hands it back Base64-encoded as sid to T_OAUTH_TOKEN. */
    private JSONObject loginData(User user) {
        user.token = "tk" + user.openId + "x" + Integer.toHexString(random.nextInt());
        JSONObject data = new JSONObject();
        data.put("user_id", user.openId);
        data.put("username", user.username);
        data.put("token", user.token);
        if (user.guest) {
            data.put("password", user.password);
        }
        return data;
    }

    /** T_OAUTH_TOKEN: sid = Base64 of the login answer; answers the GalvaFenUserModel. */
    private JSONObject oauthToken(Map<String, String> p) {
        User user = byToken(JSON.parseObject(new String(Base64.getDecoder().decode(p.get("sid")),
                StandardCharsets.UTF_8)).getString("token"));
        if (user == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        JSONObject data = new JSONObject();
        data.put("openid", user.openId);
        data.put("sdkUserID", user.openId);
        data.put("token", user.token);
        data.put("userExt", userExtend(user).toJSONString());
        data.put("userExtend", userExtend(user));
        data.put("isFcmWhiteList", user.isFcmWhiteList);
        data.put("whiteIP", user.whiteIP);
        return ok(data);
    }

    /** UserExtend: account, bindings. userType 1 = guest, 0 = account; isBind 1 once a phone is bound. */
    private JSONObject userExtend(User user) {
        JSONObject data = new JSONObject();
        data.put("userName", user.username);
        data.put("userType", user.guest ? 1 : 0);
        data.put("isBind", user.authPhone.isEmpty() ? 0 : 1);
        data.put("avatar", user.avatar);
        data.put("authPhone", user.authPhone);
        data.put("idCard", user.idCard);
        return data;
    }

    /** UserExtend2: the award account. */
    private JSONObject userExtend2(User user) {
        JSONObject data = new JSONObject();
        data.put("totalBalance", (user.normalCents + user.flashCents) / 100f);
        data.put("normalBalance", user.normalCents / 100f);
        data.put("flashBalance", user.flashCents / 100f);
        data.put("expireAward", user.expireAward);
        data.put("expireIn", user.expireIn);
        data.put("bindWx", user.bindWx);
        data.put("wxNickName", user.wxNickName);
        data.put("normalWdGear", user.normalWdGear);
        data.put("flashWdGear", user.flashWdGear);
        return data;
    }

    /** SEVERS_ENTRY: {"servers":[{"server_id","server_name"}…]}. */
    private JSONObject serverList() {
        JSONArray servers = new JSONArray();
        for (int i = 1; i <= 2; i++) {
            JSONObject server = new JSONObject();
            server.put("server_id", String.valueOf(i));
            server.put("server_name", i + "区");
            servers.add(server);
        }
        JSONObject data = new JSONObject();
        data.put("servers", servers);
        return ok(data);
    }

    /** EXERCISE_ALL: the activities of one type, paged, each with the state this user reached. */
    private JSONObject exerciseList(User user, Map<String, String> p) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject exercise : exercises.values()) {
            if (String.valueOf(exercise.get("type")).equals(p.get("type"))) {
                JSONObject record = new JSONObject(new LinkedHashMap<>(exercise));
                Integer state = user.exerciseStates.get(exercise.getInteger("id"));
                if (state != null) {
                    record.put("state", state);
                }
                list.add(record);
            }
        }
        return ok(page(list, p));
    }

    /** EXERCISE_INTRODUCE: the intro texts of the award centre's activities, with what this user claimed. */
    private String introducePage(User user) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>活动说明</title></head>"
                + "<body><h3>活动说明</h3><ul>");
        for (JSONObject exercise : exercises.values()) {
            html.append("<li>").append(exercise.getString("intro")).append("：").append(exercise.getString("amount"))
                    .append("元").append(Integer.valueOf(3).equals(user.exerciseStates.get(exercise.getInteger("id")))
                            ? "（已领取）" : "").append("</li>");
        }
        return html.append("</ul><p>绑定手机号和身份证后可领取。</p></body></html>").toString();
    }

    /**
     * EXERCISE_JOIN: claims an open activity of the given type once phone and ID card are bound; the
     * amount goes to the normal balance.
     */
    private JSONObject joinExercise(User user, Map<String, String> p) {
        if (user.authPhone.isEmpty() || user.idCard.isEmpty()) {
            return fail(10000040, "请绑定手机号和身份证后重试！");
        }
        JSONObject exercise = exercises.get(Integer.valueOf(p.get("activity_id")));
        if (exercise == null || !String.valueOf(exercise.get("type")).equals(p.get("type"))) {
            return fail(10000041, "活动不存在");
        }
        Integer state = user.exerciseStates.get(exercise.getInteger("id"));
        if ((state == null ? exercise.getIntValue("state") : state) != 1 || exercise.getIntValue("remainCount") <= 0) {
            return fail(10000042, "该红包不可领取");
        }
        user.exerciseStates.put(exercise.getInteger("id"), 3);
        exercise.put("remainCount", exercise.getIntValue("remainCount") - 1);
        long cents = Math.round(Double.parseDouble(exercise.getString("amount")) * 100);
        user.normalCents += cents;
        user.waterRecords.add(0, waterRecord("领取红包：" + exercise.getString("intro"), 2, cents));
        return ok(balances(user));
    }

    /** WITHDRAW: level_id names a gear of account_type (1 normal, 2 flash); refused as the pages refuse. */
    private JSONObject withdraw(User user, Map<String, String> p) {
        if (!user.expireAward) {
            return fail(10000050, "未开启红包活动！");
        }
        if (!user.bindWx) {
            return fail(10000051, "未绑定微信提现账号，请绑定后重试");
        }
        boolean flash = "2".equals(p.get("account_type"));
        JSONObject gear = null;
        for (Object o : flash ? user.flashWdGear : user.normalWdGear) {
            if (String.valueOf(((JSONObject) o).get("id")).equals(p.get("level_id"))) {
                gear = (JSONObject) o;
            }
        }
        if (gear == null) {
            return fail(10000052, "未配置提现！");
        }
        long cents = gear.getIntValue("amount") * 100L;
        if ((flash ? user.flashCents : user.normalCents) < cents) {
            return fail(10000053, "余额不足");
        }
        if (flash) {
            user.flashCents -= cents;
        } else {
            user.normalCents -= cents;
        }
        // Nothing is paid out to WeChat: the withdrawal exists only as the lowered balance and the
        // two new records.
        user.waterRecords.add(0, waterRecord(flash ? "闪提提现" : "普通提现", 1, cents));
        JSONObject record = new JSONObject();
        record.put("title", "提现到微信");
        record.put("createTime", System.currentTimeMillis() / 1000);
        record.put("amount", yuan(cents));
        record.put("state", 1);
        user.withdrawalRecords.add(0, record);
        return ok(balances(user));
    }

    /** The balances after a join or withdraw, under the keys WithdrawalCallback reads. */
    private JSONObject balances(User user) {
        JSONObject data = new JSONObject();
        data.put("total_balance", (user.normalCents + user.flashCents) / 100f);
        data.put("normal_balance", user.normalCents / 100f);
        data.put("flash_balance", user.flashCents / 100f);
        return data;
    }

    /** CREATE_PAY_ORDER: stores what the request carries as an unpaid order. */
    private JSONObject createOrder(Map<String, String> p) {
        JSONObject order = new JSONObject(new LinkedHashMap<String, Object>(p));
        order.remove("token");
        order.put("order_id", "GF" + (orders.size() + 1));
        order.put("paid", false);
        orders.put(order.getString("order_id"), order);
        return ok(order);
    }

    /** SEND_PHONE_CODE: phone; keeps a six-digit code for it (phoneCode gives it to tests). */
    private JSONObject sendPhoneCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(10000070, "手机号格式错误");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        phoneCodes.put(phone, code);
        // The code is only printed and kept for phoneCode, where a real code service texts it to
        // the phone, so tests read it from here.
        System.out.println("SdkServer: code " + code + " sent to " + phone);
        return ok(new JSONObject());
    }

    /** BIND_PHONE: phone + code as last sent. */
    private JSONObject bindPhone(User user, Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || p.get("code") == null || !p.get("code").equals(phoneCodes.get(phone))) {
            return fail(10000071, "验证码错误");
        }
        phoneCodes.remove(phone);
        user.authPhone = phone;
        return ok(new JSONObject());
    }

    /** ADDICTION (real name): real_name + id_card, 18 characters holding a real birth date. */
    private JSONObject bindIdCard(User user, Map<String, String> p) {
        String name = p.get("real_name");
        String idCard = p.get("id_card");
        // Only the shape and the birth date are tested: the check digit is not computed and the
        // name is never matched to the number, so any invented number with a real date binds.
        if (name == null || name.trim().isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")
                || birthDate(idCard) == null) {
            return fail(10000072, "姓名或身份证号错误");
        }
        user.idCard = idCard.toUpperCase();
        return ok(new JSONObject());
    }

    /**
     * ANTI_ADDICTION: age_type, the age band of the bound ID card's birth date (1 under 8, 2 under
     * 16, 3 under 18, 4 adult); refused while no ID card is bound.
     */
    private JSONObject authState(User user) {
        if (user.idCard.isEmpty()) {
            return fail(10000073, "未实名认证");
        }
        int age = Period.between(birthDate(user.idCard), LocalDate.now()).getYears();
        JSONObject data = new JSONObject();
        data.put("age_type", age < 8 ? 1 : age < 16 ? 2 : age < 18 ? 3 : 4);
        return ok(data);
    }

    // ---- helpers ----

    private User byToken(String token) {
        for (User user : users.values()) {
            if (user.token != null && user.token.equals(token)) {
                return user;
            }
        }
        return null;
    }

    private void addExercise(int id, int type, String amount, String intro, int state) {
        JSONObject exercise = new JSONObject(new LinkedHashMap<String, Object>());
        exercise.put("id", id);
        exercise.put("type", type);
        exercise.put("amount", amount);
        exercise.put("intro", intro);
        exercise.put("state", state);
        exercise.put("numberLimit", true);
        exercise.put("remainCount", 100);
        exercise.put("totalCount", 100);
        exercise.put("timeLimit", true);
        exercise.put("remainTime", 7);
        exercises.put(id, exercise);
    }

    private static JSONArray gears(int firstId, int... amounts) {
        JSONArray gears = new JSONArray();
        for (int i = 0; i < amounts.length; i++) {
            JSONObject gear = new JSONObject();
            gear.put("id", firstId + i);
            gear.put("amount", amounts[i]);
            gears.add(gear);
        }
        return gears;
    }

    private static JSONObject waterRecord(String desc, int changeType, long cents) {
        JSONObject record = new JSONObject();
        record.put("changeDesc", desc);
        record.put("createTime", System.currentTimeMillis() / 1000);
        record.put("changeType", changeType);
        record.put("balance", yuan(cents));
        return record;
    }

    private static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }

    /** {"records":[…]}: page (from 1) of size (10 when not sent); a short page is the last. */
    private static JSONObject page(List<JSONObject> all, Map<String, String> p) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : 10;
        int from = Math.min(all.size(), (page - 1) * size);
        JSONObject data = new JSONObject();
        data.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return data;
    }

    private static LocalDate birthDate(String idCard) {
        try {
            return LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject();
        reply.put("status", 200);
        reply.put("msg", "success");
        reply.put("data", data);
        return reply;
    }

    private static JSONObject fail(int status, String msg) {
        return fail(status, msg, null);
    }

    private static JSONObject fail(int status, String msg, Object data) {
        JSONObject reply = new JSONObject();
        reply.put("status", status);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static void readForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
