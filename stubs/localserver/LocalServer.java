/*
 * Stand-in for the servers the app calls: the maker's API servers (game, config, user, check-in, pay,
 * withdraw, the SDK and web-page hosts), the recognition APIs (image classify, OCR, counting, face
 * transform, document conversion) and weather. One small HTTP server on 127.0.0.1, plain JDK
 * com.sun.net.httpserver; its answers come from the request and from the state it stores in memory.
 * Main code never starts it: tests and the start example do, with LocalServer.start(app).
 *
 * Settings: src/main/AndroidManifest.xml's base-URL meta-data (QFQ_DM_GAME_API, QFQ_DM_DATA4_API,
 * QFQ_DM_SDK_API ... and one per host the code names literally, e.g. "aip.baidubce.com") point at
 * http://127.0.0.1:18765/ (PORT). A literal host is served under its name as a path prefix: the code's
 * https://aip.baidubce.com/rest/2.0/ocr/v1/idcard arrives here as path "aip.baidubce.com/rest/2.0/ocr/v1/idcard".
 * If PORT is taken (another run on this machine), start(app) binds a free port and rewrites the app's
 * meta-data values that name PORT to it.
 *
 * Adding routes (a part's endpoints): write stubs/localserver/<Part>Routes.java in package localserver with
 *
 *     public static void install(LocalServer server) {
 *         server.route("game/chick/index/index", req -> LocalServer.ok(LocalServer.json("coin", 100)));
 *         server.route("application/checkin", req -> { ... server.state() ... });
 *     }
 *
 * Every class of this package whose name ends in "Routes" is installed when the server starts (no list to
 * edit). A route is keyed by its path without the leading '/' and without the query; a test may add or
 * replace routes with server.route(..) too. A route gets a Request (method, path, query, headers, body;
 * param(name) looks in the query, then a JSON body, then a form body) and returns a JSONObject, a JSONArray,
 * a String (sent as JSON when it starts with '{' or '[', else as text), a Reply (any status, type and bytes),
 * or null (204). A path without a route answers 404 {"code":404,"msg":"no route: <path>"}.
 * JSON helpers: json(k1, v1, k2, v2 ...) builds an object; ok(data) the usual envelope
 * {"code":0,"msg":"ok","data":data}; fail(code, msg) {"code":code,"msg":msg}.
 * State: state() is one map for the whole run (the player's coins, check-ins ...); requests() records
 * every request, last(path) the latest one to a path; reset() clears both.
 */
package localserver;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;

public final class LocalServer {

    /** The port the manifest's base-URL settings name. */
    public static final int PORT = 18765;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    /**
     * One HttpServer per JVM, kept in the system properties (a JDK type, shared by every class loader): each
     * Robolectric sandbox loads this class anew, and the newest sandbox's instance answers.
     */
    private static final String SERVER_KEY = "localserver.server";
    private static final String HANDLER_KEY = "localserver.handler";

    private static LocalServer instance;

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Object> state = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private int port;

    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /**
     * Starts the server (once per run; later calls return it) and keeps the app's base-URL settings
     * pointing at it.
     */
    public static synchronized LocalServer start(Context app) {
        LocalServer server = start();
        if (app != null && server.port != PORT) {
            pointSettingsAt(app, server.port);
        }
        return server;
    }

