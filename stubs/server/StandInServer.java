// Stand-in for the cloud service that manages the stores' cameras and devices (accounts, stores, devices, modules, messages ...).
//
// Run: java stubs/server/StandInServer.java <data.json> <port> [parts dir]
//
// The data file holds the account's data (collections of objects) and the "rules" that map a
// request path to an operation on that data. After it, every *.json file of the parts directory
// (default: "parts" beside the data file) is loaded in name order: its collections are added (a
// collection already present gets the part's items appended, an object its keys), its "rules"
// appended (a later rule for the same path replaces the earlier one); keys starting with "_" are
// comments. Every answer is {"code":..,"msg":..,"data":..}; the success code comes from
// "settings.success_code". A request without a rule is answered with errors.no_rule and logged.
// Writes (create, update, delete, upload) change the data in memory.
//
// Rule keys: path | paths, op, auth (default true), collection, id (id parameter, default "id"),
// field (item field of the id, default = id), filters {param: "field" | "~field" (contains) |
// ">=field" | "<=field"}, where {field: value}, scope {"user": user field, "item": item field}
// (the item's field must equal, or be one of, the signed-in user's field), page / size (paging
// parameters, default "page" / "page_size"), shape ("items": {items,total,page,page_size} |
// "array" | "object"), items_key, total_key, sort (field, "-field" for descending; numbers by
// value), embed [{as, collection, on}], ignore [params not stored].
// For create: defaults {..}, stamp [fields set to the time], lookup [{collection, on, copy:
// [fields]}] (copies the fields the item lacks from the row of that collection with the same
// "on" value). For create / update / value: set {field: value} (a value "$user.<field>",
// "$param.<param>", "$now" (date and time), "$time" (epoch seconds) or any JSON) and set_when
// {param: {param value: {field: value}}} (set when the request has that value). For count:
// count_as, tally {key: {field: value}} (one count per key, of the items having all those
// values), group / group_as / carry [fields] (one row per group value, with the carried fields
// of its first item). For me: pick (one field of the user) and join {collection, on}.
// Ops: list, get, count (alias tally), create, update, delete, upsert, domains, login, logout, me,
// business, upload, value (an object of the "set" values). See sample-data.json.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandInServer {

    static final Set<String> COMMON_PARAMS = new HashSet<>(Arrays.asList("token", "platform", "source", "av"));

    final Map<String, Object> data;
    final Map<String, Map<String, Object>> rules = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();   // token -> user_id
    final Map<String, byte[]> files = new HashMap<>();       // uploaded files by id

    StandInServer(Map<String, Object> data) {
        this.data = data;
        for (Object o : list(data.get("rules"))) {
            Map<String, Object> rule = map(o);
            List<Object> paths = rule.get("paths") != null ? list(rule.get("paths")) : List.of(rule.get("path"));
            for (Object p : paths) {
                if (rules.put(str(p), rule) != null) System.err.println("rule for " + p + " replaced by a later one");
            }
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java StandInServer.java <data.json> <port>");
            System.exit(2);
        }
        Map<String, Object> data = map(Json.parse(Files.readString(Path.of(args[0]), StandardCharsets.UTF_8)));
        Path partsDir = args.length > 2 ? Path.of(args[2]) : Path.of(args[0]).toAbsolutePath().resolveSibling("parts");
        List<Path> partFiles = new ArrayList<>();
        if (Files.isDirectory(partsDir)) {
            try (var ls = Files.list(partsDir)) {
                ls.filter(f -> f.toString().endsWith(".json")).sorted().forEach(partFiles::add);
            }
        }
        for (Path f : partFiles) {
            for (Map.Entry<String, Object> e : map(Json.parse(Files.readString(f, StandardCharsets.UTF_8))).entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                Object mine = data.get(e.getKey());
                if (mine instanceof List && e.getValue() instanceof List) list(mine).addAll(list(e.getValue()));
                else if (mine instanceof Map && e.getValue() instanceof Map) map(mine).putAll(map(e.getValue()));
                else data.put(e.getKey(), e.getValue());
            }
            System.err.println("part " + f.getFileName() + " loaded");
        }
        StandInServer s = new StandInServer(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[1])), 0);
        http.createContext("/", s::handle);
        http.start();
        System.err.println("stand-in server on port " + args[1] + ", " + s.rules.size() + " rules");
    }

    // ---------------------------------------------------------------- request handling

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Object answer;
        try {
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, "application/octet-stream", files.get(path.substring(7)));
                log(ex, path, "file");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            Map<String, byte[]> parts = new LinkedHashMap<>();
            readBody(ex, params, parts);
            Map<String, Object> rule = rules.get(path);
            if (rule == null) {
                answer = error("no_rule");
                log(ex, path, "NO RULE " + params.keySet());
            } else {
                answer = apply(rule, params, parts, ex);
                log(ex, path, str(rule.get("op")) + " -> " + map(answer).get("code"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = error("server_error");
            log(ex, path, "ERROR " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    Object apply(Map<String, Object> rule, Map<String, String> params, Map<String, byte[]> parts, HttpExchange ex) throws Exception {
        String op = str(rule.get("op"));
        Map<String, Object> user = null;
        if (!Boolean.FALSE.equals(rule.get("auth"))) {
            user = userOfToken(params.get("token"));
            if (user == null) return error("token_invalid");
        }
        switch (op) {
            case "domains": return ok(domains(rule, ex));
            case "login": return login(rule, params);
            case "logout": sessions.remove(params.get("token")); return ok(null);
            case "me": {   // the signed-in user, or one field of it ("pick")
                Map<String, Object> me = withoutSecrets(user, rule);
                return ok(rule.get("pick") != null ? me.get(str(rule.get("pick"))) : me);
            }
            case "business": {
                Map<String, Object> b = findBy(list(data.get("businesses")), "b_auto_id", user.get("b_auto_id"));
                return b == null ? error("not_found") : ok(b);
            }
            case "upload": return upload(rule, params, parts, user, ex);
            case "value": {   // an object made of the rule's "set" values alone, e.g. the server time
                Map<String, Object> v = new LinkedHashMap<>();
                set(rule, v, params, user);
                return ok(v);
            }
            case "list": return ok(listOp(rule, params, user));
            case "count": case "tally": return ok(countOp(rule, params, user));
            case "get": {
                Map<String, Object> item = findOne(rule, params, user);
                return item == null ? error("not_found") : ok(embed(rule, item));
            }
            case "create": return ok(embed(rule, create(rule, params, user)));
            case "update": case "upsert": {
                Map<String, Object> item = findOne(rule, params, user);
                if (item == null) {
                    if (op.equals("update")) return error("not_found");
                    return ok(embed(rule, create(rule, params, user)));
                }
                merge(rule, item, params);
                set(rule, item, params, user);
                return ok(embed(rule, item));
            }
            case "delete": {
                List<Object> coll = collection(rule);
                String idParam = idParam(rule), field = idField(rule);
                String ids = params.get(idParam);
                if (ids == null) return error("bad_request");
                List<String> wanted = Arrays.asList(ids.split(","));
                int before = coll.size();
                final Map<String, Object> me = user;
                coll.removeIf(o -> wanted.contains(str(map(o).get(field))) && inScope(rule, map(o), me));
                if (coll.size() == before) return error("not_found");
                return ok(obj("count", String.valueOf(before - coll.size())));
            }
            default: return error("no_rule");
        }
    }

    // ---------------------------------------------------------------- specific operations

    /** Every domain key named in the data answers with this server's own address. */
    Object domains(Map<String, Object> rule, HttpExchange ex) {
        String self = "http://" + ex.getRequestHeaders().getFirst("Host");
        String keyAs = rule.get("key_as") != null ? str(rule.get("key_as")) : "name";
        String urlAs = rule.get("url_as") != null ? str(rule.get("url_as")) : "url";
        boolean asMap = "map".equals(rule.get("shape"));
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> l = new ArrayList<>();
        for (Object k : list(data.get("domains"))) {
            m.put(str(k), self);
            l.add(obj(keyAs, str(k), urlAs, self));
        }
        return asMap ? m : wrapItems(rule, l, l.size(), 1, l.size());
    }

    Object login(Map<String, Object> rule, Map<String, String> params) throws Exception {
        String accountParam = rule.get("account_param") != null ? str(rule.get("account_param")) : "account";
        String passwordParam = rule.get("password_param") != null ? str(rule.get("password_param")) : "password";
        String account = params.get(accountParam), password = params.get(passwordParam);
        Map<String, Object> user = findBy(list(data.get("users")), "account", account);
        if (user == null) return error("login_unknown");
        String stored = str(user.get("password"));
        if (password == null || !(password.equals(stored) || password.equalsIgnoreCase(md5(stored)))) {
            return error("login_failed");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user.get("user_id")));
        Map<String, Object> out = withoutSecrets(user, rule);
        out.put(rule.get("token_as") != null ? str(rule.get("token_as")) : "token", token);
        return ok(out);
    }

    Object upload(Map<String, Object> rule, Map<String, String> params, Map<String, byte[]> parts, Map<String, Object> user, HttpExchange ex) {
        if (parts.isEmpty()) return error("bad_request");
        String self = "http://" + ex.getRequestHeaders().getFirst("Host");
        List<Object> made = new ArrayList<>();
        for (Map.Entry<String, byte[]> p : parts.entrySet()) {
            String id = UUID.randomUUID().toString().replace("-", "");
            files.put(id, p.getValue());
            Map<String, String> row = new LinkedHashMap<>(params);
            row.put("file_name", p.getKey());
            row.put("size", String.valueOf(p.getValue().length));
            row.put(rule.get("url_as") != null ? str(rule.get("url_as")) : "url", self + "/files/" + id);
            made.add(create(rule, row, user));
        }
        return ok(made.size() == 1 ? made.get(0) : made);
    }

    // ---------------------------------------------------------------- generic operations

    Object listOp(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        List<Map<String, Object>> found = select(rule, params, user);
        String sort = str(rule.get("sort"));
        if (sort != null) {
            boolean desc = sort.startsWith("-");
            String f = desc ? sort.substring(1) : sort;
            Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(f), b.get(f));
            found.sort(desc ? c.reversed() : c);
        }
        int total = found.size();
        int page = 1, size = total;
        String pageParam = rule.get("page") != null ? str(rule.get("page")) : "page";
        String sizeParam = rule.get("size") != null ? str(rule.get("size")) : "page_size";
        if (params.get(sizeParam) != null) {
            size = Math.max(1, Integer.parseInt(params.get(sizeParam)));
            page = params.get(pageParam) != null ? Math.max(1, Integer.parseInt(params.get(pageParam))) : 1;
        }
        List<Object> pageItems = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) pageItems.add(embed(rule, found.get(i)));
        return wrapItems(rule, pageItems, total, page, size);
    }

    Object wrapItems(Map<String, Object> rule, List<Object> items, int total, int page, int size) {
        String shape = rule.get("shape") != null ? str(rule.get("shape")) : "items";
        if (shape.equals("array")) return items;
        if (shape.equals("object")) return items.isEmpty() ? null : items.get(0);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(rule.get("items_key") != null ? str(rule.get("items_key")) : "items", items);
        out.put(rule.get("total_key") != null ? str(rule.get("total_key")) : "total", String.valueOf(total));
        out.put("page", String.valueOf(page));
        out.put("page_size", String.valueOf(size));
        return out;
    }

    Object countOp(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        List<Map<String, Object>> found = select(rule, params, user);
        String group = str(rule.get("group"));
        if (group == null) return counts(rule, found);
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> m : found) groups.computeIfAbsent(String.valueOf(m.get(group)), k -> new ArrayList<>()).add(m);
        List<Object> items = new ArrayList<>();
        String groupAs = rule.get("group_as") != null ? str(rule.get("group_as")) : group;
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            Map<String, Object> row = obj(groupAs, g.getKey());
            for (Object f : list(rule.get("carry"))) row.put(str(f), g.getValue().get(0).get(str(f)));
            row.putAll(counts(rule, g.getValue()));
            items.add(row);
        }
        return wrapItems(rule, items, items.size(), 1, items.size());
    }

    /** One count per "tally" key (items having all its field values), or the plain count under count_as. */
    Map<String, Object> counts(Map<String, Object> rule, List<Map<String, Object>> items) {
        Map<String, Object> tally = rule.get("tally") != null ? map(rule.get("tally"))
                : obj(rule.get("count_as") != null ? str(rule.get("count_as")) : "count", Map.of());
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> t : tally.entrySet()) {
            long n = items.stream().filter(m -> map(t.getValue()).entrySet().stream().allMatch(w -> matches(m.get(w.getKey()), str(w.getValue())))).count();
            out.put(t.getKey(), String.valueOf(n));
        }
        return out;
    }

    Map<String, Object> create(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        Map<String, Object> item = new LinkedHashMap<>();
        if (rule.get("defaults") != null) item.putAll(map(Json.parse(Json.write(rule.get("defaults")))));
        merge(rule, item, params);
        String field = idField(rule);
        if (item.get(field) == null || str(item.get(field)).isEmpty()) item.put(field, nextId(collection(rule), field));
        Map<String, Object> scope = rule.get("scope") != null ? map(rule.get("scope")) : null;
        if (scope != null && user != null && !(user.get(str(scope.get("user"))) instanceof List)) {
            item.put(str(scope.get("item")), user.get(str(scope.get("user"))));
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Object f : list(rule.get("stamp"))) item.put(str(f), now);
        set(rule, item, params, user);
        for (Object o : list(rule.get("lookup"))) {
            Map<String, Object> spec = map(o);
            Map<String, Object> row = findBy(list(data.get(str(spec.get("collection")))), str(spec.get("on")), item.get(str(spec.get("on"))));
            if (row != null) for (Object f : list(spec.get("copy"))) item.putIfAbsent(str(f), row.get(str(f)));
        }
        collection(rule).add(item);
        return item;
    }

    /** The rule's "set" values, then those of "set_when" for the request's parameter values. */
    void set(Map<String, Object> rule, Map<String, Object> item, Map<String, String> params, Map<String, Object> user) {
        List<Object> sets = new ArrayList<>();
        if (rule.get("set") != null) sets.add(rule.get("set"));
        Map<String, Object> when = rule.get("set_when") != null ? map(rule.get("set_when")) : Map.of();
        for (Map.Entry<String, Object> w : when.entrySet()) {
            if (params.get(w.getKey()) != null && map(w.getValue()).get(params.get(w.getKey())) != null) sets.add(map(w.getValue()).get(params.get(w.getKey())));
        }
        for (Object set : sets) {
            for (Map.Entry<String, Object> e : map(set).entrySet()) {
                String v = e.getValue() instanceof String ? (String) e.getValue() : "";
                if (v.startsWith("$user.")) item.put(e.getKey(), user == null ? null : user.get(v.substring(6)));
                else if (v.startsWith("$param.")) item.put(e.getKey(), params.get(v.substring(7)));
                else if (v.equals("$now")) item.put(e.getKey(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                else if (v.equals("$time")) item.put(e.getKey(), String.valueOf(System.currentTimeMillis() / 1000));
                else item.put(e.getKey(), Json.parse(Json.write(e.getValue())));
            }
        }
    }

    void merge(Map<String, Object> rule, Map<String, Object> item, Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (COMMON_PARAMS.contains(e.getKey()) || list(rule.get("ignore")).contains(e.getKey())) continue;
            String v = e.getValue();
            Object parsed = v;
            if (v.startsWith("[") || v.startsWith("{")) {
                try { parsed = Json.parse(v); } catch (RuntimeException notJson) { parsed = v; }
            }
            item.put(e.getKey().equals(idParam(rule)) ? idField(rule) : e.getKey(), parsed);
        }
    }

    Map<String, Object> findOne(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        String idValue = params.get(idParam(rule));
        for (Object o : collection(rule)) {
            Map<String, Object> m = map(o);
            if (!inScope(rule, m, user)) continue;
            if (idValue == null || idValue.equals(str(m.get(idField(rule))))) return m;
        }
        return null;
    }

    List<Map<String, Object>> select(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> filters = rule.get("filters") != null ? map(rule.get("filters")) : Map.of();
        Map<String, Object> where = rule.get("where") != null ? map(rule.get("where")) : Map.of();
        next:
        for (Object o : collection(rule)) {
            Map<String, Object> m = map(o);
            if (!inScope(rule, m, user)) continue;
            for (Map.Entry<String, Object> w : where.entrySet()) {
                if (!matches(m.get(w.getKey()), str(w.getValue()))) continue next;
            }
            for (Map.Entry<String, Object> f : filters.entrySet()) {
                String v = params.get(f.getKey());
                if (v == null || v.isEmpty()) continue;
                String spec = str(f.getValue());
                if (spec.startsWith("~")) {
                    if (!String.valueOf(m.get(spec.substring(1))).toLowerCase().contains(v.toLowerCase())) continue next;
                } else if (spec.startsWith(">=")) {
                    if (compare(m.get(spec.substring(2)), v) < 0) continue next;
                } else if (spec.startsWith("<=")) {
                    if (compare(m.get(spec.substring(2)), v) > 0) continue next;
                } else {
                    boolean any = false;
                    for (String one : v.split(",")) any |= matches(m.get(spec), one);
                    if (!any) continue next;
                }
            }
            out.add(m);
        }
        return out;
    }

    /** The item's scope field must equal, or be one of, the user's scope field. */
    boolean inScope(Map<String, Object> rule, Map<String, Object> item, Map<String, Object> user) {
        if (rule.get("scope") == null || user == null) return true;
        Map<String, Object> scope = map(rule.get("scope"));
        Object mine = user.get(str(scope.get("user")));
        Object theirs = item.get(str(scope.get("item")));
        if (mine instanceof List) return list(mine).stream().anyMatch(x -> matches(theirs, str(x)));
        return matches(theirs, str(mine));
    }

    /** Numbers by value, anything else as text. */
    static int compare(Object a, Object b) {
        String x = String.valueOf(a), y = String.valueOf(b);
        if (x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?")) return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        return x.compareTo(y);
    }

    static boolean matches(Object field, String value) {
        if (field instanceof List) return list(field).stream().anyMatch(x -> String.valueOf(x).equals(value));
        return String.valueOf(field).equals(value);
    }

    /** A copy of the item for an answer: without secrets, with the embedded children. */
    Map<String, Object> embed(Map<String, Object> rule, Map<String, Object> item) {
        Map<String, Object> out = new LinkedHashMap<>(item);
        if ("users".equals(rule.get("collection"))) {
            out.remove("password");
            out.remove("token");
        }
        if (rule.get("embed") == null) return out;
        for (Object e : list(rule.get("embed"))) {
            Map<String, Object> spec = map(e);
            String on = str(spec.get("on"));
            List<Object> children = new ArrayList<>();
            for (Object c : list(data.get(str(spec.get("collection"))))) {
                if (matches(map(c).get(on), str(item.get(on)))) children.add(c);
            }
            out.put(str(spec.get("as")), children);
        }
        return out;
    }

    // ---------------------------------------------------------------- data helpers

    Map<String, Object> userOfToken(String token) {
        if (token == null || token.isEmpty()) return null;
        List<Object> users = list(data.get("users"));
        if (sessions.containsKey(token)) return findBy(users, "user_id", sessions.get(token));
        return findBy(users, "token", token);
    }

    Map<String, Object> withoutSecrets(Map<String, Object> user, Map<String, Object> rule) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("password");
        out.remove("token");
        if (rule.get("join") != null) {   // e.g. the user's business row
            Map<String, Object> j = map(rule.get("join"));
            Map<String, Object> row = findBy(list(data.get(str(j.get("collection")))), str(j.get("on")), user.get(str(j.get("on"))));
            if (row != null) for (Map.Entry<String, Object> e : row.entrySet()) out.putIfAbsent(e.getKey(), e.getValue());
        }
        return out;
    }

    List<Object> collection(Map<String, Object> rule) {
        String name = str(rule.get("collection"));
        if (!(data.get(name) instanceof List)) data.put(name, new ArrayList<>());
        return list(data.get(name));
    }

    static String idParam(Map<String, Object> rule) {
        return rule.get("id") != null ? str(rule.get("id")) : "id";
    }

    static String idField(Map<String, Object> rule) {
        return rule.get("field") != null ? str(rule.get("field")) : idParam(rule);
    }

    static String nextId(List<Object> coll, String field) {
        long max = 0;
        for (Object o : coll) {
            try { max = Math.max(max, Long.parseLong(str(map(o).get(field)))); } catch (NumberFormatException notNumeric) { }
        }
        return String.valueOf(max + 1);
    }

    static Map<String, Object> findBy(List<Object> coll, String field, Object value) {
        if (value == null) return null;
        for (Object o : coll) if (str(value).equals(str(map(o).get(field)))) return map(o);
        return null;
    }

    Map<String, Object> ok(Object payload) {
        Map<String, Object> settings = data.get("settings") != null ? map(data.get("settings")) : Map.of();
        return obj("code", settings.get("success_code") != null ? str(settings.get("success_code")) : "0",
                "msg", settings.get("success_msg") != null ? str(settings.get("success_msg")) : "success", "data", payload);
    }

    Map<String, Object> error(String name) {
        Map<String, Object> errors = data.get("errors") != null ? map(data.get("errors")) : Map.of();
        Map<String, Object> e = errors.get(name) != null ? map(errors.get(name)) : obj("code", "-1", "msg", name);
        return obj("code", str(e.get("code")), "msg", str(e.get("msg")), "data", null);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(str(kv[i]), kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---------------------------------------------------------------- HTTP helpers

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    static void readBody(HttpExchange ex, Map<String, String> params, Map<String, byte[]> parts) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, parts);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, Object> e : map(Json.parse(text)).entrySet()) {
                    Object v = e.getValue();
                    params.put(e.getKey(), v instanceof Map || v instanceof List ? Json.write(v) : String.valueOf(v));
                }
            } else {
                parseQuery(text, params);
            }
        }
    }

    /** Form fields go to params, file parts (those with a filename) to parts under their file name. */
    static void readMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> parts) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) parts.put(file.isEmpty() ? String.valueOf(name) : file, content);
            else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static void log(HttpExchange ex, String path, String what) {
        System.err.println(ex.getRequestMethod() + " " + path + " : " + what);
    }

    // ---------------------------------------------------------------- tiny JSON reader / writer

    static class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw new RuntimeException("trailing text at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw new RuntimeException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw new RuntimeException("bad JSON at " + st);
            if (num.matches("-?\\d+")) return Long.parseLong(num);
            return Double.parseDouble(num);
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new RuntimeException("expected " + c + " at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof Map) {
                sb.append('{');
                Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) o).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> e = it.next();
                    quote(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                    if (it.hasNext()) sb.append(',');
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                List<?> l = (List<?>) o;
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) sb.append(',');
                    write(l.get(k), sb);
                }
                sb.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                sb.append(o);
            } else {
                quote(String.valueOf(o), sb);
            }
        }

        private static void quote(String v, StringBuilder sb) {
            sb.append('"');
            for (char c : v.toCharArray()) {
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
