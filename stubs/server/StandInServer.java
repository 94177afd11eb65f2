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
// Rule keys: path | paths (a last segment "{id}" takes any, as the parameter id), av (the rule answers only requests of that "av",
// as the service behind another host answers the same path; the path's rule without it the others), op, auth (default true), collection, id (id parameter, default "id"),
// field (item field of the id, default = id), filters {param: "field" | "field|field" (either) | "~field" (contains; "~field|field" either) |
// ">=field" | "<=field" | {collection, on, scope} ("1": a row in scope has the item's "on", "0": none)}, where {field: value}, scope {"user": user field, "item": item field}
// (the item's field must equal, or be one of, the signed-in user's field; a list of scopes: each), page / size (paging
// parameters, default "page" / "page_size"), shape ("items": {items,total,page,page_size} |
// "array" | "object"), items_key, total_key, sort (field, "-field" for descending; numbers by
// value), embed [{as, collection, on, from, filters, tally}] (children whose "on" equals the item's, or is one of
// the item's "from" values; user rows without password; in list, get and first_by only those that pass the embed's own
// "filters", of the rule's syntax, by the request's parameters; tally {field: {child field: value}}: each field of the item
// set to how many of them have all those values, {} all of them), ignore [params not stored],
// date_state {field, date, soon_days, ok, soon, past} (list: the field set from the date), period_state {field, from, to,
// before, within, after, keep} (list, get: the field set from today against the period from..to, both days in it, unless it
// holds "keep"), years_since {field: date
// field} (list: the field set to the whole years since that date, as an age), pluck
// (list: the items' values of that field instead of the items), progress {tally_of: {collection, on, tally}, days: {field:
// [from date field, to date field | "today", ..]}, rates: {field: [part field, whole field]}} (list, get: each item gets one
// count per tally key of the collection's rows having its "on" value (see counts()), the whole days from its first date
// to the earliest of the others, both ends counted (none before it), then each rate: part in whole percent of whole).
// For create: unique {param, field, error} (the error named when an item's field already holds the parameter), defaults {..}, stamp [fields set to the time], serial {prefix, fields} (prefix +
// yyyyMMdd + 4-digit number), lookup [{collection, on, match, copy: [fields] | {field: row field}}]
// (in order: fills the fields the item lacks or has empty from the row whose "match" field,
// default "on", equals the item's "on"), rows / each / first / also (lists, fields and rows made from others, see
// derived(); each and also on update; "unwind": one per value at a path, see unwound()), drop [{collection, param, match}] (the rows of another collection whose "match"
// field is the request's "param" are removed), answer (the reply is that field of the item, as text; also
// update / upsert). For update / upsert: stamp; missing (the error named when no item matches; default not_found); multi (update every item of the comma-separated
// ids, answer {count}); an upsert without id creates unless single: true (one item per scope).
// For create / update / value: set {field: value} (a dotted field, "base.is_collect", in the item's object there; a value "$user.<field>", "$param.<param>",
// "$split.<param>" (the comma-separated parameter as a list), "$json.<param>" (the parameter's JSON, e.g. a list of
// rows, which "each" may then complete), "$now" (date and time), "$today" (the date), "$time"
// (epoch seconds), "$fill <text>" (the text with each {param} replaced by that parameter, e.g. a picture's
// address from its storage and file name; not set when one is missing or empty) or any JSON) and set_when
// {param: {param value: {field: value}}} (set when the request has that value; "" also matches a missing parameter) and set_when_user {param: {field: value}} (set when the
// comma-separated parameter names the signed-in user's user_id).
// For get (refused without its id, unless the rule has "filters": then the first item, after "sort", of those they select,
// each filter's parameter given): overlay {as, items, from: [{collection, on, field}]} (see overlay()), keyed {as, from,
// key: [fields], copy: {field: entry field}} (see keyed()). For count:
// count_as, tally {key: {field: value}} (one count per key, of the items having all those
// values), group (a dotted path, lists unwound) / group_as / carry [fields] (one row per group
// value, with the carried fields of its first item), sort. For me: pick (one field of the user)
// and join {collection, on}.
// Ops: list, get, count (alias tally), create, update, delete, upsert, domains, login, logout, me,
// business, upload, value (an object of the "set" values); aggs ("data": a template over the
// selected items, see tpl()); first_by (group, sort: the first item of each group value);
// mark (param, field, in, out); upsert_each, score, collect, plan_form, pairs (each id of one parameter with the ids of
// another whose rows hold it) (see their methods).
// Items with "days_ago" get dates relative to today at load (see relativeDates(); a text "$date ..." that day, at any depth of the item). See sample-data.json.
// A text "$day_part <share>" becomes, at the first answer, that share of today gone by (see placeDayParts()); a text
// "$day_part_epoch <share>" that moment in epoch seconds.
// Files: a text "$pic/<name>" ("$doc/<name>"; the hosts of settings.file_hosts) is served by this server as a small
// plain picture (a .pdf a blank page) at an address set at start; the picture storage ("upyun") keeps PUT files and
// serves them at its domain's root (see serveFiles()). stubs/server/hosts maps those hosts to this machine.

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
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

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
                if (rules.put(str(p) + (rule.get("av") != null ? "?av=" + rule.get("av") : ""), rule) != null) System.err.println("rule for " + p + " replaced by a later one");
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
        relativeDates(data);
        StandInServer s = new StandInServer(data);
        s.serveFiles(Integer.parseInt(args[1]));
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
            // a file by /files/<key>, or a stored picture at the root of its bucket's domain (UpYun's address)
            Map<String, Object> storage = findBy(list(data.get("upyun")), "domian", ex.getRequestHeaders().getFirst("Host"));
            String file = path.startsWith("/files/") ? path.substring(7) : storage != null ? storage.get("bucketname") + path : "";
            if ("GET".equals(ex.getRequestMethod()) && files.containsKey(file)) {
                send(ex, 200, "application/octet-stream", files.get(file));
                log(ex, path, "file");
                return;
            }
            if ("PUT".equals(ex.getRequestMethod())) {
                // picture storage (UPYunUtils): PUT /<bucket>/<file name>, kept for GET /files/<bucket>/<file name>
                String bucket = path.substring(1).split("/")[0];
                boolean known = findBy(list(data.get("upyun")), "bucketname", bucket) != null;
                if (known) files.put(path.substring(1), ex.getRequestBody().readAllBytes());
                send(ex, known ? 200 : 404, "text/plain", new byte[0]);
                log(ex, path, known ? "stored" : "NO BUCKET");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            Map<String, byte[]> parts = new LinkedHashMap<>();
            readBody(ex, params, parts);
            Map<String, Object> rule = rules.getOrDefault(path + "?av=" + params.get("av"), rules.get(path));
            if (rule == null && (rule = rules.get(path.replaceAll("/[^/]*$", "/{id}"))) != null) params.put("id", path.substring(path.lastIndexOf('/') + 1));
            placeDayParts();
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
            case "list": dateState(rule); periodState(rule); yearsSince(rule); progress(rule); return ok(listOp(rule, params, user));
            case "count": case "tally": return ok(countOp(rule, params, user));
            case "aggs": return ok(aggs(rule, params, user));
            case "get": {
                boolean byFilters = params.get(idParam(rule)) == null && rule.get("filters") != null;   // the first item the filters select
                if (params.get(idParam(rule)) == null && !(byFilters && map(rule.get("filters")).keySet().stream().allMatch(params::containsKey))) return error("bad_request");
                Map<String, Object> item = byFilters ? sorted(select(rule, params, user), str(rule.get("sort"))).stream().findFirst().orElse(null) : findOne(rule, params, user);
                periodState(rule);
                progress(rule);
                return item == null ? error("not_found") : ok(keyed(rule, overlay(rule, embed(rule, item, params, user))));
            }
            case "create": {
                Map<String, Object> unique = rule.get("unique") != null ? map(rule.get("unique")) : Map.of();
                for (Object o : collection(rule)) {   // unique {param, field, error}: refused when an item's field holds the param's value
                    if (!unique.isEmpty() && str(map(o).get(str(unique.get("field")))).equals(params.get(str(unique.get("param"))))) return error(str(unique.get("error")));
                }
                return answer(rule, create(rule, params, user));
            }
            case "update": case "upsert": {
                String idValue = params.get(idParam(rule));
                if (Boolean.TRUE.equals(rule.get("multi"))) {   // every item of the comma-separated ids
                    if (idValue == null) return error("bad_request");
                    List<String> wanted = Arrays.asList(idValue.split(","));
                    int n = 0;
                    for (Object o : collection(rule)) {
                        Map<String, Object> m = map(o);
                        if (!wanted.contains(str(m.get(idField(rule)))) || !inScope(rule, m, user)) continue;
                        Map<String, String> one = new LinkedHashMap<>(params);
                        one.put(idParam(rule), str(m.get(idField(rule))));
                        change(rule, m, one, user);
                        n++;
                    }
                    return n == 0 ? error("not_found") : ok(obj("count", String.valueOf(n)));
                }
                boolean fresh = op.equals("upsert") && (idValue == null || idValue.isEmpty()) && !Boolean.TRUE.equals(rule.get("single"));
                Map<String, Object> item = fresh ? null : findOne(rule, params, user);
                if (item == null) {
                    if (op.equals("update")) return error(rule.get("missing") != null ? str(rule.get("missing")) : "not_found");
                    return answer(rule, create(rule, params, user));
                }
                change(rule, item, params, user);
                return answer(rule, item);
            }
            case "plan_form": return planForm(rule, params, user);
            case "pairs": return ok(pairs(rule, params, user));
            case "collect": return ok(collect(rule, params, user));
            case "upsert_each": return ok(upsertEach(rule, params, user));
            case "score": return score(rule, params, user);
            case "first_by": {   // the first item (after "sort") of each "group" value, by group value
                Map<String, Object> out = new LinkedHashMap<>();
                List<Map<String, Object>> all = sorted(select(rule, params, user), str(rule.get("sort")));
                for (Map<String, Object> m : all) out.putIfAbsent(str(m.get(str(rule.get("group")))), embed(rule, m, params, user));
                // "count_as": each first item also tells how many items of its group match "count_where" (a list's unread messages)
                if (rule.get("count_as") != null) for (Map.Entry<String, Object> g : out.entrySet()) map(g.getValue()).put(str(rule.get("count_as")), String.valueOf(all.stream()
                        .filter(m -> g.getKey().equals(str(m.get(str(rule.get("group"))))) && map(rule.get("count_where")).entrySet().stream().allMatch(w -> str(w.getValue()).equals(str(m.get(w.getKey())))))
                        .count()));
                return ok(out);
            }
            case "mark": {   // "field" = "in" for the items whose id is in the "param" list, "out" for the others
                List<String> in = Arrays.asList(String.valueOf(params.get(str(rule.get("param")))).split(","));
                for (Map<String, Object> m : select(rule, Map.of(), user)) m.put(str(rule.get("field")), in.contains(str(m.get(idParam(rule)))) ? rule.get("in") : rule.get("out"));
                return ok(null);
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

    /**
     * Serves the data's files from this server, at addresses set now: a text "$<key>/<name>" (key one of
     * settings.file_hosts, e.g. "$pic/events/1.jpg") becomes "http://<that host>:<port>/files/sample/<name>", a small
     * solid picture made here (its colour from the name; a ".pdf" a blank page); each picture storage's ("upyun")
     * domain gets the port. The hosts are names that stubs/server/hosts maps to this machine.
     */
    void serveFiles(int port) {
        for (Object o : list(data.get("upyun"))) map(o).put("domian", map(o).get("domian") + ":" + port);
        Object hosts = data.get("settings") != null ? map(data.get("settings")).get("file_hosts") : null;
        sampleFiles(data, hosts != null ? map(hosts) : Map.of(), port);
    }

    Object sampleFiles(Object o, Map<String, Object> hosts, int port) {
        if (o instanceof Map) for (Map.Entry<String, Object> e : map(o).entrySet()) e.setValue(sampleFiles(e.getValue(), hosts, port));
        if (o instanceof List) list(o).replaceAll(v -> sampleFiles(v, hosts, port));
        int slash = o instanceof String ? ((String) o).indexOf('/') : -1;
        if (slash < 0 || !((String) o).startsWith("$") || hosts.get(((String) o).substring(1, slash)) == null) return o;
        String name = "sample" + ((String) o).substring(slash);
        files.computeIfAbsent(name, n -> n.endsWith(".pdf") ? BLANK_PDF.getBytes(StandardCharsets.US_ASCII) : picture(n));
        return "http://" + hosts.get(((String) o).substring(1, slash)) + ":" + port + "/files/" + name;
    }

    static final String BLANK_PDF = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 210 297]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    /** A 64x48 PNG of one plain colour. */
    static byte[] picture(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.8f));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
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
        List<Map<String, Object>> found = sorted(select(rule, params, user), str(rule.get("sort")));
        int total = found.size();
        int page = 1, size = total;
        String pageParam = rule.get("page") != null ? str(rule.get("page")) : "page";
        String sizeParam = rule.get("size") != null ? str(rule.get("size")) : "page_size";
        if (params.get(sizeParam) != null) {
            size = Math.max(1, Integer.parseInt(params.get(sizeParam)));
            page = params.get(pageParam) != null ? Math.max(1, Integer.parseInt(params.get(pageParam))) : 1;
        }
        List<Object> pageItems = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            pageItems.add(rule.get("pluck") != null ? found.get(i).get(str(rule.get("pluck"))) : embed(rule, found.get(i), params, user));
        }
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
        for (Map<String, Object> m : found) for (Object v : values(m, group)) groups.computeIfAbsent(String.valueOf(v), k -> new ArrayList<>()).add(m);
        List<Map<String, Object>> rows = new ArrayList<>();
        String groupAs = rule.get("group_as") != null ? str(rule.get("group_as")) : group;
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            Map<String, Object> row = obj(groupAs, g.getKey());
            for (Object f : list(rule.get("carry"))) row.put(str(f), g.getValue().get(0).get(str(f)));
            row.putAll(counts(rule, g.getValue()));
            rows.add(row);
        }
        List<Object> items = new ArrayList<>(sorted(rows, str(rule.get("sort"))));
        return wrapItems(rule, items, items.size(), 1, items.size());
    }

    /** The items ordered by "field" ("-field" descending; numbers by value), or as they are. */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> items, String sort) {
        if (sort == null) return items;
        boolean desc = sort.startsWith("-");
        String f = desc ? sort.substring(1) : sort;
        Comparator<Map<String, Object>> c = (a, b) -> compare(a.get(f), b.get(f));
        items.sort(desc ? c.reversed() : c);
        return items;
    }

    /** The values at a dotted path ("item.title"), lists unwound on the way (none when missing). */
    static List<Object> values(Object o, String path) {
        List<Object> now = new ArrayList<>(List.of(o));
        for (String key : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object x : now) {
                Object v = x instanceof Map ? map(x).get(key) : null;
                if (v instanceof List) next.addAll(list(v)); else if (v != null) next.add(v);
            }
            now = next;
        }
        return now;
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
        if (rule.get("serial") != null) {   // {prefix, fields}: prefix + today + the item's number in its collection
            Map<String, Object> serial = map(rule.get("serial"));
            String no = str(serial.get("prefix")) + now.substring(0, 10).replace("-", "") + String.format("%04d", collection(rule).size() + 1);
            for (Object f : list(serial.get("fields"))) item.put(str(f), no);
        }
        set(rule, item, params, user);
        epoch(rule, item);
        lookups(rule.get("lookup"), item);
        derived(rule, item);
        for (Object o : list(rule.get("drop"))) {   // {collection, param, match}: the other collection's rows the request names go
            String named = params.get(str(map(o).get("param")));
            if (named != null && !named.isEmpty()) list(data.get(str(map(o).get("collection")))).removeIf(r -> named.equals(str(map(r).get(str(map(o).get("match"))))));
        }
        collection(rule).add(item);
        return item;
    }

    /**
     * Create: "rows" [{as, ids, collection, within {row field: item field}, path, match, copy {field: row field}, set,
     * if / unless: a field the item must have / lack} | {as, unwind, copy, set}]: the item's list "as" gets, for
     * each id of its field "ids" (comma-separated), the "copy" fields of the first row of "collection" (of its rows "within" the item; its dotted "path"
     * unwound, e.g. "content.items") whose "match" field is that id, and the "set" values; "each" (see each()); "first"
     * {field: dotted path}: the field, where empty, gets the first value at the path; "sum" {field: dotted path}: the
     * field, where empty, gets the sum of the numbers there; "also" [{collection, copy
     * {field: item field}, set, where, front, unwind, id: [fields]}]: a row made so (one per entry of "unwind", the "id"
     * fields its number in the collection) is added to another collection (also on update).
     */
    void derived(Map<String, Object> rule, Map<String, Object> item) {
        for (Object o : list(rule.get("rows"))) {
            Map<String, Object> spec = map(o);
            if (spec.get("if") != null && blank(item.get(str(spec.get("if"))))) continue;
            if (spec.get("unless") != null && !blank(item.get(str(spec.get("unless"))))) continue;
            List<Object> out = item.get(str(spec.get("as"))) instanceof List ? list(item.get(str(spec.get("as")))) : new ArrayList<>();
            if (spec.get("unwind") != null) {   // one row per value at the item's path, made from it (see unwound())
                for (Map<String, Object> at : unwound(item, str(spec.get("unwind")))) out.add(made(spec, at));
                item.put(str(spec.get("as")), out);
                continue;
            }
            Object ids = item.get(str(spec.get("ids")));
            for (Object id : ids instanceof List ? list(ids) : split(ids)) {
                Map<String, Object> found = null;
                for (Object c : list(data.get(str(spec.get("collection"))))) {
                    if (spec.get("within") != null && !inRow(map(spec.get("within")), map(c), item)) continue;
                    for (Object r : spec.get("path") != null ? values(c, str(spec.get("path"))) : List.of(c)) {
                        if (found == null && str(id).equals(str(map(r).get(str(spec.get("match")))))) found = map(r);
                    }
                }
                if (found != null) out.add(made(spec, found));
            }
            item.put(str(spec.get("as")), out);
        }
        each(rule, item);
        Map<String, Object> first = rule.get("first") != null ? map(rule.get("first")) : Map.of();
        for (Map.Entry<String, Object> f : first.entrySet()) {   // {field: dotted path}: the first value there
            List<Object> at = values(item, str(f.getValue()));
            if (!at.isEmpty() && "".equals(String.valueOf(item.getOrDefault(f.getKey(), "")))) item.put(f.getKey(), at.get(0));
        }
        Map<String, Object> sum = rule.get("sum") != null ? map(rule.get("sum")) : Map.of();
        for (Map.Entry<String, Object> f : sum.entrySet()) {   // {field: dotted path}: the sum of the numbers there
            if ("".equals(String.valueOf(item.getOrDefault(f.getKey(), "")))) item.put(f.getKey(), num(values(item, str(f.getValue())).stream().mapToDouble(StandInServer::dbl).sum()));
        }
        also(rule, item);
    }

    /**
     * "also" (create, update): for each spec whose "where" {field: value} the item has, a row made from it (see made())
     * is added to its collection, at the front where "front" is true (a record list read newest first).
     */
    void also(Map<String, Object> rule, Map<String, Object> item) {
        for (Object o : list(rule.get("also"))) {
            Map<String, Object> spec = map(o);
            Map<String, Object> where = spec.get("where") != null ? map(spec.get("where")) : Map.of();
            if (!where.entrySet().stream().allMatch(w -> matches(item.get(w.getKey()), str(w.getValue())))) continue;
            List<Object> to = list(data.get(str(spec.get("collection"))));
            for (Map<String, Object> from : spec.get("unwind") != null ? unwound(item, str(spec.get("unwind"))) : List.of(item)) {
                Map<String, Object> row = made(spec, from);
                if (spec.get("id") != null) for (Object f : list(spec.get("id"))) row.put(str(f), nextId(to, str(list(spec.get("id")).get(0))));
                to.add(Boolean.TRUE.equals(spec.get("front")) ? 0 : to.size(), row);
            }
        }
    }

    /**
     * "unwind" (rows, also): one entry per value at the item's dotted path, lists unwound on the way ("store_ids.users":
     * each user of each store entry), each entry the item's fields with those of the objects passed on the way, a
     * plain value under its key's name (as text).
     */
    static List<Map<String, Object>> unwound(Map<String, Object> item, String path) {
        List<Map<String, Object>> now = new ArrayList<>(List.of(new LinkedHashMap<>(item)));
        List<Object> nodes = new ArrayList<>(List.of(item));
        for (String key : path.split("\\.")) {
            List<Map<String, Object>> next = new ArrayList<>();
            List<Object> nextNodes = new ArrayList<>();
            for (int i = 0; i < now.size(); i++) {
                Object v = nodes.get(i) instanceof Map ? map(nodes.get(i)).get(key) : null;
                for (Object x : v instanceof List ? list(v) : v == null ? List.of() : List.of(v)) {
                    Map<String, Object> entry = new LinkedHashMap<>(now.get(i));
                    if (x instanceof Map) entry.putAll(map(x)); else entry.put(key, str(x));
                    next.add(entry);
                    nextNodes.add(x);
                }
            }
            now = next;
            nodes = nextNodes;
        }
        return now;
    }

    /** "each" {list: {field: from} | [lookups]} (create, update): each entry of the item's list gets the fields it lacks. */
    void each(Map<String, Object> rule, Map<String, Object> item) {
        Map<String, Object> each = rule.get("each") != null ? map(rule.get("each")) : Map.of();
        for (Map.Entry<String, Object> e : each.entrySet()) {
            for (Object entry : list(item.get(e.getKey()) instanceof List ? item.get(e.getKey()) : null)) {
                if (e.getValue() instanceof List) lookups(e.getValue(), map(entry));
                else for (Map.Entry<String, Object> f : map(e.getValue()).entrySet()) map(entry).putIfAbsent(f.getKey(), map(entry).get(str(f.getValue())));
            }
        }
    }

    static boolean blank(Object o) {
        return o == null || "".equals(o) || o instanceof List && list(o).isEmpty();
    }

    /** Whether each {row field: item field} of "within" has the same value in the row and the item. */
    static boolean inRow(Map<String, Object> within, Map<String, Object> row, Map<String, Object> item) {
        for (Map.Entry<String, Object> w : within.entrySet()) if (!String.valueOf(row.get(w.getKey())).equals(String.valueOf(item.get(str(w.getValue()))))) return false;
        return true;
    }

    static Map<String, Object> made(Map<String, Object> spec, Map<String, Object> from) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> c : map(spec.get("copy")).entrySet()) row.put(c.getKey(), from.get(str(c.getValue())));
        if (spec.get("set") != null) row.putAll(map(Json.parse(Json.write(spec.get("set")))));
        return row;
    }

    /**
     * Each lookup in order: the row of "collection" whose "match" field (default: "on") equals the
     * item's "on" field gives the "copy" fields the item lacks ([fields], or {item field: row field}).
     */
    void lookups(Object specs, Map<String, Object> item) {
        for (Object o : list(specs)) {
            Map<String, Object> spec = map(o);
            String on = str(spec.get("on"));
            Map<String, Object> row = findBy(list(data.get(str(spec.get("collection")))), spec.get("match") != null ? str(spec.get("match")) : on, item.get(on));
            if (row == null) continue;
            Map<String, Object> copy = new LinkedHashMap<>();
            if (spec.get("copy") instanceof Map) copy.putAll(map(spec.get("copy")));
            else for (Object f : list(spec.get("copy"))) copy.put(str(f), f);
            for (Map.Entry<String, Object> c : copy.entrySet()) {
                Object v = item.get(c.getKey());
                if (v == null || "".equals(v)) item.put(c.getKey(), row.get(str(c.getValue())));
            }
        }
    }

    /** An update: the request's parameters, the "stamp" fields, the "set" values. */
    void change(Map<String, Object> rule, Map<String, Object> item, Map<String, String> params, Map<String, Object> user) {
        merge(rule, item, params);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Object f : list(rule.get("stamp"))) item.put(str(f), now);
        set(rule, item, params, user);
        epoch(rule, item);
        each(rule, item);
        also(rule, item);
    }

    /** "epoch" [fields] (create, update; list: answered so): a field holding a date and time ("yyyy-MM-dd HH:mm:ss") is kept as its epoch seconds. */
    static void epoch(Map<String, Object> rule, Map<String, Object> item) {
        for (Object f : list(rule.get("epoch"))) {
            try {
                item.put(str(f), String.valueOf(LocalDateTime.parse(str(item.get(str(f))), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.systemDefault()).toEpochSecond()));
            } catch (RuntimeException notADateAndTime) {   // left as it is
            }
        }
    }

    /** The written item, or only its "answer" field as a string. */
    Map<String, Object> answer(Map<String, Object> rule, Map<String, Object> item) {
        return ok(rule.get("answer") != null ? str(item.get(str(rule.get("answer")))) : embed(rule, item));
    }

    /** The rule's "set" values, then those of "set_when" for the request's parameter values. */
    void set(Map<String, Object> rule, Map<String, Object> item, Map<String, String> params, Map<String, Object> user) {
        List<Object> sets = new ArrayList<>();
        if (rule.get("set") != null) sets.add(rule.get("set"));
        Map<String, Object> when = rule.get("set_when") != null ? map(rule.get("set_when")) : Map.of();
        for (Map.Entry<String, Object> w : when.entrySet()) {
            String p = params.get(w.getKey()) == null ? "" : params.get(w.getKey());   // "" also stands for a missing parameter
            if (map(w.getValue()).get(p) != null) sets.add(map(w.getValue()).get(p));
        }
        Map<String, Object> mine = rule.get("set_when_user") != null ? map(rule.get("set_when_user")) : Map.of();
        for (Map.Entry<String, Object> w : mine.entrySet()) {   // {param: {field: value}}: the comma-separated parameter names the user
            if (user != null && split(params.get(w.getKey())).contains(str(user.get("user_id")))) sets.add(w.getValue());
        }
        for (Object set : sets) {
            for (Map.Entry<String, Object> e : map(set).entrySet()) {
                String v = e.getValue() instanceof String ? (String) e.getValue() : "";
                if (v.startsWith("$user.")) put(item, e.getKey(), user == null ? null : user.get(v.substring(6)));
                else if (v.startsWith("$param.")) put(item, e.getKey(), params.get(v.substring(7)));
                else if (v.startsWith("$split.")) put(item, e.getKey(), split(params.get(v.substring(7))));
                else if (v.startsWith("$json.")) put(item, e.getKey(), params.get(v.substring(6)) == null ? null : Json.parse(params.get(v.substring(6))));
                else if (v.equals("$now")) put(item, e.getKey(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                else if (v.equals("$today")) put(item, e.getKey(), LocalDate.now().toString());
                else if (v.equals("$time")) put(item, e.getKey(), String.valueOf(System.currentTimeMillis() / 1000));
                else if (v.startsWith("$fill ")) { String f = fill(v.substring(6), params); if (f != null) put(item, e.getKey(), f); }
                else put(item, e.getKey(), Json.parse(Json.write(e.getValue())));
            }
        }
    }

    /** Puts the value at the field, a dotted one ("base.is_collect") in the item's object at that path. */
    static void put(Map<String, Object> item, String field, Object value) {
        int dot = field.lastIndexOf('.');
        if (dot > 0 && at(item, field.substring(0, dot)) instanceof Map) map(at(item, field.substring(0, dot))).put(field.substring(dot + 1), value);
        else item.put(field, value);
    }

    /** The text with each {param} replaced by the request's parameter; null when one is missing or empty. */
    static String fill(String text, Map<String, String> params) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)}").matcher(text);
        StringBuilder filled = new StringBuilder();
        while (m.find()) {
            String p = params.get(m.group(1));
            if (p == null || p.isEmpty()) return null;
            m.appendReplacement(filled, java.util.regex.Matcher.quoteReplacement(p));
        }
        return m.appendTail(filled).toString();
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
            if (passes(filters, m, params, user)) out.add(m);
        }
        return out;
    }

    /** Whether the item passes every filter {param: spec} whose parameter the request gives (see the header). */
    boolean passes(Map<String, Object> filters, Map<String, Object> m, Map<String, String> params, Map<String, Object> user) {
        for (Map.Entry<String, Object> f : filters.entrySet()) {
            String v = params.get(f.getKey());
            if (v == null || v.isEmpty()) continue;
            if (f.getValue() instanceof Map) {   // {collection, on, scope}: "1" keeps the items a row of it (in scope) names by "on", "0" the others
                Map<String, Object> in = map(f.getValue());
                String on = str(in.get("on"));
                boolean named = list(data.get(str(in.get("collection")))).stream().anyMatch(r -> inScope(in, map(r), user) && matches(map(r).get(on), str(m.get(on))));
                if (named != v.equals("1")) return false;
                continue;
            }
            String spec = str(f.getValue());
            if (spec.startsWith("~")) {   // "~field|field": either contains it
                boolean any = false;
                for (String field : spec.substring(1).split("\\|")) any |= String.valueOf(m.get(field)).toLowerCase().contains(v.toLowerCase());
                if (!any) return false;
            } else if (spec.startsWith(">=")) {
                if (compare(m.get(spec.substring(2)), v) < 0) return false;
            } else if (spec.startsWith("<=")) {
                if (compare(m.get(spec.substring(2)), v) > 0) return false;
            } else {
                boolean any = false;
                for (String one : v.split(",")) for (String field : spec.split("\\|")) any |= matches(m.get(field), one);
                if (!any) return false;
            }
        }
        return true;
    }

    /** The item's scope field must equal, or be one of, the user's scope field (a list of scopes: each of them). */
    boolean inScope(Map<String, Object> rule, Map<String, Object> item, Map<String, Object> user) {
        if (rule.get("scope") == null || user == null) return true;
        if (rule.get("scope") instanceof List) return list(rule.get("scope")).stream().allMatch(s -> inScope(obj("scope", s), item, user));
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

    /** A copy of the item for an answer: without secrets, with the embedded children (no request: no embed filters). */
    Map<String, Object> embed(Map<String, Object> rule, Map<String, Object> item) {
        return embed(rule, item, Map.of(), null);
    }

    /**
     * A copy of the item for an answer: without secrets, with the embedded children; an embed's "filters" keep the
     * children that pass them (the request's parameters, as the rule's filters), its "tally" {field: {child field:
     * value}} sets each field of the item to how many of the kept children have all those values ({}: all of them).
     */
    Map<String, Object> embed(Map<String, Object> rule, Map<String, Object> item, Map<String, String> params, Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(item);
        epoch(rule, out);
        if ("users".equals(rule.get("collection"))) {
            out.remove("password");
            out.remove("token");
        }
        if (rule.get("embed") == null) return out;
        for (Object e : list(rule.get("embed"))) {   // children whose "on" equals the item's (or is one of the item's "from" values)
            Map<String, Object> spec = map(e);
            String on = str(spec.get("on"));
            Object mine = item.get(spec.get("from") != null ? str(spec.get("from")) : on);
            List<Object> wanted = mine instanceof List ? list(mine) : spec.get("from") != null ? new ArrayList<>(Arrays.asList(String.valueOf(mine).split(","))) : List.of(String.valueOf(mine));
            List<Map<String, Object>> kept = new ArrayList<>();
            List<Object> children = new ArrayList<>();
            for (Object c : list(data.get(str(spec.get("collection"))))) {
                if (wanted.stream().anyMatch(w -> matches(map(c).get(on), str(w))) && (spec.get("filters") == null || passes(map(spec.get("filters")), map(c), params, user))) {
                    kept.add(map(c));
                    children.add(embed(obj("collection", spec.get("collection")), map(c)));
                }
            }
            out.put(str(spec.get("as")), children);
            if (spec.get("tally") != null) out.putAll(counts(spec, kept));   // {field: {child field: value}}: how many kept children have them all
        }
        return out;
    }

    // ---------------------------------------------------------------- part operations

    /** "date_state" {field, date, soon_days, ok, soon, past}: the field set from the item's date against today. */
    void dateState(Map<String, Object> rule) {
        if (rule.get("date_state") == null) return;
        Map<String, Object> s = map(rule.get("date_state"));
        LocalDate today = LocalDate.now(), soon = today.plusDays((long) dbl(s.get("soon_days")));
        for (Object o : collection(rule)) {
            String d = str(map(o).get(str(s.get("date"))));
            if (d == null || d.isEmpty()) continue;
            LocalDate date = LocalDate.parse(d.split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"));
            map(o).put(str(s.get("field")), date.isBefore(today) ? s.get("past") : date.isAfter(soon) ? s.get("ok") : s.get("soon"));
        }
    }

    /** "period_state" {field, from, to, before, within, after, keep}: the field set from today against the item's period, unless it holds "keep". */
    void periodState(Map<String, Object> rule) {
        if (rule.get("period_state") == null) return;
        Map<String, Object> s = map(rule.get("period_state"));
        String today = LocalDate.now().toString(), field = str(s.get("field"));
        for (Object o : collection(rule)) {
            Map<String, Object> m = map(o);
            if (str(s.get("keep")).equals(str(m.get(field)))) continue;
            m.put(field, today.compareTo(str(m.get(str(s.get("from"))))) < 0 ? s.get("before")
                    : today.compareTo(str(m.get(str(s.get("to"))))) > 0 ? s.get("after") : s.get("within"));
        }
    }

    /** "progress" {tally_of, days, rates} (list): each item's counts of another collection's rows, its days and rates (header). */
    void progress(Map<String, Object> rule) {
        if (rule.get("progress") == null) return;
        Map<String, Object> p = map(rule.get("progress"));
        Map<String, Object> of = p.get("tally_of") != null ? map(p.get("tally_of")) : null;
        for (Object o : collection(rule)) {
            Map<String, Object> item = map(o);
            if (of != null) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object r : list(data.get(str(of.get("collection"))))) if (matches(map(r).get(str(of.get("on"))), str(item.get(str(of.get("on")))))) rows.add(map(r));
                item.putAll(counts(of, rows));
            }
            for (Map.Entry<String, Object> d : (p.get("days") != null ? map(p.get("days")) : Map.<String, Object>of()).entrySet()) {
                List<LocalDate> dates = new ArrayList<>();
                for (Object f : list(d.getValue())) {
                    dates.add("today".equals(f) ? LocalDate.now() : LocalDate.parse(str(item.get(str(f))).split(" ")[0], DateTimeFormatter.ofPattern("y-M-d")));
                }
                LocalDate to = dates.subList(1, dates.size()).stream().min(Comparator.naturalOrder()).get();
                item.put(d.getKey(), String.valueOf(Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(dates.get(0), to) + 1)));
            }
            for (Map.Entry<String, Object> r : (p.get("rates") != null ? map(p.get("rates")) : Map.<String, Object>of()).entrySet()) {
                double part = dbl(item.get(str(list(r.getValue()).get(0)))), whole = dbl(item.get(str(list(r.getValue()).get(1))));
                item.put(r.getKey(), String.valueOf(whole == 0 ? 0 : Math.round(part * 100 / whole)));
            }
        }
    }

    /** "years_since" {field: date field} (list): the field set to the whole years from the item's date to today (an age from a birthday). */
    void yearsSince(Map<String, Object> rule) {
        if (rule.get("years_since") == null) return;
        for (Map.Entry<String, Object> e : map(rule.get("years_since")).entrySet()) {
            for (Object o : collection(rule)) {
                String d = str(map(o).get(str(e.getValue())));
                if (d == null || d.isEmpty()) continue;
                LocalDate date = LocalDate.parse(d.split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"));
                map(o).put(e.getKey(), String.valueOf(java.time.Period.between(date, LocalDate.now()).getYears()));
            }
        }
    }

    /**
     * "overlay" {as, items, from: [{collection, on, field}]}: the template content (the field of the
     * first "from" row found) whose category items get the values of the record's flat "items"
     * with the same categories_id and items_id.
     */
    Map<String, Object> overlay(Map<String, Object> rule, Map<String, Object> out) {
        if (rule.get("overlay") == null) return out;
        Map<String, Object> spec = map(rule.get("overlay"));
        for (Object f : list(spec.get("from"))) {
            Map<String, Object> from = map(f);
            Map<String, Object> row = findBy(list(data.get(str(from.get("collection")))), str(from.get("on")), out.get(str(from.get("on"))));
            if (row == null || !(row.get(str(from.get("field"))) instanceof List)) continue;
            List<Object> content = list(copy(row.get(str(from.get("field")))));
            for (Object c : content) {
                for (Object i : list(map(c).get("items"))) {
                    for (Object r : list(out.get(str(spec.get("items"))))) {
                        if (String.valueOf(map(r).get("categories_id")).equals(str(map(c).get("categories_id")))
                                && String.valueOf(map(r).get("items_id")).equals(str(map(i).get("items_id")))) map(i).putAll(map(r));
                    }
                }
            }
            out.put(str(spec.get("as")), content);
            break;
        }
        return out;
    }

    /**
     * "keyed" {as, from, key: [fields], copy: {field: entry field}}: the answer's "as" is an object of the entries of its
     * list "from", each under its key fields' values joined by "-" (e.g. "categories_id-items_id") and holding the "copy"
     * fields (an evaluation's last score of each item).
     */
    Map<String, Object> keyed(Map<String, Object> rule, Map<String, Object> out) {
        if (rule.get("keyed") == null) return out;
        Map<String, Object> spec = map(rule.get("keyed")), by = new LinkedHashMap<>();
        for (Object e : list(out.get(str(spec.get("from"))))) {
            by.put(list(spec.get("key")).stream().map(k -> String.valueOf(map(e).get(str(k)))).collect(Collectors.joining("-")), made(spec, map(e)));
        }
        out.put(str(spec.get("as")), by);
        return out;
    }

    /**
     * The plan of the inspection plan form (add, or edit with the id): title, type and items as
     * sent, the execution dates, the executors with their stores, the device groups and the plans
     * with their devices; "form" {users, stores, devices: lookups, groups: {collection, on, param}}.
     */
    Object planForm(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        Map<String, Object> form = map(rule.get("form"));
        String id = params.get(idParam(rule));
        Map<String, String> fields = new LinkedHashMap<>();
        for (String f : List.of("cat_title", "cat_type", "items")) if (params.get(f) != null) fields.put(f, params.get(f));
        Map<String, Object> plan;
        if (id == null || id.isEmpty()) {
            plan = create(rule, fields, user);
        } else {
            plan = findOne(rule, params, user);
            if (plan == null) return error("not_found");
            change(rule, plan, fields, user);
        }
        plan.put("execute_date", obj("start_time", params.get("start_date"), "end_time", params.get("end_date")));
        Set<String> storeIds = new LinkedHashSet<>();
        List<Object> users = new ArrayList<>();
        for (Object o : list(Json.parse(params.getOrDefault("users_by_stores", "[]")))) {
            Map<String, Object> u = row(form.get("users"), "user_id", map(o).get("user_id"));
            List<Object> stores = new ArrayList<>();
            for (Object s : list(map(o).get("stores"))) {
                storeIds.add(str(s));
                stores.add(row(form.get("stores"), "store_id", s));
            }
            u.put("stores", stores);
            users.add(u);
        }
        plan.put("users_by_stores", users);
        plan.put("store_ids", new ArrayList<>(storeIds));
        plan.put("store_count", String.valueOf(storeIds.size()));
        plan.put("stores", storeIds.stream().map(s -> row(form.get("stores"), "store_id", s)).collect(Collectors.toList()));
        Map<String, Object> groups = map(form.get("groups"));
        List<Object> chosen = new ArrayList<>();
        for (String g : params.getOrDefault(str(groups.get("param")), "").split(",")) {
            Map<String, Object> row = findBy(list(data.get(str(groups.get("collection")))), str(groups.get("on")), g);
            if (row != null) chosen.add(row);
        }
        plan.put("device_group", chosen);
        long next = 1;
        for (Object p : collection(rule)) for (Object q : list(map(p).get("plans"))) next = Math.max(next, (long) dbl(map(q).get("plan_id")) + 1);
        Set<Object> months = new TreeSet<>(StandInServer::compare), weeks = new TreeSet<>(StandInServer::compare);
        List<Object> plans = new ArrayList<>();
        for (Object o : list(Json.parse(params.getOrDefault("plans", "[]")))) {
            Map<String, Object> p = map(o);
            String planId = str(p.get("plan_id"));
            Map<String, Object> out = obj("plan_id", planId == null || planId.isEmpty() || planId.equals("null") ? String.valueOf(next++) : planId,
                    "cat_id", plan.get(idField(rule)), "execute_month", split(p.get("execute_month")), "execute_week", split(p.get("execute_week")),
                    "execute_time", split(p.get("execute_times")));
            List<Object> devices = new ArrayList<>();
            for (Object y : list(p.get("yuzhiweis"))) {
                Map<String, Object> d = row(form.get("devices"), "device_auto_id", map(y).get("device_auto_id"));
                d.put("channel_id", str(map(y).get("channel_id")));
                List<Object> items = new ArrayList<>();
                for (Object i : list(map(y).get("items"))) items.add(obj("yuzhiwei_name", map(i).get("name"), "execute_times", split(map(i).get("execute_times"))));
                d.put("items", items);
                devices.add(d);
            }
            out.put("devices", devices);
            months.addAll(list(out.get("execute_month")));
            weeks.addAll(list(out.get("execute_week")));
            plans.add(out);
        }
        plan.put("month", new ArrayList<>(months));
        plan.put("week", new ArrayList<>(weeks));
        plan.put("plans", plans);
        return ok(embed(rule, plan));
    }

    /**
     * "pairs" {of: {param, collection, match, copy}, with: {param, collection, match, in}, as, list_as, none_as, set}: for
     * each id of the comma-separated "of" parameter, a row (the "copy" fields of its "of" row) whose "as" lists the ids of
     * the "with" parameter whose "with" row's field "in" holds that id (the chosen executors working in each chosen
     * store); the rows under list_as, the ids none was paired with under none_as, with the "set" values.
     */
    Object pairs(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        Map<String, Object> of = map(rule.get("of")), with = map(rule.get("with")), out = new LinkedHashMap<>();
        set(rule, out, params, user);
        List<Object> rows = new ArrayList<>(), none = new ArrayList<>();
        for (Object a : split(params.get(str(of.get("param"))))) {
            Map<String, Object> found = findBy(list(data.get(str(of.get("collection")))), str(of.get("match")), a);
            Map<String, Object> row = found == null ? obj(str(of.get("match")), a) : made(of, found);
            List<Object> paired = new ArrayList<>();
            for (Object b : split(params.get(str(with.get("param"))))) {
                Map<String, Object> w = findBy(list(data.get(str(with.get("collection")))), str(with.get("match")), b);
                if (w != null && matches(w.get(str(with.get("in"))), str(a))) paired.add(b);
            }
            row.put(str(rule.get("as")), paired);
            rows.add(row);
            if (paired.isEmpty()) none.add(a);
        }
        out.put(str(rule.get("list_as")), rows);
        out.put(str(rule.get("none_as")), none);
        return out;
    }

    /** A new row {key: value} completed by the lookups. */
    Map<String, Object> row(Object lookups, String key, Object value) {
        Map<String, Object> r = obj(key, str(value));
        lookups(lookups, r);
        return r;
    }

    static List<Object> split(Object commaText) {
        List<Object> out = new ArrayList<>();
        for (String s : String.valueOf(commaText == null ? "" : commaText).split(",")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /**
     * Collecting items: "ids" adds one row per id (its "on" value) and gives the "items" rows with
     * that value the row's id; "collection_ids" (row ids or "on" values) removes rows and resets
     * the items' id to "0". Answers {add: [new rows]}.
     */
    Object collect(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        String on = str(rule.get("on")), idf = idField(rule);
        List<Object> rows = collection(rule), items = list(data.get(str(rule.get("items"))));
        List<Object> added = new ArrayList<>();
        for (Object v : split(params.get("ids"))) {
            Map<String, Object> row = obj(idf, nextId(rows, idf), on, v, "plan_type", params.get("plan_type"), "user_id", user.get("user_id"));
            rows.add(row);
            added.add(row);
            for (Object i : items) if (v.equals(str(map(i).get(on)))) map(i).put(idf, row.get(idf));
        }
        List<Object> gone = split(params.get("collection_ids"));
        rows.removeIf(r -> gone.contains(str(map(r).get(idf))) || gone.contains(str(map(r).get(on))));
        for (Object i : items) if (gone.contains(str(map(i).get(idf))) || gone.contains(str(map(i).get(on)))) map(i).put(idf, "0");
        return obj("add", added);
    }

    /**
     * For each object of the "param" JSON list, the row with its "key" value (made when missing):
     * ids.as = its "ids.from" values joined, ids.names_as = their "name" in ids.collection (by
     * ids.on), then "lookup" and "set". Answers the rows.
     */
    Object upsertEach(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        String key = str(rule.get("key"));
        Map<String, Object> ids = map(rule.get("ids"));
        List<Object> out = new ArrayList<>();
        for (Object o : list(Json.parse(params.getOrDefault(str(rule.get("param")), "[]")))) {
            Map<String, Object> row = findBy(collection(rule), key, map(o).get(key));
            if (row == null) {
                row = obj(idField(rule), nextId(collection(rule), idField(rule)), key, str(map(o).get(key)));
                collection(rule).add(row);
            }
            List<String> values = new ArrayList<>(), names = new ArrayList<>();
            for (Object v : list(map(o).get(str(ids.get("from"))))) {
                Map<String, Object> named = findBy(list(data.get(str(ids.get("collection")))), str(ids.get("on")), v);
                values.add(str(v));
                names.add(named == null ? "" : str(named.get(str(ids.get("name")))));
            }
            row.put(str(ids.get("as")), String.join(",", values));
            row.put(str(ids.get("names_as")), String.join(",", names));
            lookups(rule.get("lookup"), row);
            set(rule, row, params, user);
            out.add(row);
        }
        return out;
    }

    /**
     * An exam: the "answers" parameter (JSON list, in question order) against the questions of
     * "questions" {collection, on}. The record gets the score, a summary and the detail of each
     * question; "then" {collection, on, set} updates the rows with the record's "on" value.
     * Answers {id}.
     */
    Object score(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        Map<String, Object> q = map(rule.get("questions"));
        String on = str(q.get("on")), answersParam = str(rule.get("answers"));
        List<Object> given = list(Json.parse(params.getOrDefault(answersParam, "[]")));
        List<Object> detail = new ArrayList<>(), right = new ArrayList<>(), wrong = new ArrayList<>();
        double score = 0, total = 0;
        for (Object o : list(data.get(str(q.get("collection"))))) {
            if (!String.valueOf(map(o).get(on)).equals(params.get(on))) continue;
            Map<String, Object> one = map(copy(o));
            one.remove(on);
            String mine = detail.size() < given.size() ? str(given.get(detail.size())) : "";
            boolean ok = letters(mine).equals(letters(str(one.get("answer"))));
            total += dbl(one.get("score"));
            if (ok) score += dbl(one.get("score"));
            (ok ? right : wrong).add(String.valueOf(detail.size() + 1));
            one.put("total_score", one.get("score"));
            one.put("score", ok ? one.get("score") : "0");
            one.put("user_answer", mine);
            one.put("is_right", ok ? "1" : "0");
            detail.add(one);
        }
        Map<String, String> fields = new LinkedHashMap<>(params);
        fields.remove(answersParam);
        Map<String, Object> rec = create(rule, fields, user);
        rec.put("score", num(score));
        rec.put("summary", obj("duration", rec.get("duration"), "start_time", rec.get("start_time"), "score", num(score),
                "total_num", String.valueOf(detail.size()), "total_score", num(total), "right_num", String.valueOf(right.size()),
                "course_name", rec.get("course_name"), "user_name", rec.get("user_name"), "right", right, "error", wrong));
        rec.put("detail", detail);
        Map<String, Object> then = map(rule.get("then"));
        for (Object r : list(data.get(str(then.get("collection"))))) {
            if (String.valueOf(map(r).get(str(then.get("on")))).equals(str(rec.get(str(then.get("on")))))) set(then, map(r), params, user);
        }
        return ok(obj("id", rec.get(idField(rule))));
    }

    /** An answer's letters, lower case and sorted ("A,C" and "c,a" give "ac"). */
    static String letters(String answer) {
        char[] c = String.valueOf(answer).toLowerCase().replaceAll("[^a-z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    // ---------------------------------------------------------------- aggs: a data template evaluated over the selected items

    Object aggs(Map<String, Object> rule, Map<String, String> params, Map<String, Object> user) {
        List<Map<String, Object>> found = select(rule, params, user);
        return tpl(rule.get("data"), found, found, params, null);
    }

    /**
     * A template node over the items (parent: the items of the enclosing group):
     * "=formula" (see calc), "$param.<name>", other text as it is;
     * {"$case": param, cases: {value: node}, default: node};
     * {"$group": field | $case | {"$repeat": field, max}, "$fill": "days" | "hours" | [keys] | $case,
     * "$as": key name, "$carry": {key: item field}, "$joined": {key: item field} (the group's distinct values, comma-joined), "$sort": "[-]key" | $case, "$limit": size param,
     * "$page": {page, size}, other keys: nodes over the group's items} gives one row per group value ("$single": true,
     * the first row alone);
     * {"$max" | "$min": path, by, pick: key | {key: row key}} the row with the largest / smallest "by";
     * {"$below_mean": rows node, by, key}: {key + "s": the keys of the rows below the mean, num};
     * {"$from": {collection, scope, where}, "$value": node}: the node over that collection's items;
     * {"$time": "=formula"}: the formula's epoch seconds as "yyyy-MM-dd HH:mm:ss";
     * any other object: its keys evaluated in order. Paths name lists made earlier in the top object (root).
     */
    Object tpl(Object t, List<Map<String, Object>> items, List<Map<String, Object>> parent, Map<String, String> params, Map<String, Object> root) {
        if (t instanceof String) {
            String s = (String) t;
            if (s.startsWith("=frac(")) return String.format(Locale.ROOT, "%.4f", calc(s.substring(1), items, parent, root));
            if (s.startsWith("=")) return num(calc(s.substring(1), items, parent, root));
            return s.startsWith("$param.") ? params.get(s.substring(7)) : s;
        }
        if (!(t instanceof Map)) return t;
        Map<String, Object> m = map(t);
        if (m.containsKey("$case")) return tpl(cased(m, params), items, parent, params, root);
        if (m.containsKey("$group") && Boolean.TRUE.equals(m.get("$single"))) {   // the first row alone (an empty object: none)
            List<Object> rows = groupRows(m, items, params, root);
            return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
        }
        if (m.containsKey("$group")) return groupRows(m, items, params, root);
        if (m.containsKey("$time")) {   // a formula of epoch seconds as the date and time it names
            long at = (long) calc(str(m.get("$time")).substring(1), items, parent, root);
            return Instant.ofEpochSecond(at).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (m.containsKey("$from")) {   // the "$value" node over the items of another rule (collection, scope, where)
            List<Map<String, Object>> other = select(map(m.get("$from")), Map.of(), userOfToken(params.get("token")));
            return tpl(m.get("$value"), other, other, params, root);
        }
        if (m.containsKey("$max") || m.containsKey("$min")) {
            int sign = m.containsKey("$max") ? 1 : -1;
            String by = str(m.get("by"));
            Map<String, Object> best = null;
            for (Object r : list(at(root, str(m.get(sign > 0 ? "$max" : "$min"))))) {
                if (best == null || sign * compare(map(r).get(by), best.get(by)) > 0) best = map(r);
            }
            if (best == null || m.get("pick") == null) return best;
            if (!(m.get("pick") instanceof Map)) return best.get(str(m.get("pick")));
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> p : map(m.get("pick")).entrySet()) out.put(p.getKey(), best.get(str(p.getValue())));
            return out;
        }
        if (m.containsKey("$below_mean")) {
            List<Object> rows = list(tpl(m.get("$below_mean"), items, parent, params, root));
            String by = str(m.get("by")), key = str(m.get("key"));
            double mean = rows.stream().mapToDouble(r -> dbl(map(r).get(by))).average().orElse(0);
            List<String> low = new ArrayList<>();
            for (Object r : rows) if (dbl(map(r).get(by)) < mean) low.add(str(map(r).get(key)));
            return obj(key + "s", String.join(",", low), "num", String.valueOf(low.size()));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) out.put(e.getKey(), tpl(e.getValue(), items, parent, params, root == null ? out : root));
        return out;
    }

    /** The "cases" node of the request's value of the "$case" parameter, or "default"; other values as they are. */
    static Object cased(Object node, Map<String, String> params) {
        if (!(node instanceof Map) || !map(node).containsKey("$case")) return node;
        Object c = map(map(node).get("cases")).get(params.get(str(map(node).get("$case"))));
        return c != null ? c : map(node).get("default");
    }

    List<Object> groupRows(Map<String, Object> m, List<Map<String, Object>> items, Map<String, String> params, Map<String, Object> root) {
        Object by = cased(m.get("$group"), params);
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        if (by instanceof Map) {   // by how often the item's field value comes, at most "max"
            String f = str(map(by).get("$repeat"));
            Map<String, Long> times = items.stream().collect(Collectors.groupingBy(i -> String.valueOf(i.get(f)), Collectors.counting()));
            for (Map<String, Object> i : items) {
                groups.computeIfAbsent(String.valueOf(Math.min(times.get(String.valueOf(i.get(f))), (long) dbl(map(by).get("max")))), k -> new ArrayList<>()).add(i);
            }
        } else {
            for (Map<String, Object> i : items) for (Object v : values(i, str(by))) groups.computeIfAbsent(String.valueOf(v), k -> new ArrayList<>()).add(i);
        }
        Object fill = cased(m.get("$fill"), params);
        List<String> keys = new ArrayList<>(groups.keySet());
        if (fill != null) keys.sort(StandInServer::compare);
        if ("hours".equals(fill)) {
            keys = new ArrayList<>();
            for (int h = 0; h < 24; h++) keys.add(String.valueOf(h));
        } else if ("days".equals(fill) && params.get("start_date") != null && params.get("end_date") != null) {
            keys = new ArrayList<>();
            for (LocalDate d = LocalDate.parse(params.get("start_date")); !d.isAfter(LocalDate.parse(params.get("end_date"))); d = d.plusDays(1)) keys.add(d.toString());
        } else if (fill instanceof List) {
            keys = new ArrayList<>();
            for (Object k : list(fill)) keys.add(str(k));
        }
        String as = m.get("$as") != null ? str(cased(m.get("$as"), params)) : by instanceof String ? (String) by : "type";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String k : keys) {
            List<Map<String, Object>> g = groups.getOrDefault(k, new ArrayList<>());
            Map<String, Object> first = g.isEmpty() ? Map.of() : g.get(0);
            Map<String, Object> row = obj(as, k);
            if (m.get("$carry") != null) for (Map.Entry<String, Object> c : map(m.get("$carry")).entrySet()) row.put(c.getKey(), first.get(str(c.getValue())));
            if (m.get("$joined") != null) for (Map.Entry<String, Object> c : map(m.get("$joined")).entrySet()) {
                row.put(c.getKey(), g.stream().map(i -> String.valueOf(i.get(str(c.getValue())))).distinct().collect(Collectors.joining(",")));
            }
            for (Map.Entry<String, Object> e : m.entrySet()) if (!e.getKey().startsWith("$")) row.put(e.getKey(), tpl(e.getValue(), g, items, params, root));
            String sort = str(cased(m.get("$sort"), params));   // a row key, or else a field of the group's first item
            if (sort != null && !row.containsKey(sort.replace("-", ""))) row.put("$key", first.get(sort.replace("-", "")));
            rows.add(row);
        }
        String sort = str(cased(m.get("$sort"), params));
        if (sort != null) {
            String f = sort.replace("-", "");
            Comparator<Map<String, Object>> c = Comparator.comparing(r -> r.containsKey("$key") ? r.get("$key") : r.get(f), StandInServer::compare);
            rows.sort(sort.startsWith("-") ? c.reversed() : c);
            rows.forEach(r -> r.remove("$key"));
        }
        int from = 0, to = rows.size();
        if (m.get("$limit") != null && params.get(str(m.get("$limit"))) != null) to = Math.min(to, Integer.parseInt(params.get(str(m.get("$limit")))));
        if (m.get("$page") != null) {
            Map<String, Object> p = map(m.get("$page"));
            int page = Math.max(1, Integer.parseInt(params.getOrDefault(str(p.get("page")), "1")));
            int size = Math.max(1, Integer.parseInt(params.getOrDefault(str(p.get("size")), "20")));
            from = Math.min(to, (page - 1) * size);
            to = Math.min(to, from + size);
        }
        return new ArrayList<>(rows.subList(from, to));
    }

    /**
     * A formula: count | count(f=v,..) | distinct, sum, avg, min, max, repeat (values coming more than
     * once), once (values coming once) of (field|f=v,..) | rate(a,b) (a / b in percent) | div(a,b) | frac(a,b) (a / b, a share
     * the app shows in percent, written to four places where div's answer has two) |
     * share(x) (x of the group in percent of x of the parent items) | part(x,field) (x of the group in percent of the sum
     * of x over the parent items' groups by that field: a group's average among the averages) | mean(path.key) (of a
     * root list) | a number.
     */
    double calc(String e, List<Map<String, Object>> items, List<Map<String, Object>> parent, Map<String, Object> root) {
        if (e.matches("-?\\d+(\\.\\d+)?")) return Double.parseDouble(e);
        int p = e.indexOf('(');
        String fn = p < 0 ? e : e.substring(0, p), arg = p < 0 ? "" : e.substring(p + 1, e.lastIndexOf(')'));
        switch (fn) {
            case "rate": case "div": case "frac": {
                int depth = 0, cut = 0;
                for (int i = 0; i < arg.length(); i++) {
                    if (arg.charAt(i) == '(') depth++;
                    if (arg.charAt(i) == ')') depth--;
                    if (arg.charAt(i) == ',' && depth == 0) cut = i;
                }
                double a = calc(arg.substring(0, cut), items, parent, root), b = calc(arg.substring(cut + 1), items, parent, root);
                return b == 0 ? 0 : a / b * (fn.equals("rate") ? 100 : 1);
            }
            case "share": {
                double whole = calc(arg, parent, parent, root);
                return whole == 0 ? 0 : calc(arg, items, parent, root) * 100 / whole;
            }
            case "part": {
                String x = arg.substring(0, arg.lastIndexOf(',')), by = arg.substring(arg.lastIndexOf(',') + 1);
                double whole = 0;
                for (List<Map<String, Object>> g : parent.stream().collect(Collectors.groupingBy(i -> String.valueOf(i.get(by)))).values()) whole += calc(x, g, parent, root);
                return whole == 0 ? 0 : calc(x, items, parent, root) * 100 / whole;
            }
            case "mean": {
                int dot = arg.lastIndexOf('.');
                return list(at(root, arg.substring(0, dot))).stream().mapToDouble(r -> dbl(map(r).get(arg.substring(dot + 1)))).average().orElse(0);
            }
            default:
        }
        int bar = arg.indexOf('|');
        String f = fn.equals("count") ? null : bar < 0 ? arg : arg.substring(0, bar);
        String conds = fn.equals("count") ? arg : bar < 0 ? "" : arg.substring(bar + 1);
        List<Map<String, Object>> sel = new ArrayList<>();
        next:
        for (Map<String, Object> i : items) {
            for (Object c : split(conds)) {
                String[] kv = str(c).split("=", 2);
                if (!matches(i.get(kv[0]), kv[1])) continue next;
            }
            sel.add(i);
        }
        if (fn.equals("count")) return sel.size();
        Map<String, Long> times = sel.stream().filter(i -> i.get(f) != null).collect(Collectors.groupingBy(i -> str(i.get(f)), Collectors.counting()));
        DoubleStream nums = sel.stream().filter(i -> i.get(f) != null && !"".equals(i.get(f))).mapToDouble(i -> dbl(i.get(f)));
        switch (fn) {
            case "distinct": return times.size();
            case "repeat": return times.values().stream().filter(n -> n > 1).count();
            case "once": return times.values().stream().filter(n -> n == 1).count();
            case "sum": return nums.sum();
            case "avg": return nums.average().orElse(0);
            case "min": return nums.min().orElse(0);
            case "max": return nums.max().orElse(0);
            default: throw new IllegalArgumentException("unknown formula " + e);
        }
    }

    /** The value at a dotted path of maps. */
    static Object at(Object o, String path) {
        for (String k : path.split("\\.")) o = o instanceof Map ? map(o).get(k) : null;
        return o;
    }

    /** A number as text: whole numbers without decimals, others with two. */
    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.ROOT, "%.2f", d);
    }

    static double dbl(Object o) {
        try { return Double.parseDouble(String.valueOf(o)); } catch (NumberFormatException notNumber) { return 0; }
    }

    static Object copy(Object o) {
        return Json.parse(Json.write(o));
    }

    /**
     * Items with "days_ago" lie that many days before today: date, a text "$date ..." that day (in its fields and in the
     * objects and lists they hold), and with "time" (+ "stay"
     * seconds) arrive_ts and leave_ts (epoch seconds),
     * arrive_at and leave_at ("yyyy-MM-dd HH:mm:ss").
     */
    static void relativeDates(Map<String, Object> data) {
        for (Object c : data.values()) {
            if (!(c instanceof List)) continue;
            for (Object o : list(c)) {
                if (!(o instanceof Map) || map(o).get("days_ago") == null) continue;
                Map<String, Object> m = map(o);
                LocalDate day = LocalDate.now().minusDays((long) dbl(m.get("days_ago")));
                m.put("date", day.toString());
                m.replaceAll((k, v) -> onDay(v, day));
                if (m.get("time") == null || str(m.get("time")).startsWith("$day_part ")) continue;   // placed at the first answer
                visitTimes(m, day.atTime(LocalTime.parse(str(m.get("time")))));
            }
        }
    }

    /** The value with each text "$date ..." in it, at any depth (a report's models' date_time), on that day. */
    static Object onDay(Object v, LocalDate day) {
        if (v instanceof String && ((String) v).startsWith("$date")) return day + ((String) v).substring(5);
        if (v instanceof Map) map(v).replaceAll((k, x) -> onDay(x, day));
        if (v instanceof List) list(v).replaceAll(x -> onDay(x, day));
        return v;
    }

    /** An item arriving at this moment and staying "stay" seconds: arrive_ts, leave_ts, arrive_at and leave_at. */
    static void visitTimes(Map<String, Object> m, LocalDateTime at) {
        long arrive = at.atZone(ZoneId.systemDefault()).toEpochSecond();
        m.put("arrive_ts", String.valueOf(arrive));
        m.put("leave_ts", String.valueOf(arrive + (long) dbl(m.get("stay"))));
        m.put("arrive_at", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        m.put("leave_at", at.plusSeconds((long) dbl(m.get("stay"))).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    boolean dayPartsPlaced;

    /**
     * At the first answer, a text "$day_part <share>" (0 <= share < 1) becomes the moment that share of the way from
     * today's midnight to that answer ("yyyy-MM-dd HH:mm:ss"; "$day_part_epoch <share>": epoch seconds): before it and
     * every later answer, in the shares' order.
     * A visit's "time" (today's, days_ago 0) becomes that moment's clock, with its hour and leave_hour and the times
     * relativeDates() gives the other days' visits.
     */
    void placeDayParts() {
        if (dayPartsPlaced) return;
        dayPartsPlaced = true;
        LocalDateTime now = LocalDateTime.now(), midnight = now.toLocalDate().atStartOfDay();
        long gone = java.time.Duration.between(midnight, now).getSeconds();
        for (Object c : data.values()) {
            if (!(c instanceof List)) continue;
            for (Object o : list(c)) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> m = map(o);
                if (m.get("time") instanceof String && ((String) m.get("time")).startsWith("$day_part ")) {
                    LocalDateTime at = midnight.plusSeconds((long) (gone * Double.parseDouble(((String) m.get("time")).substring(10))));
                    m.put("time", at.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                    m.put("hour", String.valueOf(at.getHour()));
                    if (m.get("stay") != null) m.put("leave_hour", String.valueOf(at.plusSeconds((long) dbl(m.get("stay"))).getHour()));
                    visitTimes(m, at);
                }
                map(o).replaceAll((k, v) -> {
                    boolean epoch = v instanceof String && ((String) v).startsWith("$day_part_epoch ");
                    if (!epoch && !(v instanceof String && ((String) v).startsWith("$day_part "))) return v;
                    LocalDateTime at = midnight.plusSeconds((long) (gone * Double.parseDouble(((String) v).substring(epoch ? 16 : 10))));
                    return epoch ? String.valueOf(at.atZone(ZoneId.systemDefault()).toEpochSecond())
                            : at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                });
            }
        }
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
        Map<String, Object> e = errors.get(name) != null ? map(errors.get(name)) : obj("code", "-1", "msg", "请求失败");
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
