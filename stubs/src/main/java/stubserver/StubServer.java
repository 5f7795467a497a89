/*
 * Stand-in for the app's server (not the maker's code), written from the app's Retrofit interfaces
 * (ApiService, LearningApi, WordCraftApi, UserService, DictionaryService, BookService, ClassicCoursesApi,
 * RoadmapApi, OnboardingApi, LanguageLevelTestApi, LibraryApi, PropertiesApi, LanguageApi, MementoApi,
 * TranslateApi) and the models they return. It keeps what the app sends in memory (accounts, sessions,
 * settings, dictionary, progress, lessons, favorites, uploads, support requests, test answers, purchases)
 * and answers from that state and the seed content in resources/stubserver/*.json. A purchase is confirmed
 * once Google Play (GooglePlay) holds it and acknowledges it; every other user stays unpaid. Errors are
 * {"error":{"id","code","message"}}, the body ServerExceptionParser reads. The duel WebSocket is DuelServer.
 * It speaks HTTPS (and WSS) with its own certificate, server.cer, since the app's clients allow TLS only.
 * Start: StubServer.start(port).pointApp() (port 0 = a free port), or main: java stubserver.StubServer [port].
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    static final String API = "/api/v14";

    private final HttpsServer http;
    private final DuelServer duel;
    private final JsonObject content = seed("content.json");
    private final JsonObject library = seed("library.json");
    private final JsonObject misc = seed("misc.json");
    final Map<String, JsonObject> words = index(Json.arr(content, "words"));
    private final Map<String, JsonObject> courses = index(Json.arr(content, "courses"));
    private final Map<String, JsonObject> lessons = index(Json.arr(content, "lessons"));
    private final Map<String, JsonObject> books = index(Json.arr(library, "books"));
    private final Map<String, String> exerciseLesson = new HashMap<>();
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, JsonObject> wordcraftGames = new HashMap<>();

    /** One account and everything the app has sent for it. */
    static final class User {
        final String id = UUID.randomUUID().toString();
        final LocalDate created = LocalDate.now();
        String email, password, anonToken, social, lang = "en", profile = "en";
        final JsonObject settings = Json.o("setCount", 5, "name", null, "languageLevel", "unknown",
                "contentAgeRating", "all", "dailyActivityGoal", 600, "avatar", null);
        final JsonObject config = new JsonObject();
        final Map<String, Word> words = new LinkedHashMap<>();
        final Map<LocalDate, Long> usageMs = new TreeMap<>();
        final Map<String, JsonObject> lessons = new LinkedHashMap<>();
        final LinkedHashSet<String> favorites = new LinkedHashSet<>(), history = new LinkedHashSet<>(), redeemed = new LinkedHashSet<>();
        final Map<String, Long> positions = new HashMap<>();
        final Map<String, JsonObject> uploads = new LinkedHashMap<>();
        final Map<String, JsonObject> mementoDone = new HashMap<>();
        final List<JsonObject> support = new ArrayList<>(), purchases = new ArrayList<>(), vocabularyAnswers = new ArrayList<>(), games = new ArrayList<>();
        int passwordResets;
        boolean premium;
    }

    /** A word's state in one user's dictionary. */
    static final class Word {
        String status;
        LocalDate learnedOn, repeatedOn;
        int repeats;
    }

    /** An error answered as {"error":{"id","code","message"}} with an HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status;
        final double id;
        final String code;

        ApiError(int status, double id, String code, String message) {
            super(message);
            this.status = status;
            this.id = id;
            this.code = code;
        }
    }

    /** A request: method, path (after /api/v14), decoded segments, query, body and session user. */
    private final class Req {
        final String method, path;
        final String[] seg;
        final Map<String, String> q = new LinkedHashMap<>();
        final byte[] raw;
        final HttpExchange ex;
        final User user;
        final List<String> args = new ArrayList<>();
        JsonObject body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            // A path that starts "//" parses as an authority: put it back together and merge the
            // slashes, as web servers do.
            java.net.URI uri = ex.getRequestURI();
            String p = ((uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath()).replaceAll("/+", "/");
            if (p.startsWith(API + "/")) p = p.substring(API.length());
            List<String> parts = new ArrayList<>();
            for (String s : p.split("/")) if (!s.isEmpty()) parts.add(decode(s).trim());
            seg = parts.toArray(new String[0]);
            path = String.join("/", parts);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
            try (InputStream in = ex.getRequestBody()) {
                java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) all.write(buf, 0, n);
                raw = all.toByteArray();
            }
            String sid = ex.getRequestHeaders().getFirst("X-Session-Id");
            user = sid == null ? null : sessions.get(sid);
        }

        JsonObject json() {
            if (body == null) {
                try {
                    JsonElement e = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(400, 400.0, "BAD_JSON", "Request body is not JSON");
                }
            }
            return body;
        }

        /** Matches method and a pattern whose "*" stands for one path segment; the segments it matched go to args. */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!m.equals(method) || p.length != seg.length) return false;
            args.clear();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) args.add(seg[i]);
                else if (!p[i].equals(seg[i])) return false;
            }
            return true;
        }

        String arg(int i) {
            return args.get(i);
        }

        User need() {
            if (user == null) throw new ApiError(401, 401.0, "UNAUTHORIZED", "Session is missing or expired");
            return user;
        }

        int num(String key, int def) {
            try {
                return q.containsKey(key) ? Integer.parseInt(q.get(key)) : def;
            } catch (NumberFormatException e) {
                throw new ApiError(400, 400.0, "BAD_PARAMETER", key + " must be a number");
            }
        }

        /** The language being learned: the user's active profile, else Accept-Language. */
        String profile() {
            if (user != null && user.profile != null) return user.profile;
            String h = ex.getRequestHeaders().getFirst("Accept-Language");
            return h == null || h.length() < 2 ? "en" : h.substring(0, 2).toLowerCase(Locale.ROOT);
        }

        String lang() {
            return user == null || user.lang == null ? "en" : user.lang;
        }
    }

    private StubServer(int port) throws IOException {
        for (JsonObject lesson : lessons.values())
            for (JsonObject e : Json.objects(Json.arr(lesson, "exercises"))) exerciseLesson.put(Json.str(e, "_id"), Json.str(lesson, "_id"));
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(TLS));
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        duel = new DuelServer(this, port == 0 ? 0 : port + 1);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) and its duel WebSocket on port + 1 (or a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + http.getAddress().getPort();
    }

    public String duelUrl() {
        return "wss://127.0.0.1:" + duel.port() + "/ws";
    }

    /**
     * Points the app's endpoint providers at this server (the settings PreferencesManager reads) and
     * makes this JVM's default trust accept its certificate besides the usual ones (the clients built
     * on the app's own trust read the same certificate from the asset appewa_com.cer).
     */
    public StubServer pointApp() throws IOException {
        System.setProperty("ewa.server", baseUrl());
        System.setProperty("ewa.server.duel", duelUrl());
        try (InputStream cer = StubServer.class.getResourceAsStream("/stubserver/server.cer");
             InputStream jdk = Files.newInputStream(Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts"))) {
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(jdk, "changeit".toCharArray());
            trust.setCertificateEntry("ewa-stand-in-server", CertificateFactory.getInstance("X.509").generateCertificate(cer));
            File file = File.createTempFile("stub-server-trust", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                trust.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", trust.getType());
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        return this;
    }

    /** TLS with the stand-in server's own certificate (server.p12, for 127.0.0.1 and localhost). */
    static final SSLContext TLS = tls();

    private static SSLContext tls() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/server.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stubserver".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubserver".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        duel.stop();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).pointApp();
        System.out.println("Stand-in server: " + s.baseUrl() + API + "  duel: " + s.duelUrl());
        System.out.println("Point the app at it with -Dewa.server=" + s.baseUrl() + " -Dewa.server.duel=" + s.duelUrl()
                + " (certificate: stubs/src/main/resources/stubserver/server.cer)");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                body = route(r);
            }
            if (body == null) throw new ApiError(404, 404.0, "NOT_FOUND", "No endpoint " + r.method + " /" + r.path);
        } catch (ApiError e) {
            code = e.status;
            body = Json.o("error", Json.o("id", e.id, "code", e.code, "message", e.getMessage()));
        } catch (RuntimeException e) {
            code = 500;
            body = Json.o("error", Json.o("id", 500.0, "code", "INTERNAL", "message", String.valueOf(e)));
        }
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        if (body instanceof byte[]) {
            bytes = (byte[]) body;
            type = "image/png";
        } else if (body instanceof String) {
            bytes = ((String) body).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            bytes = body.toString().replace("\"@/", "\"" + baseUrl() + "/").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = ex.getRequestMethod().equals("HEAD") || bytes.length == 0;
        ex.sendResponseHeaders(code, empty ? -1 : bytes.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(Req r) {
        Object out = auth(r);
        if (out == null) out = account(r);
        if (out == null) out = dictionary(r);
        if (out == null) out = courses(r);
        if (out == null) out = books(r);
        if (out == null) out = library(r);
        if (out == null) out = games(r);
        if (out == null) out = common(r);
        return out;
    }

    // ---------------------------------------------------------------- ApiService / LoginService: sign-in, sign-up; UserService: password

    private Object auth(Req r) {
        JsonObject b;
        if (r.is("POST", "user/session")) {
            b = r.json();
            User u = byEmail(Json.str(b, "login"));
            if (u == null) throw new ApiError(404, 404.101, "USER_NOT_FOUND", "No account with this e-mail");
            if (u.password == null || !u.password.equals(Json.str(b, "password")))
                throw new ApiError(403, 403.0, "WRONG_PASSWORD", "Wrong e-mail or password");
            return signed(u);
        }
        if (r.is("POST", "auth/hello")) {
            String token = Json.str(r.json(), "token");
            if (token == null || token.isEmpty()) throw new ApiError(400, 400.0, "TOKEN_REQUIRED", "token is required");
            User u = users.stream().filter(x -> token.equals(x.anonToken)).findFirst().orElse(null);
            if (u == null) {
                // A new account has no languages until the app sets them (PUT user/language).
                u = newUser();
                u.anonToken = token;
                u.lang = u.profile = null;
            }
            return signed(u);
        }
        if (r.is("HEAD", "auth/hello")) {
            String token = r.ex.getRequestHeaders().getFirst("X-Auth-Token");
            if (users.stream().noneMatch(x -> token != null && token.equals(x.anonToken)))
                throw new ApiError(404, 404.0, "ACCOUNT_NOT_FOUND", "No account for this token");
            return "";
        }
        if (r.is("DELETE", "user/session")) {
            r.need();
            sessions.remove(r.ex.getRequestHeaders().getFirst("X-Session-Id"));
            return Json.result(Json.o("status", true));
        }
        if (r.is("POST", "users")) {
            b = r.json();
            String email = Json.str(b, "email"), password = Json.str(b, "password");
            if (email == null || !email.contains("@")) throw new ApiError(400, 400.0, "INVALID_EMAIL", "E-mail is not valid");
            if (password == null || password.isEmpty()) throw new ApiError(400, 400.0, "PASSWORD_REQUIRED", "password is required");
            if (byEmail(email) != null) throw new ApiError(400, 400.107, "EMAIL_TAKEN", "This e-mail is already registered");
            // An anonymous account signing up keeps what it has done so far.
            User u = r.user != null && r.user.email == null && r.user.social == null ? r.user : newUser();
            u.email = email.trim().toLowerCase(Locale.ROOT);
            u.password = password;
            return signed(u);
        }
        if (r.is("POST", "user/session/oauth")) {
            b = r.json();
            String network = Json.str(b, "network"), token = Json.str(b, "accessToken");
            if (network == null || token == null || token.isEmpty())
                throw new ApiError(403, 403.0, "OAUTH_REJECTED", "The social network token was not accepted");
            String userId = Json.str(b, "userId"), social = network + ":" + (userId != null ? userId : token), email = Json.str(b, "email");
            User u = users.stream().filter(x -> social.equals(x.social)).findFirst().orElse(null);
            if (u == null && email != null) u = byEmail(email);
            if (u == null && r.user != null && r.user.email == null && r.user.social == null) u = r.user;
            if (u == null) {
                // A new account has no languages until the app sets them (PUT user/language).
                u = newUser();
                u.lang = u.profile = null;
            }
            u.social = social;
            if (u.email == null && email != null) u.email = email.toLowerCase(Locale.ROOT);
            return signed(u);
        }
        if (r.is("POST", "user/restore-password")) {
            User u = byEmail(Json.str(r.json(), "email"));
            if (u == null) throw new ApiError(404, 404.101, "USER_NOT_FOUND", "No account with this e-mail");
            u.passwordResets++;
            return Json.result(Json.o("status", true));
        }
        if (r.is("PUT", "user/password")) {
            User u = r.need();
            b = r.json();
            if (u.password != null && !u.password.equals(Json.str(b, "currentPassword")))
                throw new ApiError(403, 403.106, "WRONG_PASSWORD", "Current password is wrong");
            String np = Json.str(b, "newPassword");
            if (np == null || np.isEmpty()) throw new ApiError(400, 400.0, "PASSWORD_REQUIRED", "newPassword is required");
            u.password = np;
            return Json.o("status", true);
        }
        return null;
    }

    private User newUser() {
        User u = new User();
        users.add(u);
        return u;
    }

    private User byEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        return users.stream().filter(x -> e.equals(x.email)).findFirst().orElse(null);
    }

    private JsonObject signed(User u) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, u);
        return Json.result(Json.o("sessionId", sid, "user", userJson(u)));
    }

    // ---------------------------------------------------------------- ApiService / OnboardingApi / UserService: profile, settings, progress, support, plans, purchases

    private Object account(Req r) {
        if (r.is("GET", "me")) return Json.result(Json.o("user", userJson(r.need())));
        if (r.is("GET", "me/stats")) {
            User u = r.need();
            LocalDate t = LocalDate.now();
            return Json.result(Json.o("words", Json.o("day", learned(u, t, t), "week", learned(u, t.minusDays(6), t),
                    "month", learned(u, t.minusDays(29), t), "minAvailablePeriod", u.created.toString(), "maxAvailablePeriod", t.toString())));
        }
        if (r.is("GET", "me/stats/words")) {
            User u = r.need();
            LocalDate from = date(r.q.get("dateFrom")), to = date(r.q.get("dateTo"));
            JsonObject data = new JsonObject();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) data.add(d.toString(), Json.o("learned", learned(u, d, d)));
            return Json.result(Json.o("dateFrom", r.q.get("dateFrom"), "dateTo", r.q.get("dateTo"), "data", data,
                    "total", Json.o("learned", learned(u, from, to))));
        }
        if (r.is("GET", "user/progress/*")) return Json.result(progress(r.need(), r.arg(0)));
        if (r.is("POST", "user/progress/time")) {
            User u = r.need();
            long delta = Json.num(r.json(), "deltaTime", -1);
            if (delta < 0) throw new ApiError(400, 400.0, "BAD_PARAMETER", "deltaTime must be >= 0");
            u.usageMs.merge(LocalDate.now(), delta, Long::sum);
            return Json.result(Json.o("dailyActivity", u.usageMs.get(LocalDate.now()) / 1000));
        }
        if (r.is("PUT", "user/language")) {
            User u = r.need();
            JsonObject b = r.json();
            String lang = Json.str(b, "lang"), profile = Json.str(b, "activeProfile");
            JsonObject language = Json.objects(Json.arr(content, "languages")).stream()
                    .filter(l -> Json.str(l, "code").equals(lang)).findFirst()
                    .orElseThrow(() -> new ApiError(400, 400.0, "UNKNOWN_LANGUAGE", "Unknown language " + lang));
            if (profile != null && !Json.strings(language, "supportedProfiles").contains(profile))
                throw new ApiError(400, 400.0, "UNKNOWN_PROFILE", lang + " speakers can't learn " + profile);
            u.lang = lang;
            if (profile != null) u.profile = profile;
            return Json.result(Json.o("status", true));
        }
        if (r.is("PUT", "user/settings")) {
            User u = r.need();
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) if (!e.getKey().startsWith("_")) u.settings.add(e.getKey(), e.getValue());
            u.settings.addProperty("languageLevel", level(Json.str(u.settings, "languageLevel")));
            JsonObject s = u.settings.deepCopy();
            List<JsonObject> cs = profileCourses(r.profile());
            s.add("navigation", Json.o("section", "courses", "courseId", cs.isEmpty() ? null : Json.str(cs.get(0), "_id")));
            return Json.result(s);
        }
        if (r.is("PUT", "user/config")) {
            User u = r.need();
            JsonObject b = r.json();
            JsonObject config = b.has("config") && b.get("config").isJsonObject() ? b.getAsJsonObject("config") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : config.entrySet())
                u.config.addProperty(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            for (String k : new String[]{"revision", "publishedAt"}) if (b.has(k)) u.config.addProperty("remoteConfig." + k, Json.str(b, k));
            return Json.result(Json.o("status", true));
        }
        if (r.is("POST", "user/message/*/redeem")) {
            User u = r.need();
            if (!Json.strings(misc, "messages").contains(r.arg(0))) throw new ApiError(404, 404.104, "NO_SUCH_OFFER", "No such offer");
            if (!u.redeemed.add(r.arg(0))) throw new ApiError(400, 400.104, "ALREADY_REDEEMED", "The offer was already used");
            return Json.result(Json.o("status", true));
        }
        if (r.is("POST", "user/support/requests") || r.is("POST", "support")) {
            User u = r.need();
            JsonObject b = r.json();
            String text = Json.str(b, b.has("body") ? "body" : "message");
            if (text == null || text.trim().isEmpty()) throw new ApiError(400, 400.0, "MESSAGE_REQUIRED", "The message is empty");
            JsonObject saved = b.deepCopy();
            saved.addProperty("receivedAt", System.currentTimeMillis());
            u.support.add(saved);
            return r.path.equals("support") ? Json.o("success", true) : Json.result(Json.o("success", true));
        }
        if (r.is("GET", "plans")) {
            String currency = r.q.getOrDefault("currency", "USD").toUpperCase(Locale.ROOT);
            JsonObject rates = misc.getAsJsonObject("rates");
            double rate = rates.has(currency) ? rates.get(currency).getAsDouble() : 1;
            List<String> ids = r.q.containsKey("planIds") ? Arrays.asList(r.q.get("planIds").split(",")) : null;
            JsonArray plans = new JsonArray();
            for (JsonObject p : Json.objects(Json.arr(misc, "plans"))) {
                if (ids != null && !ids.contains(Json.str(p, "name"))) continue;
                JsonObject c = p.deepCopy();
                c.addProperty("userCurrency", rates.has(currency) ? currency : "USD");
                c.addProperty("userPrice", Math.round(c.get("price").getAsDouble() * rate * 100) / 100.0);
                plans.add(c);
            }
            return Json.result(Json.o("plans", plans));
        }
        if (r.is("POST", "subscription/android") || r.is("POST", "subscription/huawei")) {
            User u = r.need();
            JsonObject p = r.json().deepCopy();
            if (Json.str(p, "purchaseToken") == null) throw new ApiError(400, 400.0, "TOKEN_REQUIRED", "purchaseToken is required");
            p.addProperty("store", r.seg[1]);
            p.addProperty("receivedAt", System.currentTimeMillis());
            u.purchases.add(p);
            if (!r.seg[1].equals("android") || !GooglePlay.acknowledge(Json.str(p, "purchaseToken"), Json.str(p, "productId")))
                throw new ApiError(400, 400.0, "PURCHASE_NOT_FOUND", "The store holds no such purchase");
            u.premium = true;
            return Json.result(Json.o("status", "active", "productId", Json.str(p, "productId")));
        }
        return null;
    }

    private JsonObject userJson(User u) {
        JsonArray materials = new JsonArray();
        for (String id : u.favorites) {
            JsonObject b = book(id, u);
            if (b != null) materials.add(Json.o("_id", id, "type", Json.str(b, "form"), "material", b));
        }
        return Json.o("_id", u.id, "login", u.email, "role", u.email == null && u.social == null ? "anonymous" : "user",
                "wordStat", wordStat(u), "lang", u.lang, "settings", u.settings, "registerBySocNet", u.social != null,
                "learnedToday", learned(u, LocalDate.now(), LocalDate.now()), "hasAcceptedAccounts", u.email != null || u.social != null,
                "activeProfile", u.profile, "externalConfig", u.config, "coursesView", Json.str(u.settings, "coursesView"),
                "learningMaterials", materials, "subscription", u.premium ? "PREMIUM" : "BLOCK");
    }

    private JsonObject progress(User u, String period) {
        LocalDate t = LocalDate.now(), from;
        switch (period) {
            case "day": from = t; break;
            case "week": from = t.with(DayOfWeek.MONDAY); break;
            case "month": from = t.withDayOfMonth(1); break;
            case "alltime": from = u.created; break;
            default: throw new ApiError(400, 400.0, "BAD_PERIOD", "Unknown period " + period);
        }
        LocalDate to = period.equals("week") ? from.plusDays(6) : period.equals("month") ? from.plusMonths(1).minusDays(1) : t;
        long goal = Json.num(u.settings, "dailyActivityGoal", 600);
        JsonArray goals = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            long sec = u.usageMs.getOrDefault(d, 0L) / 1000;
            goals.add(Json.o("score", sec, "future", d.isAfter(t), "today", d.equals(t), "isoDate", d.toString(),
                    "dayOfWeek", d.getDayOfWeek().getValue(), "progress", goal == 0 ? 0 : Math.min(1f, sec / (float) goal)));
        }
        return Json.o("dailyActivity", u.usageMs.getOrDefault(t, 0L) / 1000, "dailyActivityGoal", goal, "goals", goals, "wordStat", wordStat(u));
    }

    /** A level as the app's SettingsLanguageLevel names it ("pre_intermediate" becomes "preIntermediate"), else "unknown". */
    private static String level(String value) {
        String v = value == null ? "" : value.replace("_", "").toLowerCase(Locale.ROOT);
        for (String l : LEVELS) if (l.toLowerCase(Locale.ROOT).equals(v)) return l;
        return "unknown";
    }

    private static final String[] LEVELS = {"initial", "beginner", "elementary", "preIntermediate", "intermediate", "upperIntermediate", "advanced"};

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.substring(0, 10));
        } catch (RuntimeException e) {
            throw new ApiError(400, 400.0, "BAD_DATE", "Dates are yyyy-MM-dd, got " + s);
        }
    }

    // ---------------------------------------------------------------- DictionaryService / ApiService: dictionary

    private Object dictionary(Req r) {
        if (r.seg.length == 0 || !r.seg[0].equals("dictionary")) return null;
        User u = r.need();
        String search = r.q.get("search"), material = r.q.get("materialId");
        int skip = r.num("skip", 0), limit = r.num("limit", 50);
        if (r.method.equals("PUT")) {
            JsonObject b = r.json();
            List<String> changed = new ArrayList<>();
            if (r.is("PUT", "dictionary")) {
                for (JsonObject a : Json.objects(Json.arr(b, "update")))
                    for (String id : Json.strings(a, "words")) setStatus(u, id, Json.str(a, "action"), changed);
            } else if (r.seg.length == 2 && Arrays.asList("learned", "forgotten", "repeated").contains(r.seg[1])) {
                for (String id : Json.strings(b, "words")) setStatus(u, id, r.seg[1], changed);
            } else return null;
            JsonArray out = new JsonArray();
            for (String id : changed) out.add(wordModel(id, u));
            return Json.o("words", out, "result", Json.o("status", true, "wordStat", wordStat(u), "words", out));
        }
        if (!r.method.equals("GET") || r.seg.length > 2) return null;
        String kind = r.seg.length == 2 ? r.seg[1] : null;
        List<String> ids;
        if ("recommended".equals(kind)) {
            ids = new ArrayList<>();
            for (String id : material != null ? materialWords(material) : profileWords(r.profile()))
                if (!u.words.containsKey(id)) ids.add(id);
        } else if (kind == null && material != null) {
            ids = materialWords(material);
        } else if (kind == null && search != null) {
            ids = profileWords(r.profile());
        } else {
            ids = new ArrayList<>();
            for (Map.Entry<String, Word> e : u.words.entrySet()) if (inList(kind, e.getValue())) ids.add(e.getKey());
            if (material != null) ids.retainAll(materialWords(material));
            if ("repeat".equals(kind)) ids.sort((a, c) -> lastSeen(u.words.get(a)).compareTo(lastSeen(u.words.get(c))));
        }
        if (search != null && !search.isEmpty()) {
            String s = search.toLowerCase(Locale.ROOT);
            ids.removeIf(id -> !Json.str(words.get(id), "origin").toLowerCase(Locale.ROOT).contains(s));
        }
        List<String> page = ids.subList(Math.min(skip, ids.size()), Math.min(ids.size(), skip + Math.max(0, limit)));
        JsonArray items = new JsonArray();
        for (String id : page) items.add(wordModel(id, u));
        // The app's Gson reads an object's "result" when it has one, so both services read the words under it
        // (ApiService's recommended word cards take bare words too: WordSelectionCardDeserializer).
        return Json.o("items", items, "totalCount", ids.size(), "result", Json.o("items", items, "totalCount", ids.size()));
    }

    private static boolean inList(String kind, Word w) {
        if (kind == null) return true;
        switch (kind) {
            case "vocabulary": return w.status.equals("learned") || w.status.equals("known");
            case "repeated": return w.repeats > 0;
            case "repeat": return w.status.equals("learned") && !LocalDate.now().equals(w.repeatedOn);
            default: return w.status.equals(kind);
        }
    }

    private static LocalDate lastSeen(Word w) {
        return w.repeatedOn != null ? w.repeatedOn : w.learnedOn != null ? w.learnedOn : LocalDate.MIN;
    }

    private void setStatus(User u, String id, String action, List<String> changed) {
        if (!words.containsKey(id)) throw new ApiError(404, 404.0, "WORD_NOT_FOUND", "Unknown word " + id);
        Word w = u.words.get(id);
        switch (action == null ? "" : action) {
            case "learning": case "known": case "learned":
                if (w == null) u.words.put(id, w = new Word());
                w.status = action;
                if (action.equals("learned")) w.learnedOn = LocalDate.now();
                break;
            case "forgotten":
                if (w == null) u.words.put(id, w = new Word());
                w.status = "learning";
                w.learnedOn = null;
                break;
            case "repeated":
                if (w == null || !w.status.equals("learned")) throw new ApiError(400, 400.0, "NOT_LEARNED", "Word " + id + " is not learned");
                w.repeats++;
                w.repeatedOn = LocalDate.now();
                break;
            case "delete": case "remove": case "new":
                u.words.remove(id);
                break;
            default:
                throw new ApiError(400, 400.0, "BAD_ACTION", "Unknown action " + action);
        }
        changed.add(id);
    }

    private JsonObject wordStat(User u) {
        int[] n = new int[4];
        for (Word w : u.words.values()) {
            n[w.status.equals("learning") ? 0 : w.status.equals("learned") ? 1 : 2]++;
            if (inList("repeat", w)) n[3]++;
        }
        return Json.o("learning", n[0], "learned", n[1], "known", n[2], "repeat", n[3]);
    }

    private static int learned(User u, LocalDate from, LocalDate to) {
        int n = 0;
        for (Word w : u.words.values()) if (w.learnedOn != null && !w.learnedOn.isBefore(from) && !w.learnedOn.isAfter(to)) n++;
        return n;
    }

    /** Meanings in the user's language, else English, else any. */
    List<String> meanings(String id, String lang) {
        JsonObject m = words.get(id).getAsJsonObject("meanings");
        String key = m.has(lang) ? lang : m.has("en") ? "en" : m.keySet().iterator().next();
        return Json.strings(m, key);
    }

    /** WordModel: {_id, origin, transcription, examples, meanings{lang:{isVerified,value}}, audio, status}. */
    private JsonObject wordModel(String id, User u) {
        JsonObject w = words.get(id), meanings = new JsonObject();
        for (Map.Entry<String, JsonElement> e : w.getAsJsonObject("meanings").entrySet())
            meanings.add(e.getKey(), Json.o("isVerified", true, "value", e.getValue()));
        Word s = u == null ? null : u.words.get(id);
        return Json.o("_id", id, "origin", Json.str(w, "origin"), "transcription", Json.str(w, "transcription"),
                "examples", Json.arr(w, "examples"), "meanings", meanings,
                "audio", Json.o("_id", "a-" + id, "url", "@/media/" + id + ".mp3", "name", id + ".mp3", "contentType", "audio/mpeg"),
                "status", s == null ? null : s.status);
    }

    List<String> profileWords(String profile) {
        List<String> ids = new ArrayList<>();
        for (JsonObject w : words.values()) if (profile.equals(Json.str(w, "profile"))) ids.add(Json.str(w, "_id"));
        return ids;
    }

    /** Words of a lesson, a course or a book/article. */
    private List<String> materialWords(String id) {
        if (lessons.containsKey(id)) return Json.strings(lessons.get(id), "wordIds");
        if (courses.containsKey(id)) {
            List<String> ids = new ArrayList<>();
            for (String l : Json.strings(courses.get(id), "lessons")) ids.addAll(Json.strings(lessons.get(l), "wordIds"));
            return ids;
        }
        JsonObject b = bookSeed(id, null);
        if (b == null) throw new ApiError(404, 404.0, "MATERIAL_NOT_FOUND", "Unknown material " + id);
        return new ArrayList<>(occurrences(b, 0, Integer.MAX_VALUE).keySet());
    }

    // ---------------------------------------------------------------- ClassicCoursesApi, RoadmapApi, lessons (ApiService, LanguageLevelTestApi), LearningApi

    private Object courses(Req r) {
        if (r.is("GET", "courses")) {
            JsonArray rows = new JsonArray();
            for (JsonObject c : profileCourses(r.profile())) rows.add(courseJson(c, r.user));
            return Json.result(Json.o("rows", rows));
        }
        if (r.is("GET", "courses/roadmap")) {
            JsonArray out = new JsonArray();
            for (JsonObject road : Json.objects(Json.arr(content, "roadmap"))) {
                if (!r.profile().equals(Json.str(road, "profile"))) continue;
                JsonArray childs = new JsonArray();
                for (JsonObject part : Json.objects(Json.arr(road, "childs"))) childs.add(courseJson(part, r.user));
                JsonObject c = courseJson(road, r.user);
                c.remove("lessons");
                c.add("childs", childs);
                int earned = 0, total = 0;
                for (JsonElement ch : childs) {
                    earned += ch.getAsJsonObject().get("starsEarned").getAsInt();
                    total += ch.getAsJsonObject().get("starsTotal").getAsInt();
                }
                c.addProperty("starsEarned", earned);
                c.addProperty("starsTotal", total);
                c.addProperty("isComplete", earned > 0 && childs.asList().stream().allMatch(ch -> ch.getAsJsonObject().get("isComplete").getAsBoolean()));
                out.add(c);
            }
            return Json.o("result", out);
        }
        if (r.is("GET", "courses/dialogues")) {
            JsonArray out = new JsonArray();
            for (JsonObject c : profileCourses(r.profile()))
                for (String lid : Json.strings(c, "lessons")) {
                    JsonObject l = lessonJson(lid, r.user);
                    JsonArray dialogs = new JsonArray();
                    for (JsonObject e : Json.objects(Json.arr(l, "exercises"))) if ("dialog".equals(Json.str(e, "type"))) dialogs.add(e);
                    if (dialogs.size() == 0) continue;
                    JsonObject d = Json.o("_id", lid, "courseId", Json.str(c, "_id"), "title", Json.str(l, "title"), "origin", Json.str(l, "origin"),
                            "number", out.size() + 1, "isFree", l.get("isFree"), "isComplete", l.get("isComplete"), "progress", l.get("progress"),
                            "hasAdultContent", false, "promoAction", null, "provenance", "course", "exercises", dialogs);
                    out.add(d);
                }
            return Json.o("result", out);
        }
        if (r.is("GET", "courses/*")) {
            JsonObject c = courses.get(r.arg(0));
            if (c == null) throw new ApiError(404, 404.0, "COURSE_NOT_FOUND", "Unknown course " + r.arg(0));
            return Json.result(Json.o("course", courseJson(c, r.user)));
        }
        if (r.is("GET", "lessons/*")) {
            JsonObject l = lessons.get(r.arg(0));
            if (l == null) throw new ApiError(404, 404.0, "LESSON_NOT_FOUND", "Unknown lesson " + r.arg(0));
            if (!Json.bool(l, "isFree")) throw new ApiError(403, 403.0, "PREMIUM_REQUIRED", "This lesson needs a subscription");
            return Json.result(Json.o("lesson", lessonJson(r.arg(0), r.user)));
        }
        if (r.is("GET", "lessons/*/words")) {
            JsonObject l = lessons.get(r.arg(0));
            if (l == null) throw new ApiError(404, 404.0, "LESSON_NOT_FOUND", "Unknown lesson " + r.arg(0));
            JsonArray ws = new JsonArray(), ps = new JsonArray();
            for (String id : Json.strings(l, "wordIds"))
                ws.add(Json.o("_id", id, "origin", Json.str(words.get(id), "origin"), "transcription", Json.str(words.get(id), "transcription"),
                        "examples", Json.arr(words.get(id), "examples"), "meanings", meanings(id, r.lang())));
            for (JsonObject p : Json.objects(Json.arr(l, "phrases")))
                ps.add(Json.o("_id", Json.str(p, "_id"), "origin", Json.str(p, "origin"), "lessonId", r.arg(0), "translation", Json.str(p, "translation")));
            return Json.result(Json.o("lesson", Json.o("_id", r.arg(0), "lessonWords", ws, "lessonPhrases", ps)));
        }
        if (r.is("POST", "user/learning/courses")) {
            User u = r.need();
            Map<String, Integer> errors = new LinkedHashMap<>(), counts = new LinkedHashMap<>();
            List<JsonObject> done = Json.objects(Json.arr(r.json(), "exercises"));
            if (done.isEmpty()) throw new ApiError(400, 400.0, "NO_EXERCISES", "exercises is empty");
            for (JsonObject e : done) {
                String lid = exerciseLesson.get(Json.str(e, "exerciseId"));
                if (lid == null) throw new ApiError(404, 404.0, "EXERCISE_NOT_FOUND", "Unknown exercise " + Json.str(e, "exerciseId"));
                errors.merge(lid, (int) Json.num(e, "errorsCount", 0), Integer::sum);
                counts.merge(lid, 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : errors.entrySet()) {
                // as the lesson screen counts them: the share of exercises done without errors
                float share = 1 - e.getValue() / (float) counts.get(e.getKey());
                int stars = share >= 0.9f ? 3 : share >= 0.6f ? 2 : share >= 0.3f ? 1 : 0;
                JsonObject before = u.lessons.get(e.getKey());
                if (before == null || before.get("stars").getAsInt() < stars)
                    u.lessons.put(e.getKey(), Json.o("stars", stars, "errors", e.getValue(), "completedAt", LocalDate.now().toString()));
                List<String> added = new ArrayList<>();
                for (String w : Json.strings(lessons.get(e.getKey()), "wordIds")) if (!u.words.containsKey(w)) setStatus(u, w, "learning", added);
                out.add(Json.o("lessonId", e.getKey(), "starsEarned", u.lessons.get(e.getKey()).get("stars"), "wordsAdded", added.size()));
            }
            return Json.result(Json.o("lessons", out));
        }
        return null;
    }

    private List<JsonObject> profileCourses(String profile) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courses.values()) if (profile.equals(Json.str(c, "profile"))) out.add(c);
        return out;
    }

    /** CourseApiResponse with its lessons (CourseLessonApiResponse) and the user's stars. */
    private JsonObject courseJson(JsonObject c, User u) {
        JsonArray ls = new JsonArray();
        int earned = 0;
        boolean complete = true;
        for (String lid : Json.strings(c, "lessons")) {
            JsonObject l = lessonSummary(lid, u, Json.str(c, "_id"));
            earned += l.get("starsEarned").getAsInt();
            complete &= l.get("isComplete").getAsBoolean();
            ls.add(l);
        }
        JsonObject out = c.deepCopy();
        out.remove("profile");
        out.add("lessons", ls);
        out.addProperty("starsEarned", earned);
        out.addProperty("starsTotal", ls.size() * 3);
        out.addProperty("isComplete", complete && ls.size() > 0);
        out.addProperty("lessonsTotal", ls.size());
        return out;
    }

    private JsonObject lessonSummary(String lid, User u, String courseId) {
        JsonObject l = lessons.get(lid);
        JsonObject done = u == null ? null : u.lessons.get(lid);
        int stars = done == null ? 0 : done.get("stars").getAsInt();
        boolean free = Json.bool(l, "isFree");
        return Json.o("_id", lid, "origin", Json.str(l, "origin"), "courseId", courseId, "title", Json.str(l, "title"), "image", l.get("image"),
                "isFree", free, "isAdult", false, "hasAdultContent", false, "promoAction", free ? "none" : "purchaseSubscription",
                "progress", done == null ? 0.0 : 1.0, "starsEarned", stars, "isComplete", done != null, "isLocked", !free);
    }

    /** The lesson the exercise screens read: result.lesson {_id, lessonId, courseId, exercises, repeatableExercises, ...}. */
    private JsonObject lessonJson(String lid, User u) {
        JsonObject l = lessons.get(lid).deepCopy(), sum = lessonSummary(lid, u, Json.str(l, "courseId"));
        for (Map.Entry<String, JsonElement> e : sum.entrySet()) l.add(e.getKey(), e.getValue());
        l.addProperty("lessonId", lid);
        JsonArray repeatable = new JsonArray();
        for (JsonObject e : Json.objects(Json.arr(l, "exercises"))) {
            e.addProperty("lessonId", lid);
            e.addProperty("courseId", Json.str(l, "courseId"));
            e.addProperty("isComplete", sum.get("isComplete").getAsBoolean());
            if (!e.has("difficulty")) e.addProperty("difficulty", 1);
            String type = Json.str(e, "type");
            if (!type.startsWith("explain") && !type.equals("dialog")) repeatable.add(e);
        }
        l.add("repeatableExercises", repeatable);
        return l;
    }

    // ---------------------------------------------------------------- ApiService / BookReaderService: books and reading; TranslateApi

    private Object books(Req r) {
        if (r.is("GET", "books/*")) {
            JsonObject b = book(r.arg(0), r.user);
            if (b == null) throw new ApiError(404, 404.0, "BOOK_NOT_FOUND", "Unknown book " + r.arg(0));
            return Json.result(b);
        }
        if (r.is("GET", "books/*/text")) return text(bookSeed(r.arg(0), r.user), r.arg(0));
        if (r.is("GET", "books/*/read/partial")) {
            JsonObject b = bookSeed(r.arg(0), r.user);
            String text = text(b, r.arg(0));
            int skip = Math.min(r.num("skip", 0), text.length()), end = (int) Math.min(text.length(), (long) skip + r.num("limit", text.length()));
            if (r.user != null) {
                r.user.history.remove(r.arg(0));
                r.user.history.add(r.arg(0));
            }
            JsonArray ws = new JsonArray(), replicas = new JsonArray();
            int occurrences = 0;
            for (Map.Entry<String, List<int[]>> e : occurrences(b, skip, end).entrySet()) {
                JsonArray pos = new JsonArray();
                for (int[] p : e.getValue()) pos.add(Json.o("start", p[0], "end", p[1], "length", p[1] - p[0]));
                occurrences += pos.size();
                Word s = r.user == null ? null : r.user.words.get(e.getKey());
                ws.add(Json.o("_id", e.getKey(), "origin", Json.str(words.get(e.getKey()), "origin"), "audio", Json.o("url", "@/media/" + e.getKey() + ".mp3"),
                        "transcription", Json.str(words.get(e.getKey()), "transcription"), "meanings", meanings(e.getKey(), r.lang()),
                        "positions", pos, "status", s == null ? "new" : s.status));
            }
            // Audiobook timing: each sentence gets a span proportional to its length.
            Matcher m = Pattern.compile("[^.!?\\n]+[.!?]?").matcher(text);
            long msPerChar = Json.bool(b, "hasAudio") ? Json.num(b, "duration", 0) * 1000 / Math.max(1, text.length()) : 0;
            while (msPerChar > 0 && m.find()) {
                if (m.end() <= skip || m.start() >= end) continue;
                replicas.add(Json.o("start", m.start(), "end", m.end(), "length", m.end() - m.start(), "startTime", m.start() * msPerChar,
                        "endTime", m.end() * msPerChar, "duration", (m.end() - m.start()) * msPerChar));
            }
            int nl = text.indexOf('\n');
            JsonArray attributes = new JsonArray();
            if (skip == 0 && nl > 0) attributes.add(Json.o("attribute", "h1", "start", 0, "end", nl, "url", null, "title", null, "aspectRatio", null));
            JsonObject audio = Json.bool(b, "hasAudio") ? Json.o("audioBlobUrl", "@/media/" + r.arg(0) + ".mp3",
                    "playlistUrl", "@/media/" + r.arg(0) + ".m3u8", "duration", Json.num(b, "duration", 0)) : null;
            return Json.result(Json.o("content", Json.o("words", ws, "total", ws.size(), "occurrences", occurrences, "replicas", replicas,
                    "heatmap", replicas, "contentAttributes", attributes), "text", "true".equals(r.q.get("includeText")) ? text.substring(skip, end) : "",
                    "totalLength", text.length(), "audio", audio));
        }
        if (r.is("PUT", "books/*/touch")) {
            User u = r.need();
            String text = text(bookSeed(r.arg(0), u), r.arg(0));
            long pos = Json.num(r.json(), "lastTextPosition", -1);
            if (pos < 0 || pos > text.length()) throw new ApiError(400, 400.0, "BAD_POSITION", "lastTextPosition is outside the text");
            u.positions.put(r.arg(0), pos);
            u.history.remove(r.arg(0));
            u.history.add(r.arg(0));
            return Json.result(Json.o("status", true));
        }
        if (r.is("POST", "context")) {
            JsonObject q = r.json();
            String id = Json.str(q, "bookId"), target = Json.str(q, "targetLang");
            String text = text(bookSeed(id, r.user), id);
            int from = (int) Json.num(q, "offsetStart", 0), to = (int) Json.num(q, "offsetEnd", 0);
            if (from < 0 || to > text.length() || from >= to) throw new ApiError(400, 400.0, "BAD_RANGE", "Offsets are outside the text");
            JsonObject phrases = misc.getAsJsonObject("phrases");
            JsonArray parts = new JsonArray();
            Matcher m = Pattern.compile("\\p{L}+(?:'\\p{L}+)?").matcher(text).region(from, to);
            String whole = text.substring(from, to).trim().toLowerCase(Locale.ROOT);
            if (phrases.has(whole) && phrases.getAsJsonObject(whole).has(target)) {
                parts.add(Json.o("text", text.substring(from, to), "translation", Json.str(phrases.getAsJsonObject(whole), target), "offsetStart", from, "offsetEnd", to));
                return parts;
            }
            while (m.find()) {
                String w = m.group(), t = translate(w, target);
                parts.add(Json.o("text", w, "translation", t, "offsetStart", m.start(), "offsetEnd", m.end()));
            }
            return parts;
        }
        return null;
    }

    private String translate(String word, String lang) {
        String lw = word.toLowerCase(Locale.ROOT);
        for (JsonObject w : words.values())
            if (Json.str(w, "origin").equalsIgnoreCase(lw) && w.getAsJsonObject("meanings").has(lang))
                return Json.strings(w.getAsJsonObject("meanings"), lang).get(0);
        JsonObject p = misc.getAsJsonObject("phrases").getAsJsonObject(lw);
        return p != null && p.has(lang) ? Json.str(p, lang) : word;
    }

    /** The seed book or one the user uploaded; null when neither. */
    private JsonObject bookSeed(String id, User u) {
        JsonObject b = books.get(id);
        if (b == null && u != null) b = u.uploads.get(id);
        if (b == null) for (User x : users) if (x.uploads.containsKey(id)) b = x.uploads.get(id);
        return b;
    }

    private String text(JsonObject b, String id) {
        if (b == null) throw new ApiError(404, 404.0, "BOOK_NOT_FOUND", "Unknown book " + id);
        return Json.str(b, "text");
    }

    /** Seed words of the book's language found in text[from, to): word id to [start, end] spans. */
    private Map<String, List<int[]>> occurrences(JsonObject b, int from, int to) {
        Map<String, String> byOrigin = new HashMap<>();
        for (JsonObject w : words.values()) if (Json.str(w, "profile").equals(Json.str(b, "profile"))) byOrigin.put(Json.str(w, "origin").toLowerCase(Locale.ROOT), Json.str(w, "_id"));
        Map<String, List<int[]>> out = new LinkedHashMap<>();
        String text = Json.str(b, "text");
        Matcher m = Pattern.compile("\\p{L}+").matcher(text).region(from, Math.min(to, text.length()));
        while (m.find()) {
            String id = byOrigin.get(m.group().toLowerCase(Locale.ROOT));
            if (id != null) out.computeIfAbsent(id, k -> new ArrayList<>()).add(new int[]{m.start(), m.end()});
        }
        return out;
    }

    /** BookApiModel / BookDTO with the user's favourite mark, position and word counts. */
    private JsonObject book(String id, User u) {
        JsonObject b = bookSeed(id, u);
        if (b == null) return null;
        JsonObject out = b.deepCopy();
        out.remove("text");
        out.remove("profile");
        int[] n = new int[3];
        Map<String, List<int[]>> occ = occurrences(b, 0, Integer.MAX_VALUE);
        for (String w : occ.keySet()) {
            Word s = u == null ? null : u.words.get(w);
            if (s != null) n[s.status.equals("learning") ? 0 : s.status.equals("learned") ? 1 : 2]++;
        }
        out.add("wordStat", Json.o("total", occ.size(), "learning", n[0], "learned", n[1], "known", n[2]));
        out.addProperty("textUrl", "@" + API + "/books/" + id + "/text");
        out.addProperty("lastTextPosition", u == null ? 0 : u.positions.getOrDefault(id, 0L));
        out.addProperty("isFavourite", u != null && u.favorites.contains(id));
        return out;
    }

    // ---------------------------------------------------------------- LibraryApi, BookService

    private Object library(Req r) {
        if (r.is("GET", "user/books")) {
            JsonArray out = new JsonArray();
            for (JsonObject b : r.need().uploads.values()) {
                long pos = r.user.positions.getOrDefault(Json.str(b, "_id"), 0L);
                out.add(Json.o("_id", Json.str(b, "_id"), "title", Json.str(b, "origin"), "author", Json.str(b, "authorName"),
                        "timestamp", b.get("timestamp"), "imageUrl", null, "progress", pos * 100 / Math.max(1, Json.str(b, "text").length()),
                        "state", b.get("state"), "fileName", b.get("fileName")));
            }
            return Json.result(out);
        }
        if (r.is("POST", "user/books/*")) {
            User u = r.need();
            String id = r.arg(0), name = r.q.getOrDefault("filename", id);
            String text = new String(r.raw, StandardCharsets.UTF_8);
            String title = name.replaceAll("\\.[^.]*$", "");
            // An epub is a zip and an fb2 is FictionBook XML: an empty file, or one that is neither, can't be processed.
            String lower = name.toLowerCase(Locale.ROOT);
            boolean readable = r.raw.length > 0 && (lower.endsWith(".epub") ? text.startsWith("PK") : !lower.endsWith(".fb2") || text.contains("<FictionBook"));
            u.uploads.put(id, Json.o("_id", id, "profile", r.profile(), "form", "book", "title", Json.o(r.lang(), title), "origin", title,
                    "authorName", "", "annotation", null, "image", null, "languageLevel", "unknown", "isFree", true, "isOriginal", true,
                    "hasAudio", false, "duration", 0, "text", text, "fileName", name, "timestamp", Instant.now().toString(), "state", readable ? "ready" : "error"));
            // The rejected upload stays known, so the app can delete the book it started.
            if (r.raw.length == 0) throw new ApiError(400, 400.0, "EMPTY_FILE", "The file is empty");
            return Json.result(Json.o("bookId", id, "hash", sha1(r.raw)));
        }
        if (r.is("DELETE", "user/books/*")) {
            if (r.need().uploads.remove(r.arg(0)) == null) throw new ApiError(404, 404.0, "BOOK_NOT_FOUND", "No uploaded book " + r.arg(0));
            r.user.favorites.remove(r.arg(0));
            r.user.history.remove(r.arg(0));
            return Json.result(Json.o("status", true));
        }
        if (r.is("GET", "user/history/*")) {
            User u = r.need();
            List<String> ids = new ArrayList<>(u.history);
            Collections.reverse(ids);
            JsonArray items = new JsonArray();
            for (String id : ids) {
                JsonObject b = book(id, u);
                if (b != null && form(r.arg(0)).equals(Json.str(b, "form"))) items.add(b);
            }
            return Json.result(Json.o("items", items, "totalCount", items.size()));
        }
        if (r.is("GET", "recommendations")) {
            JsonObject rec = library.getAsJsonObject("recommendations").getAsJsonObject(r.profile());
            if (rec == null) rec = new JsonObject();
            int limit = r.num("limit", 15);
            JsonObject out = new JsonObject();
            for (String k : new String[]{"books", "articles"}) out.add(k, books(Json.strings(rec, k), r.user, limit));
            for (String k : new String[]{"collections", "bookshelves"}) {
                JsonArray list = new JsonArray();
                for (JsonObject c : Json.objects(Json.arr(rec, k))) {
                    JsonObject x = c.deepCopy();
                    x.add("materials", books(Json.strings(c, "materials"), r.user, limit));
                    list.add(x);
                }
                out.add(k, list);
            }
            return Json.result(out);
        }
        if (r.is("GET", "catalogs/books/difficulties")) return Json.result(Json.o("items", Json.arr(library, "difficulties"), "totalCount", Json.arr(library, "difficulties").size()));
        if (r.is("GET", "catalogs/*/genres")) {
            String form = form(r.arg(0)), only = r.q.get("filter[genreId]");
            JsonArray items = new JsonArray();
            for (JsonObject g : Json.objects(Json.arr(library, "genres")))
                if (Json.strings(g, "forms").contains(form) && (only == null || only.isEmpty() || only.equals(Json.str(g, "_id")))) {
                    JsonObject x = g.deepCopy();
                    x.remove("forms");
                    items.add(x);
                }
            int skip = r.num("skip", 0), limit = r.num("limit", 250);
            JsonArray page = new JsonArray();
            for (int i = skip; i < Math.min(items.size(), skip + limit); i++) page.add(items.get(i));
            return Json.result(Json.o("items", page, "totalCount", items.size()));
        }
        if (r.is("GET", "catalogs/*")) {
            String form = form(r.arg(0)), search = r.q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : books.values()) {
                if (!form.equals(Json.str(b, "form")) || !r.profile().equals(Json.str(b, "profile"))) continue;
                String hay = (b.get("title") + " " + Json.str(b, "authorName") + " " + Json.str(b, "origin")).toLowerCase(Locale.ROOT);
                if (!hay.contains(search)) continue;
                boolean ok = true;
                // Every other query parameter (the app's filter map: genres, languageLevel, hasAudio) narrows the search.
                for (Map.Entry<String, String> f : r.q.entrySet()) {
                    String field = f.getKey().replaceAll("^filter\\[(\\w+)]$", "$1");
                    if (Arrays.asList("search", "skip", "limit", "_fields").contains(field) || f.getValue().isEmpty()) continue;
                    if (field.equals("genreId")) field = "genres";
                    JsonElement v = b.get(field);
                    ok &= v != null && (v.isJsonArray() ? v.getAsJsonArray().contains(new JsonPrimitive(f.getValue())) : v.getAsString().equalsIgnoreCase(f.getValue()));
                }
                if (ok) found.add(b);
            }
            int skip = r.num("skip", 0), limit = r.num("limit", 50);
            JsonArray items = new JsonArray();
            for (int i = skip; i < Math.min(found.size(), skip + limit); i++) items.add(book(Json.str(found.get(i), "_id"), r.user));
            // BookService reads items at the top; LibraryApi reads them under "result".
            return Json.o("items", items, "totalCount", found.size(), "result", Json.o("items", items, "totalCount", found.size()));
        }
        if (r.is("POST", "user/learning")) {
            User u = r.need();
            String id = Json.str(r.json(), "materialId");
            if (id == null || bookSeed(id, u) == null) throw new ApiError(404, 404.0, "MATERIAL_NOT_FOUND", "Unknown material " + id);
            u.favorites.add(id);
            return Json.result(Json.o("status", true));
        }
        if (r.is("DELETE", "user/learning/*")) {
            if (!r.need().favorites.remove(r.arg(0))) throw new ApiError(404, 404.0, "NOT_FAVOURITE", r.arg(0) + " is not a favourite");
            return Json.result(Json.o("status", true));
        }
        return null;
    }

    private static String form(String type) {
        switch (type) {
            case "books": case "book": return "book";
            case "articles": case "article": return "article";
            default: throw new ApiError(400, 400.0, "BAD_TYPE", "Unknown catalog " + type);
        }
    }

    private JsonArray books(List<String> ids, User u, int limit) {
        JsonArray out = new JsonArray();
        for (String id : ids) if (out.size() < limit) out.add(book(id, u));
        return out;
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- WordCraftApi, MementoApi

    private Object games(Req r) {
        if (r.is("POST", "game/start")) {
            User u = r.need();
            List<String> dims = Json.strings(r.json().getAsJsonObject("payload"), "dimensions");
            if (dims.size() != 2) throw new ApiError(400, 400.0, "BAD_DIMENSIONS", "dimensions must be [columns, rows]");
            int cells = Integer.parseInt(dims.get(0)) * Integer.parseInt(dims.get(1));
            List<String> pick = fill(profileWords(r.profile()), cells);
            if (pick == null) throw new ApiError(400, 400.0, "NO_BOARD", "No board fits " + cells + " cells");
            JsonArray field = new JsonArray(), maze = new JsonArray(), positions = new JsonArray(), ws = new JsonArray();
            int cell = 0;
            for (String id : pick) {
                JsonArray span = new JsonArray();
                for (char c : Json.str(words.get(id), "origin").toUpperCase(Locale.ROOT).toCharArray()) {
                    field.add(String.valueOf(c));
                    maze.add(cell);
                    span.add(cell++);
                }
                positions.add(span);
                ws.add(Json.o("_id", id, "origin", Json.str(words.get(id), "origin"), "translations", meanings(id, r.lang())));
            }
            String gid = UUID.randomUUID().toString();
            wordcraftGames.put(gid, Json.o("user", u.id, "words", pick));
            return Json.o("_id", gid, "payload", Json.o("maze", maze, "field", field, "dimensions", r.json().getAsJsonObject("payload").get("dimensions"),
                    "words", positions), "words", ws, "players", Json.a(Collections.singletonList(Json.o("_id", u.id))));
        }
        if (r.is("POST", "game/finish")) {
            User u = r.need();
            JsonObject b = r.json(), game = wordcraftGames.remove(Json.str(b, "gameId"));
            if (game == null || !u.id.equals(Json.str(game, "user"))) throw new ApiError(404, 404.0, "GAME_NOT_FOUND", "Unknown game");
            List<String> ws = Json.strings(game, "words");
            long matched = Json.strings(b.getAsJsonObject("payload"), "matchedWords").stream().filter(ws::contains).distinct().count();
            long score = Math.max(0, matched * 10 - 5 * Json.num(b.getAsJsonObject("payload"), "usedHints", 0));
            u.games.add(Json.o("game", "wordcraft", "score", score));
            return Json.o("stats", Json.a(Collections.singletonList(Json.o("playerId", u.id, "score", score))));
        }
        if (r.is("GET", "games/memento")) {
            JsonArray out = new JsonArray();
            for (JsonObject g : Json.objects(Json.arr(misc, "memento"))) {
                JsonObject x = g.deepCopy();
                JsonObject done = r.user == null ? null : r.user.mementoDone.get(Json.str(g, "_id"));
                x.addProperty("isComplete", done != null);
                x.addProperty("progress", done == null ? 0f : 1f);
                x.addProperty("starsEarned", done == null ? 0 : done.get("stars").getAsInt());
                out.add(x);
            }
            return out;
        }
        if (r.is("POST", "games/memento/result")) {
            User u = r.need();
            JsonObject b = r.json();
            JsonObject game = Json.objects(Json.arr(misc, "memento")).stream().filter(g -> Json.str(g, "_id").equals(Json.str(b, "lessonId")))
                    .findFirst().orElseThrow(() -> new ApiError(404, 404.0, "GAME_NOT_FOUND", "Unknown memento game"));
            int clean = 0;
            for (JsonObject e : Json.objects(Json.arr(b, "exercises"))) if (Json.num(e, "errorsCount", 0) == 0) clean++;
            int reward = clean * 5;
            u.mementoDone.put(Json.str(game, "_id"), Json.o("stars", clean == Json.arr(game, "exercises").size() ? 3 : clean > 0 ? 2 : 1, "reward", reward));
            return Json.result(Json.o("reward", reward));
        }
        return null;
    }

    /** Words whose letters fill exactly `cells` board cells (subset sum over word lengths), or null. */
    private List<String> fill(List<String> ids, int cells) {
        Collections.shuffle(ids);
        Map<Integer, List<String>> reach = new HashMap<>();
        reach.put(0, new ArrayList<>());
        for (String id : ids) {
            int len = Json.str(words.get(id), "origin").replaceAll("[^\\p{L}]", "").length();
            if (len != Json.str(words.get(id), "origin").length()) continue;
            for (Integer s : new ArrayList<>(reach.keySet())) {
                if (s + len <= cells && !reach.containsKey(s + len)) {
                    List<String> next = new ArrayList<>(reach.get(s));
                    next.add(id);
                    reach.put(s + len, next);
                }
            }
        }
        return reach.get(cells);
    }

    // ---------------------------------------------------------------- PropertiesApi, LanguageApi, OnboardingApi, vocabulary test, media

    private Object common(Req r) {
        if (r.is("GET", "settings")) return Json.result(Json.o("settings", misc.get("settings")));
        if (r.is("GET", "languages")) return Json.result(Json.o("rows", Json.arr(content, "languages")));
        if (r.is("GET", "onboarding")) {
            // lang is the user's own language; the language learned is the profile, which a new account has
            // not set yet. The onboarding's page of books fills three cells.
            String level = r.q.getOrDefault("languageLevel", ""), profile = r.profile();
            JsonArray bs = new JsonArray(), ls = new JsonArray();
            for (JsonObject b : books.values())
                if (profile.equals(Json.str(b, "profile")) && "book".equals(Json.str(b, "form")) && (level.isEmpty() || level.equalsIgnoreCase(Json.str(b, "languageLevel")) || bs.size() < 3))
                    bs.add(Json.o("_id", Json.str(b, "_id"), "title", b.getAsJsonObject("title").entrySet().iterator().next().getValue(),
                            "authorName", Json.str(b, "authorName"), "image", b.get("image")));
            for (JsonObject c : profileCourses(profile))
                for (String lid : Json.strings(c, "lessons"))
                    if (Json.bool(lessons.get(lid), "isFree") && ls.size() < 3)
                        ls.add(Json.o("_id", lid, "courseId", Json.str(c, "_id"), "title", Json.str(lessons.get(lid), "title"), "image", lessons.get(lid).get("image")));
            if (bs.size() == 0 && ls.size() == 0) throw new ApiError(404, 404.0, "NO_RECOMMENDATIONS", "Nothing to recommend for " + profile);
            return Json.result(Json.o("recommendations", Json.o("books", bs, "lessons", ls)));
        }
        if (r.is("GET", "test/vocabulary")) {
            User u = r.need();
            List<JsonObject> ws = new ArrayList<>();
            for (String id : profileWords(r.profile())) ws.add(words.get(id));
            ws.sort((a, b) -> Long.compare(Json.num(a, "freq", 99), Json.num(b, "freq", 99)));
            JsonArray out = new JsonArray();
            for (JsonObject w : ws) out.add(Json.o("id", Json.str(w, "_id"), "origin", Json.str(w, "origin"), "meanings", meanings(Json.str(w, "_id"), r.lang())));
            return Json.result(Json.o("words", out));
        }
        if (r.is("POST", "test/vocabulary")) {
            User u = r.need();
            List<String> pool = profileWords(r.profile());
            JsonArray test = new JsonArray();
            for (JsonObject q : Json.objects(Json.arr(r.json(), "words"))) {
                String id = Json.str(q, "id");
                if (!words.containsKey(id)) throw new ApiError(404, 404.0, "WORD_NOT_FOUND", "Unknown word " + id);
                List<String> others = new ArrayList<>(pool);
                others.remove(id);
                Collections.shuffle(others);
                List<JsonObject> variants = new ArrayList<>();
                variants.add(Json.o("id", id, "translation", meanings(id, r.lang()).get(0)));
                for (String o : others.subList(0, Math.min(3, others.size()))) variants.add(Json.o("id", o, "translation", meanings(o, r.lang()).get(0)));
                Collections.shuffle(variants);
                test.add(Json.o("word", Json.o("id", id, "origin", Json.str(words.get(id), "origin"), "meanings", meanings(id, r.lang())), "variants", variants));
            }
            return Json.result(Json.o("test", test));
        }
        if (r.is("PUT", "test/vocabulary")) {
            User u = r.need();
            List<JsonObject> answers = Json.objects(Json.arr(r.json(), "words"));
            if (answers.isEmpty()) throw new ApiError(400, 400.0, "NO_ANSWERS", "words is empty");
            int known = 0;
            List<String> changed = new ArrayList<>();
            for (JsonObject a : answers) {
                u.vocabularyAnswers.add(a);
                if (Json.bool(a, "known")) {
                    known++;
                    if (!u.words.containsKey(Json.str(a, "id"))) setStatus(u, Json.str(a, "id"), "known", changed);
                }
            }
            String level = LEVELS[1 + Math.min(LEVELS.length - 2, known * (LEVELS.length - 1) / answers.size())];
            u.settings.addProperty("languageLevel", level);
            return Json.result(Json.o("languageLevel", level, "wordStat", wordStat(u)));
        }
        if (r.seg.length == 2 && r.method.equals("GET") && r.seg[0].equals("media")) {
            // A book's audio: a one-segment HLS playlist of its length in silent MP3 frames (MPEG-2 layer III, 8 kbit/s, 16 kHz, 36 ms each).
            String id = r.seg[1].replaceAll("\\.(m3u8|mp3)$", "");
            JsonObject b = books.get(id);
            if (b != null && Json.bool(b, "hasAudio") && !id.equals(r.seg[1])) {
                long s = Math.max(1, Json.num(b, "duration", 0));
                if (r.seg[1].endsWith(".m3u8")) return "#EXTM3U\n#EXT-X-TARGETDURATION:" + s + "\n#EXTINF:" + s + ",\n" + id + ".mp3\n#EXT-X-ENDLIST\n";
                byte[] mp3 = new byte[(int) (s * 1000 / 36 * 36)];
                for (int i = 0; i < mp3.length; i += 36) System.arraycopy(new byte[] {(byte) 0xFF, (byte) 0xF3, 0x18, (byte) 0xC0}, 0, mp3, i, 4);
                return mp3;
            }
            if (!r.seg[1].endsWith(".png") && !r.seg[1].endsWith(".jpg")) throw new ApiError(404, 404.0, "NO_MEDIA", "No media " + r.seg[1]);
            return PNG;
        }
        return null;
    }

    /** A 1x1 grey PNG served for every seed image. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    // ---------------------------------------------------------------- seed

    static JsonObject seed(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IllegalStateException("missing seed /stubserver/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, JsonObject> index(JsonArray items) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject o : Json.objects(items)) out.put(Json.str(o, "_id"), o);
        return out;
    }

    private static String decode(String s) {
        try {
            // '+' is escaped to %2B before decoding, so a plus in a path segment or query value
            // stays a plus ("a+b" gives "a+b"), unlike URLDecoder on its own, which decodes form
            // data and turns '+' into a space.
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Small JSON helpers. */
    static final class Json {
        static JsonObject o(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
            return o;
        }

        static JsonArray a(Collection<?> items) {
            JsonArray a = new JsonArray();
            for (Object item : items) a.add(el(item));
            return a;
        }

        static JsonElement el(Object v) {
            if (v == null) return JsonNull.INSTANCE;
            if (v instanceof JsonElement) return (JsonElement) v;
            if (v instanceof String) return new JsonPrimitive((String) v);
            if (v instanceof Number) return new JsonPrimitive((Number) v);
            if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
            if (v instanceof Collection) return a((Collection<?>) v);
            throw new IllegalArgumentException("not JSON: " + v);
        }

        static JsonObject result(Object v) {
            return o("result", v);
        }

        static String str(JsonObject o, String key) {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        static long num(JsonObject o, String key, long def) {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? def : e.getAsLong();
        }

        static boolean bool(JsonObject o, String key) {
            JsonElement e = o == null ? null : o.get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        static JsonArray arr(JsonObject o, String key) {
            JsonElement e = o == null ? null : o.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        static List<String> strings(JsonObject o, String key) {
            List<String> out = new ArrayList<>();
            for (JsonElement e : arr(o, key)) out.add(e.getAsString());
            return out;
        }

        static List<JsonObject> objects(JsonArray a) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : a) out.add(e.getAsJsonObject());
            return out;
        }
    }
}
