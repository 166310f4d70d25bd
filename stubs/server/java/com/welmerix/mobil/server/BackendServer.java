/*
 * Stands in for the app's backend, which cannot be reached here: the service host
 * (http://service.learnsite.example/mobileapps/dailywords/), the form host
 * (http://uye.learnsite.example/) and Firebase remote config. HttpLink points at it through the
 * system property welmerix.server; the remote-config stand-in fetches GET <base>remoteconfig.
 */
package com.welmerix.mobil.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * A small HTTP server that keeps the users it is given by id, applies each settings change to that
 * user, stores the phone numbers of the course form, builds the word lists for today from the
 * vocabulary files in stubs/server/data and serves the remote-config parameters.
 */
public class BackendServer {

    private static final String LOG_TAG = "BACKEND SERVER";
    private static final Logger LOG = Logger.getLogger(LOG_TAG);

    private static final String SERVICE_PATH = "/mobileapps/dailywords/";
    private static final String FORM_PATH = "/www/scripts/service/register/formregister/v2";
    private static final File DATA_DIR = new File("stubs/server/data");
    private static final String CSV_HEADER =
            "date,level,en_word,tr_word,en_sentence,tr_sentence,en_definition,tr_definition\n";

    /** Settings methods: pairs of request key and the user key the value is stored under. */
    private static final Map<String, String[]> CHANGES = new HashMap<>();
    private static final Map<String, String> MESSAGES = new HashMap<>();
    /** Word-list paths under the service path and the language of their vocabulary. */
    private static final Map<String, String> WORD_LISTS = new HashMap<>();