    private static LocalServer start() {
        if (instance != null) {
            // Another sandbox may have started its own instance since: this caller's answers again.
            System.getProperties().put(HANDLER_KEY, (HttpHandler) instance::handle);
            return instance;
        }
        LocalServer server = new LocalServer();
        HttpHandler handler = server::handle;
        Map<Object, Object> props = System.getProperties();
        synchronized (props) {
            props.put(HANDLER_KEY, handler);
            HttpServer http = (HttpServer) props.get(SERVER_KEY);
            if (http == null) {
                http = bind();
                http.createContext("/", exchange ->
                        ((HttpHandler) System.getProperties().get(HANDLER_KEY)).handle(exchange));
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "local-server");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                props.put(SERVER_KEY, http);
            }
            server.port = http.getAddress().getPort();
        }
        server.installRoutes();
        instance = server;
        return server;
    }

    private static HttpServer bind() {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            try {
                return HttpServer.create(new InetSocketAddress(loopback, PORT), 0);
            } catch (BindException taken) {
                return HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Rewrites the meta-data values that name PORT so that they name the port bound instead. The package
     * manager hands out copies of the app's meta-data; under Robolectric the copy it keeps is reached through
     * its shadow (by reflection: the stand-ins build without test classes).
     */
    private static void pointSettingsAt(Context app, int port) {
        try {
            PackageManager pm = app.getPackageManager();
            Object shadow = Class.forName("org.robolectric.Shadows", true, LocalServer.class.getClassLoader())
                    .getMethod("shadowOf", PackageManager.class).invoke(null, pm);
            PackageInfo info = (PackageInfo) shadow.getClass()
                    .getMethod("getInternalMutablePackageInfo", String.class).invoke(shadow, app.getPackageName());
            Bundle metaData = info.applicationInfo.metaData;
            for (String key : metaData == null ? Collections.<String>emptySet() : metaData.keySet()) {
                Object value = metaData.get(key);
                if (value instanceof String && ((String) value).startsWith(BASE_URL)) {
                    metaData.putString(key, "http://127.0.0.1:" + port + "/"
                            + ((String) value).substring(BASE_URL.length()));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("port " + PORT + " is taken and the settings cannot follow", e);
        }
    }

    public int port() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Adds or replaces the route for a path ("game/chick/index/index", no leading '/'). */
    public LocalServer route(String path, Route route) {
        routes.put(trimSlash(path), route);
        return this;
    }

    public Map<String, Object> state() {
        return state;
    }

    public List<Request> requests() {
        return requests;
    }

    /** The latest request to a path, or null. */
    public Request last(String path) {
        String key = trimSlash(path);
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(key)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public void reset() {
        state.clear();
        requests.clear();
    }

    // ---------------------------------------------------------------- JSON helpers

    public static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                object.put(String.valueOf(keysAndValues[i]),
                        keysAndValues[i + 1] == null ? JSONObject.NULL : keysAndValues[i + 1]);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    public static JSONObject ok(Object data) {
        return json("code", 0, "msg", "ok", "data", data);
    }

    public static JSONObject fail(int code, String msg) {
        return json("code", code, "msg", msg);
    }

    /** An answer that is not plain JSON: any status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    // ---------------------------------------------------------------- requests

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String body() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or an empty one when it is not JSON. */
        public JSONObject json() {
            String text = body().trim();
            try {
                return text.startsWith("{") ? new JSONObject(text) : new JSONObject();
            } catch (Exception e) {
                return new JSONObject();
            }
        }

        /** A form body (a=1&b=2) as a map. */
        public Map<String, String> form() {
            String text = body().trim();
            return text.startsWith("{") ? Collections.emptyMap() : parsePairs(text);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }

        /** A parameter from the query, else from a JSON body, else from a form body; null if none. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JSONObject json = json();
            if (json.has(name)) {
                return json.opt(name) == JSONObject.NULL ? null : String.valueOf(json.opt(name));
            }
            return form().get(name);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = trimSlash(exchange.getRequestURI().getRawPath());
            path = URLDecoder.decode(path, "UTF-8");
            Request request = new Request(exchange.getRequestMethod(), path,
                    parsePairs(exchange.getRequestURI().getRawQuery()),
                    new LinkedHashMap<>(exchange.getRequestHeaders()), readAll(exchange.getRequestBody()));
            requests.add(request);
            Route route = routes.get(path);
            Object answer;
            if (route == null) {
                answer = new Reply(404, "application/json; charset=utf-8",
                        fail(404, "no route: " + path).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                try {
                    answer = route.answer(request);
                } catch (Exception e) {
                    answer = new Reply(500, "application/json; charset=utf-8",
                            fail(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            send(exchange, answer);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Object answer) throws IOException {
        Reply reply;
        if (answer == null) {
            exchange.sendResponseHeaders(204, -1);
            return;
        } else if (answer instanceof Reply) {
            reply = (Reply) answer;
        } else {
            String text = String.valueOf(answer);
            boolean json = answer instanceof JSONObject || answer instanceof JSONArray
                    || text.startsWith("{") || text.startsWith("[");
            reply = new Reply(200, json ? "application/json; charset=utf-8" : "text/plain; charset=utf-8",
                    text.getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    // ---------------------------------------------------------------- route sets

    /** Installs every class of this package named ...Routes through its static install(LocalServer). */
    private void installRoutes() {
        for (String name : routeClassNames()) {
            try {
                Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name, true,
                        getClass().getClassLoader());
                type.getMethod("install", LocalServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot install " + name, e);
            }
        }
    }

    private List<String> routeClassNames() {
        List<String> names = new ArrayList<>();
        URL self = getClass().getResource(getClass().getSimpleName() + ".class");
        try {
            if (self != null && "file".equals(self.getProtocol())) {
                String[] files = new File(self.toURI()).getParentFile().list();
                for (String file : files == null ? new String[0] : files) {
                    names.add(file);
                }
            } else if (self != null && "jar".equals(self.getProtocol())) {
                String prefix = getClass().getPackage().getName().replace('.', '/') + "/";
                Enumeration<JarEntry> entries = ((JarURLConnection) self.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith(prefix) && entry.indexOf('/', prefix.length()) < 0) {
                        names.add(entry.substring(prefix.length()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<String> routeSets = new ArrayList<>();
        for (String file : names) {
            if (file.endsWith("Routes.class") && file.indexOf('$') < 0) {
                routeSets.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        Collections.sort(routeSets);
        return routeSets;
    }

    // ---------------------------------------------------------------- helpers

    private static String trimSlash(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    private static Map<String, String> parsePairs(String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return pairs;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                pairs.put(key, value);
            } catch (Exception e) {
                pairs.put(pair, "");
            }
        }
        return pairs;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
