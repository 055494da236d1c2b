// Stand-in for the camera cloud platform the app talks to through PlatformManager (accounts and
// sign-in, SMS/email/captcha codes, the device list and sharing, alarm and system messages, cloud
// records, firmware/app versions, ad grants), for the cameras' relay (the "transmit" commands) and for
// WeChat's sign-in API (sns/oauth2/access_token, sns/userinfo; WeChat's app is not stood in).
// A plain HTTP server on loopback with in-memory state; it is not the platform.
package stubs.platform;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Answers every path of the app's RequestService. Platform answers are {code, message, data} with
 * 200 for success; the cloud host answers 0; the camera relay answers {result, msg{code, message,
 * data}}. Hosts handed out for devices (ddnsHost, alarmHost, cloudHost) are this server's own URL.
 * A demo user (DEMO_PHONE / DEMO_EMAIL, DEMO_PASSWORD) owns two seeded cameras.
 */
public class PlatformServer {

    public static final String DEMO_PHONE = "13912345678";
    public static final String DEMO_EMAIL = "demo@example.com";
    public static final String DEMO_PASSWORD = "demo1234";
    public static final String[] DEMO_CAMERAS = {"ZTDEMO000001", "ZTDEMO000002"};
    /** Cameras made and stored but bound to no one (ids of 15 characters, as the add-device screens take):
     *  a 4G camera, a Wi-Fi camera (off the network until it is paired) and a wired camera. */
    public static final String[] BINDABLE_CAMERAS = {"ZTBIND4G0000001", "ZTBINDWIFI00001", "ZTBINDLAN000001"};
    /** A stored, unbound 4G battery camera of the model that has its own power-mode screen. */
    public static final String C361C2L_CAMERA = "ZTC361C2L00001";
    /** A stored, unbound 4G camera whose card is of org "27" (BINDABLE_CAMERAS[0]'s is of org "11"). */
    public static final String CARD27_CAMERA = "ZTBIND4G0000027";
    /** Latest app and firmware versions the platform offers. */
    public static final String APP_VERSION = "1.7.1.0";
    public static final String FIRMWARE_VERSION = "V1.0.1";
    /** Minutes one watched reward ad grants. */
    public static final int AD_GRANT_MINUTES = 30;

    static final int ERR_TOKEN = 401;
    static final int ERR_ACCOUNT = 10101001;
    static final int ERR_PASSWORD = 10101002;
    static final int ERR_NOT_ACTIVE = 10101003;
    static final int ERR_EXISTS = 10101004;
    static final int ERR_CODE = 10101612;
    static final int ERR_CAPTCHA = 10101117;
    static final int ERR_PARAM = 10101000;
    static final int ERR_DEVICE = 10102001;
    static final int ERR_BOUND = 10102002;
    static final int ERR_PERMISSION = 10102003;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Function<HttpExchangeReader, Object>> routes = new HashMap<>();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Codes issued: "sms:register:phone", "email:forget:mail", "captcha:key". */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> verified = new ConcurrentHashMap<>();
    /** Recipient (phone, email, captcha key) -> the last code sent to it. */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** WeChat's side (routes sns/...): authorisation codes and access tokens -> the WeChat user they are for. */
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<JsonObject> alarms = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    /** Files uploaded to the platform (preset pictures), by their path under files/. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Camera uid -> the phone on its call ("" while the camera rings). */
    private final Map<String, String> calls = new HashMap<>();
    /** Phone -> what its app registered for pushes {pushClientId, mqttClientId, appCode}. */
    private final Map<String, JsonObject> pushClients = new HashMap<>();
    /** Cameras with a paid cloud plan. Billing is not rebuilt: none is paid unless a test puts its uid here. */
    public final Set<String> paidCloud = ConcurrentHashMap.newKeySet();
    private int nextId = 1000;

    static class Account {
        String userId, phone, email, password, nickName, wxId;
        boolean active;
        int advertStatus;
        long regTime = System.currentTimeMillis();
        final List<JsonObject> systemMessages = new ArrayList<>();
        final List<JsonObject> adGrants = new ArrayList<>();
        int adMinutes;

        String account() {
            return phone != null ? phone : email;
        }
    }

    static class Device {
        String id, uid, name, owner, model = "IPC-S1", version = "V1.0.0", iccid, imei, cardOrg = "";
        /** 2: a Wi-Fi camera on mains power; 1: a 4G camera. A battery camera reports the Lowpower capability. */
        int cameraType = 2;
        boolean battery;
        /** What the add-device lookup reports: 1 4G, 2..4 Wi-Fi (4: paired over Bluetooth or a QR code), 5 wired. */
        String setupType = "1";
        /** Reachable through the relay; a Wi-Fi camera is not until it has been paired. */
        boolean online = true;
        long ownerTime;
        int upgradeStep;
        /** Settings the camera holds, by the keys of the transmit commands. */
        final Map<String, JsonElement> settings = new LinkedHashMap<>();
        /** Shared user id -> {purview, remarkName}. */
        final Map<String, JsonObject> shares = new LinkedHashMap<>();
        /** Cloud clips, each {beginTime, endTime} in ms. */
        final List<long[]> clips = new ArrayList<>();
        final List<JsonObject> presets = new ArrayList<>();
        /** Call key ("A"/"B") -> the users a press of that key calls: {id, phone, userId, remarkName}. */
        final Map<String, JsonArray> callKeys = new HashMap<>();
    }

