// Stand-in for the app company's server-side database: named tables of records, loaded from seed.json, kept in memory.
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** One record (or a JSON object); every value is text, a list or a Rec. */
    static final class Rec extends LinkedHashMap<String, Object> {
        String s(String k) {
            Object v = get(k);
            return v == null ? "" : String.valueOf(v);
        }

        boolean is(String k, Object v) {
            return s(k).equals(String.valueOf(v));
        }

        List<Object> list(String k) {
            return (List<Object>) get(k);
        }

        Rec with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }
    }

    private final String base;
    Rec data;
    /** Served files by path: "file/s/red.png" from the seed, "file/u/ID.jpg" uploaded. */
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 10000;

    Store(String base) {
        this.base = base;
        reset();
    }

    /** (Re)reads the seed, with base (e.g. "http://127.0.0.1:8080/") where it says {base}. */
    synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            data = (Rec) texts(new Gson().fromJson(new String(b.toByteArray(), "UTF-8").replace("{base}", base), Object.class));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        data.put("base_path", base);
        files.clear();
        for (Map.Entry<String, Object> e : doc("files").entrySet()) files.put("file/s/" + e.getKey(), Base64.getDecoder().decode((String) e.getValue()));
    }

    /** Numbers become text, objects Recs. */
    private static Object texts(Object o) {
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        if (o instanceof Map) {
            Rec r = new Rec();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) r.put(e.getKey(), texts(e.getValue()));
            return r;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) l.add(texts(x));
            return l;
        }
        return o;
    }

    synchronized String newId() {
        return String.valueOf(++seq);
    }

    List<Rec> all(String table) {
        if (!data.containsKey(table)) data.put(table, new ArrayList<Rec>());
        return (List<Rec>) data.get(table);
    }

    Rec doc(String name) {
        return (Rec) data.get(name);
    }

    /** Records of table whose field key has value v (as text). */
    List<Rec> where(String table, String key, Object v) {
        List<Rec> r = new ArrayList<>();
        for (Rec m : all(table)) if (m.is(key, v)) r.add(m);
        return r;
    }

    Rec one(String table, String key, Object v) {
        List<Rec> r = where(table, key, v);
        return r.isEmpty() ? null : r.get(0);
    }

    /** Adds rec under a new id in field idKey, stamped with addtime. */
    Rec add(String table, String idKey, Rec rec) {
        all(table).add(rec.with(idKey, newId(), "addtime", String.valueOf(System.currentTimeMillis() / 1000)));
        return rec;
    }

    static Rec rec(Object... kv) {
        return new Rec().with(kv);
    }
}
