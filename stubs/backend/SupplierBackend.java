/*
 * Stand-in for the supplier platform backend (BASE_API_URL), used in tests and the start command.
 * The real server can't be had; this one answers every call of the app's Retrofit interfaces on
 * loopback, computing each answer from what is sent: RSA keys per request, captcha images, SMS
 * codes (printed and written to sms.log instead of sent), tokens, accounts and stored uploads.
 * Seeds (accounts.json, config.json, appVersion.json, download/supplier.apk beside this file) are
 * copied into the data directory on first start; changes are kept there as JSON.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class SupplierBackend {

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    private static final String[] SEEDS = {"accounts.json", "config.json", "appVersion.json", "download/supplier.apk"};

    /** An account as kept in accounts.json. */
    static final class Account {
        String account, password, passDate, userId, providerUserName, phoneNumber, email;
        String aduitStatus = "0", gpsCollectStatus = "0", vehicleSrvAgremtFlag = "0";
        Integer gpsCollectTime;
        JsonArray vehicles = new JsonArray();
    }

    static final class AccountFile {
        String _about;
        List<Account> accounts = new ArrayList<>();
    }

    /** A code with its owner and end of life: captcha answers, SMS codes, two-factor steps. */
    private static final class Code {
        final String value;
        final long expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        Code(String value) { this.value = value; }
        boolean alive() { return System.currentTimeMillis() < expires; }
    }

    /** A failed call: answered as the envelope {status, message}. */
    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    /** A reply sent as it is, outside the {status, message, data} envelope. */
    private static final class Raw {
        final String type;
        final byte[] bytes;
        Raw(String type, String text) { this(type, text.getBytes(StandardCharsets.UTF_8)); }
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Gson pretty = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, PrivateKey> keys = new LinkedHashMap<String, PrivateKey>() {
        @Override protected boolean removeEldestEntry(Map.Entry<String, PrivateKey> eldest) { return size() > 200; }
    };
    private final Map<String, Code> captchas = new HashMap<>();      // kaptchaId -> answer
    private final Map<String, Code> smsCodes = new HashMap<>();      // mobile -> code
    private final Map<String, Code> twoFactor = new HashMap<>();     // smsVerifyId -> account
    private final Map<String, Code> resetAllowed = new HashMap<>();  // mobile -> verified by SMS
    private final Map<String, String> tokens = new HashMap<>();      // token -> account
    private final Map<String, String> lastSms = new HashMap<>();     // mobile -> last code sent
    private final HttpServer server;
    private final Path dataDir;
    private final String baseUrl, prefix;
    private final AccountFile accounts;

    private SupplierBackend(String configuredUrl, int port, Path dataDir) throws IOException {
        URI uri = URI.create(configuredUrl);
        this.prefix = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        this.dataDir = dataDir;
        Files.createDirectories(dataDir.resolve("uploads"));
        for (String seed : SEEDS) {
            Path target = dataDir.resolve(seed);
            if (!Files.exists(target)) {
                Files.createDirectories(target.getParent());
                try (InputStream in = SupplierBackend.class.getResourceAsStream(seed)) {
                    if (in == null) throw new IOException("seed " + seed + " is not on the class path");
                    Files.copy(in, target);
                }
            }
        }
        accounts = gson.fromJson(read("accounts.json"), AccountFile.class);
        for (Account a : accounts.accounts) if (a.passDate == null) a.passDate = now();
        saveAccounts();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(prefix, this::serve);
        server.start();
        int actualPort = server.getAddress().getPort();
        baseUrl = uri.getScheme() + "://" + uri.getHost() + ":" + actualPort + prefix;
    }

    // ---- public API --------------------------------------------------------------------------

    /** Starts on the given port (0: any free port, -1: the one of the configured BASE_API_URL). */
    public static SupplierBackend start(int port, Path dataDir) throws IOException {
        String url = configuredUrl();
        return new SupplierBackend(url, port >= 0 ? port : URI.create(url).getPort(), dataDir);
    }

    public void stop() { server.stop(0); }

    /** The base url, ending in "/", that the app's BASE_API_URL should name. */
    public String baseUrl() { return baseUrl; }

    public Path dataDir() { return dataDir; }

    /** The last SMS code "sent" to a mobile number, or null. */
    public synchronized String lastSmsCode(String mobile) { return lastSms.get(mobile); }

    /** The answer of a captcha still open, for tests (a person reads the image). */
    public synchronized String captchaAnswer(String kaptchaId) {
        Code c = captchas.get(kaptchaId);
        return c == null ? null : c.value;
    }

    /** Uploads stored so far: kind is appLog, deviceInfo, regId or position. */
    public synchronized List<JsonObject> uploads(String kind) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        Path file = dataDir.resolve("uploads").resolve(kind + ".jsonl");
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) list.add(JsonParser.parseString(line).getAsJsonObject());
            }
        }
        return list;
    }

    /** Runs alone. Optional argument: the base url, or the path of the AndroidManifest.xml to read it from. */
    public static void main(String[] args) throws IOException {
        if (args.length > 0) System.setProperty(args[0].startsWith("http") ? "backend.url" : "backend.manifest", args[0]);
        SupplierBackend backend = start(-1, Paths.get(System.getProperty("backend.data", "target/backend-data")));
        System.out.println("Supplier backend stand-in at " + backend.baseUrl() + " (data: " + backend.dataDir().toAbsolutePath() + ")");
    }

    /** The system property backend.url, else BASE_API_URL from the manifest (backend.manifest, default src/main/AndroidManifest.xml). */
    static String configuredUrl() {
        String url = System.getProperty("backend.url");
        if (url != null) return url;
        Path manifest = Paths.get(System.getProperty("backend.manifest", "src/main/AndroidManifest.xml"));
        try {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(manifest.toFile()).getElementsByTagName("meta-data");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                if ("BASE_API_URL".equals(e.getAttribute("android:name"))) return e.getAttribute("android:value");
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + manifest.toAbsolutePath() + ": " + e, e);
        }
        throw new IllegalStateException("no BASE_API_URL meta-data in " + manifest.toAbsolutePath());
    }

    // ---- HTTP plumbing -----------------------------------------------------------------------

    /** One request: its fields from the JSON or form body, then the query. */
    private final class Req {
        final HttpExchange ex;
        final String body;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            parseForm(ex.getRequestURI().getRawQuery());
            if (body.trim().startsWith("{")) json = JsonParser.parseString(body).getAsJsonObject();
            else parseForm(body);
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        String f(String name) {
            JsonElement e = json == null ? null : json.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int http = 200;
        String type = "application/json;charset=utf-8", text = null;
        byte[] bytes = null;
        try {
            Object result;
            synchronized (this) { result = route(ex.getRequestURI().getPath().substring(prefix.length()), new Req(ex)); }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                bytes = ((Raw) result).bytes;
            } else {
                text = envelope(0, "操作成功", result);
            }
        } catch (Fail f) {
            if (f.status == 404) http = 404;
            text = envelope(f.status, f.getMessage(), null);
        } catch (Exception e) {
            http = 500;
            text = envelope(500, "服务器错误: " + e, null);
        }
        if (bytes == null) bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private String envelope(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return gson.toJson(m);
    }

    private Object route(String path, Req r) throws Exception {
        switch (path) {
            case "auth/key/publicKey": return publicKey();
            case "auth/kaptcha/kaptchaTxt": return captcha();
            case "auth/provider/twoFactorAuthFlag": return map("flag", config("config.json").get("twoFactorAuthFlag").getAsString());
            case "auth/provider/login": return login(r);
            case "auth/provider/smsCodeLogin": return smsCodeLogin(r);
            case "auth/sms/platform/verifySmsCode": return verifyTwoFactor(r);
            case "auth/sms/sendSMS": return sendSmsRequest(r);
            case "auth/sms/verifyCode": return verifySmsCode(r);
            case "auth/provider/checkToken": return checkToken(r);
            case "auth/provider/logout": tokens.remove(r.header("Authorization")); return null;
            case "business/provider/checkAccount": return checkAccount(r);
            case "business/provider/register": return register(r);
            case "business/provider/resetpwd": return resetPwd(r);
            case "business/provider/updatepwd": return updatePwd(r);
            case "business/provider/getExecuteUserInfo": return executeUserInfo(user(r));
            case "business/config/privacyPolicy": return privacyPolicy();
            case "business/appVersion/getVersion": return versionCheck(r);
            case "business/contentInfo/findContentInfo": return content(r.f("contentCode"));
            case "business/userVehicle/vehicleList": return user(r).vehicles;
            case "business/userVehicle/srvAgremtDetail": return map("vehicleSrvAgremtFlag", user(r).vehicleSrvAgremtFlag);
            case "business/userVehicle/saveSrvAgremt": user(r).vehicleSrvAgremtFlag = r.f("srvFlag"); saveAccounts(); return null;
            case "comm_application/appLog/save": return appLog(r);
            case "system/deviceInfo/add": store("deviceInfo", r, accountOf(r.header("Authorization"))); return null;
            case "business/proUserReg/receiveRegistRegId": store("regId", r, user(r).account); return null;
            case "api/user/app/userInfo/api/updateposition": return position(r);
            case "supplier/index.html": return homePage(r.f("token"));
            default:
                Path file = dataDir.resolve(path);
                if (path.startsWith("download/") && Files.isRegularFile(file)) {
                    return new Raw("application/vnd.android.package-archive", Files.readAllBytes(file));
                }
                throw new Fail(404, "接口不存在: " + path);
        }
    }

    // ---- keys, captcha, SMS, tokens ------------------------------------------------------------

    private Object publicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024, random);
        KeyPair pair = generator.generateKeyPair();
        String keyId = randomHex(8);
        keys.put(keyId, pair.getPrivate());
        return map("keyId", keyId, "publicKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
    }

    /** Decrypts a password sent as Base64 of RSA/ECB/PKCS1Padding with the key served under keyId. */
    private String decrypt(String keyId, String base64) {
        PrivateKey key = keys.get(keyId);
        if (key == null) throw new Fail(1, "密钥已失效，请重试");
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(1, "密码解密失败");
        }
    }

    /** A sum, difference or product to compute, drawn as a PNG data url that Glide loads as it is. */
    private Object captcha() throws IOException {
        captchas.values().removeIf(c -> !c.alive());
        int a = 1 + random.nextInt(9), b = 1 + random.nextInt(9), op = random.nextInt(3);
        if (op == 1 && a < b) { int t = a; a = b; b = t; }
        String text = a + (op == 0 ? " + " : op == 1 ? " - " : " × ") + b + " = ?";
        int answer = op == 0 ? a + b : op == 1 ? a - b : a * b;
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F4F8));
        g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(90), 150 + random.nextInt(90), 150 + random.nextInt(90)));
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setColor(new Color(0x1F3A93));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        g.drawString(text, 6, 29);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String id = randomHex(12);
        captchas.put(id, new Code(String.valueOf(answer)));
        return map("kaptcha", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()), "kaptchaId", id);
    }

    /** A wrong answer spends the captcha; a right one is spent only where consume is set (SMS sending keeps it for the next step). */
    private void checkCaptcha(Req r, boolean consume) {
        String id = r.f("kaptchaId");
        Code c = captchas.get(id);
        if (c == null || !c.alive()) throw new Fail(1001, "图形验证码已失效，请刷新");
        if (!c.value.equals(r.f("kaptchaCode").trim())) {
            captchas.remove(id);
            throw new Fail(1001, "图形验证码错误");
        }
        if (consume) captchas.remove(id);
    }

    private void sendSms(String mobile, String purpose) throws IOException {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new Code(code));
        lastSms.put(mobile, code);
        String line = now() + " SMS to " + mobile + " (" + purpose + "): " + code;
        System.out.println("[supplier-backend] " + line);
        Files.write(dataDir.resolve("sms.log"), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** True once per code sent: a right code is spent, a wrong one may be retried until it expires. */
    private boolean spendSms(String mobile, String code) {
        Code c = smsCodes.get(mobile);
        if (c == null || !c.alive() || !c.value.equals(code.trim())) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private String issueToken(Account a) {
        String token = randomHex(24);
        tokens.put(token, a.account);
        return token;
    }

    private String accountOf(String token) { return tokens.get(token); }

    /** The account of the Authorization header's token, or status 401, which the app treats as logged out. */
    private Account user(Req r) {
        Account a = find(accountOf(r.header("Authorization")));
        if (a == null) throw new Fail(401, "登录已失效，请重新登录");
        return a;
    }

    // ---- login and accounts --------------------------------------------------------------------

    private Map<String, Object> loginData(Account a, String token, String smsVerifyId) {
        String phone = a.phoneNumber == null ? "" : a.phoneNumber;
        return map("token", token, "passDate", a.passDate, "url", baseUrl + "supplier/index.html",
                "aduitStatus", a.aduitStatus, "smsVerifyId", smsVerifyId, "desensitizePhoneNumber",
                phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
    }

    private Object login(Req r) throws IOException {
        checkCaptcha(r, true);
        Account a = find(r.f("account"));
        String password = decrypt(r.f("keyId"), r.f("password"));
        if (a == null || !password.equals(a.password)) throw new Fail(1002, "账号或密码错误");
        if ("1".equals(config("config.json").get("twoFactorAuthFlag").getAsString())) {
            String smsVerifyId = randomHex(12);
            twoFactor.put(smsVerifyId, new Code(a.account));
            sendSms(a.phoneNumber, "two-factor login of " + a.account);
            return loginData(a, null, smsVerifyId);
        }
        return loginData(a, issueToken(a), null);
    }

    private Object verifyTwoFactor(Req r) {
        Code step = twoFactor.get(r.f("smsVerifyId"));
        if (step == null || !step.alive()) throw new Fail(1006, "验证已失效，请重新登录");
        Account a = find(step.value);
        if (!spendSms(a.phoneNumber, r.f("smsCode"))) throw new Fail(1003, "短信验证码错误");
        twoFactor.remove(r.f("smsVerifyId"));
        return loginData(a, issueToken(a), null);
    }

    private Object smsCodeLogin(Req r) {
        checkCaptcha(r, true);
        Account a = find(r.f("account"));
        if (a == null || !spendSms(a.phoneNumber, r.f("smsCode"))) throw new Fail(1003, "短信验证码错误或已失效");
        return loginData(a, issueToken(a), null);
    }

    private Object sendSmsRequest(Req r) throws IOException {
        checkCaptcha(r, false);
        String mobile = r.f("mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) throw new Fail(1, "手机号格式错误");
        Account a = find(mobile);
        if (a == null || !mobile.equals(a.phoneNumber)) throw new Fail(1004, "该手机号未注册");
        sendSms(mobile, "0".equals(r.f("type")) ? "login" : "forgot password");
        return null;
    }

    /** Forgot password, step 1: a right code lets this mobile reset its password once within five minutes. */
    private Object verifySmsCode(Req r) {
        checkCaptcha(r, true);
        if (!spendSms(r.f("mobile"), r.f("smsCode"))) throw new Fail(1003, "短信验证码错误或已失效");
        resetAllowed.put(r.f("mobile"), new Code(r.f("mobile")));
        return null;
    }

    private Object checkToken(Req r) {
        Account a = user(r);
        if (!matches(a, r.f("account"))) throw new Fail(401, "登录已失效，请重新登录");
        return loginData(a, r.header("Authorization"), null);
    }

    private Object checkAccount(Req r) {
        String account = r.f("account").trim();
        if (account.isEmpty()) throw new Fail(1, "请输入账号");
        if (find(account) != null) throw new Fail(1, "账号已存在");
        return null;
    }

    private Object register(Req r) throws IOException {
        checkCaptcha(r, true);
        String account = r.f("account").trim(), phone = r.f("phoneNumber").trim();
        if (account.isEmpty() || r.f("providerUserName").trim().isEmpty()) throw new Fail(1, "请填写完整的注册信息");
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail(1, "手机号格式错误");
        if (find(account) != null || find(phone) != null) throw new Fail(1, "账号或手机号已注册");
        String password = decrypt(r.f("keyId"), r.f("password"));
        if (password.isEmpty()) throw new Fail(1, "请输入密码");
        Account a = new Account();
        a.account = account;
        a.password = password;
        a.passDate = now();
        a.userId = String.valueOf(10001 + accounts.accounts.size());
        a.providerUserName = r.f("providerUserName").trim();
        a.phoneNumber = phone;
        a.email = r.f("email").trim();
        accounts.accounts.add(a);
        saveAccounts();
        return null;
    }

    private Object resetPwd(Req r) throws IOException {
        Account a = find(r.f("account"));
        Code allowed = a == null ? null : resetAllowed.remove(a.phoneNumber);
        if (allowed == null || !allowed.alive()) throw new Fail(1, "请先完成短信验证");
        setPassword(a, decrypt(r.f("keyId"), r.f("newPassword")));
        return null;
    }

    private Object updatePwd(Req r) throws IOException {
        Account a = find(r.f("account"));
        String oldPassword = decrypt(r.f("keyId"), r.f("oldPassword")), newPassword = decrypt(r.f("keyId"), r.f("newPassword"));
        if (a == null || !oldPassword.equals(a.password)) throw new Fail(1002, "原密码错误");
        if (newPassword.equals(oldPassword)) throw new Fail(1, "新密码不能与原密码相同");
        setPassword(a, newPassword);
        return null;
    }

    /** Sets a password and its date; the account's sessions end. */
    private void setPassword(Account a, String password) throws IOException {
        if (password.isEmpty()) throw new Fail(1, "请输入新密码");
        a.password = password;
        a.passDate = now();
        tokens.values().removeIf(a.account::equals);
        saveAccounts();
    }

    private Object executeUserInfo(Account a) {
        Map<String, Object> role = map("gpsCollectStatus", a.gpsCollectStatus, "gpsCollectTime", a.gpsCollectTime);
        List<Object> roles = new ArrayList<>();
        roles.add(role);
        return map("providerUser", map("userId", a.userId, "phoneNumber", a.phoneNumber), "roles", roles);
    }

    private static boolean matches(Account a, String key) {
        return key != null && !key.isEmpty() && (key.equals(a.account) || key.equals(a.phoneNumber));
    }

    /** The account named by account name or phone number. */
    private Account find(String key) {
        for (Account a : accounts.accounts) if (matches(a, key)) return a;
        return null;
    }

    // ---- configuration and content -------------------------------------------------------------

    private Object privacyPolicy() throws IOException {
        JsonObject policy = config("config.json").getAsJsonObject("privacyPolicy");
        for (JsonElement label : policy.getAsJsonArray("labels")) {
            JsonObject l = label.getAsJsonObject();
            l.addProperty("link", absolute(l.get("link").getAsString()));
        }
        return policy;
    }

    private Object content(String code) throws IOException {
        JsonElement c = config("config.json").getAsJsonObject("contents").get(code);
        if (c == null) throw new Fail(1, "内容不存在");
        return map("contentCode", code, "contentName", c.getAsJsonObject().get("contentName").getAsString(),
                "articleDetail", c.getAsJsonObject().get("articleDetail").getAsString());
    }

    /** business/appVersion/getVersion: the latest version if it is newer than versionNo and updateType is not none. */
    private Object versionCheck(Req r) throws IOException {
        JsonObject v = config("appVersion.json");
        String type = v.get("updateType").getAsString(), latest = v.get("latestVersion").getAsString();
        if ("none".equals(type) || compareVersions(latest, r.f("versionNo")) <= 0) return null;
        return map("remark", v.get("remark").getAsString(), "forceUpdateStatus", "forced".equals(type) ? "1" : "0",
                "enclosureUrl", absolute(v.get("downloadUrl").getAsString()), "versionNo", latest);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Object homePage(String token) {
        Account a = find(accountOf(token));
        String body = a == null ? "<p>未登录或登录已失效。</p>"
                : "<p>欢迎，" + html(a.providerUserName) + "（" + html(a.account) + "）</p><p>用户编号：" + html(a.userId) + "</p>";
        return new Raw("text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>供应商服务平台</title></head>"
                + "<body><h2>供应商服务平台</h2>" + body + "</body></html>");
    }

    // ---- uploads --------------------------------------------------------------------------------

    /**
     * ELK log: the header signature must be the lowercase hex SHA-256 of Base64(AES/CBC/PKCS7 of the
     * body text), with the 16-character header jg-str as both key and IV.
     */
    private Object appLog(Req r) throws Exception {
        String randomStr = r.header("jg-str");
        if (randomStr.getBytes(StandardCharsets.UTF_8).length != 16) throw new Fail(1, "签名错误");
        if (!elkSignature(randomStr, r.body).equalsIgnoreCase(r.header("signature"))) throw new Fail(1, "签名错误");
        store("appLog", r, accountOf(r.header("Authorization")));
        return null;
    }

    static String elkSignature(String randomStr, String body) throws Exception {
        byte[] key = randomStr.getBytes(StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        String encrypted = Base64.getEncoder().encodeToString(aes.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        return hex(MessageDigest.getInstance("SHA-256").digest(encrypted.getBytes(StandardCharsets.UTF_8)));
    }

    /** Location upload: token in the header "token"; answers {code, msg}, code "0" on success. */
    private Object position(Req r) throws IOException {
        String account = accountOf(r.header("token"));
        Map<String, Object> reply = account == null ? map("code", "401", "msg", "登录已失效") : map("code", "0", "msg", "success");
        if (account != null) store("position", r, account);
        return new Raw("application/json;charset=utf-8", gson.toJson(reply));
    }

    private void store(String kind, Req r, String account) throws IOException {
        JsonObject record = r.json != null ? r.json.deepCopy() : gson.toJsonTree(r.params).getAsJsonObject();
        record.addProperty("_account", account);
        record.addProperty("_receivedAt", now());
        Files.write(dataDir.resolve("uploads").resolve(kind + ".jsonl"), (gson.toJson(record) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    // ---- small helpers -------------------------------------------------------------------------

    private JsonObject config(String name) throws IOException { return JsonParser.parseString(read(name)).getAsJsonObject(); }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    private void saveAccounts() throws IOException {
        Files.write(dataDir.resolve("accounts.json"), pretty.toJson(accounts).getBytes(StandardCharsets.UTF_8));
    }

    private String absolute(String link) { return link.matches("^[a-z]+:.*") ? link : baseUrl + link; }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte x : bytes) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
