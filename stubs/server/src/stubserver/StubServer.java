/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server: plain JDK HttpServer + Gson, an in-memory store
 * seeded from the class-path resource "/stub-data.json", bound to 127.0.0.1 only.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

/**
 * HTTP front of the stub backend.
 * <ul>
 * <li>POST /eHospitalArea/&lt;Retrofit path&gt; with body {"requestToken", "requestData", "pageNumber"?};
 * answer {"responseCode":"success","responseMessage":"","responseData":...,"responseToken":...} or,
 * on a business failure, {"responseCode":"&lt;code&gt;","responseMessage":"...","responseToken":...}.</li>
 * <li>GET /app-update.json: {"versionCode","versionName","updateContent","apkUrl"}.</li>
 * <li>GET /app.apk: placeholder bytes.</li>
 * <li>GET of the paths registered by {@link #file}: images and downloadable files.</li>
 * </ul>
 * Endpoints live in {@link Endpoints}; each is a path mapped to a {@link Handler}.
 */
public final class StubServer {
    public static final String API_PREFIX = "/eHospitalArea/";
    public static final String TOKEN_INVALID = "tokenInvalid";
    public static final String TOKEN_INVALID_MESSAGE = "登录已失效，请重新登录";
    private static final byte[] APK_BYTES = "PK\u0003\u0004 stub apk placeholder\n".getBytes(StandardCharsets.ISO_8859_1);

    /** One endpoint: gets requestData ({} if absent), the token's account (null if none) and the call context. */
    @FunctionalInterface
    interface Handler {
        Object handle(JsonObject data, Account account, Call call) throws ApiError;
    }

    /** Per-request context besides requestData and the account. */
    static final class Call {
        final int pageNumber;
        final String baseUrl; // "http://<Host header>/"
        String responseToken; // sent back in the envelope; auth/appLogin replaces it

        Call(int pageNumber, String baseUrl, String responseToken) {
            this.pageNumber = pageNumber;
            this.baseUrl = baseUrl;
            this.responseToken = responseToken;
        }
    }

    private record Route(boolean needsToken, Handler handler) {
    }

    /** A file served by GET: its content type and what makes its bytes for each request. */
    private record FileRoute(String contentType, Supplier<byte[]> bytes) {
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, FileRoute> files = new LinkedHashMap<>();
    private final Store store;
    private final HttpServer http;

    private StubServer(Store store, HttpServer http) {
        this.store = store;
        this.http = http;
        Endpoints.install(this, store);
        UserEndpoints.install(this, store);
        GuideEndpoints.install(this, store);
        PharmacyEndpoints.install(this, store);
        BookingEndpoints.install(this, store);
        PatientEndpoints.install(this, store);
        ReportEndpoints.install(this, store);
        PaymentEndpoints.install(this, store);
        StatisticEndpoints.install(this, store);
        HomeEndpoints.install(this, store);
    }

    /** Starts a server with a fresh store on 127.0.0.1:port (0 = an ephemeral port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer server = new StubServer(Store.load("/stub-data.json"), http);
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start stub server on port " + port, e);
        }
    }

    /** E.g. "http://127.0.0.1:8090/". The app's SERVER_URL is url() + "eHospitalArea/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: changes the version that GET /app-update.json reports. */
    public void setAppVersion(int versionCode, String versionName) {
        synchronized (store) {
            store.appUpdate.addProperty("versionCode", versionCode);
            store.appUpdate.addProperty("versionName", versionName);
        }
    }

    /** Test hook (SMS gateway stand-in): the last code made for the phone by auth/sendValidCode, or null. */
    public String validCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** Test hook: forgets every issued token, so the next proxied call answers "tokenInvalid". */
    public void expireTokens() {
        synchronized (store) {
            store.dropAllTokens();
        }
    }

    /** Test hook (billing stand-in): marks the pharmacy order with this id paid; false if it is unknown or paid already. */
    public boolean markPharmacyOrderPaid(String orderId) {
        synchronized (store) {
            return PharmacyEndpoints.markPaid(store, orderId);
        }
    }

