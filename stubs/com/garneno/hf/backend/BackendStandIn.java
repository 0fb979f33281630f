// Stand-in for the game's servers (union backend, channel sign-in and billing, tracking receiver): see the class comment.
package com.garneno.hf.backend;

import com.calvira.sdk.Codec;
import com.dalrevex.sdk.TripleDesCipher;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stand-in for the game's servers: the union backend (ApiClient: basic info, service switch, device
 * report, login, build order, role submit), the channel's sign-in / billing service (ApiService,
 * PostRequest: accounts, verify codes, passwords, real name, activation codes, roles, online time,
 * order pay status) and the tracking receiver (TrackingHelper). One plain HTTP server on 127.0.0.1,
 * on a free port, holding everything in memory. It keeps the accounts it registered and the orders
 * it built; it never reports an order as paid unless a test calls markPaid, and it refuses every
 * activation code.
 *
 * Usage: {@code String url = backend.start();} then {@code UnionGame.setTestUrl(url)} for the
 * union layer, and the same address as the channel's server address; {@code backend.stop()}.
 */
public class BackendStandIn {

    private static final Gson GSON = new Gson();
    private static final String OK = "100";
    private static final String REFUSED = "101";

    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private String baseUrl;

    private final Map<String, Account> accounts = new LinkedHashMap<>();   // by userNo
    private final Map<String, Account> unionUsers = new HashMap<>();       // by channel userNo
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();       // by orderNo
    private final Set<String> paidOrders = new HashSet<>();
    private final Map<String, String> verifyCodes = new HashMap<>();       // phone or e-mail -> code
    private final Set<String> verified = new HashSet<>();                  // accounts whose code passed
    private final List<String> roles = new ArrayList<>();
    private final List<String> trackingEvents = new ArrayList<>();
    private final List<String> feedbackLogs = new ArrayList<>();
    private final Map<String, String> switches = new LinkedHashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();            // by path
    private final Map<String, String[]> scripted = new HashMap<>();        // path -> from call, code, msg
    private int nextNo = 1;

    private static class Account {
        String userNo, loginName, pwd, bindMobileNo, bindEmail, token, visitor, typeId;
        String isCertification = "0", whetherAdult = "";
        final List<String> logins = new ArrayList<>();
    }

    /**
     * Starts on 127.0.0.1 at a free port (after a stop, the same port again, keeping what it holds)
     * and returns the base address, e.g. http://127.0.0.1:40123
     */
    public synchronized String start() throws IOException {
        int port = server == null && baseUrl != null ? Integer.parseInt(baseUrl.substring(baseUrl.lastIndexOf(':') + 1)) : 0;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        defaultSwitches();
        return baseUrl;
    }

    /** Not synchronized: the server waits for a running handler, which needs this object's lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The test's own payment: from now on the order's pay status says paid. */
    public synchronized void markPaid(String orderNo) {
        paidOrders.add(orderNo);
    }

    /** The last verify code sent to this phone number or e-mail address, or null. */
    public synchronized String verifyCode(String phoneOrEmail) {
        return verifyCodes.get(phoneOrEmail);
    }

    /** Sets one service-switch value (e.g. "gameActivationCodeStatus" to "100"). */
    public synchronized void setSwitch(String key, String value) {
        switches.put(key, value);
    }

    /** The orders built so far, by order number, oldest first. */
    public synchronized List<String> orders() {
        return new ArrayList<>(orders.keySet());
    }

    /** How many requests reached this path, e.g. "/api/login.jhtml". */
    public synchronized int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    /**
     * The test's own server answer: from the fromCall-th request to this path on (counting from 1),
     * the reply is this code and message, e.g. a refused service switch or a minor's time that is up.
     */
    public synchronized void answer(String path, int fromCall, String code, String msg) {
        scripted.put(path, new String[]{String.valueOf(fromCall), code, msg});
    }

    /** The role reports received (union and channel), as the JSON sent. */
    public synchronized List<String> roles() {
        return new ArrayList<>(roles);
    }

