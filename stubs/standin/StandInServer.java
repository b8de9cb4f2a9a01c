// Stand-in server for the remote services the app calls: the remote switch, the news feed and
// news detail, the product search, the news search, quotations, the image upload, and the Bmob
// REST tables (Circle, Comment, User, kept in memory). JDK HttpServer and Gson on 127.0.0.1; every
// answer is computed from the request and the seed data in stubs/data/.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final File dataDir;
    private final JsonObject remoteSwitch;
    private final List<JsonObject> news;
    private final List<JsonObject> products;
    private final List<JsonObject> articles;
    private final List<JsonObject> quotations;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        remoteSwitch = load("jz.json").getAsJsonObject();
        news = rows("news.json");
        products = rows("products.json");
        articles = rows("articles.json");
        quotations = rows("quotations.json");
        for (String table : new String[]{"Circle", "Comment", "User"}) {
            List<JsonObject> rows = rows(table + ".json");
            for (JsonObject row : rows) {
                stamp(row);
            }
            tables.put(table, rows);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: [port (0 or none: a free one)] [seed data dir (default stubs/data)].
     */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                new File(args.length > 1 ? args[1] : "stubs/data"));
        s.start();
        System.out.println("Stand-in server at " + s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String route = ex.getRequestMethod() + " " + path;
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            // No Bmob application id or REST key header is checked here, unlike the Bmob REST API,
            // which rejects requests that lack them.
            if (path.startsWith("/1/classes/")) {
                bmob(ex, ex.getRequestMethod(), path.substring("/1/classes/".length()), p, body);
            } else if (route.startsWith("GET /files/")) {
                byte[] bytes = files.get(path.substring("/files/".length()));
                if (bytes == null) {
                    json(ex, 404, error("no file " + path));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
                }
            } else if (route.equals("GET /YOUR_PROJECT_ID.mock/jz")) {
                json(ex, 200, remoteSwitch);
            } else if (route.equals("GET /api/news/bsjnews.htm")) {
                newsFeed(ex, p);
            } else if (route.equals("GET /api/news/newsDetail.htm")) {
                newsDetail(ex, p.get("id"));
            } else if (route.equals("GET /api/api_quanwang.ashx")) {
                productSearch(ex, p);
            } else if (route.equals("POST /109-35")) {
                newsSearch(ex, params(body));
            } else if (route.equals("GET /v2/support/info/announce/listProject")) {
                quotations(ex);
            } else if (route.equals("POST /") && "App.CDN.UploadImgByBase64".equals(p.get("s"))) {
                upload(ex, params(body));
            } else {
                json(ex, 404, error("no route " + route));
            }
        } catch (RuntimeException e) {
            json(ex, 400, error(e.toString()));
        }
    }

    /**
     * Page of the news feed: {newsList:{page,total,list:[{id,date,title}]}}.
     */
    private void newsFeed(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject n : page(news, num(p.get("page"), 1), num(p.get("size"), 10))) {
            JsonObject item = new JsonObject();
            item.add("id", n.get("id"));
            item.add("date", n.get("date"));
            item.add("title", n.get("title"));
            list.add(item);
        }
        JsonObject newsList = new JsonObject();
        newsList.addProperty("page", num(p.get("page"), 1));
        newsList.addProperty("total", news.size());
        newsList.add("list", list);
        JsonObject answer = new JsonObject();
        answer.add("newsList", newsList);
        json(ex, 200, answer);
    }

    private void newsDetail(HttpExchange ex, String id) throws IOException {
        for (JsonObject n : news) {
            if (n.get("id").getAsString().equals(id)) {
                JsonObject answer = new JsonObject();
                answer.add("news", n);
                json(ex, 200, answer);
                return;
            }
        }
        json(ex, 404, error("no news " + id));
    }

    /**
     * Products whose title or category holds q (all for an empty q), newest first for sort=new,
     * paged by page and page_size: {status:200, content:[...]}.
     */
    private void productSearch(HttpExchange ex, Map<String, String> p) throws IOException {
        String q = p.getOrDefault("q", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : products) {
            if (holds(c, "title", q) || holds(c, "category_name", q)) {
                found.add(c);
            }
        }
        if ("new".equals(p.get("sort"))) {
            found.sort((a, b) -> b.get("date_time").getAsString().compareTo(a.get("date_time").getAsString()));
        }
        JsonArray content = new JsonArray();
        for (JsonObject c : page(found, num(p.get("page"), 1), num(p.get("page_size"), 20))) {
            content.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("content", content);
        json(ex, 200, answer);
    }

    /**
     * Articles whose title or content holds the form's title, paged by page and maxResult, the
     * content left out unless needContent is 1: {showapi_res_code:0, showapi_res_body:{pagebean:{...}}}.
     */
    private void newsSearch(HttpExchange ex, Map<String, String> f) throws IOException {
        String title = f.getOrDefault("title", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : articles) {
            if (holds(a, "title", title) || holds(a, "content", title)) {
                found.add(a);
            }
        }
        int pageNo = num(f.get("page"), 1);
        int max = num(f.get("maxResult"), 20);
        JsonArray contentlist = new JsonArray();
        for (JsonObject a : page(found, pageNo, max)) {
            JsonObject item = a.deepCopy();
            if (!"1".equals(f.get("needContent"))) {
                item.remove("content");
            }
            contentlist.add(item);
        }
        JsonObject pagebean = new JsonObject();
        pagebean.addProperty("currentPage", pageNo);
        pagebean.addProperty("maxResult", max);
        pagebean.addProperty("allNum", found.size());
        pagebean.addProperty("allPages", (found.size() + max - 1) / max);
        pagebean.add("contentlist", contentlist);
        JsonObject resBody = new JsonObject();
        resBody.addProperty("ret_code", 0);
        resBody.add("pagebean", pagebean);
        JsonObject answer = new JsonObject();
        answer.addProperty("showapi_res_code", 0);
        answer.addProperty("showapi_res_error", "");
        answer.add("showapi_res_body", resBody);
        json(ex, 200, answer);
    }

    /**
     * Every project with its change from the open price: {code:0, data:{list:[{icon,fullName,
     * project,last,changePercentage}]}}.
     */
    private void quotations(HttpExchange ex) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject q : quotations) {
            double last = q.get("last").getAsDouble();
            double open = q.get("open").getAsDouble();
            JsonObject item = new JsonObject();
            item.add("icon", q.get("icon"));
            item.add("fullName", q.get("fullName"));
            item.add("project", q.get("project"));
            item.addProperty("last", last);
            item.addProperty("changePercentage", String.format(Locale.ROOT, "%+.2f%%", (last - open) * 100 / open));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        json(ex, 200, answer);
    }

    /**
     * Keeps the picture of the form's file (base64, a data: prefix allowed) under file_name and
     * answers {ret:200, data:{url:"<base>/files/<name>"}}.
     */
    private void upload(HttpExchange ex, Map<String, String> f) throws IOException {
        String file = f.get("file");
        String name = f.get("file_name");
        if (file == null || name == null) {
            json(ex, 400, error("file and file_name are needed"));
            return;
        }
        files.put(name, Base64.getMimeDecoder().decode(file.substring(file.indexOf(',') + 1)));
        JsonObject data = new JsonObject();
        data.addProperty("url", getBaseUrl() + "/files/" + name);
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 200);
        answer.add("data", data);
        answer.addProperty("msg", "");
        json(ex, 200, answer);
    }

    /**
     * POST stores the JSON body as a new row; GET answers the rows equal to every value of the
     * where JSON, in the order saved, skip then limit.
     */
    private void bmob(HttpExchange ex, String method, String table, Map<String, String> p, String body) throws IOException {
        List<JsonObject> rows = tables.computeIfAbsent(table, t -> new ArrayList<>());
        if (method.equals("POST")) {
            JsonObject row = GSON.fromJson(body, JsonObject.class);
            row.remove("objectId");
            row.remove("createdAt");
            row.remove("updatedAt");
            stamp(row);
            rows.add(row);
            JsonObject answer = new JsonObject();
            answer.add("objectId", row.get("objectId"));
            answer.add("createdAt", row.get("createdAt"));
            json(ex, 201, answer);
            return;
        }
        // Each where key is matched by exact JSON equality. A Bmob query operator object such as
        // {"$gt": 5} therefore matches only a row that stores that very object, unlike the Bmob
        // REST API, which applies it as a condition.
        JsonObject where = p.containsKey("where") ? GSON.fromJson(p.get("where"), JsonObject.class) : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean all = true;
            for (Map.Entry<String, JsonElement> e : where.entrySet()) {
                all &= e.getValue().equals(row.get(e.getKey()));
            }
            if (all) {
                found.add(row);
            }
        }
        int skip = Math.min(num(p.get("skip"), 0), found.size());
        int limit = num(p.get("limit"), found.size());
        JsonArray results = new JsonArray();
        for (JsonObject row : found.subList(skip, Math.min(found.size(), skip + limit))) {
            results.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        json(ex, 200, answer);
    }

    private static void stamp(JsonObject row) {
        if (!row.has("objectId")) {
            row.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        }
        if (!row.has("createdAt")) {
            row.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        if (!row.has("updatedAt")) {
            row.add("updatedAt", row.get("createdAt"));
        }
    }

    private static List<JsonObject> page(List<JsonObject> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, (page - 1) * size));
        return items.subList(from, Math.min(items.size(), from + size));
    }

    private static boolean holds(JsonObject o, String field, String q) {
        return o.has(field) && o.get(field).getAsString().contains(q);
    }

    private static int num(String s, int otherwise) {
        return s == null || s.isEmpty() ? otherwise : Integer.parseInt(s);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private JsonElement load(String name) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8), JsonElement.class);
    }

    private List<JsonObject> rows(String name) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : load(name).getAsJsonArray()) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private void json(HttpExchange ex, int code, JsonElement answer) throws IOException {
        String text = GSON.toJson(answer).replace("{base}", getBaseUrl());
        send(ex, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