    /** Test hook (WeChat Pay / Alipay stand-in): marks the order sent to them paid, as their notice would; else false. */
    public boolean markOrderPaid(String tradeNo) {
        synchronized (store) {
            return PaymentEndpoints.markPaid(store, tradeNo);
        }
    }

    /** Registers an endpoint; path is the Retrofit path, e.g. "auth/appLogin". */
    void route(String path, boolean needsToken, Handler handler) {
        routes.put(path, new Route(needsToken, handler));
    }

    /** Serves a file by GET at path (e.g. "/files/logo.png"); bytes are asked for on each request. */
    void file(String path, String contentType, Supplier<byte[]> bytes) {
        files.put(path, new FileRoute(contentType, bytes));
    }

    // ----- HTTP -----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith(API_PREFIX)) {
                api(ex, path.substring(API_PREFIX.length()));
            } else if (path.equals("/app-update.json") && isGet(method)) {
                JsonObject info;
                synchronized (store) {
                    info = store.appUpdate.deepCopy();
                }
                String apk = Json.strOr(info, "apkUrl", "");
                if (apk.startsWith("/")) info.addProperty("apkUrl", baseUrl(ex) + apk.substring(1));
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(info).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app.apk") && isGet(method)) {
                send(ex, 200, "application/vnd.android.package-archive", APK_BYTES);
            } else if (path.startsWith("/files/") && isGet(method) && UserEndpoints.file(store, path) != null) {
                send(ex, 200, "image/" + path.substring(path.lastIndexOf('.') + 1), UserEndpoints.file(store, path));
            } else if (files.containsKey(path) && isGet(method)) {
                send(ex, 200, files.get(path).contentType(), files.get(path).bytes().get());
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // client went away; nothing to do
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Route route = routes.get(name);
        if (route == null) {
            sendJson(ex, 404, failure("0", "接口不存在: " + name, ""));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            sendJson(ex, 405, failure("0", "只支持POST请求", ""));
            return;
        }
        JsonObject body;
        try {
            JsonElement parsed = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            sendJson(ex, 200, failure("0", "请求格式错误", ""));
            return;
        }
        JsonObject data = body.has("requestData") && body.get("requestData").isJsonObject()
                ? body.getAsJsonObject("requestData") : new JsonObject();
        String token = Json.str(body, "requestToken");
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(Json.strOr(body, "pageNumber", "1").trim()));
        } catch (NumberFormatException ignored) {
            // keep page 1
        }

        JsonObject envelope;
        int status = 200;
        synchronized (store) {
            Account account = store.accountForToken(token);
            if (route.needsToken && account == null) {
                envelope = failure(TOKEN_INVALID, TOKEN_INVALID_MESSAGE, "");
            } else {
                Call call = new Call(page, baseUrl(ex), account != null ? token : "");
                try {
                    Object result = route.handler.handle(data, account, call);
                    envelope = success(result == null ? new JsonObject() : result, call.responseToken);
                } catch (ApiError e) {
                    envelope = failure(e.code, e.getMessage(), call.responseToken);
                } catch (RuntimeException e) {
                    status = 500;
                    envelope = failure("0", "服务器内部错误: " + e, call.responseToken);
                }
            }
        }
        sendJson(ex, status, envelope);
    }

    private JsonObject success(Object data, String token) {
        JsonObject env = new JsonObject();
        env.addProperty("responseCode", "success");
        env.addProperty("responseMessage", "");
        env.add("responseData", data instanceof JsonElement je ? je : gson.toJsonTree(data));
        env.addProperty("responseToken", token == null ? "" : token);
        return env;
    }

    private static JsonObject failure(String code, String message, String token) {
        JsonObject env = new JsonObject();
        env.addProperty("responseCode", code);
        env.addProperty("responseMessage", message == null ? "" : message);
        env.addProperty("responseToken", token == null ? "" : token);
        return env;
    }

    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return Json.isBlank(host) ? url() : "http://" + host.trim() + "/";
    }

    private static boolean isGet(String method) {
        return "GET".equals(method) || "HEAD".equals(method);
    }

    private void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    /** Starts the stub on args[0] (default 8090), prints its URL and blocks until killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }
}