    /**
     * The accounts it registered, each as JSON: loginName, bindMobileNo, bindEmail, visitor ("100"
     * a guest) and, once the union layer has logged it in, unionLogin ("token&userNo" it gave).
     */
    public synchronized List<JsonObject> accounts() {
        List<JsonObject> list = new ArrayList<>();
        for (Account a : accounts.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("loginName", a.loginName);
            o.addProperty("bindMobileNo", a.bindMobileNo);
            o.addProperty("bindEmail", a.bindEmail);
            o.addProperty("visitor", a.visitor);
            Account u = unionUsers.get(a.userNo);
            if (u != null) {
                o.addProperty("unionLogin", u.token + "&" + u.userNo);
            }
            list.add(o);
        }
        return list;
    }

    /** The tracking bodies received, as the JSON sent. */
    public synchronized List<String> trackingEvents() {
        return new ArrayList<>(trackingEvents);
    }

    /** The problem-feedback log uploads received, as the JSON sent. */
    public synchronized List<String> feedbackLogs() {
        return new ArrayList<>(feedbackLogs);
    }

    /**
     * "100" switches a feature on, "101" off. Every switch that would start an outside SDK (Reyun,
     * toutiao, gism, GDT, Kuaishou, Baidu, YiDun, China Mobile, btbox, socket red dot) is off; the
     * own tracking points back at this server.
     */
    private void defaultSwitches() {
        String[][] values = {
                // union
                {"sdkVersionStatus", REFUSED}, {"userLoginStatus", OK}, {"userRegisterStatus", OK},
                // login and register choices
                {"phoneLoginStatus", OK}, {"phoneRegisterStatus", OK}, {"noPhoneLoginStatus", OK},
                {"noPhoneRegisterStatus", OK}, {"emailRegisterStatus", OK}, {"visitorLoginStatus", OK},
                {"smsCodeStatus", OK}, {"gameActivationCodeStatus", REFUSED},
                {"licensingAgreementStatus", REFUSED},
                {"agreementStatus", OK}, {"agreementStatusUrl", baseUrl + "/page/agreement"},
                {"agreementStatusPrivacyPolicyUrl", baseUrl + "/page/privacy"},
                {"agreementStatusGuardianshipUrl", baseUrl + "/page/guardianship"},
                // real name and anti-addiction
                {"userCertificationStatus", OK}, {"userCertificationStatusUrl", baseUrl + "/page/certification"},
                {"loginCertificationStatus", REFUSED}, {"visitorCertificationStatus", OK},
                {"onlinetimeLimitStatus", OK}, {"onlinetimeLimitStatusStep", "5"},
                {"loginHeartStatus", OK}, {"loginHeartStatusStep", "5"},
                // float ball, user center, feedback
                {"suspendedBallStatus", OK}, {"suspendedBallBindingPhoneStatus", OK},
                {"suspendedBallPrivacyStatus", OK}, {"customServiceStatus", OK},
                {"customServiceStatusQQUrl", baseUrl + "/page/service"},
                {"btSuspendedBallStatus", REFUSED}, {"redPacketSuspendedBallStatus", REFUSED},
                {"gameSpeedStatus", REFUSED}, {"actCodeStatus", REFUSED},
                {"mobileFeedbackButtonStatus", OK}, {"mobileFeedbackLogStatus", OK},
                {"mobileFeedbackWriteLogStatus", OK}, {"mobileFeedbackLastDayUploadLogStatus", REFUSED},
                {"mobileFeedbackUploadLogStatus", REFUSED},
                {"vpnLimitStatus", REFUSED}, {"rootLimitStatus", REFUSED},
                // outside SDKs and services: off
                {"hotCloudStatisticsStatus", REFUSED}, {"toutiaoStatisticsStatus", REFUSED},
                {"gismStatisticsStatus", REFUSED}, {"guangDianTongStatisticsStatus", REFUSED},
                {"kuaiShouStatus", REFUSED}, {"baiduStreamStatus", REFUSED},
                {"yiDunPhoneLoginStatus", REFUSED}, {"chinaMobileLoginStatus", REFUSED},
                {"btBoxAutoLoginStatus", REFUSED}, {"actionCodeStatus", REFUSED},
                {"cimRedDotStatus", REFUSED},
                // own tracking, received here
                {"trackingcloudStatus", OK}, {"trackingcloudStatusUrl", baseUrl},
                {"trackingcloudStatusAppId", "1"}, {"trackingcloudStatusAppSecret", "stand-in"},
                {"trackingcloudStatusChannelId", "1"},
        };
        for (String[] v : values) {
            switches.putIfAbsent(v[0], v[1]);
        }
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "text/plain; charset=utf-8";
        try {
            String rBody = form(read(ex.getRequestBody())).get("rBody");
            synchronized (this) {
                int call = calls.merge(path, 1, Integer::sum);
                String[] script = scripted.get(path);
                JsonObject answer = script != null && call >= Integer.parseInt(script[0]) ? reply(script[1], script[2], null) : null;
                if (path.startsWith("/page/") || path.equals("/web/newPayView.jhtml")) {
                    type = "text/html; charset=utf-8";
                    out = page(path).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/app/")) {
                    out = tracking(path, rBody).toString().getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/api/")) {
                    // union: TripleDesCipher's encrypt decrypts and its decrypt encrypts
                    JsonObject reply = answer != null ? answer : union(path, json(TripleDesCipher.encrypt(rBody)));
                    out = reply == null ? null : TripleDesCipher.decrypt(reply.toString()).getBytes(StandardCharsets.UTF_8);
                } else {
                    // channel, and the service switch both sides call: the same DESede encoding
                    JsonObject reply = answer != null ? answer : channel(path, json(Codec.decode(rBody)));
                    out = reply == null ? null : Codec.encode(reply.toString()).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = null;
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static JsonObject json(String text) {
        JsonObject o = text == null ? null : GSON.fromJson(text, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    // ---- union (ApiClient) ----

    private JsonObject union(String path, JsonObject req) {
        switch (path) {
            case "/api/basicInfoSync.jhtml": {
                String gamePid = s(req, "gamePid");
                if (gamePid.isEmpty()) {
                    return reply(REFUSED, "游戏不存在", null);
                }
                JsonObject chl = new JsonObject();
                chl.addProperty("gamePid", gamePid);
                chl.addProperty("gameId", "1");
                chl.addProperty("gameName", "game " + gamePid);
                JsonObject pream = new JsonObject();
                pream.addProperty("gameName", "game " + gamePid);
                pream.addProperty("gamePid", gamePid);
                pream.addProperty("currency", "CNY");
                pream.addProperty("superGameId", gamePid);
                pream.addProperty("superGameName", "game " + gamePid);
                pream.addProperty("gamePlatform", s(req, "gamePlatform"));
                pream.addProperty("channleId", s(req, "channelId"));
                pream.add("chlParams", chl);
                JsonObject item = new JsonObject();
                item.add("gamePream", pream);
                JsonArray data = new JsonArray();
                data.add(item);
                return reply(OK, "成功", data);
            }
            case "/api/gameDevice.jhtml":
                return reply(OK, "成功", null);
            case "/api/login.jhtml": {
                Account channelUser = accounts.get(s(req, "channelUserNo"));
                if (channelUser == null || !channelUser.loginName.equals(s(req, "loginName"))) {
                    return reply(REFUSED, "用户不存在", null);
                }
                Account u = unionUsers.get(channelUser.userNo);
                if (u == null) {
                    u = new Account();
                    u.userNo = "U" + (nextNo++);
                    u.loginName = channelUser.loginName;
                    unionUsers.put(channelUser.userNo, u);
                }
                u.token = newToken();
                JsonObject data = new JsonObject();
                data.addProperty("userNo", u.userNo);
                data.addProperty("loginName", u.loginName);
                data.addProperty("token", u.token);
                return reply(OK, "登录成功", data);
            }
            case "/api/buildOrder.jhtml": {
                Account u = unionUser(req);
                if (u == null) {
                    return reply(REFUSED, "用户未登录", null);
                }
                String money;
                try {
                    money = new BigDecimal(s(req, "orderMoney")).stripTrailingZeros().toPlainString();
                } catch (NumberFormatException e) {
                    return reply(REFUSED, "订单金额错误", null);
                }
                JsonObject order = new JsonObject();
                String orderNo = "O" + System.currentTimeMillis() + (nextNo++);
                order.addProperty("orderNo", orderNo);
                order.addProperty("orderMoney", money);
                order.addProperty("payMoney", money);
                order.addProperty("payStatus", REFUSED);
                for (String key : new String[]{"companyOrderNo", "productId", "productName", "gamersRole", "gamersRoleId",
                        "gamersGrade", "gameServerId", "gameServerName", "remark", "currency"}) {
                    order.addProperty(key, s(req, key));
                }
                order.addProperty("userNo", u.userNo);
                order.addProperty("loginName", u.loginName);
                orders.put(orderNo, order);
                return reply(OK, "下单成功", order);
            }
            case "/api/submitUserGameRole.jhtml":
                if (unionUser(req) == null) {
                    return reply(REFUSED, "用户未登录", null);
                }
                roles.add(req.toString());
                return reply(OK, "成功", null);
            default:
                return null;
        }
    }

    private Account unionUser(JsonObject req) {
        for (Account u : unionUsers.values()) {
            if (u.userNo.equals(s(req, "userNo")) && u.token.equals(s(req, "token"))) {
                return u;
            }
        }
        return null;
    }

    // ---- channel (ApiService, PostRequest) ----

    private JsonObject channel(String path, JsonObject req) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".jhtml", "");
        Account user = sessionUser(req);
        switch (name) {
            case "serviceSwitch": {
                JsonObject data = new JsonObject();
                switches.forEach(data::addProperty);
                return reply(OK, "成功", data);
            }
            case "isUser":
                return find(s(req, "loginId")) == null ? reply(REFUSED, "账号未注册", null) : reply(OK, "成功", null);
            case "login": {
                Account a = find(s(req, "loginId").isEmpty() ? s(req, "loginName") : s(req, "loginId"));
                if (a == null) {
                    return reply(REFUSED, "账号不存在", null);
                }
                if (!a.pwd.equals(Codec.decode(s(req, "loginPwd")))) {
                    return reply(REFUSED, "密码错误", null);
                }
                return signIn(a, req, "登录成功");
            }
            case "reg": {
                String loginName = s(req, "loginName");
                if (loginName.isEmpty() || s(req, "loginPwd").isEmpty()) {
                    return reply(REFUSED, "账号或密码为空", null);
                }
                if (find(loginName) != null || find(s(req, "bindMobileNo")) != null || find(s(req, "bindEmail")) != null) {
                    return reply(REFUSED, "账号已存在", null);
                }
                Account a = new Account();
                a.userNo = String.valueOf(10000 + nextNo++);
                a.loginName = loginName;
                a.pwd = Codec.decode(s(req, "loginPwd"));
                a.bindMobileNo = s(req, "bindMobileNo");
                a.bindEmail = s(req, "bindEmail");
                a.visitor = OK.equals(s(req, "visitor")) ? OK : REFUSED;
                a.typeId = s(req, "typeId");
                accounts.put(a.userNo, a);
                return signIn(a, req, "注册成功");
            }
            case "checkRegisterLimit":
                return find(s(req, "loginName")) != null || find(s(req, "bindMobileNo")) != null || find(s(req, "bindEmail")) != null
                        ? reply(REFUSED, "账号已存在", null) : reply(OK, "成功", null);
            case "getVerifyCode": {
                String to = s(req, "phone").isEmpty() ? s(req, "bindEmail") : s(req, "phone");
                if (to.isEmpty()) {
                    return reply(REFUSED, "请输入手机号或邮箱", null);
                }
                // The code is only kept here for a test to read through verifyCode; nothing is
                // delivered to the phone or mailbox, whereas a real sign-in service sends it by
                // SMS or e-mail.
                verifyCodes.put(to, String.format("%06d", random.nextInt(1000000)));
                return reply(OK, "验证码已发送", null);
            }
            case "validVerCode": {
                String to = s(req, "phone").isEmpty() ? s(req, "bindEmail") : s(req, "phone");
                if (to.isEmpty() || !s(req, "code").equals(verifyCodes.get(to))) {
                    return reply(REFUSED, "验证码错误", null);
                }
                verifyCodes.remove(to);
                verified.add(to);
                Account a = find(to);
                JsonObject data = new JsonObject();
                if (a != null) {
                    data.addProperty("loginName", a.loginName);
                    data.addProperty("userNo", a.userNo);
                }
                return reply(OK, "验证成功", data);
            }
            case "updatePwdByName": {
                String to = s(req, "phone").isEmpty() ? s(req, "bindEmail") : s(req, "phone");
                Account a = verified.contains(to) ? find(to) : user;
                if (a == null || s(req, "newLoginPwd").isEmpty()) {
                    return reply(REFUSED, "账号不存在或未验证", null);
                }
                a.pwd = s(req, "newLoginPwd");
                verified.remove(to);
                return reply(OK, "密码修改成功", null);
            }
            case "updateVisitor":
                // a guest's upgrade and phone binding name it by its userNo alone (it has no session)
                user = user != null ? user : accounts.get(s(req, "userNo"));
                if (user == null) {
                    return reply(REFUSED, "用户未登录", null);
                }
                user.visitor = REFUSED;
                return reply(OK, "升级成功", null);
            case "bindingPhone": {
                user = user != null ? user : accounts.get(s(req, "userNo"));
                String phone = s(req, "phone");
                Account owner = find(phone);
                if (user == null || phone.isEmpty() || (owner != null && owner != user)) {
                    return reply(REFUSED, user == null ? "用户未登录" : "手机号已被绑定", null);
                }
                user.bindMobileNo = phone;
                return reply(OK, "绑定成功", null);
            }
            case "desIdCardUpdate":
                return certify(user, req);
            case "checkGameActivationCode":
                // Every activation code is refused, whatever its value; a real service would
                // accept a valid one.
                return reply(REFUSED, "激活码无效", null);
            case "submitUserGameRole": {
                // a guest's report carries no token; the guest is named by its login name
                Account guest = find(s(req, "loginName"));
                if (user == null && (guest == null || !OK.equals(guest.visitor))) {
                    return reply("2000", "登录已失效，请重新登录", null);
                }
                roles.add(req.toString());
                return reply(OK, "成功", null);
            }
            case "getOrderPayStatusV2": {
                String orderNo = s(req, "companyOrderNo");
                return paidOrders.contains(orderNo) ? reply(OK, "已支付", null) : reply("102", "订单未支付", null);
            }
            case "getAreaCode": {
                JsonObject area = new JsonObject();
                area.addProperty("areaCode", "86");
                area.addProperty("areaCname", "中国大陆");
                area.addProperty("areaEname", "China");
                area.addProperty("areaRule", "^1\\d{10}$");
                area.addProperty("status", OK);
                JsonArray data = new JsonArray();
                data.add(area);
                return reply(OK, "成功", data);
            }
            case "yiDunLogin":
            case "yiDongLogin":
                return reply(REFUSED, "一键登录不可用", null);
            case "getUserDevice": {
                if (user == null) {
                    return reply("2000", "登录已失效，请重新登录", null);
                }
                JsonArray data = new JsonArray();
                for (String time : user.logins) {
                    JsonObject d = new JsonObject();
                    d.addProperty("phone", user.bindMobileNo);
                    d.addProperty("createTimeStr", time);
                    d.addProperty("loginIp", "127.0.0.1");
                    d.addProperty("remark", "");
                    data.add(d);
                }
                return reply(OK, "成功", data);
            }
            case "getUserCoin":
                return user == null ? reply("2000", "登录已失效，请重新登录", null) : reply(OK, "成功", GSON.toJsonTree("0"));
            case "getServerGameRoleInfo": {
                JsonObject data = new JsonObject();
                data.addProperty("tips", "");
                return reply(OK, "成功", data);
            }
            case "giftList":
            case "myGiftList":
                return reply(OK, "成功", new JsonArray());
            case "receiveGift":
                return reply(REFUSED, "礼包不存在", null);
            case "onlineTimeRequest":
            case "onlineTimeHeartRequest":
            case "actNum":
            case "webGameConfig":
            case "validRealNameAuth":
                // These requests always get plain success with no data unless answer has scripted
                // the path, so a minor's time runs out only when a test scripts it; a real service
                // keeps count of the time played.
                return reply(OK, "成功", null);
            case "userFeedBackLog":
                feedbackLogs.add(req.toString());
                return reply(OK, "成功", null);
            default:
                return null;
        }
    }

    /** The logged-in user the request names (userNo and token). */
    private Account sessionUser(JsonObject req) {
        Account a = accounts.get(s(req, "userNo"));
        return a != null && a.token != null && a.token.equals(s(req, "token")) ? a : null;
    }

    /** An account by login name, bound phone number or bound e-mail. */
    private Account find(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (id.equals(a.loginName) || id.equals(a.bindMobileNo) || id.equals(a.bindEmail)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject signIn(Account a, JsonObject req, String msg) {
        a.token = newToken();
        a.logins.add(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JsonObject data = new JsonObject();
        data.addProperty("userNo", a.userNo);
        data.addProperty("loginName", a.loginName);
        data.addProperty("token", a.token);
        data.addProperty("bindMobileNo", a.bindMobileNo);
        data.addProperty("bindEmail", a.bindEmail);
        data.addProperty("isCertification", a.isCertification);
        data.addProperty("whetherAdult", a.whetherAdult);
        data.addProperty("visitor", a.visitor);
        data.addProperty("typeId", s(req, "typeId").isEmpty() ? a.typeId : s(req, "typeId"));
        data.addProperty("vipGrade", "0");
        data.addProperty("gameName", "");
        return reply(OK, msg, data);
    }

    /** Real name: an 18-character ID number with a valid birth date; adults get 100, minors 105. */
    private JsonObject certify(Account user, JsonObject req) {
        if (user == null) {
            user = find(s(req, "loginNames"));
        }
        String id = s(req, "idCode");
        if (user == null) {
            return reply("2000", "登录已失效，请重新登录", null);
        }
        LocalDate birth;
        try {
            // Only the ID number's shape and birth date are checked, never whether the number
            // belongs to the given name, so any non-empty name passes; real-name certification
            // matches the two.
            if (s(req, "realName").isEmpty() || !id.matches("\\d{17}[\\dXx]")) {
                throw new IllegalArgumentException();
            }
            birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return reply(REFUSED, "姓名或身份证号码不正确", null);
        }
        boolean adult = Period.between(birth, LocalDate.now()).getYears() >= 18;
        user.isCertification = "1";
        user.whetherAdult = adult ? OK : REFUSED;
        return adult ? reply(OK, "认证成功", null) : reply("105", "认证成功，未成年人将受到防沉迷限制", null);
    }

    // ---- pages opened in web views ----

    private static String page(String path) {
        if (path.equals("/web/newPayView.jhtml")) {
            return "<html><body><p>订单未支付</p></body></html>";
        }
        return "<html><body><p>" + path.substring("/page/".length()) + "</p></body></html>";
    }

    // ---- tracking (TrackingHelper) ----

    private JsonObject tracking(String path, String rBody) {
        JsonObject r = new JsonObject();
        if (path.equals("/app/appGetSystemTime.jhtml")) {
            r.addProperty("code", 100);
            r.addProperty("time", String.valueOf(System.currentTimeMillis()));
            return r;
        }
        String body = trackingDecode(rBody);
        if (body == null) {
            r.addProperty("code", 101);
            r.addProperty("message", "数据错误");
            return r;
        }
        trackingEvents.add(body);
        r.addProperty("code", 100);
        r.addProperty("message", "成功");
        return r;
    }

    /** The tracking body: hex of DESede/CBC/PKCS5 with the tracking key and IV. */
    private static String trackingDecode(String hex) {
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec("your-desede-key-24-bytes".getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec("iv-8byte".getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