    static {
        CHANGES.put("changemail/v2", new String[]{"newMail", "registeredMail",
                "isMailNotificationOpen", "isMailNotificationOpen"});
        CHANGES.put("changelevel/v2", new String[]{"newLevel", "userLevel"});
        CHANGES.put("changemobilenotification/v2", new String[]{"isOpen", "isMobileNotificationOpen"});
        CHANGES.put("changeaudionotification/v2", new String[]{"isOpen", "isAudioNotificationOpen"});
        CHANGES.put("changefrequency/v2", new String[]{"count", "notificationFrequency"});
        MESSAGES.put("version/v2", "Version checked.");
        MESSAGES.put("selectlevel/v2", "Your level has been saved.");
        MESSAGES.put("changemail/v2", "Your e-mail settings have been saved.");
        MESSAGES.put("changelevel/v2", "Your level has been changed.");
        MESSAGES.put("changemobilenotification/v2", "Mobile notifications have been updated.");
        MESSAGES.put("changeaudionotification/v2", "Audio notifications have been updated.");
        MESSAGES.put("changefrequency/v2", "Notification frequency has been saved.");
        WORD_LISTS.put("files/v1/wordlist.csv", "tr");
        WORD_LISTS.put("files/v1/wordlist_az.csv", "az");
        WORD_LISTS.put("files/v1/wordlist_ar.csv", "ar");
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    private final List<String> phones = new CopyOnWriteArrayList<>();
    private final Map<String, String> dbVersions = new ConcurrentHashMap<>();
    private volatile int versionCode = 6;

    private BackendServer(int port) throws IOException {
        dbVersions.put("tr", "1");
        dbVersions.put("az", "1");
        dbVersions.put("ar", "1");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes a free port.
     */
    public static BackendServer start(int port) {
        try {
            BackendServer backendServer = new BackendServer(port);
            LOG.info("started at " + backendServer.getBaseUrl());
            return backendServer;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start on port " + port, e);
        }
    }

    /**
     * Returns the base URL to put in welmerix.server, e.g. http://127.0.0.1:8123/.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Returns a copy of the stored user, keys as on the wire, or null for an unknown id.
     */
    public Map<String, String> user(String id) {
        Map<String, String> user = users.get(id);
        if (user == null)
            return null;
        synchronized (user) {
            return new LinkedHashMap<>(user);
        }
    }

    /**
     * Returns the phone numbers the form endpoint accepted, in order.
     */
    public List<String> phones() {
        return new ArrayList<>(phones);
    }

    /**
     * Sets the app version code the server sends as versionCode (6 by default; above 6 the app
     * asks for an update).
     */
    public BackendServer setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    /**
     * Sets the word-list version of a language ("tr", "az" or "ar"; "1" by default). A value that
     * differs from the one the app stored makes it offer a word-list download.
     */
    public BackendServer setDbVersion(String language, String version) {
        dbVersions.put(language, version);
        return this;
    }

    /**
     * Forgets a user, as a backend that lost it would: its later settings changes are refused as
     * those of an unknown user.
     */
    public BackendServer forgetUser(String id) {
        users.remove(id);
        return this;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String name = path.startsWith(SERVICE_PATH) ? path.substring(SERVICE_PATH.length()) : path;
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        try {
            if (method.equals("GET") && WORD_LISTS.containsKey(name)) {
                type = "text/csv; charset=UTF-8";
                body = wordList(WORD_LISTS.get(name)).getBytes(StandardCharsets.UTF_8);
            } else if (method.equals("GET") && path.equals("/remoteconfig")) {
                body = remoteConfig().getBytes(StandardCharsets.UTF_8);
            } else if (method.equals("GET") && path.matches("/files/[\\w.-]+\\.png")
                    && new File(DATA_DIR, path.substring(7)).isFile()) {
                type = "image/png";
                body = Files.readAllBytes(new File(DATA_DIR, path.substring(7)).toPath());
            } else if (method.equals("POST") && path.equals(FORM_PATH)) {
                body = form(readRequest(exchange)).toString().getBytes(StandardCharsets.UTF_8);
            } else if (method.equals("POST") && MESSAGES.containsKey(name)) {
                body = service(name, readRequest(exchange)).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                throw new Refusal(404, "Unknown request: " + method + " " + path);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = error(refusal.getMessage());
        } catch (Exception e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        LOG.info(method + " " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Answers version/v2, selectlevel/v2 and the settings changes. selectlevel/v2 creates or
     * updates the user; a change needs a known id.
     */
    private JsonObject service(String method, Map<String, String> request) throws Refusal {
        String id = request.get("id");
        JsonObject reply = reply(MESSAGES.get(method));
        if (method.equals("selectlevel/v2")) {
            if (id == null)
                throw new Refusal(400, "Missing id.");
            Map<String, String> user = users.computeIfAbsent(id, BackendServer::newUser);
            synchronized (user) {
                putIfGiven(user, "userType", request.get("userType"));
                putIfGiven(user, "userLevel", request.get("userLevel"));
                for (Map.Entry<String, String> entry : user.entrySet())
                    reply.addProperty(entry.getKey(), entry.getValue());
            }
        } else if (CHANGES.containsKey(method)) {
            Map<String, String> user = id == null ? null : users.get(id);
            if (user == null)
                throw new Refusal(404, "Unknown user: " + id);
            String[] keys = CHANGES.get(method);
            synchronized (user) {
                for (int i = 0; i < keys.length; i += 2)
                    putIfGiven(user, keys[i + 1], request.get(keys[i]));
            }
        }
        return reply;
    }

    /**
     * Stores the phone number of the course form: digits only (the app checks the length by
     * language and country, e.g. 9 digits for az), and a markaid.
     */
    private JsonObject form(Map<String, String> request) throws Refusal {
        String phone = request.get("phone");
        if (phone == null || !phone.matches("\\d+"))
            throw new Refusal(400, "Invalid phone number.");
        if (request.get("markaid") == null)
            throw new Refusal(400, "Missing markaid.");
        phones.add(phone);
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "OK");
        reply.addProperty("message", "Thank you, we will call you soon.");
        reply.addProperty("error", "false");
        return reply;
    }

    private JsonObject reply(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "OK");
        reply.addProperty("message", message);
        reply.addProperty("error", "false");
        reply.addProperty("versionCode", versionCode);
        reply.addProperty("dbVersion", dbVersions.get("tr"));
        reply.addProperty("databaseVersion", dbVersions.get("tr"));
        reply.addProperty("dbVersionAZ", dbVersions.get("az"));
        reply.addProperty("dbVersionAR", dbVersions.get("ar"));
        return reply;
    }

    private static byte[] error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("result", "ERROR");
        error.addProperty("message", message);
        error.addProperty("error", "true");
        return error.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> newUser(String id) {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("userType", "UNDEFINED");
        user.put("userLevel", "BEGINNER");
        user.put("notificationFrequency", "12");
        user.put("isAudioNotificationOpen", "true");
        user.put("isMobileNotificationOpen", "true");
        user.put("requestPhone", "false");
        return user;
    }

    /**
     * A value the request left out (see readRequest) keeps the user's value as it is.
     */
    private static void putIfGiven(Map<String, String> user, String key, String value) {
        if (value != null)
            user.put(key, value);
    }

    /**
     * Reads the JSON body into a map with case-insensitive keys; "", "null" and JSON null are left
     * out.
     */
    private static Map<String, String> readRequest(HttpExchange exchange) throws IOException, Refusal {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        Map<String, String> request = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        try {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(
                    new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                String value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : null;
                if (value != null && !value.isEmpty() && !value.equals("null"))
                    request.put(entry.getKey(), value);
            }
        } catch (RuntimeException e) {
            throw new Refusal(400, "Malformed JSON body.");
        }
        return request;
    }

    /**
     * Builds the word list of a language: for each level, one row for each of today and the 14
     * days before it and one on the first date the app falls back to. The word of a date is picked
     * by the day number, so a date keeps its word and consecutive days differ.
     */
    private static String wordList(String language) throws IOException {
        Map<String, List<String[]>> levels = new LinkedHashMap<>();
        for (String line : Files.readAllLines(new File(DATA_DIR, "vocabulary_" + language + ".tsv").toPath(),
                StandardCharsets.UTF_8)) {
            String[] cells = line.split("\t", -1);
            if (cells.length == 7 && !line.startsWith("#") && !cells[0].equals("level"))
                levels.computeIfAbsent(cells[0], k -> new ArrayList<>()).add(cells);
        }
        StringBuilder csv = new StringBuilder(CSV_HEADER);
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, List<String[]>> level : levels.entrySet()) {
            List<LocalDate> dates = new ArrayList<>();
            dates.add(firstDate(language, level.getKey()));
            for (int i = 14; i >= 0; i--)
                dates.add(today.minusDays(i));
            List<String[]> words = level.getValue();
            for (LocalDate date : dates) {
                String[] word = words.get(Math.floorMod(date.toEpochDay(), words.size()));
                csv.append(date);
                for (String cell : word)
                    csv.append(',').append(quote(cell));
                csv.append('\n');
            }
        }
        return csv.toString();
    }

    /**
     * The first dates of WordActivity.getFirstDate: tr 2016-07-04 (business 2016-11-21), az
     * 2016-11-21, ar 2017-01-04.
     */
    private static LocalDate firstDate(String language, String level) {
        if (language.equals("az"))
            return LocalDate.of(2016, 11, 21);
        if (language.equals("ar"))
            return LocalDate.of(2017, 1, 4);
        return level.equals("business") ? LocalDate.of(2016, 11, 21) : LocalDate.of(2016, 7, 4);
    }

    /**
     * RFC 4180: a cell holding a comma, a quote or a line break goes in quotes, its quotes doubled.
     */
    private static String quote(String cell) {
        if (cell.contains(",") || cell.contains("\"") || cell.contains("\n") || cell.contains("\r"))
            return "\"" + cell.replace("\"", "\"\"") + "\"";
        return cell;
    }

    /**
     * Reads the remote-config file (welmerix.remoteconfig, or stubs/server/data/remote_config.json)
     * and puts this server's base URL in place of {base}.
     */
    private String remoteConfig() throws IOException {
        File file = new File(System.getProperty("welmerix.remoteconfig",
                new File(DATA_DIR, "remote_config.json").getPath()));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", getBaseUrl())).getAsJsonObject().toString();
    }

    /** A request the server refuses, with its HTTP status. */
    private static class Refusal extends Exception {
        private final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
