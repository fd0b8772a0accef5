// Stand-in for the app's backend: a small HTTP server (JDK HttpServer + Gson, state in memory,
// catalogue from seed.json beside this file) answering every call the app makes, on 127.0.0.1.
// Start alone: java -cp <gson.jar> stubs/com/cynonor/slg/server/StandInServer.java (port 18080).
package com.cynonor.slg.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    /** Asset record types that take points out (listed with "-"); every other type brings them in. */
    private static final Set<Integer> PAY_TYPES = Set.of(9, 17, 18, 21, 25, 28);
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new HashMap<>();   // phone -> LoginBean (no token)
    private final Map<String, JsonObject> tokens = new HashMap<>();  // token -> the same LoginBean
    private final Map<String, JsonObject> assets = new HashMap<>();  // userId -> GetOwnAssetBean
    private final Map<String, String> payPasswords = new HashMap<>(); // userId -> pay password
    private final Map<String, String> codes = new HashMap<>();       // phone/type -> code not yet used
    private final Map<String, String> outbox = new HashMap<>();      // phone -> last code sent
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject seed;
    private String base;
    private HttpServer http;
    private ExecutorService pool;

    public static void main(String[] args) throws IOException {
        new StandInServer().start(18080);
    }

    public void start(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        seed = JsonParser.parseString(readSeed().replace("http://127.0.0.1:18080/", base)).getAsJsonObject();
        Matcher m = Pattern.compile("files/([\\w-]+\\.png)").matcher(seed.toString());
        while (m.find()) files.put(m.group(1), placeholder(m.group(1)));
        files.put("app-latest.apk", new byte[64 * 1024]);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        System.out.println("[server] stand-in backend listening on " + base);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The "SMS inbox": the last code sent to this phone number, or null. */
    public synchronized String lastCode(String phone) {
        return outbox.get(phone);
    }

    /** Sets the release the version check announces (seed: latest 1, "1.0.0"). */
    public synchronized void setLatest(int latest, String versionName) {
        seed.getAsJsonObject("release").addProperty("latest", latest);
        seed.getAsJsonObject("release").addProperty("versionName", versionName);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), contentType = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            Object data;
            synchronized (this) {
                data = route(ex, ex.getRequestMethod() + " " + path, raw);
            }
            if (data instanceof byte[]) {
                out = (byte[]) data;
                contentType = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
            } else {
                out = envelope(200, "ok", data);
            }
        } catch (Fail f) {
            status = f.code;
            out = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(HttpExchange ex, String key, byte[] raw) {
        if (key.startsWith("GET files/")) {
            byte[] file = files.get(key.substring(10));
            if (file == null) throw new Fail(404, "文件不存在");
            return file;
        }
        switch (key) {
            case "GET home/banners": return seed.get("banners");
            case "GET home/functions": return seed.get("functions");
            case "GET home/floors": return seed.get("floors");
            case "POST home/floor-goods": {
                JsonObject b = body(ex, raw);
                JsonPrimitive floor = new JsonPrimitive(need(b, "param"));
                if (filter("floors", f -> floor.equals(f.get("operationFloorId"))).size() == 0) throw new Fail(404, "楼层不存在");
                return list("list", filter("goods", g -> g.getAsJsonArray("floors").contains(floor)), b);
            }
            case "POST home/recommend":
                return list("list", filter("goods", g -> g.get("recommend").getAsBoolean()), body(ex, raw));
            case "GET categories": {
                String parent = pairs(ex.getRequestURI().getRawQuery()).getOrDefault("parentId", "0");
                if (!"0".equals(parent) && filter("categories", c -> parent.equals(str(c, "categoryId"))).size() == 0) throw new Fail(404, "分类不存在");
                return filter("categories", c -> parent.equals(str(c, "parentId")));
            }
            case "POST sms/send": {
                JsonObject b = body(ex, raw);
                String phone = phone(b), purpose = need(b, "type");
                if ("3".equals(purpose)) loggedInUser(ex);
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone + "/" + purpose, code);
                outbox.put(phone, code);
                System.out.println("[server] SMS to +" + area(b) + " " + phone + " (type " + purpose + "): " + code);
                return null;
            }
            case "POST user/login": {
                JsonObject b = body(ex, raw);
                String phone = phone(b);
                useCode(phone + "/1", need(b, b.has("verificationCode") ? "verificationCode" : "code"));
                JsonObject u = users.computeIfAbsent(phone, p -> register(p, area(b)));
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                return withToken(u, token);
            }
            case "POST user/logout":
                loggedInUser(ex);
                tokens.remove(ex.getRequestHeaders().getFirst("token"));
                return null;
            case "GET user/counts": {
                JsonObject c = seed.getAsJsonObject("counts").deepCopy();
                c.add("coinAll", assets.get(str(loggedInUser(ex), "userId")).get("amount"));
                return c;
            }
            case "POST user/info": {
                JsonObject u = loggedInUser(ex), b = body(ex, raw), changes = new JsonObject();
                for (String k : new String[]{"nickName", "sex", "birthday", "headUrl"}) {
                    if (!str(b, k).trim().isEmpty()) changes.addProperty(k, str(b, k).trim());
                }
                if (changes.size() == 0) throw new Fail(400, "没有要修改的资料");
                if (!str(changes, "sex").matches("[012]?")) throw new Fail(400, "性别无效");
                if (!str(changes, "birthday").matches("(\\d{4}-\\d{2}-\\d{2})?")) throw new Fail(400, "生日格式应为 yyyy-MM-dd");
                if (changes.has("sex")) changes.addProperty("sex", changes.get("sex").getAsInt());
                for (String k : changes.keySet()) u.add(k, changes.get(k));
                return withToken(u, ex.getRequestHeaders().getFirst("token"));
            }
            case "POST user/pay-password": {
                JsonObject u = loggedInUser(ex), b = body(ex, raw);
                String id = str(u, "userId"), pw = str(b, "payPassword"), old = str(b, "oldPayPassword");
                if (!pw.matches("\\d{6}")) throw new Fail(400, "支付密码应为6位数字");
                if (!old.isEmpty()) {
                    if (!old.equals(payPasswords.get(id))) throw new Fail(422, "原支付密码错误");
                    if (old.equals(pw)) throw new Fail(422, "新密码与原密码一致");
                } else if (!str(b, "verificationCode").isEmpty()) {
                    useCode(str(u, "phone") + "/3", str(b, "verificationCode"));
                } else {
                    throw new Fail(403, "需要原支付密码或短信验证码");
                }
                payPasswords.put(id, pw);
                u.addProperty("isPayPassword", true);
                u.addProperty("payPassword", "******");
                return null;
            }
            case "POST files": {
                String file = multipart(ex, raw).get("file");
                if (file == null || file.isEmpty()) throw new Fail(400, "缺少文件");
                String name = UUID.randomUUID().toString().replace("-", "") + (file.startsWith("\u0089PNG") ? ".png" : ".jpg");
                files.put(name, file.getBytes(ISO_8859_1));
                return base + "files/" + name;
            }
            case "GET assets": {
                JsonObject u = loggedInUser(ex);
                checkCoin(pairs(ex.getRequestURI().getRawQuery()).get("coin"));
                return assets.get(str(u, "userId"));
            }
            case "POST assets/records": {
                loggedInUser(ex);
                JsonObject b = body(ex, raw);
                checkCoin(str(b, "coin"));
                String payment = str(b, "payment");
                if (!payment.matches("|pay|income")) throw new Fail(400, "payment 应为 \"\"、pay 或 income");
                return list("data", filter("records", r -> payment.isEmpty()
                        || payment.equals("pay") == PAY_TYPES.contains(r.get("type").getAsInt())), b);
            }
            case "POST mall/system/version/without/update": return seed.get("release");
            case "POST user/police-verify": {
                Map<String, String> parts = multipart(ex, raw);
                String name = new String(parts.getOrDefault("name", "").getBytes(ISO_8859_1), UTF_8);
                if (name.isBlank() || !parts.getOrDefault("idCard", "").matches("\\d{17}[\\dXx]")
                        || parts.getOrDefault("file", "").isEmpty()) throw new Fail(400, "姓名、身份证号或照片无效");
                return null;
            }
            case "POST user/auth": {
                JsonObject u = loggedInUser(ex);
                body(ex, raw);
                u.addProperty("authStatus", 2);
                return null;
            }
            default: throw new Fail(404, "没有这个接口: " + key);
        }
    }

    private JsonObject register(String phone, String area) {
        JsonObject u = seed.getAsJsonObject("newUser").deepCopy(), asset = seed.getAsJsonObject("asset").deepCopy();
        String id = String.valueOf(100001 + users.size());
        u.addProperty("userId", id);
        u.addProperty("uid", id);
        u.addProperty("phone", phone);
        u.addProperty("area", area);
        u.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("inviteCode", UUID.randomUUID().toString().substring(0, 6).toUpperCase());
        asset.addProperty("uid", id);
        asset.addProperty("address", ("0x" + UUID.randomUUID() + UUID.randomUUID()).replace("-", "").substring(0, 42));
        assets.put(id, asset);
        return u;
    }

    private JsonObject loggedInUser(HttpExchange ex) {
        JsonObject u = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private void useCode(String key, String code) {
        if (!code.equals(codes.get(key))) throw new Fail(422, "验证码错误或已使用");
        codes.remove(key);
    }

    private void checkCoin(String coin) {
        if (!str(seed.getAsJsonObject("asset"), "coin").equals(coin)) throw new Fail(404, "未知币种: " + coin);
    }

    private static String phone(JsonObject b) {
        String phone = need(b, "account");
        if (!phone.matches("86".equals(area(b)) ? "1\\d{10}" : "\\d{5,15}")) throw new Fail(400, "手机号格式不正确");
        return phone;
    }

    private static String area(JsonObject b) {
        String area = str(b, "area").replace("+", "").trim();
        return area.isEmpty() ? "86" : area;
    }

    private static JsonObject withToken(JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        o.addProperty("token", token);
        return o;
    }

    private JsonArray filter(String seedList, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(seedList)) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** {listKey: the page of all (page from 1), total}. */
    private static JsonObject list(String listKey, JsonArray all, JsonObject b) {
        int page, size;
        try {
            page = b.get("page").getAsInt();
            size = b.get("size").getAsInt();
        } catch (RuntimeException e) {
            throw new Fail(400, "page/size 无效");
        }
        if (page < 1 || size < 1) throw new Fail(400, "page/size 无效");
        JsonArray slice = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(all.size(), (long) page * size); i++) slice.add(all.get((int) i));
        JsonObject o = new JsonObject();
        o.add(listKey, slice);
        o.addProperty("total", all.size());
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String need(JsonObject o, String key) {
        String s = str(o, key).trim();
        if (s.isEmpty()) throw new Fail(400, "缺少 " + key);
        return s;
    }

    /** A JSON object body, or a form body (values as strings). */
    private JsonObject body(HttpExchange ex, byte[] raw) {
        String text = new String(raw, UTF_8);
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("form-urlencoded")) {
            return gson.toJsonTree(pairs(text)).getAsJsonObject();
        }
        if (text.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体应为 JSON 对象");
        }
    }

    private static Map<String, String> pairs(String s) {
        Map<String, String> map = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            String[] p = kv.split("=", 2);
            if (!kv.isEmpty()) map.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        return map;
    }

    /** Parts of a multipart/form-data body by name, each as bytes held in a Latin-1 string. */
    private static Map<String, String> multipart(HttpExchange ex, byte[] raw) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/form-data") || !type.contains("boundary=")) throw new Fail(400, "应为 multipart/form-data 请求");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        Map<String, String> parts = new HashMap<>();
        for (String part : new String(raw, ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find() && part.endsWith("\r\n")) parts.put(m.group(1), part.substring(head + 4, part.length() - 2));
        }
        return parts;
    }

    private byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        return gson.toJson(o).getBytes(UTF_8);
    }

    private static String readSeed() throws IOException {
        InputStream res = StandInServer.class.getResourceAsStream("seed.json");
        try (InputStream in = res != null ? res : new FileInputStream("stubs/com/cynonor/slg/server/seed.json")) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    /** A plain one-colour PNG (wide for banners and category ads), its colour taken from the name. */
    private static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(name.startsWith("banner") || name.startsWith("ad") ? 750 : 300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** An answer other than 200: the HTTP status (also the envelope's code) and its msg. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