    private PlatformServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            Object answer;
            HttpExchangeReader req = null;
            try {
                req = new HttpExchangeReader(exchange);
                Function<HttpExchangeReader, Object> route = routes.get(req.path);
                if (route == null && req.path.contains("/")) {
                    // a tree of pages or files: "records/<uid>/<clip>", "files/<path>", "contact/<org>"
                    route = routes.get(req.path.substring(0, req.path.indexOf('/') + 1));
                }
                synchronized (this) {
                    answer = route == null ? null : route.apply(req);
                }
            } catch (RuntimeException e) {
                answer = err(ERR_PARAM, String.valueOf(e));
            }
            byte[] bytes;
            String type = "application/json; charset=utf-8";
            int status = 200;
            if (answer == null) {
                status = 404;
                bytes = new byte[0];
            } else if (answer instanceof String) {
                type = "text/html; charset=utf-8";
                bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                type = req.path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : req.path.endsWith(".jpg") ? "image/jpeg" : "image/png";
                bytes = (byte[]) answer;
            } else {
                bytes = (answer instanceof JsonElement ? answer.toString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        userRoutes();
        deviceRoutes();
        messageRoutes();
        cloudRoutes();
        cameraRoutes();
        seed();
    }

    public static PlatformServer start(int port) throws IOException {
        PlatformServer s = new PlatformServer(port);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The camera reads the pairing data the app hands it (the QR code's "WIFI:S:..;P:..;U:user;" text or
     * the Bluetooth JSON {s, p, u, ...}): it joins the network and registers itself to that user.
     */
    public synchronized void pairCamera(String uid, String pairing) {
        Device d = device(uid);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("U:([^;]*);|\"u\"\\s*:\\s*\"?([^\",}]*)").matcher(pairing);
        if (d == null || !m.find()) return;
        String user = m.group(1) != null ? m.group(1) : m.group(2);
        if (!accounts.containsKey(user)) return;
        d.online = true;
        d.owner = user;
        d.ownerTime = System.currentTimeMillis();
    }

    /** The camera joins or leaves the network (a cable plugged in or pulled out). */
    public synchronized void setCameraOnline(String uid, boolean online) {
        device(uid).online = online;
    }

    /** The last SMS, email or captcha code issued to a phone, email or captcha key (what would be delivered). */
    public synchronized String lastCode(String to) {
        return outbox.get(to);
    }

    /**
     * What WeChat hands the app once its user authorises it (SendAuth.Resp.code): a one-time code for that
     * WeChat user. The user's openid is "o_" + wechatUser, so every code of the same user yields the same one.
     */
    public synchronized String wechatCode(String wechatUser) {
        // The code stays usable until it is exchanged, with no time limit in this stub, unlike
        // WeChat, where an authorisation code that is not exchanged expires after a few minutes.
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes.put(code, wechatUser);
        return code;
    }

    /** The feedback received: {userId, content, email, images (how many pictures came with it)}. */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /**
     * The call message the platform sends the owner's phones (MQTT topic notify/<mqttClientId>, or
     * a push payload) when a camera calls ("start") or stops calling ("end"); the call state follows.
     */
    public synchronized String callMessage(String uid, String flag) {
        if ("start".equals(flag)) calls.put(uid, "");
        if ("end".equals(flag)) calls.remove(uid);
        JsonArray users = new JsonArray();
        users.add(accounts.get(device(uid).owner).account());
        return obj("flag", flag, "deviceId", uid, "logTime", System.currentTimeMillis(), "username", users).toString();
    }

    /** A camera's call as a phone sees it: 0 none, 1 ringing, 2 answered by another phone, 3 by this one. */
    public synchronized int callStatus(String uid, String phone) {
        String on = calls.get(uid);
        return on == null ? 0 : on.isEmpty() ? 1 : on.equals(phone) ? 3 : 2;
    }

    /** What a phone registered for pushes {pushClientId, mqttClientId, appCode}, or null. */
    public synchronized JsonObject pushClient(String phone) {
        return pushClients.get(phone);
    }

    public static void main(String[] args) throws IOException {
        PlatformServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("platform stand-in at " + s.url() + " (demo " + DEMO_EMAIL + " / " + DEMO_PHONE + ", " + DEMO_PASSWORD + ")");
    }

    // region answers
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        }
        return o;
    }

    static JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** The cloud host's own convention: code 0. */
    static JsonObject cloudOk(JsonElement data) {
        JsonObject o = ok(data);
        o.addProperty("code", 0);
        return o;
    }

