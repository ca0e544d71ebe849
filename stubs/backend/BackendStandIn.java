// Stand-in for the app's backend (a game's server, not rebuilt): a small HTTP server on 127.0.0.1 that answers
// the endpoints of app/network/api in the RpcResult envelope {"errno":0,"errmsg":"","data":...} from an in-memory state.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class BackendStandIn {

    /** The system property that ApiClient reads for its base URL. */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /** One endpoint: the query of a request in, the envelope's data out (or a {@link Refusal}); a byte[] is sent as a file. */
    public interface Endpoint {
        Object answer(Map<String, String> query);
    }

    /** Thrown by an endpoint to answer with a non-zero errno. */
    public static class Refusal extends RuntimeException {
        final int errno;

        public Refusal(int errno, String errmsg) {
            super(errmsg);
            this.errno = errno;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    /** A feature served under /api/activity/activity/get, run and award, told apart by activity_id. */
    public interface Feature {
        Object get(Map<String, String> query);

        Object run(Map<String, String> query);

        Object award(Map<String, String> query);
    }

    private final Map<String, Feature> features = new HashMap<>();
    /** redirect type to activity_id, as /api/activity/map/get gives it */
    public final Map<Integer, String> activityIds = new LinkedHashMap<>();

    // the state the reads answer from and the writes change
    public volatile boolean showAd;
    public volatile String splashCode;
    /** the user's coin total: awards add to it, cash-outs take from it */
    public long coins;
    /** the days of the current check-in streak */
    public int signDays;
    /** whether today's check-in is done (the check-in page and the coins page ask for it) */
    public boolean signedToday;
    /** where the draws of the lucky grid and the wheel come from */
    public Random random;

    public BackendStandIn() {
        reset();
    }

    /** Forgets every write and the requests seen: the state a new user meets. */
    public synchronized void reset() {
        endpoints.clear();
        features.clear();
        activityIds.clear();
        requests.clear();
        showAd = false;
        splashCode = "887000001";
        coins = 0;
        signDays = 0;
        signedToday = false;
        random = new Random();
        endpoint("/api/setting/info/index", new Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("showad", showAd);
                data.put("kaipingcode", splashCode);
                return data;
            }
        });
        endpoint("/api/activity/activity/get", new Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return feature(query).get(query);
            }
        });
        endpoint("/api/activity/activity/run", new Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return feature(query).run(query);
            }
        });
        endpoint("/api/activity/activity/award", new Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                return feature(query).award(query);
            }
        });
        ShellEndpoints.register(this);
        HomeEndpoints.register(this);
        SignEndpoints.register(this);
        MeEndpoints.register(this);
        SolreDexEndpoints.register(this);
        PhraseEndpoints.register(this);
        JokeEndpoints.register(this);
        TurntableEndpoints.register(this);
        WheelEndpoints.register(this);
        ScratchEndpoints.register(this);
        SyneMexEndpoints.register(this);
    }

    public void endpoint(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves an endpoint that answers only for the given activity_id. */
    public void endpoint(String path, final String activityId, final Endpoint endpoint) {
        endpoint(path, new Endpoint() {
            @Override
            public Object answer(Map<String, String> query) {
                if (!activityId.equals(query.get("activity_id"))) {
                    throw new Refusal(1, "no such activity: " + query.get("activity_id"));
                }
                return endpoint.answer(query);
            }
        });
    }

    /** Serves a feature under its activity_id; a redirect type above 0 also puts it in the activity map. */
    public void feature(int redirectType, String activityId, Feature feature) {
        features.put(activityId, feature);
        if (redirectType > 0) {
            activityIds.put(redirectType, activityId);
        }
    }

    /** Pays an award of unclaimed (its coins and multiple) once: normal, or double its multiple. */
    public Map<String, Object> payOnce(Map<Integer, int[]> unclaimed, Map<String, String> query) {
        int[] award = unclaimed.remove(Integer.parseInt(query.get("award_id")));
        if (award == null) {
            throw new Refusal(1, "奖励已经领取过了");
        }
        return pay("double".equals(query.get("award_type")) ? award[0] * award[1] : award[0]);
    }

    /** Adds the coins to the total and answers them as the award's data. */
    public Map<String, Object> pay(int coin) {
        coins += coin;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("award_coin", String.valueOf(coin));
        return data;
    }

    private Feature feature(Map<String, String> query) {
        Feature feature = features.get(query.get("activity_id"));
        if (feature == null) {
            throw new Refusal(1, "no such activity: " + query.get("activity_id"));
        }
        return feature;
    }

    private static BackendStandIn shared;

    /** The one stand-in of this class loader, started on first use (the app's ApiClient keeps the first base URL). */
    public static synchronized BackendStandIn shared() throws IOException {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    /** Starts on a free port of 127.0.0.1 and points the app's API base URL at it. */
    public static BackendStandIn start() throws IOException {
        BackendStandIn backend = new BackendStandIn();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        System.setProperty(BASE_URL_PROPERTY, backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Path and query of every request answered so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requests.add(rawQuery == null ? path : path + "?" + rawQuery);
        Map<String, Object> envelope = new LinkedHashMap<>();
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        try {
            if (endpoint == null) {
                status = 404;
                throw new Refusal(404, "no such endpoint: " + path);
            }
            Object data;
            synchronized (this) {
                data = endpoint.answer(parse(rawQuery));
            }
            if (data instanceof byte[]) {
                // a file (a download), sent as it is
                send(exchange, 200, "application/octet-stream", (byte[]) data);
                return;
            }
            envelope.put("errno", 0);
            envelope.put("errmsg", "");
            envelope.put("data", data);
        } catch (Refusal refusal) {
            envelope.put("errno", refusal.errno);
            envelope.put("errmsg", refusal.getMessage());
            envelope.put("data", null);
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }
}
