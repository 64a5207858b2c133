/*
 * Stand-in for the portal server, the app's backend (every endpoint of data.network.ApiService, the
 * guide download of parser.ResponseParser and the stream addresses the player opens). It runs on
 * 127.0.0.1 with OkHttp's MockWebServer, serves the data files of stubs/portal/data (on the test
 * classpath under portal/), keeps what the app posts (favourites, watch status, messages, reports) and
 * answers in the portal's envelope {"status": ..., "data": ...}, with "data" encrypted the way
 * data.network.EncryptedResponseInterceptor decrypts it (AES/CBC/PKCS5Padding, Base64) with the app's
 * own key and iv providers. Every account is answered as not paid ("Expired") unless a test calls
 * setActive(username).
 */
package portal;

import app.di.IvSpecProvider;
import app.di.KeySpecProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class Portal {
    /** The path under which the portal's API lives, as in the app's base address. */
    public static final String BASE_PATH = "/service/";

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private final Set<String> activeUsers = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    private final List<JsonObject> messages = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonElement> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> favorites = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, JsonObject> movieStatuses = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, JsonObject> seriesStatuses = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> readMessages = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean reachable = true;
    private volatile JsonElement config;

    public Portal() {
        for (JsonElement message : data("messages.json").getAsJsonArray()) {
            messages.add(message.getAsJsonObject());
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!reachable) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                }
                try {
                    return answer(request);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    /** Starts serving on a free port of 127.0.0.1. */
    public Portal start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The portal's API address, for the app's setting "portal.url". */
    public String baseUrl() {
        return server.url(BASE_PATH).toString();
    }

    /** Marks an account as paid: login and profile then answer it as "Active". */
    public void setActive(String username) {
        activeUsers.add(username);
    }

    /** A test's switch: while false, every connection is dropped, as when the portal can't be reached. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** A test's switch: the app config that app-configs answers (null: the one of the data files). */
    public void setConfig(JsonElement config) {
        this.config = config;
    }

    /** The operator's side: a message to the users, served with the others from then on. */
    public void addMessage(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("id", messages.size() + 1);
        message.addProperty("message", text);
        message.addProperty("sender", "portal");
        message.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        message.addProperty("read", false);
        messages.add(message);
    }

    public List<JsonObject> messages() {
        return new ArrayList<>(messages);
    }

    public List<JsonElement> reports() {
        return new ArrayList<>(reports);
    }

    public List<JsonObject> favorites() {
        return new ArrayList<>(favorites.values());
    }

    public List<JsonObject> movieStatuses() {
        return new ArrayList<>(movieStatuses.values());
    }

    public List<JsonObject> seriesStatuses() {
        return new ArrayList<>(seriesStatuses.values());
    }

    public boolean isRead(String messageId) {
        return readMessages.contains(messageId);
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    // ---- requests ----

    private MockResponse answer(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        if (path.startsWith("/live/") || path.startsWith("/movie/") || path.startsWith("/series/")
                || path.startsWith("/timeshift/")) {
            return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(media()));
        }
        if (!path.startsWith(BASE_PATH)) {
            return new MockResponse().setResponseCode(404);
        }
        String route = path.substring(BASE_PATH.length());
        String[] part = route.split("/");
        Map<String, String> form = "POST".equals(method) ? form(request.getBody().readUtf8()) : new HashMap<>();
        String type = url.queryParameter("type");

        if (route.matches("[0-9a-f]{16}")) {
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(programmes()));
        }
        switch (method + " " + part[0]) {
            case "POST auth":
                return login(form);
            case "GET profile":
                return profile(request);
            case "GET app-configs":
                return ok(config != null ? config : data("app-config.json"));
            case "GET apps":
                return ok(byId(data("apps.json"), part[1]));
            case "GET catalogues":
                return ok(data("apps.json"));
            case "GET players":
                return ok(data("players.json"));
            case "GET themes":
                return part.length > 2 ? ok(byId(data("themes.json"), part[2])) : ok(data("themes.json"));
            case "GET sections":
                return part.length > 1 ? ok(member(data("section-items.json"), part[1], new JsonArray())) : ok(data("sections.json"));
            case "GET stream-categories":
                return ok(member(data("categories.json"), type, new JsonArray()));
            case "GET streams":
                if (part.length > 2 && "catchups".equals(part[1])) {
                    return ok(member(data("catchups.json"), part[2], new JsonObject()));
                }
                return ok(data("live".equals(type) ? "channels.json" : "movie".equals(type) ? "movies.json" : "series.json"));
            case "GET movies":
                return ok(member(data("movie-info.json"), part[2], JsonNull.INSTANCE));
            case "GET series":
                if ("info".equals(part[1])) {
                    return ok(member(data("series-info.json"), part[2], JsonNull.INSTANCE));
                }
                if ("seasons".equals(part[1])) {
                    return ok(member(data("seasons.json"), part[2], new JsonArray()));
                }
                return ok(member(data("episodes.json"), part[2] + "/" + part[3], new JsonArray()));
            case "GET messages":
                if (part.length > 2 && "read".equals(part[1])) {
                    readMessages.add(part[2]);
                    return ok(new JsonObject());
                }
                return ok(gson.toJsonTree(messages()));
            case "POST messages":
                return sendMessage(form);
            case "POST report":
                reports.add(JsonParser.parseString(decrypt(form.get("data"))));
                return ok(new JsonObject());
            case "POST favorites":
                return syncFavorites(form, Long.parseLong(url.queryParameter("time")));
            case "POST watching":
                return syncWatchStatus(form, Long.parseLong(url.queryParameter("time")));
            case "GET event-categories":
                if (part.length > 2) {
                    return ok(eventDates(Integer.parseInt(part[2])));
                }
                return ok(data("event-categories.json"));
            case "POST event-categories":
                return ok(events(form.get("date"), Integer.parseInt(form.get("category_id"))));
            case "GET sports-events":
                if ("schedule-dates".equals(part[1])) {
                    return ok(eventDates(0));
                }
                return ok(events(part[2], 0));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse login(Map<String, String> form) throws Exception {
        String username = form.get("username");
        for (JsonElement account : data("accounts.json").getAsJsonArray()) {
            JsonObject a = account.getAsJsonObject();
            if (a.get("username").getAsString().equals(username) && a.get("password").getAsString().equals(form.get("password"))) {
                String token = "token-" + username + "-" + System.nanoTime();
                tokens.put(token, username);
                JsonObject answer = new JsonObject();
                answer.addProperty("access_token", token);
                answer.addProperty("expires_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L)));
                answer.addProperty("token_type", "Bearer");
                answer.add("server", serverInfo());
                answer.add("user", user(a));
                return ok(answer);
            }
        }
        return refused();
    }

    private MockResponse profile(RecordedRequest request) throws Exception {
        String header = request.getHeader("Authorization");
        String username = header == null ? null : tokens.get(header.replaceFirst("^\\S+ ", ""));
        if (username == null) {
            return refused();
        }
        for (JsonElement account : data("accounts.json").getAsJsonArray()) {
            if (account.getAsJsonObject().get("username").getAsString().equals(username)) {
                JsonObject answer = new JsonObject();
                answer.add("server", serverInfo());
                answer.add("user", user(account.getAsJsonObject()));
                return ok(answer);
            }
        }
        return refused();
    }

    private JsonObject user(JsonObject account) {
        JsonObject user = account.deepCopy();
        String username = account.get("username").getAsString();
        boolean blocked = account.has("blocked") && account.get("blocked").getAsBoolean();
        user.remove("blocked");
        user.addProperty("status", blocked ? "Blocked" : activeUsers.contains(username) ? "Active" : "Expired");
        return user;
    }

    private JsonObject serverInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("url", server.getHostName());
        info.addProperty("port", String.valueOf(server.getPort()));
        info.addProperty("https_port", "");
        info.addProperty("server_protocol", "http");
        return info;
    }

    private MockResponse sendMessage(Map<String, String> form) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("id", messages.size() + 1);
        message.addProperty("message", decrypt(form.get("data")));
        message.addProperty("sender", "user");
        message.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        message.addProperty("read", true);
        messages.add(message);
        return ok(message);
    }

    /** Keeps the newest of each favourite (by type and reference) and answers those changed after time. */
    private MockResponse syncFavorites(Map<String, String> form, long time) throws Exception {
        merge(favorites, JsonParser.parseString(decrypt(form.get("data"))).getAsJsonArray(), "type", "reference");
        return ok(changedAfter(favorites, time));
    }

    private MockResponse syncWatchStatus(Map<String, String> form, long time) throws Exception {
        JsonObject sent = JsonParser.parseString(decrypt(form.get("data"))).getAsJsonObject();
        merge(movieStatuses, sent.getAsJsonArray("movies"), "movie_id", "movie_id");
        merge(seriesStatuses, sent.getAsJsonArray("series"), "series_id", "episode_id");
        JsonObject answer = new JsonObject();
        answer.add("movies", changedAfter(movieStatuses, time));
        answer.add("series", changedAfter(seriesStatuses, time));
        return ok(answer);
    }

    private void merge(Map<String, JsonObject> store, JsonArray items, String key1, String key2) {
        if (items == null) {
            return;
        }
        for (JsonElement item : items) {
            JsonObject o = item.getAsJsonObject();
            String id = o.get(key1).getAsString() + "/" + o.get(key2).getAsString();
            JsonObject old = store.get(id);
            if (old == null || time(o) >= time(old)) {
                store.put(id, o);
            }
        }
    }

    private JsonArray changedAfter(Map<String, JsonObject> store, long time) {
        JsonArray answer = new JsonArray();
        synchronized (store) {
            for (JsonObject o : store.values()) {
                if (time(o) > time) {
                    answer.add(o);
                }
            }
        }
        return answer;
    }

    /** updated_at in ms ("yyyy-MM-dd HH:mm:ss" or a number). */
    private static long time(JsonObject o) {
        JsonElement t = o.get("updated_at");
        if (t == null || t.isJsonNull()) {
            return 0;
        }
        if (t.getAsJsonPrimitive().isNumber()) {
            return t.getAsLong();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(t.getAsString()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- guide and sports, laid on the current day ----

    private static long today() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** A day of programmes for every channel with an EPG id: the channel's titles in turn, one an hour. */
    private JsonArray programmes() {
        JsonObject titles = data("programmes.json").getAsJsonObject();
        JsonArray answer = new JsonArray();
        long start = today();
        int id = 1;
        for (JsonElement channel : data("channels.json").getAsJsonArray()) {
            String epgId = channel.getAsJsonObject().get("epg_channel_id").getAsString();
            JsonArray names = titles.getAsJsonArray(epgId);
            if (names == null) {
                continue;
            }
            for (int hour = 0; hour < 24; hour++) {
                JsonObject p = new JsonObject();
                p.addProperty("id", id++);
                p.addProperty("title", names.get(hour % names.size()).getAsString());
                p.addProperty("description", "Programme of " + channel.getAsJsonObject().get("name").getAsString());
                p.addProperty("channelId", epgId);
                p.addProperty("startTimestamp", start + hour * 3_600_000L);
                p.addProperty("stopTimestamp", start + (hour + 1) * 3_600_000L);
                answer.add(p);
            }
        }
        return answer;
    }

    private List<JsonObject> allEvents() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<JsonObject> answer = new ArrayList<>();
        for (JsonElement e : data("sports-events.json").getAsJsonArray()) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            String date = format.format(new Date(today() + event.get("day").getAsInt() * 86_400_000L));
            event.addProperty("date", date);
            event.addProperty("start_time", date + " " + event.get("time").getAsString());
            answer.add(event);
        }
        return answer;
    }

    private JsonArray eventDates(int category) {
        Set<String> dates = new java.util.TreeSet<>();
        for (JsonObject event : allEvents()) {
            if (category <= 0 || event.get("category_id").getAsInt() == category) {
                dates.add(event.get("date").getAsString() + " 00:00:00");
            }
        }
        JsonArray answer = new JsonArray();
        for (String date : dates) {
            answer.add(date);
        }
        return answer;
    }

    private JsonArray events(String date, int category) {
        JsonArray answer = new JsonArray();
        for (JsonObject event : allEvents()) {
            if (event.get("date").getAsString().equals(date) && (category <= 0 || event.get("category_id").getAsInt() == category)) {
                answer.add(event);
            }
        }
        return answer;
    }

    // ---- envelope, cipher, files ----

    private MockResponse ok(JsonElement data) throws Exception {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", true);
        envelope.addProperty("data", encrypt(gson.toJson(data)));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(envelope.toString());
    }

    private static MockResponse refused() {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"status\":false,\"data\":null}");
    }

    private String encrypt(String text) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Reads an encrypted form field the app sent. */
    public String decrypt(String text) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    /** The app's cipher, from its key and iv providers (read when first needed, once the app's address is set). */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, (Key) KeySpecProvider.Holder.INSTANCE.get(), (AlgorithmParameterSpec) IvSpecProvider.Holder.INSTANCE.get());
        return cipher;
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static JsonElement data(String name) {
        InputStream in = Portal.class.getClassLoader().getResourceAsStream("portal/" + name);
        if (in == null) {
            throw new IllegalStateException("missing data file portal/" + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement member(JsonElement object, String name, JsonElement missing) {
        JsonElement value = name == null ? null : object.getAsJsonObject().get(name);
        return value == null ? missing : value;
    }

    private static JsonElement byId(JsonElement array, String id) {
        for (JsonElement e : array.getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The stream every address serves: one second of a 440 Hz tone as a WAV file (8 kHz, 16 bit, mono). */
    static byte[] media() {
        int rate = 8000;
        int samples = rate;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        }
        return wav.array();
    }
}