    /** A camera relay answer: result 1 (reached the camera), msg.code 0 (camera accepted). */
    static JsonObject relay(int code, JsonElement data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("code", code);
        msg.addProperty("message", code == 0 ? "ok" : "rejected");
        if (data != null) {
            msg.add("data", data);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.add("msg", msg);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[i], v.toString());
            }
        }
        return o;
    }
    // endregion

    // region state helpers
    private String newId() {
        return String.valueOf(nextId++);
    }

    private String issue(String key) {
        // The app's code views take 6 digits; the captcha image shows 4.
        String code = key.startsWith("captcha:") ? String.format("%04d", random.nextInt(10000))
                : String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        outbox.put(key.substring(key.lastIndexOf(':') + 1), code);
        verified.remove(key);
        System.out.println("[platform stand-in] code " + code + " for " + key);
        return code;
    }

    private boolean check(String key, String code) {
        if (code != null && code.equalsIgnoreCase(codes.get(key))) {
            verified.put(key, true);
            return true;
        }
        return false;
    }

    private Account find(String account) {
        for (Account a : accounts.values()) {
            if (account != null && (account.equals(a.phone) || account.equalsIgnoreCase(String.valueOf(a.email)))) {
                return a;
            }
        }
        return null;
    }

    private Account signedIn(HttpExchangeReader req) {
        String token = req.header("token");
        return token == null ? null : accounts.get(tokens.get(token));
    }

    private Account newAccount(String phone, String email, String password) {
        Account a = new Account();
        a.userId = newId();
        a.phone = phone;
        a.email = email;
        a.password = password;
        a.nickName = phone != null ? phone : email.substring(0, email.indexOf('@'));
        accounts.put(a.userId, a);
        a.systemMessages.add(obj("id", nextId++, "uid", a.userId, "title", "Welcome",
                "content", "Your account is ready. Add a camera to start.", "gmtCreate",
                System.currentTimeMillis(), "isRead", 0, "action", obj("actionType", "1")));
        a.systemMessages.add(obj("id", nextId++, "uid", a.userId, "title", "Service notice",
                "content", "Cloud storage keeps your recordings for 7 days.", "gmtCreate",
                System.currentTimeMillis(), "isRead", 0, "action", obj("actionType", "1")));
        return a;
    }

    private JsonObject userJson(Account a, String token) {
        JsonObject config = obj("cloudGuide", 0, "cloudAdvert", 0, "eyeCare", 0, "flowAdvert", 0,
                "cloudRecordSpeed", 1, "interstitialBlack", "0", "advertBlack", "0");
        return obj("userId", a.userId, "phone", a.account(), "email", a.email, "nickName", a.nickName,
                "token", token, "wxId", a.wxId, "advertStatus", a.advertStatus,
                "isRegister", a.wxId == null || a.wxId.isEmpty() ? 0 : 1,
                "regTime", a.regTime, "config", config, "advertPolicy", advertPolicies());
    }

    /** The platform's one default ad policy: splash, feed and reward ads on, interstitials off (openStyle bits 1, 4, 16). */
    private static JsonArray advertPolicies() {
        JsonArray policies = new JsonArray();
        policies.add(obj("id", 1, "isDefault", 1, "level", 1, "openStyle", 21, "limitStyle", 0, "cloudStyle", 0,
                "userStyle", 0, "openAdShow", 1, "interstitialShow", 0, "ruleDetail",
                "{\"SPLASH_AD\":{\"interval_seconds\":60},\"INTERSTITIAL_AD\":{\"interval_seconds\":120,"
                        + "\"listPageDisplayRule\":{\"enabled\":false,\"minRegistrationDays\":3}}}"));
        return policies;
    }

    private String signIn(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.userId);
        return token;
    }

    private Device device(String uidOrId) {
        if (uidOrId == null) {
            return null;
        }
        String uid = uidOrId.replaceAll("_\\d+$", "");
        Device d = devices.get(uid);
        if (d == null) {
            for (Device x : devices.values()) {
                if (x.id.equals(uidOrId)) {
                    return x;
                }
            }
        }
        return d;
    }

    private Device newDevice(String uid) {
        Device d = new Device();
        d.id = newId();
        d.uid = uid;
        d.name = "Camera " + uid.substring(Math.max(0, uid.length() - 4));
        d.iccid = "8986" + Math.abs(uid.hashCode());
        d.imei = "86" + Math.abs(uid.hashCode());
        d.ownerTime = System.currentTimeMillis();
        long day = 24 * 3600_000L;
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int back = 2; back >= 0; back--) {
            for (int hour : new int[]{8, 12, 16, 20}) {
                long begin = start - back * day + hour * 3600_000L;
                // only clips that have ended: none of today's hours still to come
                if (begin + 60_000L <= System.currentTimeMillis()) d.clips.add(new long[]{begin, begin + 60_000L});
            }
        }
        devices.put(uid, d);
        return d;
    }

    private void addAlarm(Device d, long time, String type) {
        alarms.add(obj("id", newId(), "uid", d.uid, "deviceName", d.name, "alarmType", type,
                "alarmTime", String.valueOf(time), "imageUrl", "alarm/" + d.uid + "/" + time + ".jpg",
                "flagRead", 0, "channelNo", 0));
    }

    private void seed() {
        Account demo = newAccount(DEMO_PHONE, DEMO_EMAIL, DEMO_PASSWORD);
        demo.active = true;
        demo.nickName = "Demo";
        long now = System.currentTimeMillis();
        for (String uid : DEMO_CAMERAS) {
            Device d = newDevice(uid);
            d.owner = demo.userId;
            if (uid.equals(DEMO_CAMERAS[1])) {
                // the second demo camera: a 4G battery camera with a China Mobile ("01") card
                d.cameraType = 1;
                d.cardOrg = "01";
                d.battery = true;
            }
            // the battery camera's newest alarm: its battery running low; all three today, an hour apart or closer
            long step = Math.min(3600_000L, (now - LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()) / 4);
            for (int i = 1; i <= 3; i++) {
                addAlarm(d, now - i * step, d.battery && i == 1 ? "lowPowerWarning" : i % 2 == 0 ? "personsDetection" : "motionDetect");
            }
        }
        String[] setupTypes = {"1", "4", "5"};
        for (int i = 0; i < BINDABLE_CAMERAS.length; i++) {
            Device d = newDevice(BINDABLE_CAMERAS[i]);
            d.setupType = setupTypes[i];
            d.cameraType = i == 0 ? 1 : 2;
            d.online = i != 1;
        }
        device(BINDABLE_CAMERAS[0]).cardOrg = "11";
        Device card27 = newDevice(CARD27_CAMERA);
        card27.cameraType = 1;
        card27.cardOrg = "27";
        Device c361 = newDevice(C361C2L_CAMERA);
        c361.model = "C361C2L_CV0ZB";
        c361.cameraType = 1;
        c361.battery = true;
        // a stored, unbound camera with two lenses, one window each in the live view
        newDevice("ZTBIND2LENS0001").model = "IPC-D2";
    }

    private JsonObject cameraJson(Device d, Account viewer, boolean withCapability) {
        boolean owner = viewer != null && viewer.userId.equals(d.owner);
        JsonObject o = obj("id", d.id, "uid", d.uid, "model", d.model, "cameraType", d.cameraType, "equipadmin", "admin",
                "equippass", "admin", "ddnsStatus", d.online ? 1 : 0, "ddnsStatusTime", System.currentTimeMillis(),
                "isShare", owner ? 0 : 1, "cameranickname", d.name, "version", d.version,
                "purview", owner ? 0 : d.shares.get(viewer.userId).get("purview"), "iccid", d.iccid, "imei", d.imei, "cardOrg", d.cardOrg, "wifiStrength", 2,
                "signalStrength", 3, "isWhite", 1, "directCard", 1,
                "batteryLevel", String.valueOf(setting(d, "battery_level").getAsInt()), "batteryStatus", 1,
                "ddnsHost", url(), "alarmHost", url(), "cloudHost", url(), "devNetType", 1,
                "capabilityKey", d.model, "isCloud", paidCloud.contains(d.uid) ? 1 : 0, "enable", 1, "ownerTime", d.ownerTime,
                "linkTime", System.currentTimeMillis());
        if (withCapability) {
            o.add("deviceCapabilitySet", capability(d));
        }
        return o;
    }

    /** The capability set in the camera's own key names. */
    private JsonObject capability(Device d) {
        JsonArray quality = new JsonArray();
        quality.add(1);
        quality.add(0);
        JsonArray streams = new JsonArray();
        streams.add(obj("channelId", 0, "quality", quality));
        int lenses = d.model.equals("IPC-D2") ? 2 : 1;
        JsonObject cap = obj("Video", obj("camNum", lenses, "channelNum", lenses, "isVideoSplit", 0, "streams", streams),
                "Device", obj("IO", obj("isSupportSiren", true), "Fullcolor", true, "Led", obj("enable", true),
                        "CanDormancy", true, "Lowpower", obj("enable", d.battery, "record_strategy", d.battery)),
                "Alarm", obj("MotionDetect", true, "PersonDetect", true, "SoundDetect", true, "PirDetect", false),
                "PTZ", obj("PanTilt", true, "Zoom", false, "Cruise", obj("enable", true, "maxPresets", 6)),
                "Storage", obj("isSupportTFCard", true, "isSupportCloud", true, "isSDRecordSpeed", true,
                        "isSDRecordDownload", true, "isSDInfoReport", true));
        if (!d.battery) {
            // the mains camera has a screen (screen rest, call keys, standby pictures) and the AI assistant
            cap.getAsJsonObject("Video").add("VideoOut", obj("enable", true, "screen_off", true, "multicall", true,
                    "bgPicChangable", true, "callkeyNum", 2));
            JsonArray ai = new JsonArray();
            ai.add(obj("channelid", 0, "SpeechRecognition", obj("enable", true), "GestureRecognition", obj("enable", true)));
            cap.add("AI", obj("aiSupport", ai));
        }
        cap.getAsJsonObject("Alarm").addProperty("CustomAlarmTone", true);
        JsonObject set = obj("FacModel", d.model, "Cap", cap);
        // "self": the set's own JSON text, which the app caches and parses back
        set.addProperty("self", set.toString());
        return set;
    }

    /** A camera setting, or what a new camera reports for it. */
    private JsonElement setting(Device d, String key) {
        JsonElement v = d.settings.get(key);
        if (v != null) {
            return v;
        }
        switch (key) {
            case "battery_level": return new com.google.gson.JsonPrimitive(80);
            case "wifi_strength": case "battery_status": case "sd_status": case "dev_indicator":
            case "motion_detect": case "video_watermark": case "dev_activebind":
                return new com.google.gson.JsonPrimitive(1);
            case "signal_strength": return new com.google.gson.JsonPrimitive(3);
            // recording mode: 1 off, 2 on events, 3 continuous
            case "sd_storage_mode": return new com.google.gson.JsonPrimitive(3);
            case "dev_volume": return new com.google.gson.JsonPrimitive(60);
            case "motion_sensitivity": case "person_detect_sensitivity": return new com.google.gson.JsonPrimitive(2);
            case "alerts_interval": return new com.google.gson.JsonPrimitive(60);
            case "sd_total_size_mb": return new com.google.gson.JsonPrimitive(30436);
            case "sd_free_size_mb": return new com.google.gson.JsonPrimitive(20218);
            case "low_power_threshold": return new com.google.gson.JsonPrimitive(20);
            // a battery camera records for as long as it sees motion (3); 1 would record for dev_dormancy_timeout s
            case "battery_model": return new com.google.gson.JsonPrimitive(3);
            case "dev_dormancy_timeout": return new com.google.gson.JsonPrimitive(10);
            case "high_power_threshold": return new com.google.gson.JsonPrimitive(90);
            // nested settings are reported as JSON text
            case "cruise": return new com.google.gson.JsonPrimitive("{\"cruise_enable\":0,\"cruise_mode\":0,"
                    + "\"cruise_time_mode\":0,\"cruise_time_start\":\"08:00\",\"cruise_time_end\":\"20:00\"}");
            case "pir": case "auto_maintenance": case "scrsaver_opt": case "cam_roi":
                return new com.google.gson.JsonPrimitive("{}");
            // the first sound, all day ([hour, minute] from, to)
            case "sound_alerts_config": return new com.google.gson.JsonPrimitive("{\"sound_id\":0,\"sound_alerts_time\":[[0,0],[23,59]]}");
            default: return new com.google.gson.JsonPrimitive(0);
        }
    }
    // endregion

    // region users
    private void userRoutes() {
        routes.put("user/login", r -> {
            Account a = find(r.param("account"));
            if (a == null) return err(ERR_ACCOUNT, "account does not exist");
            if (!a.password.equals(r.param("password"))) return err(ERR_PASSWORD, "wrong password");
            if (!a.active) return err(ERR_NOT_ACTIVE, "account not activated");
            return ok(userJson(a, signIn(a)));
        });
        routes.put("user/loginWechat", r -> {
            if (r.param("openId").isEmpty()) return err(ERR_PARAM, "empty openId");
            for (Account a : accounts.values()) {
                if (r.param("openId").equals(a.wxId)) return ok(userJson(a, signIn(a)));
            }
            return ok(obj("wxId", r.param("openId"), "isRegister", 0));
        });
        routes.put("user/bindWechat", r -> signedIn(r, a -> {
            if (r.param("openId").isEmpty()) return err(ERR_PARAM, "empty openId");
            a.wxId = r.param("openId");
            return ok(null);
        }));
        routes.put("user/unbindWechat", r -> signedIn(r, a -> { a.wxId = null; return ok(null); }));
        // WeChat's own API (the wechat.host setting): a code from wechatCode, once, gives an access token
        // and the openid; the token gives the WeChat user's profile. WeChat's error form otherwise.
        routes.put("sns/oauth2/access_token", r -> {
            // Only the code parameter is read: unlike WeChat, this stub ignores the appid, secret
            // and grant_type that the real endpoint requires, so any app credentials, or none, get
            // a token.
            String user = wxCodes.remove(r.param("code"));
            if (user == null) return obj("errcode", 40029, "errmsg", "invalid code");
            // The token never expires in this stub, although the answer's expires_in says 7200
            // seconds; WeChat refuses an access token once that time has passed.
            String token = UUID.randomUUID().toString().replace("-", "");
            wxTokens.put(token, user);
            // Unlike WeChat, this answer has no refresh_token, and no sns/oauth2/refresh_token
            // route exists, so the app cannot renew the token here the way it would against
            // WeChat.
            return obj("access_token", token, "expires_in", 7200, "openid", "o_" + user, "scope", "snsapi_userinfo");
        });
        routes.put("sns/userinfo", r -> {
            // Only access_token is looked up: this stub ignores the openid parameter that WeChat
            // also requires, so a token returns its own user's profile whatever openid is sent
            // with it.
            String user = wxTokens.get(r.param("access_token"));
            if (user == null) return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
            // This profile is shorter than WeChat's, which also carries province, country,
            // headimgurl and privilege (and unionid when the app is linked to an open-platform
            // account); here nickname is the user key given to wechatCode, sex is always 0 and
            // city is empty.
            return obj("openid", "o_" + user, "nickname", user, "sex", 0, "city", "");
        });
        routes.put("user/logoutAccount", r -> signedIn(r, a -> {
            // Closes the account: it and its sign-ins are gone.
            tokens.values().removeIf(a.userId::equals);
            accounts.remove(a.userId);
            return ok(null);
        }));
        routes.put("user/loginStatus", r -> signedIn(r, a -> ok(null)));
        routes.put("user/refreshToken", r -> signedIn(r, a -> ok(userJson(a, signIn(a)))));
        routes.put("user/phoneInfo", r -> ok(obj("phone", r.param("phone"), "isRegister", find(r.param("phone")) != null ? 1 : 0)));
        routes.put("sms/send", r -> {
            String phone = r.param("phone");
            if (!phone.matches("\\d{6,15}")) return err(ERR_PARAM, "bad phone number");
            boolean exists = find(phone) != null;
            if ("register".equals(r.param("type")) && exists) return err(ERR_EXISTS, "phone already registered");
            if ("forget".equals(r.param("type")) && !exists) return err(ERR_ACCOUNT, "account does not exist");
            issue("sms:" + r.param("type") + ":" + phone);
            return ok(null);
        });
        routes.put("sms/check", r -> check("sms:" + r.param("type") + ":" + r.param("phone"), r.param("code"))
                ? ok(null) : err(ERR_CODE, "wrong verification code"));
        routes.put("user/registerPhone", r -> {
            String phone = r.param("phone");
            if (!Boolean.TRUE.equals(verified.get("sms:register:" + phone))) return err(ERR_CODE, "phone not verified");
            if (find(phone) != null) return err(ERR_EXISTS, "phone already registered");
            if (r.param("password").isEmpty() || !r.param("password").equals(r.param("password2"))) return err(ERR_PARAM, "passwords differ");
            Account a = newAccount(phone, null, r.param("password"));
            a.active = true;
            if (!r.param("openId").isEmpty()) {
                a.wxId = r.param("openId");
                a.nickName = r.param("nickname").isEmpty() ? a.nickName : r.param("nickname");
            }
            verified.remove("sms:register:" + phone);
            return ok(null);
        });
        routes.put("user/resetPasswordPhone", r -> {
            Account a = find(r.param("phone"));
            if (a == null) return err(ERR_ACCOUNT, "account does not exist");
            if (!Boolean.TRUE.equals(verified.remove("sms:forget:" + r.param("phone")))) return err(ERR_CODE, "phone not verified");
            if (r.param("password").isEmpty() || !r.param("password").equals(r.param("password2"))) return err(ERR_PARAM, "passwords differ");
            a.password = r.param("password");
            return ok(null);
        });
        routes.put("user/captcha", r -> captchaImage(issue("captcha:" + r.param("key"))));
        routes.put("user/checkCaptcha", r -> {
            if (!check("captcha:" + r.param("key"), r.param("code"))) return err(ERR_CAPTCHA, "wrong captcha");
            codes.remove("captcha:" + r.param("key"));
            if (find(r.param("email")) == null) return err(ERR_ACCOUNT, "account does not exist");
            issue("email:forget:" + r.param("email"));
            return ok(null);
        });
        routes.put("user/registerEmail", r -> {
            String email = r.param("email");
            if (!check("captcha:" + r.param("key"), r.param("captcha"))) return err(ERR_CODE, "wrong captcha");
            codes.remove("captcha:" + r.param("key"));
            Account a = find(email);
            if (a != null && a.active) return err(ERR_EXISTS, "email already registered");
            if (r.param("password").isEmpty() || !r.param("password").equals(r.param("password2"))) return err(ERR_PARAM, "passwords differ");
            if (a == null) a = newAccount(null, email, r.param("password"));
            a.password = r.param("password");
            issue("email:register:" + email);
            return ok(null);
        });
        routes.put("email/send", r -> {
            Account a = find(r.param("email"));
            if (a == null) return err(ERR_ACCOUNT, "account does not exist");
            issue("email:" + r.param("type") + ":" + r.param("email"));
            return ok(null);
        });
        routes.put("email/check", r -> {
            if (!check("email:" + r.param("type") + ":" + r.param("email"), r.param("code"))) return err(ERR_CODE, "wrong verification code");
            if ("register".equals(r.param("type"))) find(r.param("email")).active = true;
            return ok(null);
        });
        routes.put("user/resetPasswordEmail", r -> {
            String key = "email:forget:" + r.param("email");
            Account a = find(r.param("email"));
            if (a == null) return err(ERR_ACCOUNT, "account does not exist");
            if (!Boolean.TRUE.equals(verified.get(key)) || !r.param("code").equals(codes.get(key))) return err(ERR_CODE, "wrong verification code");
            if (r.param("password").isEmpty() || !r.param("password").equals(r.param("password2"))) return err(ERR_PARAM, "passwords differ");
            a.password = r.param("password");
            codes.remove(key);
            verified.remove(key);
            return ok(null);
        });
        routes.put("user/updateNickName", r -> signedIn(r, a -> { a.nickName = r.param("nickName"); return ok(null); }));
        routes.put("user/updatePassword", r -> signedIn(r, a -> {
            if (r.param("password").isEmpty() || !r.param("password").equals(r.param("password2"))) return err(ERR_PARAM, "passwords differ");
            a.password = r.param("password");
            return ok(null);
        }));
        routes.put("user/feedback", r -> signedIn(r, a -> {
            feedbacks.add(obj("userId", a.userId, "content", r.param("content"), "email", r.param("email"),
                    "images", r.intParam("images.count", 0)));
            return ok(null);
        }));
        routes.put("push/online", r -> {
            pushClients.put(r.param("phone"), obj("pushClientId", r.param("pushClientId"),
                    "mqttClientId", r.param("mqttClientId"), "appCode", r.intParam("appCode", 0)));
            return ok(null);
        });
        routes.put("push/offline", r -> { pushClients.remove(r.param("phone")); return ok(null); });
        routes.put("app/examine", r -> ok(0));
        routes.put("app/version", r -> ok(obj("name", APP_VERSION, "path", url() + "/files/app-" + APP_VERSION + ".apk",
                "content", "Bug fixes and improvements.",
                "isUpdate", compareVersion(APP_VERSION, r.header("appVersion")) > 0 ? 1 : 0)));
        routes.put("user/delayAdvert", r -> signedIn(r, a -> { a.advertStatus = r.intParam("adStatus", a.advertStatus); return ok(null); }));
        routes.put("ad/report", r -> ok(null));
        routes.put("ad/incentive/list", r -> signedIn(r, a -> ok(incentive(a))));
        routes.put("ad/incentive/report", r -> signedIn(r, a -> {
            JsonObject req = r.json.getAsJsonObject();
            if (str(req, "transId").isEmpty()) return err(ERR_PARAM, "no ad transaction");
            a.adMinutes += AD_GRANT_MINUTES;
            a.adGrants.add(0, obj("username", a.account(), "curTime", AD_GRANT_MINUTES, "gmtCreate", System.currentTimeMillis()));
            return ok(incentive(a));
        }));
    }

    private JsonObject incentive(Account a) {
        JsonArray records = new JsonArray();
        a.adGrants.forEach(records::add);
        return obj("sumTime", a.adMinutes, "nextTime", AD_GRANT_MINUTES, "records", records);
    }

    private Object signedIn(HttpExchangeReader r, Function<Account, Object> f) {
        Account a = signedIn(r);
        return a == null ? err(ERR_TOKEN, "please sign in") : f.apply(a);
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = (b == null ? "" : b).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * files/<path>: an uploaded file as it came; else a body of the path's kind, made here: a picture (an
     * alarm's snapshot, a standby picture) of the path's digits, or a few bytes standing for the app update.
     */
    private byte[] file(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        if (path.endsWith(".apk")) return ("PK\3\4 " + path).getBytes(StandardCharsets.UTF_8);
        String digits = path.replaceAll("\\D", "");
        return image(digits.substring(Math.max(0, digits.length() - 4)), path.endsWith(".jpg") ? "jpg" : "png");
    }

    /** A PNG of the code's digits drawn as seven-segment strokes (no fonts needed). */
    private static byte[] captchaImage(String code) {
        return image(code, "png");
    }

    private static byte[] image(String code, String format) {
        int[] seg = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(new java.awt.Color(0x1565C0));
        for (int i = 0; i < code.length(); i++) {
            int bits = seg[code.charAt(i) - '0'], x = 10 + i * 27, y = 6, w = 16, h = 17, t = 3;
            if ((bits & 1) != 0) g.fillRect(x, y, w, t);
            if ((bits & 2) != 0) g.fillRect(x + w - t, y, t, h);
            if ((bits & 4) != 0) g.fillRect(x + w - t, y + h, t, h);
            if ((bits & 8) != 0) g.fillRect(x, y + 2 * h - t, w, t);
            if ((bits & 16) != 0) g.fillRect(x, y + h, t, h);
            if ((bits & 32) != 0) g.fillRect(x, y, t, h);
            if ((bits & 64) != 0) g.fillRect(x, y + h - 1, w, t);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
    // endregion

    // region devices
    private void deviceRoutes() {
        routes.put("device/list", r -> signedIn(r, a -> {
            List<JsonObject> mine = new ArrayList<>();
            for (Device d : devices.values()) {
                if (a.userId.equals(d.owner) || d.shares.containsKey(a.userId)) {
                    mine.add(cameraJson(d, a, r.intParam("capability", 0) == 1));
                }
            }
            int size = Math.max(1, r.intParam("size", 20));
            int page = Math.max(1, r.intParam("page", 1));
            JsonArray records = new JsonArray();
            mine.stream().skip((long) (page - 1) * size).limit(size).forEach(records::add);
            return ok(obj("total", mine.size(), "records", records));
        }));
        routes.put("device/detail", r -> signedIn(r, a -> {
            Device d = visible(r.param("uid"), a);
            return d == null ? err(ERR_DEVICE, "device not found") : ok(cameraJson(d, a, r.intParam("capability", 0) == 1));
        }));
        routes.put("device/capability", r -> signedIn(r, a -> {
            Device d = visible(r.param("uid"), a);
            return d == null ? err(ERR_DEVICE, "device not found") : ok(capability(d));
        }));
        routes.put("device/warehousing", r -> {
            String uid = r.param("uid");
            if (uid.isEmpty()) return err(ERR_PARAM, "no device id");
            Device d = device(uid);
            // A camera the platform never stored is answered flag false; an unbound one has no bindUserId.
            if (d == null) return ok(obj("flag", false, "status", 0));
            return ok(obj("modelName", d.model, "flag", true, "ddnsHost", url(), "version", d.version,
                    "cameraType", d.setupType, "bindUserId", d.owner, "status", 1, "defaultName", d.name));
        });
        routes.put("device/bind", r -> signedIn(r, a -> {
            String uid = r.param("uid");
            if (uid.isEmpty()) return err(ERR_PARAM, "no device id");
            Device d = device(uid);
            if (d == null) return err(ERR_DEVICE, "device not found");
            if (d.owner != null && !d.owner.equals(a.userId)) return err(ERR_BOUND, "device is bound to another account");
            d.owner = a.userId;
            d.ownerTime = System.currentTimeMillis();
            return ok(obj("defaultName", d.name, "wanip", url(), "uid", d.uid));
        }));
        routes.put("device/unbind", r -> signedIn(r, a -> {
            Device d = visible(r.param("uid"), a);
            if (d == null) return err(ERR_DEVICE, "device not found");
            if (a.userId.equals(d.owner)) {
                d.owner = null;
                d.shares.clear();
                d.settings.clear();
                alarms.removeIf(m -> d.uid.equals(m.get("uid").getAsString()));
            } else {
                d.shares.remove(a.userId);
            }
            return ok(null);
        }));
        routes.put("device/updateName", r -> owned(r, (a, d) -> {
            if (r.param("name").trim().isEmpty()) return err(ERR_PARAM, "empty name");
            d.name = r.param("name");
            return ok(null);
        }));
        routes.put("device/share/add", r -> owned(r, (a, d) -> {
            Account to = find(r.param("account"));
            if (to == null) return err(ERR_ACCOUNT, "account does not exist");
            if (to == a || d.shares.containsKey(to.userId)) return err(ERR_EXISTS, "already shared with this account");
            d.shares.put(to.userId, obj("purview", r.intParam("purview", 1), "remarkName", r.param("remark")));
            return ok(null);
        }));
        routes.put("device/share/update", r -> owned(r, (a, d) -> {
            JsonObject s = d.shares.get(r.param("id"));
            if (s == null) return err(ERR_ACCOUNT, "not shared with this account");
            s.addProperty("purview", r.intParam("purview", 1));
            s.addProperty("remarkName", r.param("remark"));
            return ok(null);
        }));
        routes.put("device/share/delete", r -> signedIn(r, a -> {
            Device d = visible(r.param("uid"), a);
            if (d == null) return err(ERR_DEVICE, "device not found");
            if (!a.userId.equals(d.owner) && !a.userId.equals(r.param("userId"))) return err(ERR_PERMISSION, "not the owner");
            return d.shares.remove(r.param("userId")) == null ? err(ERR_ACCOUNT, "not shared with this account") : ok(null);
        }));
        routes.put("device/share/list", r -> owned(r, (a, d) -> {
            JsonArray list = new JsonArray();
            d.shares.forEach((userId, s) -> list.add(obj("id", userId, "phone", accounts.get(userId).account(),
                    "purview", s.get("purview"), "remarkName", s.get("remarkName"))));
            return ok(obj("list", list));
        }));
        routes.put("device/share/qrcode", r -> signedIn(r, a -> {
            Device d = device(r.param("uid"));
            if (d == null || d.owner == null) return err(ERR_DEVICE, "device not found");
            if (a.userId.equals(d.owner) || d.shares.containsKey(a.userId)) return err(ERR_EXISTS, "already has this device");
            d.shares.put(a.userId, obj("purview", r.intParam("auth", 1), "remarkName", a.nickName));
            return ok(null);
        }));
        // Answered flat: {version, updateVersion, isUpdate}.
        routes.put("device/soft", r -> owned(r, (a, d) -> obj("version", d.version, "updateVersion", FIRMWARE_VERSION,
                "isUpdate", compareVersion(FIRMWARE_VERSION, d.version) > 0 ? 1 : 0)));
        routes.put("device/upgrade", r -> owned(r, (a, d) -> {
            if (compareVersion(FIRMWARE_VERSION, d.version) <= 0) return err(ERR_PARAM, "already the latest version");
            d.upgradeStep = 1;
            return ok(null);
        }));
        // 0 idle, 1 downloading, 2 downloaded, 4 upgrading, 5 done: one step per poll.
        routes.put("device/upgradeStatus", r -> owned(r, (a, d) -> {
            int status = d.upgradeStep;
            if (status == 1 || status == 2) d.upgradeStep = status == 1 ? 2 : 4;
            else if (status == 4) {
                d.upgradeStep = 5;
                d.version = FIRMWARE_VERSION;
            } else if (status == 5) d.upgradeStep = 0;
            return ok(status);
        }));
        routes.put("card/zhongyi", r -> ok(obj("status", "1", "operator", 1,
                "residualFlow", 2048, "beginTime", "2024-01-01", "endTime", "2099-12-31", "isRealName", 1,
                "haveEffectPackage", 1)));
        routes.put("card/miaoyue", r -> obj("statusCode", 200, "content", "ok", "cardInfo",
                obj("packageOpenDate", "2024-01-01", "packageExpirationDate", "2099-12-31", "totalFlow", 3072.0, "usedFlow", 1024.0)));
        routes.put("card/beiwei", r -> obj("iccid", r.param("iccid"), "serviceExpired", "2099-12-31"));
        routes.put("card/contact", r -> obj("code", 200, "message", "ok",
                "data", obj("customerServer", obj("contactPath", url() + "/contact/" + r.param("cardOrg")))));
        routes.put("contact/", r -> page("Data top-up", "Card operator " + r.path.substring("contact/".length())
                + ": top-up plans. No payment is taken here."));
    }

    /** A small plain HTML page. */
    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    private Device visible(String uid, Account a) {
        Device d = device(uid);
        return d != null && (a.userId.equals(d.owner) || d.shares.containsKey(a.userId)) ? d : null;
    }

    private Object owned(HttpExchangeReader r, java.util.function.BiFunction<Account, Device, Object> f) {
        return signedIn(r, a -> {
            Device d = visible(r.param("uid"), a);
            if (d == null) return err(ERR_DEVICE, "device not found");
            if (!a.userId.equals(d.owner)) return err(ERR_PERMISSION, "not the owner");
            return f.apply(a, d);
        });
    }
    // endregion

    // region alarm and system messages
    private void messageRoutes() {
        routes.put("alarm/batchBeforeTime", r -> alarmList(r.param("uid"), Long.MIN_VALUE, parseLong(r.param("time")),
                r.intParam("limit", 500), true));
        routes.put("alarm/batchAfterTime", r -> alarmList(r.param("uid"), parseLong(r.param("time")), Long.MAX_VALUE,
                r.intParam("limit", 500), false));
        routes.put("alarm/history", r -> alarmList(r.param("uid"), Long.MIN_VALUE, parseLong(r.param("time")), 20, true));
        routes.put("alarm/last", r -> alarmList(r.param("uid"), Long.MIN_VALUE, Long.MAX_VALUE, 20, true));
        routes.put("alarm/deleteById", r -> { alarms.removeIf(m -> ids(r).contains(m.get("id").getAsString())); return ok(null); });
        routes.put("alarm/deleteByUid", r -> { alarms.removeIf(m -> ids(r).contains(m.get("uid").getAsString())); return ok(null); });
        routes.put("alarm/readById", r -> markRead(ids(r), "id"));
        routes.put("alarm/readByUid", r -> markRead(ids(r), "uid"));
        routes.put("message/system/list", r -> signedIn(r, a -> {
            JsonObject req = r.json == null ? new JsonObject() : r.json.getAsJsonObject();
            int page = firstInt(req, 1, "page", "pageNum", "pageId", "current");
            int size = Math.max(1, firstInt(req, 20, "size", "pageSize", "limit"));
            int from = Math.max(0, (page <= 0 ? 0 : page - 1) * size);
            JsonArray list = new JsonArray();
            a.systemMessages.stream().skip(from).limit(size).forEach(list::add);
            return ok(obj("messages", list, "total", a.systemMessages.size()));
        }));
        routes.put("message/system/read", r -> signedIn(r, a -> {
            int id = firstInt(r.json.getAsJsonObject(), -1, "id", "msgId");
            for (JsonObject m : a.systemMessages) {
                if (m.get("id").getAsInt() == id) {
                    m.addProperty("isRead", 1);
                    return ok(null);
                }
            }
            return err(ERR_PARAM, "no such message");
        }));
    }

    private JsonObject alarmList(String uid, long after, long before, int limit, boolean newestFirst) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : alarms) {
            long t = Long.parseLong(m.get("alarmTime").getAsString());
            if (m.get("uid").getAsString().equals(uid) && t > after && t < before) list.add(m);
        }
        list.sort((x, y) -> Long.compare(Long.parseLong(x.get("alarmTime").getAsString()),
                Long.parseLong(y.get("alarmTime").getAsString())) * (newestFirst ? -1 : 1));
        JsonArray out = new JsonArray();
        list.stream().limit(limit).forEach(m -> out.add(m.deepCopy()));
        return ok(obj("alarmMsgs", out, "ossPrefix", url() + "/files/", "speedServer", ""));
    }

    private JsonObject markRead(List<String> keys, String field) {
        for (JsonObject m : alarms) {
            if (keys.contains(m.get(field).getAsString())) m.addProperty("flagRead", 1);
        }
        return ok(null);
    }

    private static List<String> ids(HttpExchangeReader r) {
        List<String> out = new ArrayList<>();
        if (r.json != null && r.json.isJsonArray()) r.json.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return System.currentTimeMillis();
        }
    }

    private static int firstInt(JsonObject o, int defaultValue, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsInt();
        }
        return defaultValue;
    }
    // endregion

    // region cloud
    private void cloudRoutes() {
        routes.put("cloud/batchRecord", r -> cloudOk(batch(r.param("uid"), r.param("date"))));
        routes.put("cloud/record", r -> cloudOk(batch(r.param("uid"), r.param("date"))));
        routes.put("cloud/monthRecord", r -> {
            Device d = device(r.param("uid"));
            if (d == null) return cloudOk(new JsonArray());
            // one flag a day of the month, 1 on days with clips
            String m = r.param("date").replaceAll("\\D", "");
            JsonArray flags = new JsonArray();
            java.util.Set<Integer> with = new java.util.HashSet<>();
            days(d, m).forEach(e -> with.add(e.getAsInt()));
            int length = java.time.YearMonth.of(Integer.parseInt(m.substring(0, 4)), Integer.parseInt(m.substring(4, 6))).lengthOfMonth();
            for (int day = 1; day <= length; day++) flags.add(with.contains(day) ? 1 : 0);
            return cloudOk(flags);
        });
        routes.put("cloud/devicesPackage", r -> {
            JsonArray list = new JsonArray();
            ids(r).forEach(uid -> list.add(packageJson(uid)));
            return ok(list);
        });
        routes.put("cloud/currentPackage", r -> ok(packageJson(r.param("uid"))));
        routes.put("cloud/checkTrial", r -> ok(0));
        routes.put("cloud/isCloudNew", r -> ok(obj("isCloud", paidCloud.contains(r.param("uid")) ? 1 : 0, "isCloudNew", 0, "sdCardStatus", 1)));
        // 1: a plan runs; 2: none (the app offers to open one)
        routes.put("cloud/status", r -> ok(obj("cloudStatus", paidCloud.contains(r.param("uid")) ? 1 : 2)));
        routes.put("cloud/orderTrial", r -> ok(null));
        JsonArray plans = new JsonArray();
        plans.add(obj("id", 1, "name", "7-day cloud", "cloudDay", 7, "price", "2.99"));
        routes.put("cloud/packages", r -> ok(plans));
        // Cloud plans are paid: the stand-in takes no payment, so no order is ever paid.
        routes.put("cloud/order/create", r -> ok(obj("orderNo", "O" + newId(), "payInfo", "")));
        routes.put("cloud/order/payResult", r -> ok(obj("orderNo", str(r.json.getAsJsonObject(), "orderNo"), "isPay", 0)));
        routes.put("cloud/order/list", r -> ok(obj("total", 0, "records", new JsonArray())));
        // the clips' bytes in the store (a stand-in clip: its name)
        routes.put("records/", r -> r.path.getBytes(StandardCharsets.UTF_8));
        routes.put("files/", r -> file(r.path.substring("files/".length())));
    }

    /** Where the clips are stored and, per uid of the comma-joined list, its clips of the day. */
    private JsonObject batch(String uids, String date) {
        JsonArray files = new JsonArray();
        for (String uid : uids.split(",")) files.add(clips(device(uid), date));
        JsonArray servers = new JsonArray();
        servers.add(obj("cloudServerId", 1, "serverType", 1, "endPoint", url(), "bucket", "records",
                "signVersion", 4, "signRegion", "local", "accessKeyId", "stand-in", "accessSecretKey", "stand-in",
                "oosVersion", 1, "pathStyle", 1, "speedServer", "", "protocol", "http"));
        return obj("type", 1, "serverInfo", url(), "cloudServer", servers, "recordFile", files);
    }

    private JsonObject packageJson(String uid) {
        if (!paidCloud.contains(uid)) return obj("uid", uid);
        return obj("uid", uid, "packageId", 1, "packageName", "7-day cloud", "cloudDay", 7, "packageDeadline", "2099-12-31");
    }

    /** The device's clips on the day (any format holding yyyyMMdd digits). */
    private JsonArray clips(Device d, String date) {
        JsonArray out = new JsonArray();
        String day = date.replaceAll("\\D", "");
        if (d == null || day.length() < 8) return out;
        LocalDate ld = LocalDate.of(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)),
                Integer.parseInt(day.substring(6, 8)));
        long start = ld.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (long[] clip : d.clips) {
            if (clip[0] >= start && clip[0] < start + 24 * 3600_000L) {
                out.add(obj("beginTime", clip[0], "endTime", clip[1], "filePath", d.uid + "/" + clip[0] + ".ts",
                        "serverId", 1, "type", 1));
            }
        }
        return out;
    }
    // endregion

    // region cameras (relay)
    private void cameraRoutes() {
        routes.put("ipc/transmit", r -> {
            Device d = device(r.param("uid"));
            if (d == null || !d.online) {
                JsonObject o = new JsonObject();
                o.addProperty("result", 0);
                return o;
            }
            JsonObject msg = JsonParser.parseString(r.param("msg")).getAsJsonObject();
            String type = str(msg, "type");
            JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
            if ("set".equals(str(msg, "method"))) {
                for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                    JsonElement v = e.getValue();
                    // Nested settings are kept as the JSON text the camera reports them in.
                    d.settings.put(e.getKey(), v.isJsonPrimitive() ? v : new com.google.gson.JsonPrimitive(v.toString()));
                }
                if ("sd_format".equals(type)) d.settings.put("sd_free_size_mb", setting(d, "sd_total_size_mb"));
                return relay(0, null);
            }
            if ("queryrec_bymonth".equals(type)) {
                JsonObject res = new JsonObject();
                res.add("queryrec_bymonth", days(d, str(data, "queryrec_bymonth")));
                return relay(0, res);
            }
            if ("dev_activebind".equals(type)) return relay(setting(d, type).getAsInt(), null);
            JsonObject res = new JsonObject();
            res.add(type, setting(d, type));
            return relay(0, res);
        });
        routes.put("ipc/uploadParam", r -> {
            JsonObject req = r.json.getAsJsonObject();
            Device d = device(str(req, "uid"));
            if (d == null) return err(ERR_DEVICE, "device not found");
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(k -> data.add(k.getAsString(), setting(d, k.getAsString())));
            }
            return ok(data);
        });
        routes.put("ipc/online", r -> new com.google.gson.JsonPrimitive(device(r.param("uid")) == null ? 0 : 1));
        routes.put("ipc/wakeupStatus", r -> new com.google.gson.JsonPrimitive(device(r.param("uid")) == null ? 0 : 1));
        routes.put("ipc/reboot", r -> relay(0, null));
        routes.put("ipc/wakeup", r -> relay(0, null));
        routes.put("ipc/callList", r -> {
            Device d = device(r.param("uid"));
            JsonArray list = d == null ? null : d.callKeys.get(r.param("keypad"));
            return ok(obj("uid", r.param("uid"), "keypad", r.param("keypad"), "callSettings", list == null ? new JsonArray() : list));
        });
        // The cameras' DDNS lookups (com.selvenex.ipcam.http.HttpApiClient): the relay a camera is
        // connected to is this server, so the camera stand-in's link check reaches it. The two
        // relay lookups answer raw text (byte[] bodies go out as they are).
        routes.put("getDeviceInfo", r -> device(r.param("uid")) == null ? obj("result", 0)
                : obj("result", 1, "device", obj("status", 1, "linkTypeId", 2, "ip", "127.0.0.1",
                        "port", server.getAddress().getPort()), "server", obj("stun", "127.0.0.1:13478", "turn", "")));
        routes.put("getTcpServer", r -> device(r.param("uid")) == null ? null
                : ("{result=ok}127.0.0.1:" + server.getAddress().getPort()).getBytes(StandardCharsets.UTF_8));
        // the caller adds back what the first port had above 9999
        routes.put("getTcpInfo", r -> device(r.param("uid")) == null ? null
                : ("127.0.0.1:" + Math.min(server.getAddress().getPort(), 9999)).getBytes(StandardCharsets.UTF_8));
        // the whole list of one key of one camera, as the users it is to call
        routes.put("call/setList", r -> {
            JsonArray reqs = r.json.getAsJsonArray();
            Device d = reqs.size() == 0 ? null : device(str(reqs.get(0).getAsJsonObject(), "uid"));
            if (d == null) return err(ERR_DEVICE, "device not found");
            JsonArray list = new JsonArray();
            for (JsonElement e : reqs) {
                JsonObject q = e.getAsJsonObject();
                JsonObject share = d.shares.get(str(q, "userId"));
                list.add(obj("id", newId(), "phone", str(q, "phone"), "userId", str(q, "userId"),
                        "remarkName", share == null ? "" : str(share, "remarkName")));
            }
            d.callKeys.put(str(reqs.get(0).getAsJsonObject(), "keypad"), list);
            return ok(null);
        });
        // status 1 answers the ringing call; 2 (refused) and 3 (hung up) end it
        routes.put("call/answer", r -> {
            if (r.intParam("status", 0) == 1) calls.put(r.param("did"), r.param("phone"));
            else calls.remove(r.param("did"));
            return ok(null);
        });
        routes.put("call/device", r -> { calls.put(r.param("did"), r.param("phone")); return ok(null); });
        routes.put("call/status", r -> ok(callStatus(r.param("did"), r.param("phone"))));
        routes.put("device/screenBackgrounds", r -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < 3; i++) list.add(obj("id", i, "path", url() + "/files/screen/" + i + ".jpg", "isEnable", 0));
            return ok(obj("list", list));
        });
        routes.put("preset/list", r -> {
            Device d = device(r.param("uid"));
            JsonArray list = new JsonArray();
            if (d != null) d.presets.forEach(list::add);
            return ok(obj("records", list));
        });
        routes.put("preset/add", r -> {
            Device d = device(r.param("uid"));
            if (d == null) return err(ERR_DEVICE, "device not found");
            String path = "preset/" + d.uid + "/" + r.param("index") + ".jpg";
            if (r.files.containsKey("file")) uploads.put(path, r.files.get("file"));
            d.presets.add(obj("id", nextId++, "uid", d.uid, "name", r.param("name"), "presetIndex", r.intParam("index", 0),
                    "picPath", url() + "/files/" + path, "isDefault", 0));
            return ok(null);
        });
        routes.put("preset/updateName", r -> preset(r, p -> p.addProperty("name", str(r.json.getAsJsonObject(), "name"))));
        routes.put("preset/updateDefault", r -> preset(r, p -> p.addProperty("isDefault", firstInt(r.json.getAsJsonObject(), 0, "isDefault"))));
        routes.put("preset/delete", r -> {
            JsonObject req = r.json.getAsJsonObject();
            Device d = device(str(req, "uid"));
            if (d == null) return err(ERR_DEVICE, "device not found");
            int index = firstInt(req, -1, "index", "presetIndex");
            d.presets.removeIf(p -> p.get("presetIndex").getAsInt() == index);
            return ok(null);
        });
    }

    private Object preset(HttpExchangeReader r, java.util.function.Consumer<JsonObject> change) {
        JsonObject req = r.json.getAsJsonObject();
        Device d = device(str(req, "uid"));
        int index = firstInt(req, -1, "index", "presetIndex");
        if (d != null) {
            for (JsonObject p : d.presets) {
                if (p.get("presetIndex").getAsInt() == index) {
                    change.accept(p);
                    return ok(null);
                }
            }
        }
        return err(ERR_PARAM, "no such preset");
    }

    /** Days of the month (yyyyMM digits in the query) with SD-card recordings: the days of the device's clips. */
    private static JsonArray days(Device d, String month) {
        JsonArray days = new JsonArray();
        String m = month.replaceAll("\\D", "");
        Calendar c = Calendar.getInstance();
        java.util.TreeSet<Integer> set = new java.util.TreeSet<>();
        for (long[] clip : d.clips) {
            c.setTimeInMillis(clip[0]);
            String ym = String.format("%04d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            if (m.startsWith(ym)) set.add(c.get(Calendar.DAY_OF_MONTH));
        }
        set.forEach(days::add);
        return days;
    }
    // endregion
}
