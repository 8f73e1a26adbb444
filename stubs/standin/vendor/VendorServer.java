/*
 * Stand-in for the vendor's HTTP API (the app's server is not reachable here): a small program on the
 * JDK's own HTTP server that serves the paths the app calls (IceService on Api.BASE_API, the
 * AppSetting host's paths used through HttpUtil, and RtkService on RtkHttpConfig.ACCM_URL).
 *
 * Real work: the key exchange (a fresh RSA-2048 pair per start; GET pubKey hands out the public key,
 * POST aesKey's RSA-wrapped AES key is decrypted and kept per device SN, and any request body of the
 * form "encrypt=..." is then decrypted with it and logged); status and device uploads are kept in
 * <store>/uploads.log and shown in the log; photos are stored; the base-station list and upgrade
 * information come from data files in <data>: basestations.json (a JSON array of
 * {"sn","distance","quality"}), apk.json ({"versionCode","versionName","name","size","url"}, offered
 * by apk2/apk only to a lower vercode), firmware.json (served as is) and files/ (served as /files/NAME).
 *
 * Accounts, purchases and activation are always refused / unpaid: CDKEY and CDKEY2 never give a key,
 * qxnet answers "not purchased", the payment QR code and alipay are refused, the RTK account server
 * (api/devinit, api/nrtk) answers "not activated" / "not paid", device register/login are refused.
 *
 * Run: java standin.vendor.VendorServer [--port 8088] [--data DIR] [--store DIR]
 * then point the app at it: -Dvalledor.api.base=http://127.0.0.1:8088/ (Api.BASE_API),
 * -Dvalledor.accm.url=http://127.0.0.1:8088/ (RtkHttpConfig.ACCM_URL) and
 * AppSetting.Inst().getServerAPIs().setHost("http://127.0.0.1:8088").
 */
