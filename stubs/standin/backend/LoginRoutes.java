/*
 * Stand-in for the sign-in service (a sign-in service is not rebuilt): the login, SMS, slide
 * captcha, password reset and WeChat bind endpoints of the login pages, the country code list and
 * the push device-token endpoints. It answers plainly from what it keeps: a code it issued for a
 * number is accepted for that number once, a password set is the one checked, a session it issued
 * is the one valid (one it ended is refused on every endpoint), a captcha token it issued and saw
 * slid lets one SMS go out. The SMS itself goes to an inbox here (/standin/sms), which stands for
 * the phone that would receive it.
 */
package standin.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Registers every handler on the server in install, and the handlers share the maps above, keyed
 * by a number string built as country code, a space and the mobile (+86 when the country code is
 * empty). A slide runs in order: token, then data (which fixes the gap's x), then check (which
 * marks the token slid), then send-sms-behavior, which spends the mark. Each SMS code is then
 * spent by whichever of SMS login, WeChat bind or reset certificate first presents it. login
 * creates the user the first time a number is seen and issues a new session id, and every other
 * session value is that id with a prefix. login-by-session and login-by-wx split the stored number
 * back into its two parts at its space.
 */
public final class LoginRoutes implements BackendServer.Routes {

    /** Captcha tokens issued: token to the gap's x (-1 before its data was fetched). */
    private final Map<String, Integer> captchaTokens = new ConcurrentHashMap<>();
    /** Captcha tokens the user slid, each good for one SMS. */
    private final Set<String> slidTokens = ConcurrentHashMap.newKeySet();
    /** The last code sent to each number (country code + mobile), until it is used. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Every code sent to a number: the phone's inbox. */
    private final Map<String, List<String>> inbox = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Users by number, and the password-reset certificates issued to numbers. */
    private final Map<String, Long> users = new ConcurrentHashMap<>();
    private final Map<String, String> resetCerts = new ConcurrentHashMap<>();
    /** Sessions issued: session id to the number. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Sessions the service ended before the app logged out: any request carrying one is refused. */
    private final Set<String> ended = ConcurrentHashMap.newKeySet();
    /** WeChat bind certificates issued for an authorisation code, and the numbers bound to WeChat. */
    private final Map<String, String> wxCerts = new ConcurrentHashMap<>();
    private final Map<String, String> wxBound = new ConcurrentHashMap<>();
    /** Push device tokens set, by token. */
    private final Map<String, Map<String, String>> deviceTokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    /** The captcha's gap: its top and its side, in the background's 560 x 316 space. */
    private static final int GAP_Y = 120;
    private static final int PIECE = 80;
    private final Random random = new Random();

