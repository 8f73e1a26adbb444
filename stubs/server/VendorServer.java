/*
 * Stand-in for the vendor's HTTP API, not the real server: a small program on the JDK's own
 * com.sun.net.httpserver that serves, on 127.0.0.1 only, the paths the app calls. It is run on this
 * machine beside the app and is not part of the app build.
 *
 *   java stubs/server/VendorServer.java --port 18080 --data stubs/server/data [--store DIR]
 *
 * It prints "vendor server listening on http://127.0.0.1:PORT/" once ready (--port 0 picks a free
 * port). Point the app's settings at it (one server holds all four bases):
 *   Api.BASE_API = "http://127.0.0.1:PORT/"             (or -Dvalledor.api.base=..., IceService)
 *   RtkHttpConfig.ACCM_URL = "http://127.0.0.1:PORT/"   (or -Dvalledor.accm.url=..., RtkService)
 *   AppSetting.Inst().getServerAPIs().setHost("http://127.0.0.1:PORT")   (HttpUtil paths)
 *   UrlConstants.BASE_URL = "http://127.0.0.1:PORT"     (UpgradeUtils, NetWorkUtils.isSurfing)
 *
 * Real work: RSA key exchange (a fresh 2048-bit pair per start; the AES key each device uploads is
 * kept per sn/uid and decrypts its "encrypt=" request bodies), uploads kept in <store>/uploads.log,
 * base-station list from <data>/basestations.json (distance from the device's last uploaded
 * position), upgrade offers from <data>/upgrade.json with the files served from <data>/files/.
 * Accounts, purchases and activation are always refused / unpaid: no key or account is handed out.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VendorServer {
    /** BaseResponse / IceResponseCode values the app reads. */
    static final int SUCCESS = 100, SYSTEM_REFUSE = 301, PARAM_ERROR = 202, TOKEN_INVALID = 205,
            NO_QIANXUN_ACCOUNT_AVAILABLE = 3, NOT_PURCHASE_QIANXUN_ACCOUNT = 4, UPGRADE_LAST_VERSION = 5001;
    /** RtkResponseCode values. */
    static final int RTK_SUCCESS = 100, RTK_DEV_NOT_ACTIVATED = 306, RTK_ACCOUNT_AUTHORIZATION_OVERDUE = 302;

    private final File dataDir;
    private final File storeDir;
    private final KeyPair rsa = newRsaKeyPair();
    /** "sn/uid" -> {key, iv} uploaded by that device */
    private final Map<String, String[]> aesKeys = new ConcurrentHashMap<>();
    /** device sn -> {lat, lon} from its last status upload */
    private final Map<String, double[]> positions = new ConcurrentHashMap<>();
    private HttpServer server;

    public VendorServer(File dataDir, File storeDir) throws Exception {
        this.dataDir = dataDir;
        this.storeDir = storeDir;
        storeDir.mkdirs();
    }

    public static void main(String[] args) throws Exception {
        int port = 18080;
        File data = new File("stubs/server/data");
        File store = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = new File(args[i + 1]); break;
                case "--store": store = new File(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (store == null) {
            store = Files.createTempDirectory("vendor-server").toFile();
        }
        new VendorServer(data, store).start(port);
    }

    /** Listens on 127.0.0.1:port (0 = a free port); returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        int p = server.getAddress().getPort();
        log("vendor server listening on http://127.0.0.1:" + p + "/ data=" + dataDir + " store=" + storeDir);
        return p;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String sn = ex.getRequestHeaders().getFirst("sn");
            String uid = ex.getRequestHeaders().getFirst("uid");
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + (sn != null ? " sn=" + sn + " uid=" + uid : "")
                    + (body.length > 0 ? " (" + body.length + " bytes " + type + ")" : ""));
            Map<String, String> form = type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            if (form.containsKey("encrypt")) {
                // RequestEncryptInterceptor: encrypt=Base64(AES-256-CBC(original body))
                String plain = decrypt(sn, uid, form.get("encrypt"));
                if (plain == null) {
                    json(ex, envelope(TOKEN_INVALID, "no AES key for this device", "null"));
                    return;
                }
                log("  decrypted body: " + plain);
                form = parseForm(plain);
            }
            route(ex, path, query, form, body, sn, uid);
        } catch (Exception e) {
            log("  error: " + e);
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> query, Map<String, String> form,
                       byte[] body, String sn, String uid) throws Exception {
        switch (path) {
            case "/":   // NetWorkUtils.isSurfing: HEAD on UrlConstants.BASE_URL
                send(ex, 200, "text/plain", new byte[0]);
                return;

            // ---- key exchange (IceService.obtainServerRsaPublicKey / uploadAesKey)
            case "/pubKey":
                json(ex, envelope(SUCCESS, "success", "{\"pubKey\":\""
                        + Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()) + "\"}"));
                return;
            case "/aesKey": {
                String[] key = form.get("aes") == null ? null : unwrapAesKey(form.get("aes"));
                if (sn == null || uid == null || key == null) {
                    json(ex, envelope(PARAM_ERROR, "param error", "null"));
                    return;
                }
                aesKeys.put(sn + "/" + uid, key);
                log("  kept AES key of sn=" + sn + " uid=" + uid);
                json(ex, envelope(SUCCESS, "success", "null"));
                return;
            }

            // ---- uploads: kept and printed
            case "/device/base":     // HttpUtil.Get ?data=sn,uid,model,driverSw,plateSw,board
                keep(path, query.get("data"));
                json(ex, envelope(SUCCESS, "success", "null"));
                return;
            case "/device/status": { // ?data=sn,lon,lat,alt,speed,azimuth,sats,status,delay,volt,cpuTemp,auto,0
                String data = query.get("data");
                keep(path, data);
                String[] f = data == null ? new String[0] : data.split(",");
                if (f.length > 2) {
                    try {
                        positions.put(f[0], new double[]{Double.parseDouble(f[2]), Double.parseDouble(f[1])});
                    } catch (NumberFormatException ignored) {
                    }
                }
                json(ex, envelope(SUCCESS, "success", "null"));
                return;
            }
            case "/device/base2":    // IceService.uploadDeviceInfo (form fields)
                keep(path, "sn=" + sn + " " + form);
                json(ex, envelope(SUCCESS, "success", "\"ok\""));
                return;
            case "/device/photo": {  // IceService.uploadImg (multipart, stored as received)
                File f = new File(storeDir, "photo-" + System.currentTimeMillis() + ".multipart");
                Files.write(f.toPath(), body);
                keep(path, f.getName() + " " + body.length + " bytes");
                json(ex, envelope(SUCCESS, "success", "null"));
                return;
            }

            // ---- base-station list (a bare JSON array of NetworkBaseStation)
            case "/basestation/select":
                json(ex, baseStations(query.get("sn")));
                return;

            // ---- upgrade information
            case "/apk": {           // AppUpgrade.CheckUpgrade: flat object, no "url" = no upgrade
                Map<String, String> e = newestApp(query.get("package"), query.get("vercode"));
                json(ex, e != null ? upgradeJson(ex, e) : envelope(UPGRADE_LAST_VERSION, "last version", "null"));
                return;
            }
            case "/apk2": {          // IceService.checkAppUpgrade: BaseResponse<UpgradeInfo>
                Map<String, String> e = newestApp(query.get("package"), query.get("vercode"));
                json(ex, e != null ? envelope(SUCCESS, "success", upgradeJson(ex, e))
                        : envelope(UPGRADE_LAST_VERSION, "last version", "null"));
                return;
            }
            case "/APK": {           // UpgradeUtils / UrlUtils: {"data":{"versionCode":..}}
                Map<String, String> e = newestApp(query.get("package"), query.get("vercode"));
                json(ex, "{\"data\":" + (e != null ? upgradeJson(ex, e) : "null") + "}");
                return;
            }
            case "/firmware": {      // FirmwareUpgrade.CheckUpgrade: ?model&version&type (1 plate, 3 driver)
                Map<String, String> e = newestFirmware(query.get("type"), query.get("model"), query.get("version"));
                json(ex, e != null ? upgradeJson(ex, e) : envelope(UPGRADE_LAST_VERSION, "last version", "null"));
                return;
            }

            // ---- accounts, purchases, activation: always refused / unpaid
            case "/CDKEY":           // ActivationCDK: no "cdk" field = not activated
            case "/CDKEY2":          // IceService.activeP (@Cipher)
                log("  activation refused: sn=" + (sn != null ? sn : query.get("sn")));
                json(ex, envelope(SYSTEM_REFUSE, "activation refused", "null"));
                return;
            case "/qxnet":           // IceService.obtainIceQx
                json(ex, envelope(NOT_PURCHASE_QIANXUN_ACCOUNT, "Qianxun account not purchased", "null"));
                return;
            case "/api/qxnet/release":
                json(ex, envelope(NO_QIANXUN_ACCOUNT_AVAILABLE, "no Qianxun account held", "null"));
                return;
            case "/api/qrCode":      // StepTipsDialog payment QR code
                log("  payment refused");
                send(ex, 403, "text/plain", "payments are not served".getBytes(StandardCharsets.UTF_8));
                return;
            case "/api/deviceregister":
            case "/api/devicelogin": // CloudDevice: status != 0 is a refusal
                json(ex, "{\"status\":" + SYSTEM_REFUSE + ",\"msg\":\"refused\"}");
                return;
            case "/api/pntp":        // RtkService.obtainInitKey: today's date, as the init flow needs
                json(ex, "{\"code\":" + RTK_SUCCESS + ",\"date\":\"" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                        + "\",\"rand\":" + (System.nanoTime() & 0x7fffffff) + "}");
                return;
            case "/api/devinit":     // RtkService.initDevice: device not activated, no sign
                log("  RTK device init refused: " + new String(body, StandardCharsets.UTF_8));
                json(ex, "{\"code\":" + RTK_DEV_NOT_ACTIVATED + ",\"sign\":null}");
                return;
            case "/api/nrtk":        // RtkService.obtainRtkAccount: unpaid, no account
                log("  RTK account refused: " + new String(body, StandardCharsets.UTF_8));
                json(ex, "{\"code\":" + RTK_ACCOUNT_AUTHORIZATION_OVERDUE + ",\"message\":\"not paid\","
                        + "\"secret\":null,\"account\":null,\"ts\":" + System.currentTimeMillis() / 1000 + "}");
                return;

            default:
                if (path.startsWith("/files/")) {   // upgrade downloads (HttpUtil.DownloadFile, IceService.download)
                    File f = new File(new File(dataDir, "files"), new File(path.substring(7)).getName());
                    if (f.isFile()) {
                        send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                        return;
                    }
                }
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- key exchange

    private static KeyPair newRsaKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** aes field: URL-encoded Base64 of RSA/ECB/PKCS1 blocks holding the JSON {"key":..,"iv":..}. */
    private String[] unwrapAesKey(String aes) throws Exception {
        String b64 = aes.indexOf('%') >= 0 ? URLDecoder.decode(aes, "UTF-8") : aes;
        byte[] wrapped = Base64.getMimeDecoder().decode(b64);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        int block = (((RSAPublicKey) rsa.getPublic()).getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < wrapped.length; off += block) {
            out.write(cipher.doFinal(wrapped, off, Math.min(block, wrapped.length - off)));
        }
        Map<String, String> json = flatJson(new String(out.toByteArray(), StandardCharsets.UTF_8));
        String key = json.get("key"), iv = json.get("iv");
        return key != null && key.length() == 32 && iv != null && iv.length() == 16 ? new String[]{key, iv} : null;
    }

    private String decrypt(String sn, String uid, String base64) {
        String[] key = aesKeys.get(sn + "/" + uid);
        if (key == null) {
            log("  no AES key for sn=" + sn + " uid=" + uid);
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key[0].getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(key[1].getBytes(StandardCharsets.US_ASCII)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            log("  decrypt failed: " + e);
            return null;
        }
    }

    // ---------------------------------------------------------------- data files

    /** basestations.json: [{"sn":..,"lat":..,"lon":..,"quality":..}], nearest first. */
    private String baseStations(String deviceSn) throws IOException {
        double[] at = deviceSn == null ? null : positions.get(deviceSn);
        List<Map<String, String>> list = readEntries("basestations.json");
        List<double[]> order = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> s = list.get(i);
            double d = number(s.get("distance"), 0);
            if (at != null && s.containsKey("lat") && s.containsKey("lon")) {
                d = metres(at[0], at[1], number(s.get("lat"), 0), number(s.get("lon"), 0));
            }
            order.add(new double[]{d, i});
        }
        order.sort((a, b) -> Double.compare(a[0], b[0]));
        StringBuilder sb = new StringBuilder("[");
        for (double[] o : order) {
            Map<String, String> s = list.get((int) o[1]);
            sb.append(sb.length() > 1 ? "," : "").append("{\"sn\":").append(quote(s.get("sn")))
                    .append(",\"distance\":").append(Math.round(o[0])).append(",\"quality\":")
                    .append((long) number(s.get("quality"), 0)).append('}');
        }
        return sb.append(']').toString();
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** upgrade.json app entry {"package","versionCode","versionName","file"} newer than vercode; its file must exist. */
    private Map<String, String> newestApp(String pkg, String vercode) throws IOException {
        Map<String, String> best = null;
        for (Map<String, String> e : readEntries("upgrade.json")) {
            if (pkg != null && pkg.equals(e.get("package")) && fileOf(e).isFile()
                    && number(e.get("versionCode"), 0) > number(vercode, Long.MAX_VALUE)
                    && (best == null || number(e.get("versionCode"), 0) > number(best.get("versionCode"), 0))) {
                best = e;
            }
        }
        return best;
    }

    /** upgrade.json firmware entry {"type","model","versionName","versionCode","file"} newer than version. */
    private Map<String, String> newestFirmware(String type, String model, String version) throws IOException {
        Map<String, String> best = null;
        for (Map<String, String> e : readEntries("upgrade.json")) {
            if (type != null && type.equals(e.get("type")) && model != null && model.equals(e.get("model"))
                    && fileOf(e).isFile() && compareVersions(e.get("versionName"), version) > 0
                    && (best == null || compareVersions(e.get("versionName"), best.get("versionName")) > 0)) {
                best = e;
            }
        }
        return best;
    }

    /** The reply AppUpgrade / FirmwareUpgrade read: url (on this server), versionName, versionCode, name, size. */
    private String upgradeJson(HttpExchange ex, Map<String, String> e) {
        File f = fileOf(e);
        String host = ex.getRequestHeaders().getFirst("Host");
        return "{\"url\":" + quote("http://" + host + "/files/" + f.getName())
                + ",\"versionName\":" + quote(e.get("versionName"))
                + ",\"versionCode\":" + (long) number(e.get("versionCode"), 0)
                + ",\"name\":" + quote(f.getName()) + ",\"size\":" + f.length() + "}";
    }

    private File fileOf(Map<String, String> e) {
        return new File(new File(dataDir, "files"), new File(String.valueOf(e.get("file"))).getName());
    }

    /** Compares the digit groups of two versions ("V1.2.10" > "V1.2.9"); missing groups count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.replaceAll("^\\D+|\\D+$", "").split("\\D+");
        String[] y = b == null ? new String[0] : b.replaceAll("^\\D+|\\D+$", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- small helpers

    private synchronized void keep(String what, String data) throws IOException {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + what + " " + data + "\n";
        try (FileOutputStream out = new FileOutputStream(new File(storeDir, "uploads.log"), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }
        log("  upload " + what + " " + data);
    }

    /** The flat objects of a JSON array file (values kept as text; nested objects are not used). */
    private List<Map<String, String>> readEntries(String name) throws IOException {
        List<Map<String, String>> list = new ArrayList<>();
        File f = new File(dataDir, name);
        if (f.isFile()) {
            Matcher m = Pattern.compile("\\{[^{}]*\\}").matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                list.add(flatJson(m.group()));
            }
        }
        return list;
    }

    private static final Pattern MEMBER = Pattern.compile(
            "\"([^\"]+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([-+0-9.eE]+|true|false))");

    static Map<String, String> flatJson(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        Matcher m = MEMBER.matcher(json);
        while (m.find()) {
            map.put(m.group(1), m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3));
        }
        return map;
    }

    private static double number(String s, double fallback) {
        try {
            return s == null ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String quote(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String envelope(int code, String msg, String dataJson) {
        return "{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":" + dataJson + "}";
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private void json(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        log("  -> " + status + " " + (type.startsWith("application/json") ? new String(bytes, StandardCharsets.UTF_8)
                : bytes.length + " bytes"));
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    private static void log(String s) {
        System.out.println("[vendor " + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + "] " + s);
        System.out.flush();
    }
}