package standin.vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class VendorServer {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File dataDir;
    private final File storeDir;
    private final KeyPair rsa;
    private final String publicKeyBase64;
    /** sn -> {key, iv} of the AES key the device uploaded */
    private final Map<String, String[]> aesKeys = new ConcurrentHashMap<>();
    private final PrintStream log;
    private HttpServer server;

    public VendorServer(File dataDir, File storeDir, PrintStream log) throws Exception {
        this.dataDir = dataDir;
        this.storeDir = storeDir;
        this.log = log;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, new SecureRandom());
        rsa = generator.generateKeyPair();
        publicKeyBase64 = Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
        storeDir.mkdirs();
    }

    public static void main(String[] args) throws Exception {
        int port = 8088;
        File data = new File("data");
        File store = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) port = Integer.parseInt(args[i + 1]);
            else if ("--data".equals(args[i])) data = new File(args[i + 1]);
            else if ("--store".equals(args[i])) store = new File(args[i + 1]);
        }
        VendorServer s = new VendorServer(data, store != null ? store : new File(data, "uploads"), System.out);
        s.start(port);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        int p = server.getAddress().getPort();
        log("listening on http://127.0.0.1:" + p + "/ data=" + dataDir + " store=" + storeDir);
        return p;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The AES key ({key, iv}) the device with this SN uploaded, or null. */
    public String[] aesKeyOf(String sn) {
        return aesKeys.get(sn);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String sn = header(ex, "sn");
            String contentType = header(ex, "Content-Type");
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + (sn != null ? " sn=" + sn : "")
                    + (body.length > 0 ? " body=" + body.length + " bytes" : ""));
            Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, UTF8)) : new LinkedHashMap<String, String>();
            if (form.containsKey("encrypt")) {
                String plain = decryptBody(sn, form.get("encrypt"));
                log("  encrypted body from sn=" + sn + " decrypts to: " + plain);
                form = plain != null ? parseForm(plain) : form;
            }
            route(ex, path, query, form, body, sn);
        } catch (Exception e) {
            log("  error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> query, Map<String, String> form,
                       byte[] body, String sn) throws Exception {
        switch (path) {
            // ---- key exchange
            case "/pubKey":
                json(ex, response(100, "success", "{\"pubKey\":\"" + publicKeyBase64 + "\"}"));
                return;
            case "/aesKey": {
                String aes = form.get("aes");
                String[] key = aes == null ? null : unwrapAesKey(aes);
                if (sn == null || key == null) {
                    log("  AES key upload refused (no sn or undecryptable key)");
                    json(ex, response(202, "param error", "null"));
                    return;
                }
                aesKeys.put(sn, key);
                log("  AES key of sn=" + sn + " kept (key " + key[0].length() + " chars, iv " + key[1].length() + " chars)");
                json(ex, response(100, "success", "null"));
                return;
            }
            // ---- uploads: kept and logged
            case "/device/base2":
                keep("device/base2", sn, form.toString());
                json(ex, response(100, "success", "\"ok\""));
                return;
            case "/device/base":
            case "/device/status":
                keep(path.substring(1), query.get("sn"), query.get("data"));
                send(ex, 200, "text/plain", "ok");
                return;
            case "/device/photo": {
                File f = new File(storeDir, "photo-" + System.currentTimeMillis() + ".bin");
                Files.write(f.toPath(), body);
                keep("device/photo", sn, f.getName() + " (" + body.length + " bytes)");
                json(ex, response(100, "success", "\"ok\""));
                return;
            }
            // ---- data files
            case "/basestation/select":
                json(ex, readData("basestations.json", "[]"));
                return;
            case "/apk2": {
                String upgrade = readData("apk.json", null);
                if (upgrade == null || !newer(upgrade, query.get("vercode"))) {
                    json(ex, response(5001, "upgrade version is last version", "null"));
                } else {
                    json(ex, response(100, "success", upgrade));
                }
                return;
            }
            case "/apk": {
                String upgrade = readData("apk.json", null);
                json(ex, upgrade != null && newer(upgrade, query.get("vercode")) ? upgrade : "{}");
                return;
            }
            case "/firmware":
                json(ex, readData("firmware.json", "{}"));
                return;
            // ---- accounts, purchases, activation: always refused / unpaid
            case "/CDKEY":
            case "/CDKEY2":
                log("  activation refused for sn=" + (sn != null ? sn : query.get("sn")));
                json(ex, response(301, "activation refused", "null"));
                return;
            case "/qxnet":
                json(ex, response(4, "Qianxun account not purchased", "null"));
                return;
            case "/api/qxnet/release":
                json(ex, response(3, "no Qianxun account available", "null"));
                return;
            case "/qxnet/price":
                json(ex, "[]");
                return;
            case "/api/qrCode":
            case "/alipay":
                log("  purchase refused");
                send(ex, 403, "text/plain", "purchases are not served");
                return;
            case "/api/deviceregister":
            case "/api/devicelogin":
                json(ex, "{\"status\":1,\"msg\":\"refused\"}");
                return;
            case "/api/pntp":
                json(ex, "{\"code\":100,\"date\":\"" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                        + "\",\"rand\":" + (new SecureRandom().nextInt() & 0x7fffffff) + "}");
                return;
            case "/api/devinit":
                log("  RTK device init refused: not activated");
                json(ex, "{\"code\":306,\"sign\":null}");
                return;
            case "/api/nrtk":
                log("  RTK account refused: not paid");
                json(ex, "{\"code\":302,\"message\":\"not paid\",\"secret\":null,\"account\":null,\"ts\":"
                        + System.currentTimeMillis() / 1000 + "}");
                return;
            default:
                if (path.startsWith("/files/")) {
                    File f = new File(new File(dataDir, "files"), new File(path.substring(7)).getName());
                    if (f.isFile()) {
                        send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                        return;
                    }
                }
                send(ex, 404, "text/plain", "not found");
        }
    }

    private static String response(int code, String msg, String dataJson) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + dataJson + "}";
    }

    /** "aes" form field: URL-encoded Base64 of the RSA-wrapped JSON {"key":..,"iv":..}. */
    private String[] unwrapAesKey(String aes) {
        try {
            String b64 = aes.indexOf('%') >= 0 ? URLDecoder.decode(aes, "UTF-8") : aes;
            byte[] wrapped = Base64.getMimeDecoder().decode(b64);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            int block = 256;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < wrapped.length; off += block) {
                out.write(cipher.doFinal(wrapped, off, Math.min(block, wrapped.length - off)));
            }
            String json = new String(out.toByteArray(), UTF8);
            String key = jsonString(json, "key");
            String iv = jsonString(json, "iv");
            return key != null && iv != null ? new String[]{key, iv} : null;
        } catch (Exception e) {
            log("  AES key unwrap failed: " + e);
            return null;
        }
    }

    /** AES-256-CBC with the device's uploaded key; input is the (form-decoded) Base64 text. */
    private String decryptBody(String sn, String base64) {
        String[] key = sn == null ? null : aesKeys.get(sn);
        if (key == null) {
            log("  no AES key for sn=" + sn);
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key[0].getBytes("US-ASCII"), "AES"),
                    new IvParameterSpec(key[1].getBytes("US-ASCII")));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), UTF8);
        } catch (Exception e) {
            log("  decrypt failed: " + e);
            return null;
        }
    }

    private boolean newer(String upgradeJson, String vercode) {
        String v = jsonNumber(upgradeJson, "versionCode");
        try {
            return v != null && (vercode == null || Long.parseLong(v) > Long.parseLong(vercode.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private synchronized void keep(String what, String sn, String data) throws IOException {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + what
                + " sn=" + sn + " " + data + "\n";
        try (FileOutputStream out = new FileOutputStream(new File(storeDir, "uploads.log"), true)) {
            out.write(line.getBytes(UTF8));
        }
        log("  kept upload: " + line.trim());
    }

    private String readData(String name, String fallback) throws IOException {
        File f = new File(dataDir, name);
        return f.isFile() ? new String(Files.readAllBytes(f.toPath()), UTF8) : fallback;
    }

    private static String jsonString(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static String jsonNumber(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?(-?\\d+)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            map.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void json(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json);
    }

    private void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(UTF8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        log("  -> " + status + " " + (type.startsWith("application/octet") ? bytes.length + " bytes"
                : new String(bytes, UTF8)));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void log(String s) {
        log.println("[vendor-standin " + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + "] " + s);
        log.flush();
    }
}