    @Override
    public void install(BackendServer server) {
        // the gateway's session check: an ended session gets the service's expired-session code
        server.before(r -> ended.contains(cookie(r, "guangSid")) ? BackendServer.error(10999, "登录已失效") : null);
        // test-only: the service ends a session it issued, as when it times out on the server
        server.on("/standin/session/expire", r -> {
            String sid = String.valueOf(r.param("guangSid"));
            boolean issued = sessions.remove(sid) != null;
            if (issued) {
                ended.add(sid);
            }
            return BackendServer.ok(issued);
        });
        server.on("/api/captcha/get-behavior-captcha-token.json", r -> {
            String token = UUID.randomUUID().toString();
            captchaTokens.put(token, -1);
            return BackendServer.ok(token);
        });
        server.on("/api/captcha/get-behavior-captcha-data.json", r -> {
            String token = r.param("token");
            if (token == null || !captchaTokens.containsKey(token)) {
                return BackendServer.error(1001, "验证码已失效");
            }
            // the gap, in the 560 x 316 space the app scales the pictures from
            int x = 120 + random.nextInt(320);
            captchaTokens.put(token, x);
            String base = "http://" + r.host + "/api/captcha/image";
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("bigUrl", base + "?part=big&token=" + token);
            result.put("smallUrl", base + "?part=small&token=" + token);
            result.put("originUrl", base + "?part=big&token=" + token);
            result.put("cy", GAP_Y);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("captchaObtainInfoResult", result);
            data.put("captchaType", 1);
            return BackendServer.ok(data);
        });
        server.on("/api/captcha/image", r -> image(captchaTokens.getOrDefault(r.param("token"), 0), "small".equals(r.param("part"))));
        server.on("/api/captcha/check-behavior-captcha-data.json", r -> {
            String token = r.param("token");
            Integer x = token == null ? null : captchaTokens.get(token);
            boolean slid = x != null && x >= 0 && !isEmpty(r.param("userBehaviorData"));
            if (slid) {
                slidTokens.add(token);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("captchaType", 1);
            data.put("success", slid);
            return BackendServer.ok(data);
        });
        server.on("/biz/login/send-sms-behavior", r -> {
            if (!slidTokens.remove(String.valueOf(r.param("behaviorToken")))) {
                return BackendServer.error(1002, "请先完成滑块验证");
            }
            return sendSms(r);
        });
        server.on("/biz/login/send-sms-common", this::sendSms);
        server.on("/standin/sms", r -> {
            List<String> codes = inbox.getOrDefault(number(r), new ArrayList<>());
            return BackendServer.ok(codes.isEmpty() ? null : codes.get(codes.size() - 1));
        });
        server.on("/biz/login/login-by-sms-behavior", r -> {
            if (!useCode(r)) {
                return BackendServer.error(1003, "验证码错误");
            }
            return BackendServer.ok(login(r.param("countryCode"), r.param("mobile")));
        });
        server.on("/biz/login/login-by-pwd", r -> {
            String password = passwords.get(number(r));
            if (password == null || !password.equals(r.param("password"))) {
                return BackendServer.error(1004, "手机号或密码错误");
            }
            return BackendServer.ok(login(r.param("countryCode"), r.param("mobile")));
        });
        server.on("/biz/login/login-by-session", r -> {
            String number = sessions.get(cookie(r, "guangSid"));
            if (number == null) {
                return BackendServer.error(10999, "登录已失效");
            }
            int split = number.indexOf(' ');
            return BackendServer.ok(login(number.substring(0, split), number.substring(split + 1)));
        });
        server.on("/biz/login/login-by-onekey", r -> BackendServer.error(1005, "本机号码一键登录不可用"));
        server.on("/biz/login/bind/wx-bind-mobile-by-onekey", r -> BackendServer.error(1005, "本机号码一键登录不可用"));
        server.on("/biz/login/login-by-wx", r -> {
            String code = r.param("wxAuthCode");
            if (isEmpty(code)) {
                return BackendServer.error(1006, "微信授权失败");
            }
            String bound = wxBound.get(code);
            if (bound != null) {
                int split = bound.indexOf(' ');
                return BackendServer.ok(login(bound.substring(0, split), bound.substring(split + 1)));
            }
            String cert = UUID.randomUUID().toString();
            wxCerts.put(cert, code);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userInfo", userInfo(null, null, 0L, null, cert));
            return BackendServer.ok(data);
        });
        server.on("/biz/login/bind/wx-bind-mobile-by-sms", r -> {
            String code = wxCerts.get(String.valueOf(r.param("wxAuthBindMobileCert")));
            if (code == null) {
                return BackendServer.error(1007, "微信授权已失效");
            }
            if (!useCode(r)) {
                return BackendServer.error(1003, "验证码错误");
            }
            wxCerts.remove(r.param("wxAuthBindMobileCert"));
            wxBound.put(code, number(r));
            return BackendServer.ok(login(r.param("countryCode"), r.param("mobile")));
        });
        server.on("/biz/login/bind/mobile-bind-wx", r -> {
            String number = sessions.get(cookie(r, "guangSid"));
            if (number == null) {
                return BackendServer.error(10999, "登录已失效");
            }
            if (isEmpty(r.param("wxAuthCode"))) {
                return BackendServer.error(1006, "微信授权失败");
            }
            wxBound.put(r.param("wxAuthCode"), number);
            return BackendServer.ok(true);
        });
        server.on("/biz/login/reset/reset-pwd-cert-by-sms", r -> {
            if (!useCode(r)) {
                return BackendServer.error(1003, "验证码错误");
            }
            String cert = UUID.randomUUID().toString();
            resetCerts.put(cert, number(r));
            Long id = users.computeIfAbsent(number(r), k -> ids.incrementAndGet());
            return BackendServer.ok(userInfo(r.param("countryCode"), r.param("mobile"), id, cert, null));
        });
        server.on("/biz/login/reset/reset-pwd-by-cert", r -> {
            String number = resetCerts.get(String.valueOf(r.param("initPasswordCertificate")));
            if (number == null || !number.equals(number(r))) {
                return BackendServer.error(1008, "重置密码已失效，请重新验证");
            }
            resetCerts.remove(r.param("initPasswordCertificate"));
            passwords.put(number, r.param("password"));
            return BackendServer.ok(true);
        });
        server.on("/v4/guangApp/login/api/getCountryCodeAndName", r -> BackendServer.ok(countries()));
        for (String action : new String[] {"set", "delete", "updateStatus", "uploadlog"}) {
            server.on("/v4/guang/liveshopping/api/fromApp/push/deviceToken/" + action, r -> {
                String token = r.param("deviceToken") != null ? r.param("deviceToken") : r.param("clientId");
                if ("delete".equals(action)) {
                    deviceTokens.remove(String.valueOf(token));
                } else if (token != null) {
                    deviceTokens.computeIfAbsent(token, k -> new ConcurrentHashMap<>()).putAll(r.params);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("success", true);
                return BackendServer.ok(data);
            });
        }
    }

    private Object sendSms(BackendServer.Request r) {
        if (isEmpty(r.param("mobile"))) {
            return BackendServer.error(1009, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(number(r), code);
        inbox.computeIfAbsent(number(r), k -> new ArrayList<>()).add(code);
        return BackendServer.ok(true);
    }

    /** True when the request's smsCaptcha is the code last sent to its number; the code is used up. */
    private boolean useCode(BackendServer.Request r) {
        String code = r.param("smsCaptcha");
        return code != null && smsCodes.remove(number(r), code);
    }

    private static String number(BackendServer.Request r) {
        String countryCode = r.param("countryCode");
        return (isEmpty(countryCode) ? "+86" : countryCode) + " " + r.param("mobile");
    }

    private Map<String, Object> login(String countryCode, String mobile) {
        String number = (isEmpty(countryCode) ? "+86" : countryCode) + " " + mobile;
        boolean newUser = !users.containsKey(number);
        long id = users.computeIfAbsent(number, k -> ids.incrementAndGet());
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, number);
        long expires = System.currentTimeMillis() + 24L * 3600 * 1000;
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("guangSessionId", sid);
        session.put("yzClientSessionId", "c-" + sid);
        session.put("yzBusinessSessionId", "b-" + sid);
        session.put("expires", expires);
        session.put("accessToken", "t-" + sid);
        session.put("refreshToken", "r-" + sid);
        Map<String, Object> carmen = new LinkedHashMap<>();
        carmen.put("expires", expires);
        carmen.put("accessToken", "t-" + sid);
        carmen.put("refreshToken", "r-" + sid);
        Map<String, Object> user = userInfo(countryCode, mobile, id, null, null);
        user.put("newUserFlag", newUser);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessionInfo", session);
        data.put("maxBizCarmenSessionInfo", carmen);
        data.put("userInfo", user);
        return data;
    }

    private static Map<String, Object> userInfo(String countryCode, String mobile, Long id, String resetCert, String wxCert) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("countryCode", countryCode);
        user.put("mobile", mobile);
        user.put("nickname", mobile == null ? null : "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("userId", id);
        user.put("yzUserId", id);
        user.put("registerTime", System.currentTimeMillis());
        user.put("initPasswordCertificate", resetCert);
        user.put("wxAuthBindMobileCert", wxCert);
        user.put("mobileAccountFlag", mobile != null);
        return user;
    }

    private static Map<String, Object> countries() {
        String[][] rows = {
            {"常用", "+86", "中国大陆", "China"},
            {"常用", "+852", "中国香港", "Hong Kong"},
            {"常用", "+853", "中国澳门", "Macao"},
            {"常用", "+886", "中国台湾", "Taiwan"},
            {"M", "+60", "马来西亚", "Malaysia"},
            {"R", "+81", "日本", "Japan"},
            {"X", "+65", "新加坡", "Singapore"},
        };
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (String[] row : rows) {
            Map<String, Object> group = groups.computeIfAbsent(row[0], k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("category", k);
                g.put("data", new ArrayList<Map<String, String>>());
                return g;
            });
            Map<String, String> item = new LinkedHashMap<>();
            item.put("code", row[1]);
            item.put("name", row[2]);
            item.put("zh", row[2]);
            item.put("eng", row[3]);
            @SuppressWarnings("unchecked")
            List<Map<String, String>> items = (List<Map<String, String>>) group.get("data");
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", new ArrayList<>(groups.values()));
        return data;
    }

    /**
     * The captcha's background (560 x 316, the space the app reads the piece's place in) with the
     * gap at x, or its piece: plain shapes in two colours.
     */
    private static byte[] image(int x, boolean piece) throws java.io.IOException {
        BufferedImage image = piece ? new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_RGB) : new BufferedImage(560, 316, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(piece ? new Color(0x1989FA) : new Color(0xDDE3EA));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        if (!piece) {
            g.setColor(new Color(0x55606E));
            g.fillRect(x, GAP_Y, PIECE, PIECE);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String cookie(BackendServer.Request r, String name) {
        for (String part : r.headers.getOrDefault("cookie", "").split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
