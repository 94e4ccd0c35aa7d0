// Stand-in for the app company's API logic: every path the app calls, answered from the Store and the request.
package stubserver;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import stubserver.Store.Rec;

import static stubserver.Store.rec;

final class Routes {
    static final class Upload {
        String name;
        byte[] bytes;
    }

    /** Answered as the error envelope; codes as ApiException names them (-1 no permission, -2 log in again, 0 failed), 208 balance too low. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final int RFQ_VIEWS_PER_DAY = 5;
    final Store store;
    private Rec q, user;

    Routes(Store store) {
        this.store = store;
    }

    /** As util/KeySortUtils signs: name=value of each field in name order, then the secret; MD5 in lower-case hex. */
    private String sign(Map<String, String> fields) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) b.append(e.getKey()).append('=').append(e.getValue());
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(b.append(store.data.s("secret")).toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The envelope HttpResult and the OkHttp callers read, {"code":200,"msg":...,"rt":...}; an HTML page; or null for an unknown path. */
    Object answer(String path, Map<String, String> fields) {
        if (path.equals("feedDetail.html") || path.startsWith("h5/company/")) return page(path, fields);
        String hash = fields.remove("hash");
        if (!sign(fields).equals(hash)) return rec("code", -1, "msg", "hash does not match the fields sent");
        q = new Rec();
        q.putAll(fields);
        user = s("token").isEmpty() ? null : one("users", "token", s("token"));
        try {
            Object rt = route(path);
            return rt == null ? null : rec("code", 200, "msg", "success", "rt", rt);
        } catch (Fail f) {
            return rec("code", f.code, "msg", f.getMessage());
        }
    }

    // ---- the request

    private String s(String k) {
        return q.s(k);
    }

    private int n(String k, int def) {
        return num(q.get(k), def);
    }

    /** The page asked for, under the names each call uses for number and size. */
    private <T> List<T> page(List<T> l) {
        int page = Math.max(1, n(q.containsKey("pindex") ? "pindex" : "page", 1)), size = n(q.containsKey("psize") ? "psize" : q.containsKey("size") ? "size" : "pn", 10);
        return new ArrayList<>(l.subList(Math.min((page - 1) * size, l.size()), Math.min(page * size, l.size())));
    }

    private Rec paged(List<?> l) {
        int size = Math.max(1, n("psize", 10));
        return rec("page", str(Math.max(1, n("page", 1))), "pages", str((l.size() + size - 1) / size), "list", page(l));
    }

    private Rec me() {
        if (user == null) throw new Fail(-2, "Please log in");
        return user;
    }

    private String uid() {
        return me().s("uid");
    }

    private boolean isMe(Object uid) {
        return user != null && user.is("uid", uid);
    }

    private Rec need(String table, String key, Object v) {
        Rec r = one(table, key, v);
        if (r == null) throw new Fail(0, "No such " + table + " " + v);
        return r;
    }

    private Rec mine(String table, String key, String v) {
        Rec r = need(table, key, v);
        if (!r.is("uid", uid())) throw new Fail(-1, "Not yours");
        return r;
    }

    // ---- values and records

    private static String now() {
        return str(System.currentTimeMillis() / 1000);
    }

    private static String date(Object secs) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(secs, 0) * 1000L));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    private static int num(Object o, int def) {
        try {
            return (int) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean has(Object text, String kw) {
        return str(text).toLowerCase().contains(kw.toLowerCase());
    }

    private static List<Object> list() {
        return new ArrayList<>();
    }

    /** A record for output: spec lists "key" (copied) or "key=field"; missing fields are "". */
    private static Rec pick(Rec r, String spec) {
        Rec m = new Rec();
        for (String k : spec.split(",")) {
            Object v = r == null ? null : r.get(k.substring(k.indexOf('=') + 1));
            m.put(k.split("=")[0], v == null ? "" : v);
        }
        return m;
    }

    private Rec one(String table, String key, Object v) {
        return store.one(table, key, v);
    }

    private Rec add(String table, String idKey, Rec r) {
        return store.add(table, idKey, r);
    }

    /** Records of table (all when key is null) newest first. */
    private List<Rec> by(String table, String key, Object v) {
        List<Rec> l = key == null ? new ArrayList<>(store.all(table)) : store.where(table, key, v);
        Collections.reverse(l);
        return l;
    }

    private String count(String table, String key, Object v) {
        return str(store.where(table, key, v).size());
    }

    private Rec country(Object id) {
        return one("countries", "country_id", id);
    }

    private Object cname(Rec r) {
        return pick(country(r.get("country_id")), "name").get("name");
    }

    private String unit(String group, Object id) {
        for (Object u : store.doc("units").list(group)) if (((Rec) u).is("id", id)) return ((Rec) u).s("val");
        return "";
    }

    private List<Object> urls(String fids) {
        List<Object> l = list();
        for (String f : fids.split(",")) if (one("uploads", "fid", f.trim()) != null) l.add(one("uploads", "fid", f.trim()).get("url"));
        return l;
    }

    private Rec person(Object uid) {
        Rec u = one("users", "uid", uid);
        return u != null ? u : rec("uid", str(uid));
    }

    private String fav(Object type, Object tid) {
        for (Rec f : store.where("favorites", "tid", tid)) if (isMe(f.get("uid")) && f.is("type", type)) return "1";
        return "0";
    }

    private void notify(Object uid, String type, Object target, String subject, String content) {
        add("notifications", "id", rec("uid", str(uid), "type", type, "subject", subject, "content", content,
                "from_email", user == null ? s("email") : user.s("email"), "target_id", str(target), "status", "0"));
    }

    /** Approved (status 3) products, newest first. */
    private List<Rec> live(String key, Object v) {
        List<Rec> l = new ArrayList<>();
        for (Rec r : by("products", key, v)) if (r.is("status", 3)) l.add(r);
        return l;
    }

    // ---- records in the shapes of the app's beans

    private Rec product(Rec p) {
        return pick(p, "pid,title,img_url,fob_price,min_order,type").with("quantity_unit", unit("product_unite", p.get("unit")),
                "is_favorited", fav(1, p.get("pid")), "verified_icons", pick(one("companies", "cid", p.get("cid")), "v=verified_icons").get("v"));
    }

    /** Product and ShowCaseBean, or with its price NewProductDetailBean. */
    private Rec brief(Rec p, boolean price) {
        Rec m = pick(p, "pid,title,img_url,imgurl=img_url");
        return price ? m.with("fob_price", p.get("fob_price"), "minord", p.get("min_order"), "unit", unit("product_unite", p.get("unit"))) : m;
    }

    private List<Object> briefs(Object cid, int max, boolean price) {
        List<Object> l = list();
        for (Rec p : live("cid", cid)) if (l.size() < max) l.add(brief(p, price));
        return l;
    }

    private Rec favProduct(Rec p, Object icid) {
        return pick(p, "pid,title,product_img=img_url,fob_price,min_order,uid,company_id=cid,status,addtime").with("icid", icid,
                "updatetime", date(p.s("updatetime").isEmpty() ? p.get("addtime") : p.get("updatetime")),
                "min_order_unit", unit("product_unite", p.get("unit")), "company_name", pick(one("companies", "cid", p.get("cid")), "name").get("name"),
                "can_view", "1", "can_edit", flag(isMe(p.get("uid"))));
    }

    private Rec supplier(Rec c) {
        return pick(c, "cid,subdomain,title=name,img_url=icon,location,business_type=typeName,main_products,verified_icons")
                .with("country_code", pick(country(c.get("country_id")), "country_code").get("country_code"), "products", briefs(c.get("cid"), 3, false));
    }

    /** SourceBean. */
    private Rec rfq(Rec r) {
        Rec m = pick(r, "sid,title,quantity,desc,country_id,valid_to_date=valid_time").with("quantity_unit", unit("rfq_quanty_unit", r.get("unit")),
                "quotes_num", count("quotes", "rfqid", r.get("sid")));
        m.putAll(pick(country(r.get("country_id")), "country_code,country_name=name"));
        return m;
    }

    /** CompanyBuyOffersBean. */
    private Rec offer(Rec r) {
        Rec m = pick(r, "rfqid=sid,product_name=title,quanty=quantity,valid_time,expiretime=valid_time,images,image_ids")
                .with("quotas", count("quotes", "rfqid", r.get("sid")), "unit", unit("rfq_quanty_unit", r.get("unit")));
        m.putAll(pick(country(r.get("country_id")), "addr_name=name,addr_code=country_code,country_name=name"));
        return m;
    }

    /** RfqListBean; the buyer's contacts only once this user was granted a view. */
    private Rec rfqSelect(Rec r) {
        Rec m = pick(r, "cc_id=sid,product_name=title,description=desc").with("post_date", date(r.get("addtime")), "purchaser", person(r.get("uid")).s("name"));
        m.putAll(pick(country(r.get("country_id")), "country=name,country_code"));
        m.putAll(pick(viewed(r.get("sid")) ? person(r.get("uid")) : null, "email,mobile=telphone,telphone"));
        return m;
    }

    private boolean viewed(Object sid) {
        for (Rec v : store.where("rfq_views", "sid", sid)) if (isMe(v.get("uid"))) return true;
        return false;
    }

    private int viewsLeft() {
        int used = 0;
        for (Rec v : store.where("rfq_views", "uid", uid())) if (date(v.get("addtime")).equals(date(now()))) used++;
        return Math.max(0, RFQ_VIEWS_PER_DAY - used);
    }

    private Rec feed(Rec f) {
        Rec u = person(f.get("uid"));
        return pick(f, "id,media_id=id,type,media_type,media_imgs=images,media_video_url=video_url,media_desc=description,media_user_id=uid,"
                + "media_lbs_name=lbs_name,media_lbs_location=lbs_location").with("push_time", date(f.get("addtime")), "media_user_head", u.s("headimg"), "media_user_name", u.s("name"),
                "like_num", str(f.list("likes").size()), "comment_num", count("comments", "feedid", f.get("id")), "is_liked", flag(user != null && f.list("likes").contains(uid())),
                "verified_icons", list(), "prd_imgs", list(), "is_addud", "0", "link_type", "");
    }

    /** LikedResultBean, CommentResultBean. */
    private Rec face(Object uid, Object time) {
        return pick(person(uid), "name,head_img=headimg").with("uid", str(uid), "create_date", date(time));
    }

    private Rec inquiry(Rec x) {
        return pick(x, "qid,first_name,subject,to_email,sex,from_email,content,images_url").with("addtime", date(x.get("addtime")), "msglist", thread(x),
                "can_re", flag(isMe(x.get("to_uid")) || isMe(x.get("from_uid"))));
    }

    /** An inquiry's or a quotation's replies, each with its time as display text. */
    private static List<Object> thread(Rec x) {
        List<Object> l = list();
        for (Object m : x.list("msglist")) l.add(pick((Rec) m, "from_email,content").with("addtime", date(((Rec) m).get("addtime"))));
        return l;
    }

    private double balance() {
        return Double.parseDouble("0" + me().s("balance"));
    }

    /** An amount in dollars as whole cents, as AmountUtils.changeF2Y reads it. */
    private static String cents(String dollars) {
        return str(Math.round(Double.parseDouble("0" + dollars) * 100));
    }

    private void afford(Object adType) {
        for (Object t : store.doc("promotion_base").list("ad_type"))
            if (((Rec) t).is("id", adType) && balance() < Double.parseDouble(((Rec) t).s("price"))) throw new Fail(208, "Your available balance is insufficient");
    }

    /** Search filters: keyword k over text, category_id (the category or its parent), country_id, is_gold. */
    private boolean match(Object text, Object cat, Object countryId, Rec company) {
        Rec c = one("categories", "cid", cat);
        return has(text, s("k")) && (n("category_id", 0) == 0 || s("category_id").equals(str(cat)) || c != null && c.is("pid", s("category_id")))
                && (n("country_id", 0) == 0 || s("country_id").equals(str(countryId))) && (!s("is_gold").equals("1") || company != null && company.is("gold_member", true));
    }

    /** Removes the records with key = v and each further field = value pair given. */
    private void drop(String table, String key, Object v, String... also) {
        for (Iterator<Rec> it = store.all(table).iterator(); it.hasNext(); ) {
            Rec r = it.next();
            boolean all = r.is(key, v);
            for (int i = 0; i < also.length; i += 2) all &= r.is(also[i], also[i + 1]);
            if (all) it.remove();
        }
    }

    // ---- routes

    private Object route(String path) {
        List<Object> l = list();
        Rec m, r = null, c;
        switch (path) {
            case "api/data/base_cata.json":
                for (Rec x : store.where("categories", "pid", 0)) {
                    List<Object> sons = list();
                    for (Rec y : store.where("categories", "pid", x.get("cid"))) sons.add(pick(y, "cid,pid,title_en,title_cn,c_icon,sort_id").with("sons", store.where("categories", "pid", y.get("cid"))));
                    l.add(pick(x, "cid,pid,title_en,title_cn,c_icon,sort_id").with("sons", sons));
                }
                List<Object> cs = list();
                for (Rec x : store.all("countries")) cs.add(pick(x, "aid=country_id,name"));
                return rec("version", store.doc("base").get("version"), "category_list", l, "country_list", cs, "units", store.doc("units"),
                        "ip_list", Arrays.asList(rec("api", Arrays.asList(store.data.get("base_path")), "im", Arrays.asList("127.0.0.1"))));
            case "api/data/base_banner.json":
                List<Object> ads = list();
                for (Rec b : store.all("banners")) (b.is("place", "banner") ? l : ads).add(pick(b, "img_url,link,type"));
                return pick(store.doc("base"), "version,hot_keywords").with("banner_list", l, "index_ad_pic", ads);
            case "api/data/splashpic.json":
                for (Rec p : store.all("splash")) if (num(p.get("start_time"), 0) <= num(now(), 0) && num(now(), 0) < num(p.get("end_time"), 0)) l.add(pick(p, "img_url,link,type"));
                return rec("pic_list", l, "version", store.doc("base").get("version"));
            case "api/data/version.json":
                return rec("android", store.doc("version"));
            case "api/act/list.json":
                return store.all("acts");
            case "api/sourcing/typeinfo.json":
                for (Rec t : store.all("sourcing_types")) {
                    int k = 0;
                    for (Rec x : store.where("rfqs", "status", t.get("id"))) if (isMe(x.get("uid"))) k++;
                    l.add(pick(t, "id,name").with("numbers", str(k)));
                }
                return l;
            case "api/get_upload_url.json":
                return rec("url", store.data.s("base_path") + "file", "location_id", "");

            // -- account
            case "api/user/register.json":
                if (s("email").isEmpty() || s("pwd").isEmpty()) throw new Fail(0, "Email and password are required");
                if (one("users", "email", s("email")) != null) throw new Fail(0, "This email is already registered");
                return pick(add("users", "uid", pick(q, "email,pwd,first_name,last_name,company_name,country_id=country")
                        .with("name", (s("first_name") + " " + s("last_name")).trim(), "user_type", "1", "prd_edit_status", "0", "balance", "0.00")), "uid");
            case "api/user/login.json":
                r = one("users", "email", s("email"));
                if (r == null || !r.is("pwd", s("pwd"))) throw new Fail(0, "Wrong email or password");
                user = r.with("token", UUID.randomUUID().toString().replace("-", ""));
                return pick(r, "token,uid").with("err_type", "", "err_code", "", "info", route("api/user/profile.json"));
            case "api/user/logout.json":
                me().remove("token");
                return rec();
            case "api/user/cancellation.json":
                store.all("users").remove(me());
                return rec();
            case "api/user/profile.json":
                return pick(me(), "uid,email,name,headimg,user_type,telphone,company_name,country_id,prd_edit_status,prd_edit_msg")
                        .with("country_name", cname(user), "country_code", pick(country(user.get("country_id")), "country_code").get("country_code"));
            case "api/user/upload_avatar.json":
                return pick(me().with("headimg", need("uploads", "fid", s("fid")).get("url")), "headimg");
            case "api/im/device_token.json":
                me().put("device_token", s("device_token"));
                return rec();
            case "api/user/history.json":
                m = new Rec();
                for (Rec h : by("history", "uid", uid())) {
                    if (!m.containsKey(date(h.get("addtime")))) m.put(date(h.get("addtime")), list());
                    if (one("products", "pid", h.get("pid")) != null) m.list(date(h.get("addtime"))).add(product(one("products", "pid", h.get("pid"))));
                }
                return m;
            case "api/feedback.json":
            case "api/app/feedback.json":
                add("feedback", "id", pick(q, "type,subject,content,suggestions,email,uname").with("uid", user == null ? "" : uid(), "images", urls(s("image_ids"))));
                return rec();

            // -- search
            case "api/search/product.json":
                for (Rec p : live(null, null)) {
                    c = one("companies", "cid", p.get("cid"));
                    if (match(p.s("title") + " " + p.s("keywords"), p.get("category_id"), c == null ? "" : c.get("country_id"), c)) l.add(product(p));
                }
                return page(l);
            case "api/search/suppliers.json":
                for (Rec x : store.all("companies")) {
                    String text = x.s("name") + " " + x.s("main_products");
                    boolean hit = n("category_id", 0) == 0 && match(text, "", x.get("country_id"), x);
                    for (Rec p : live("cid", x.get("cid"))) hit |= match(text, p.get("category_id"), x.get("country_id"), x);
                    if (hit) l.add(supplier(x));
                }
                return page(l);
            case "api/search/sourcing.json":
                for (Rec x : by("rfqs", "status", 1)) if (match(x.s("title") + " " + x.s("desc"), x.get("category_id"), x.get("country_id"), null)) l.add(rfq(x));
                return page(l);
            case "api/search/agency.json":
                for (Rec a : store.all("agencies")) {
                    List<Object> to = list();
                    boolean hit = false;
                    for (Object id : a.list("country_ids")) {
                        to.add(pick(country(id), "country_id,country_code,name"));
                        hit |= match(a.s("title") + " " + a.s("company_name"), a.get("category_id"), id, null);
                    }
                    if (hit) l.add(pick(a, "adi,title,img_url,business_type,company_name,verified_icons").with("target_countries", to));
                }
                return page(l);
            case "api/search/suggest.json":
                for (Rec x : store.all(s("type").equals("Suppliers") ? "companies" : s("type").equals("RFQ") ? "rfqs" : s("type").equals("Agencies") ? "agencies" : "products")) {
                    String t = x.s(x.containsKey("name") ? "name" : "title");
                    if (!s("k").isEmpty() && has(t, s("k")) && !l.contains(t) && l.size() < n("num", 10)) l.add(t);
                }
                return l;

            // -- products and companies
            case "api/company/product_detail.json":
                r = need("products", "pid", s("pid"));
                c = need("companies", "cid", r.get("cid"));
                if (user != null) drop("history", "pid", r.get("pid"), "uid", uid()); // one entry per product, at its latest view
                if (user != null) add("history", "id", rec("uid", uid(), "pid", r.get("pid")));
                for (Object img : r.list("images")) l.add(rec("img_big", img));
                List<Object> rows = list(); // a row for each saved price tier, or the one that min. order and price make
                for (Object t : r.containsKey("tiers") ? r.list("tiers") : Arrays.asList(pick(r, "num=min_order,price=fob_price,price_from=fob_price,unit")))
                    rows.add(pick((Rec) t, r.is("fob_type", 2) ? "num,price=price_from" : "num,price").with("unit", unit("product_unite", ((Rec) t).get("unit"))));
                List<Object> more = list();
                for (Rec p : live("cid", r.get("cid"))) if (p != r && more.size() < 6) more.add(pick(p, "pid,title,img=img_url"));
                return rec("data", pick(c, "gmp_status=is_verified,gold_status=gold_member").with("is_favorited", fav(1, r.get("pid"))),
                        "product", pick(r, "pid,title,company_id=cid").with("en_name", c.get("name"), "company_logo", c.get("icon"), "admin_uid", c.get("admin_uid"),
                                "pay_terms", unit("pay_terms", r.get("pay_terms")), "imgages", l, "price_info", rows, "attr", Arrays.asList(rec("name", "Keywords", "value", r.get("keywords")),
                                        rec("name", "Trade terms", "value", unit("inter_commercial_terms", r.get("fob_type"))))),
                        "latesProduct", more, "description", s("is_desc").equals("0") ? "" : r.get("description"));
            case "api/company/company_space.json":
                c = need("companies", "cid", s("cid"));
                for (Rec x : by("rfqs", "uid", c.get("admin_uid"))) l.add(offer(x));
                return pick(c, "cid,admin_uid,en_name=name,icon,establishment,introduction,location,typeName,gold_member,gmp_status=is_verified").with("is_favorited",
                        fav(2, c.get("cid")), "banner", Arrays.asList(rec("img_src", c.get("icon"))), "product_list", briefs(c.get("cid"), 100, false), "sourcing_list", l);
            case "api/company/space_search_list.json":
                return rec("list", page(briefs(need("companies", "cid", s("cid")).get("cid"), 1000, false)));
            case "api/company-new/company_space.json":
                c = need("companies", "cid", s("cid"));
                for (Rec p : live("cid", c.get("cid"))) {
                    m = pick(one("categories", "cid", p.get("category_id")), "cid,title=title_en").with("type", "1");
                    if (!l.contains(m)) l.add(m);
                }
                List<Object> all = briefs(c.get("cid"), 1000, true), old = new ArrayList<>(all);
                Collections.reverse(old);
                return pick(c, "cid,admin_uid,name,icon,gold_member,is_verified").with("is_favorited", fav(2, c.get("cid")), "banner", Arrays.asList(rec("img_src",
                        c.get("icon"))), "categories", l, "product_featured", all.subList(0, Math.min(4, all.size())), "product_case", old.subList(0, Math.min(4, all.size())));
            case "api/company-new/space_search_list.json":
                for (Rec p : live("cid", need("companies", "cid", s("cid")).get("cid")))
                    if (has(p.s("title") + " " + p.s("keywords"), s("kw")) && (s("cateid").isEmpty() || p.is("category_id", s("cateid")))) l.add(brief(p, true));
                return rec("list", page(l));
            case "api/company-new/space_sourcing_list.json":
                for (Rec x : by("rfqs", "uid", need("companies", "cid", s("cid")).get("admin_uid"))) l.add(offer(x));
                return rec("list", page(l));
            case "api/company-new/company_profile.json":
                c = need("companies", "cid", s("cid"));
                return pick(c, "name,icon,admin_uid,location,typeName,establishment,main_products,introduction,slogan,address,gold_member,is_verified").with("country_flag",
                        store.data.s("base_path") + "file/s/grey.png", "environment", Arrays.asList(pick(c, "img_small=icon,img_big=icon")));
            case "api/company-new/audit_profile.json":
                c = need("companies", "cid", s("cid"));
                for (String a : "Company Name=name,Business Type=typeName,Year Established=establishment,Address=address,Main Products=main_products".split(","))
                    l.add(rec("attr_name", a.split("=")[0], "content", c.s(a.split("=")[1]), "status", flag(c.is("is_verified", true))));
                return rec("info", l);
            case "api/company-new/contact-info.json":
                c = need("companies", "cid", s("cid"));
                for (Rec u : store.where("users", "cid", c.get("cid"))) {
                    l.add(m = pick(u, "uid,name=first_name,family_name=last_name,headimg,tel=telphone"));
                    m.putAll(pick(c, "address,location,postcode,website"));
                }
                return rec("tel_show", flag(user != null), "userlist", l);

            // -- favourites: type 1 product, 2 supplier, 3 RFQ
            case "api/favorite/add_favor.json":
                for (String tid : (q.containsKey("tids") ? s("tids") : s("tid")).split(","))
                    if (!tid.trim().isEmpty() && fav(s("type"), tid.trim()).equals("0")) add("favorites", "icid", rec("uid", uid(), "type", s("type"), "tid", tid.trim()));
                return rec();
            case "h5/rfq-select/myfavor-del.json":
                q.put("type", "3");
            case "api/favorite/del_favor.json":
                drop("favorites", "tid", s("id"), "uid", uid(), "type", s("type"));
                drop("favorites", "icid", s("id"), "uid", uid(), "type", s("type"));
                return rec();
            case "api/favorite/product_list.json":
                for (Rec f : by("favorites", "uid", uid())) {
                    r = one("products", "pid", f.get("tid"));
                    if (f.is("type", 1) && r != null && has(r.get("title"), s("kw"))) l.add(favProduct(r, f.get("icid")));
                }
                return paged(l);
            case "api/favorite/supplier_list.json":
                for (Rec f : by("favorites", "uid", uid())) {
                    c = one("companies", "cid", f.get("tid"));
                    if (f.is("type", 2) && c != null && has(c.get("name"), s("kw")))
                        l.add(pick(c, "cid,en_name=name,btype=typeName,imgurl=icon").with("icid", f.get("icid"), "can_view", "1", "nation_flat", store.data.s("base_path")
                                + "file/s/grey.png", "nation_name", cname(c), "manage_cert", flag(c.is("is_verified", true)), "products", briefs(c.get("cid"), 3, false)));
                }
                return paged(l);

            // -- inquiry cart and inquiries: type 1 product, 2 supplier
            case "api/inquirycart/cart_list.json":
                for (Rec x : store.where("cart", "uid", uid()))
                    l.add((x.is("type", 1) ? pick(one("products", "pid", x.get("target_id")), "title,img=img_url") : pick(one("companies", "cid", x.get("target_id")),
                            "title=name,img=icon")).with("icid", x.get("icid"), "target_id", x.get("target_id"), "type", x.get("type"), "addtime", date(x.get("addtime"))));
                return l;
            case "api/inquirycart/putout.json":
                if (!q.containsKey("put_param")) for (String id : s("cart_id").split(",")) drop("cart", "icid", id.trim(), "uid", uid());
                else {
                    drop("cart", "target_id", s("put_param"), "uid", uid(), "type", s("type"));
                    add("cart", "icid", pick(q, "type,target_id=put_param").with("uid", uid()));
                }
                return rec();
            case "api/inquirycart/send.json":
                if (s("email").isEmpty() || s("content").isEmpty() || s("item_to").isEmpty()) throw new Fail(0, "Email, content and a recipient are required");
                for (String id : s("item_to").split(",")) {
                    boolean pro = s("cart_type").equals("1");
                    r = pro ? need("products", "pid", id.trim()) : null;
                    c = need("companies", "cid", pro ? r.get("cid") : id.trim());
                    m = add("inquiries", "qid", pick(q, "cart_type,first_name,from_email=email,content,company,country").with("from_uid", user == null ? "" : uid(),
                            "to_uid", c.get("admin_uid"), "target_id", id.trim(), "to_email", person(c.get("admin_uid")).s("email"), "sex", str(n("sex", 0)),
                            "subject", "Inquiry about " + (pro ? r : c).s(pro ? "title" : "name"), "tel", (s("tel_1") + " " + s("tel_2") + " " + s("tel_3")).trim(),
                            "images_url", urls(s("image_ids")), "msglist", list()));
                    notify(c.get("admin_uid"), "1", m.get("qid"), m.s("subject"), s("content"));
                    if (user != null) drop("cart", "target_id", id.trim(), "uid", uid(), "type", s("cart_type"));
                    l.add(m.get("qid"));
                }
                return rec("qids", l);
            case "api/inquiry/list.json":
                for (Rec x : by("inquiries", n("type", 0) == 1 ? "from_uid" : "to_uid", uid())) l.add(inquiry(x));
                return paged(l);
            case "api/inquiry/detail.json":
                r = need("inquiries", "qid", s("qid"));
                if (!r.is("to_uid", uid()) && !r.is("from_uid", uid())) throw new Fail(-1, "Not your inquiry");
                return inquiry(r);
            case "api/notication/replyinfo.json":
                boolean inq = !s("type").equals("2");
                r = need(inq ? "inquiries" : "quotes", inq ? "qid" : "rfqqid", s("id"));
                Object from = inq ? r.get("from_uid") : r.get("uid"), to = inq ? r.get("to_uid") : pick(one("rfqs", "sid", r.get("rfqid")), "uid").get("uid");
                if (!uid().equals(from) && !uid().equals(to)) throw new Fail(-1, "Not yours");
                r.list("msglist").add(rec("from_email", user.s("email"), "content", s("content"), "addtime", now()));
                notify(uid().equals(from) ? to : from, inq ? "1" : "2", s("id"), "New reply", s("content"));
                return rec();

            // -- RFQs and quotations
            case "api/sourcing/post.json":
                if (s("title").isEmpty()) throw new Fail(0, "A title is required");
                return pick(add("rfqs", "sid", pick(q, "title,quantity,unit,valid_time,desc,category_id=catagory_id,image_ids,tid").with("uid", uid(),
                        "country_id", user.s("country_id"), "images", urls(s("image_ids")), "status", "1")), "rfqid=sid");
            case "api/sourcing/set_topic.json":
                mine("rfqs", "sid", s("rfqid")).put("tid", s("tid"));
                return rec();
            case "api/sourcing/list.json":
                for (Rec x : by("rfqs", "uid", uid()))
                    if (n("type", 99) == 99 || x.is("status", s("type")))
                        l.add(pick(x, "rfqid=sid,product_name=title,is_check=status,status,expiretime=valid_time").with("addtime", date(x.get("addtime")),
                                "respNum", count("quotes", "rfqid", x.get("sid"))));
                return paged(l);
            case "api/sourcing/detail.json":
                r = need("rfqs", "sid", s("sid"));
                boolean own = isMe(r.get("uid"));
                if (own) for (Rec x : store.where("quotes", "rfqid", r.get("sid"))) l.add(pick(x, "rfqqid").with("email", person(x.get("uid")).s("email"), "addtime", date(x.get("addtime"))));
                m = pick(r, "id=sid,status,title,quantity,desc,country_id,catgory_id=category_id,image_ids,images_url=images,valid_time").with("quanty_unit",
                        unit("rfq_quanty_unit", r.get("unit")), "quotes_num", count("quotes", "rfqid", r.get("sid")), "posted_time", date(r.get("addtime")), "type", flag(!own),
                        "can_not_q", flag(own), "can_not_q_msg", own ? "This is your own request" : "", "quota_list", l);
                m.putAll(pick(country(r.get("country_id")), "country_code,country_name=name"));
                return m;
            case "api/quote/post.json":
                r = need("rfqs", "sid", s("rfqid"));
                if (r.is("uid", uid())) throw new Fail(0, "You cannot quote on your own request");
                m = add("quotes", "rfqqid", pick(q, "rfqid,is_sample,pay_terms,ship_terms,product_name,model_sn,prod_desc,port,expiretime,unit_price").with("uid", uid(), "msglist", list()));
                notify(r.get("uid"), "2", m.get("rfqqid"), "New quotation for " + r.get("title"), s("product_name"));
                return pick(m, "rfqqid");
            case "api/quote/list.json":
                for (Rec x : by("quotes", "uid", uid()))
                    l.add(pick(x, "qid=rfqqid,product_name").with("addtime", date(x.get("addtime")), "to_email", person(pick(one("rfqs", "sid", x.get("rfqid")), "uid").get("uid")).s("email")));
                return paged(l);
            case "api/quote/rfq_quotes_detail.json":
                r = need("quotes", "rfqqid", s("rfqqid"));
                if (!r.is("uid", uid()) && !pick(one("rfqs", "sid", r.get("rfqid")), "uid").is("uid", uid())) throw new Fail(-1, "Not your quotation");
                Object prices;
                try {
                    prices = new Gson().fromJson(r.s("unit_price"), List.class);
                    for (Object t : (List) prices) ((Map) t).put("unit_str", unit("rfq_quotes_unit", ((Map) t).get("unit")));
                } catch (RuntimeException e) {
                    prices = Arrays.asList(pick(r, "price=unit_price"));
                }
                m = pick(r, "id=rfqqid,rfqid,product_name,model_sn,port,prod_desc,is_sample,addtime,expiretime,user_id=uid").with("unit_price", prices, "msglist", thread(r),
                        "ship_terms", unit("rfq_ship_terms", r.get("ship_terms")), "pay_terms", unit("rfq_pay_terms", r.get("pay_terms")));
                m.putAll(pick(person(r.get("uid")), "user_name=name,company_name,user_email=email"));
                return m;
            case "h5/rfq-select/list.json":
            case "h5/rfq-select/myfavor-list.json":
                if (path.contains("favor")) me();
                for (Rec x : by("rfqs", "status", 1)) if (path.contains("favor") ? fav(3, x.get("sid")).equals("1") : has(x.s("title") + " " + x.s("desc"), s("key"))) l.add(rfqSelect(x));
                q.put("psize", "10");
                return paged(l);
            case "h5/rfq-select/info.json":
                r = need("rfqs", "sid", s("id"));
                return rec("info", rfqSelect(r), "view", rec("is_login", flag(user != null), "is_viewed", flag(viewed(r.get("sid"))), "number_left", str(user != null ? viewsLeft() : 0),
                        "numbers", str(RFQ_VIEWS_PER_DAY), "c_e_company", flag(user != null && !user.s("cid").isEmpty()), "c_e_prod", flag(user != null && one("products", "uid", uid()) != null)));
            case "h5/rfq-select/apply-view.json":
                need("rfqs", "sid", s("id"));
                if (!viewed(s("id")) && viewsLeft() == 0) throw new Fail(0, "No views left today");
                if (!viewed(s("id"))) add("rfq_views", "id", rec("uid", uid(), "sid", s("id")));
                return rec("left_time", str(viewsLeft()));

            // -- my products; status 3 is approved, and with no reviewers here a saved product is approved at once
            case "api/prod_manage/list.json":
                for (Rec p : by("products", "uid", uid())) if ((s("status").equals("ALL") || p.is("status", s("status"))) && has(p.get("title"), s("kw"))) l.add(favProduct(p, "0"));
                return paged(l);
            case "api/prod_manage/polish.json":
                mine("products", "pid", s("pid")).put("updatetime", now());
                return rec();
            case "api/prod_manage/edit_info.json":
                r = mine("products", "pid", s("pid"));
                m = r.get("captions") instanceof Rec ? (Rec) r.get("captions") : new Rec(); // each image's caption by its url
                for (Object img : r.list("images")) l.add(pick(one("uploads", "url", img), "aid=fid").with("url", img, "desc", m.s(str(img))));
                return pick(r, "pid,title,kw=keywords,cat_id=category_id,fob_type,pay_terms").with("images", l, "fob_price", r.containsKey("tiers") ? r.get("tiers")
                        : Arrays.asList(pick(r, "num=min_order,price=fob_price,price_from=fob_price,price_to=fob_price,unit")));
            case "api/prod_manage/edit_save.json":
                if (me().s("cid").isEmpty()) throw new Fail(-1, "Only suppliers can publish products");
                r = n("pid", 0) == 0 ? add("products", "pid", rec("uid", uid(), "cid", user.get("cid"), "min_order", "1", "unit", "1", "type", "1", "description", "")) : mine("products", "pid", s("pid"));
                Rec captions = new Rec();
                for (Object i : new Gson().fromJson(s("image_info").isEmpty() ? "[]" : s("image_info"), List.class))
                    for (Object url : urls(str(((Map) i).get("aid")))) {
                        l.add(url);
                        captions.put(str(url), str(((Map) i).get("desc")));
                    }
                r.putAll(pick(q, "title=pro_name,keywords=pro_keyword,category_id=cate_id,fob_type,pay_terms"));
                List<Object> tiers = list(); // every price row as sent, each with its unit
                for (Object x : new Gson().fromJson(s("fob_price"), List.class)) {
                    Rec t = new Rec();
                    t.putAll((Map) x);
                    tiers.add(pick(t, "num,price,price_from,price_to,unit"));
                }
                Rec row = (Rec) tiers.get(0); // the first price row gives the listed price, min. order and the product's unit
                r.with("fob_price", row.s(s("fob_type").equals("2") ? "price_from" : "price"), "min_order", row.s("num"), "unit", row.s("unit"), "tiers", tiers, "captions", captions);
                return pick(r.with("images", l, "img_url", l.isEmpty() ? "" : l.get(0), "status", "3", "updatetime", now()), "pid");

            // -- notifications: type 1 inquiry, 2 quotation, 3 notice
            case "api/notication/inbox.json":
                for (Rec x : by("notifications", "uid", uid())) if (n("type", 0) == 0 || x.is("type", s("type"))) l.add(pick(x, "id,type,subject,content,from_email,target_id,status,m_url,m_img_url").with("addtime", date(x.get("addtime"))));
                return page(l);
            case "api/notication/detail.json":
                r = mine("notifications", "id", s("bid")).with("status", "1");
                return pick(r, "bid=id,subject,content,en_name=from_email").with("addtime", date(r.get("addtime")));
            case "api/notication/read_notice.json":
                mine("notifications", "id", s("msg_id")).put("status", "1");
                return rec();
            case "api/notication/read_all.json":
            case "api/notication/unread.json":
                for (Rec x : store.where("notifications", "uid", uid())) {
                    if (x.is("status", 0)) l.add(x);
                    if (path.contains("all")) x.put("status", "1");
                }
                return rec("count", str(l.size()));

            // -- home
            case "api/app/easy_sourcing.json":
                for (Rec x : by("rfqs", "status", 1)) l.add(rfqSelect(x));
                return rec("data", page(l));
            case "api/app/real_time.json":
                for (Rec x : by("rfqs", "status", 1))
                    l.add(pick(person(x.get("uid")), "user_name=name,img_url=headimg").with("type", "1", "id", x.get("sid"), "verified_icons", list(),
                            "activity_msg", "is sourcing " + x.get("title"), "time_str", date(x.get("addtime"))));
                return rec("data", page(l));
            case "api/app/feeds.json":
                for (Rec p : live(null, null)) {
                    c = need("companies", "cid", p.get("cid"));
                    l.add(pick(p, "id=pid,title,fob_price,min_order,product_imgs=images").with("type", "product", "logo_img", c.get("icon"), "company_name", c.get("name"),
                            "verified_icons", c.get("verified_icons"), "country_name", cname(c)));
                }
                return rec("data", page(l));
            case "api/app/feeds-new/list.json":
                for (Rec f : by("feeds", null, null)) l.add(feed(f));
                return rec("v", str(l.size()), "data", page(l));

            // -- feeds
            case "api/app/feeds-new/media-list.json":
                int likes = 0, comments = 0;
                for (Rec f : by("feeds", "uid", uid())) {
                    l.add(m = feed(f));
                    likes += num(m.get("like_num"), 0);
                    comments += num(m.get("comment_num"), 0);
                }
                return rec("data", rec("sum_Like", str(likes), "sum_Comment", str(comments), "list", page(l)));
            case "api/app/feeds-new/media-photo.json":
                for (Rec f : by("feeds", "uid", uid())) for (Object img : f.list("images")) l.add(pick(f, "description").with("image_path", img));
                return rec("data", rec("count", str(l.size()), "list", page(l)));
            case "api/app/feeds-new/media-del.json":
                store.all("feeds").remove(mine("feeds", "id", s("media_id")));
                drop("comments", "feedid", s("media_id"));
                return rec();
            case "api/app/feeds-new/push.json":
                List<Object> video = urls(s("m_video"));
                if (s("description").isEmpty() && urls(s("image_ids")).isEmpty() && video.isEmpty()) throw new Fail(0, "Nothing to post");
                return pick(add("feeds", "id", pick(q, "description,lbs_name,lbs_location").with("uid", uid(), "type", "1", "media_type", video.isEmpty() ? "1" : "2",
                        "images", urls(s("image_ids")), "video_url", video.isEmpty() ? "" : video.get(0), "likes", list())), "id");
            case "api/app/feeds-new/info.json":
                return rec("data", feed(need("feeds", "id", s("feedid"))));
            case "api/app/feeds-new/like.json":
                List<Object> who = need("feeds", "id", s("feedid")).list("likes");
                who.remove(uid());
                if (!s("del").equals("1")) who.add(uid());
                return rec("like_num", str(who.size()));
            case "api/app/feeds-new/liked-list.json":
                for (Object x : need("feeds", "id", s("feedid")).list("likes")) l.add(face(x, ""));
                return rec("num", str(l.size()), "data", page(l));
            case "api/app/feeds-new/comment.json":
                need("feeds", "id", s("feedid"));
                if (s("words").trim().isEmpty()) throw new Fail(0, "Say something first");
                return pick(add("comments", "comment_id", pick(q, "feedid,words,pid,r_uid").with("uid", uid())), "comment_id");
            case "api/app/feeds-new/comment-del.json":
                store.all("comments").remove(mine("comments", "comment_id", s("comment_id")));
                drop("comments", "pid", s("comment_id"));
                return rec();
            case "api/app/feeds-new/comment-list.json":
                List<Rec> said = store.where("comments", "feedid", need("feeds", "id", s("feedid")).get("id"));
                for (Rec x : said) {
                    List<Object> replies = list();
                    for (Rec y : said)
                        if (y.is("pid", x.get("comment_id"))) replies.add(pick(y, "comment_id,p_id=pid,uid,commentContent=words").with("childUserName", person(y.get("uid")).s("name"),
                                "parentUserName", y.s("r_uid").isEmpty() ? null : person(y.get("r_uid")).s("name")));
                    if (x.s("pid").isEmpty()) l.add(face(x.get("uid"), x.get("addtime")).with("comment_id", x.get("comment_id"), "words", x.get("words"), "commentBeans", replies));
                }
                return rec("num", str(said.size()), "data", page(l));

            // -- promotions (status_str 0 paused, 2 running; the lists show it as a word) and money
            case "api/app/promotion/baseData.json":
                return pick(store.doc("promotion_base"), "ad_type,user_age");
            case "api/app/promotion/pushPromotion.json":
                if (!s("id").isEmpty()) r = mine("promotions", "id", s("id"));
                else {
                    if (s("on_going").equals("1")) afford(s("type"));
                    r = add("promotions", "id", rec("uid", uid(), "status_str", "0", "cost", "0.00", "impressions", "0", "like", "0", "comment", "0"));
                }
            case "api/app/promotion/updatePromotion.json":
                if (r == null) r = mine("promotions", "id", s("id"));
                if (r.is("status_str", 2)) afford(r.get("type"));
                for (Map.Entry<String, Object> e : q.entrySet()) if (!e.getKey().matches("id|appid|ver|token|uid|cost|impressions|like|comment|status_str")) r.put(e.getKey(), e.getValue());
                if (q.containsKey("on_going")) r.put("status_str", s("on_going").equals("1") ? "2" : "0");
                return rec("promotion_id", r.with("img_urls", String.join(",", (List) urls(r.s("img_ids")))).get("id"));
            case "api/app/promotion/list.json":
                for (Rec p : by("promotions", "uid", uid())) l.add(pick(p, "id,title,img_urls,impressions,like,comment").with("status_str", p.is("status_str", 2) ? "Active" : "Pause", "cost", cents(p.s("cost"))));
                return l;
            case "api/app/promotion/promotion_del.json":
                store.all("promotions").remove(mine("promotions", "id", s("promotion_id")));
                return rec();
            case "api/app/promotion/getPromotion.json": // _type, _tar_ages: the promotion's own type and ages
                r = mine("promotions", "id", s("id"));
                List<Object> ts = list();
                for (Object t : store.doc("promotion_base").list("ad_type")) if (((Rec) t).is("id", r.get("type"))) ts.add(t);
                for (Object a : store.doc("promotion_base").list("user_age")) if (Arrays.asList(r.s("tar_ages").split(",")).contains(((Rec) a).s("id"))) l.add(a);
                return pick(r, "id,title,img_ids,img_urls,status_str,on_going,type,tar_ages,tar_countrys,tar_platforms,start_time,end_time")
                        .with("_type", ts, "_tar_ages", l, "_tar_platforms", store.doc("promotion_base").get("platform"));
            case "api/app/account/balance.json":
                double cost = 0;
                for (Rec x : store.where("account_log", "uid", uid())) cost += Double.parseDouble("0" + x.s("cost"));
                return rec("balance", str(Math.round(balance() * 100)), "cost", str(Math.round(cost * 100)));
            case "api/app/account/log.json":
                for (Rec x : by("account_log", "uid", uid())) l.add(pick(x, "description,create_time").with("cost", cents(x.s("cost")), "recharge", cents(x.s("recharge"))));
                return page(l);
            case "api/app/account/logByDay.json": // one row a day from start_time to end_time (yyyy-MM-dd); no promotion_id: the whole account
                if (!s("promotion_id").isEmpty()) mine("promotions", "id", s("promotion_id"));
                SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
                ymd.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    for (long t = ymd.parse(s("start_time")).getTime(), end = Math.min(ymd.parse(s("end_time")).getTime(), t + 366 * 86400000L); t <= end; t += 86400000L)
                        l.add(rec("day", ymd.format(new Date(t)), "impressions", "0", "click", "0", "liked", "0", "comments", "0", "cost", "0"));
                } catch (java.text.ParseException e) {
                    throw new Fail(0, "Dates are yyyy-MM-dd");
                }
                return l;
            case "api/app/account/recharge.json":
                if (!s("recharge").matches("\\d+(\\.\\d+)?") || Double.parseDouble(s("recharge")) <= 0) throw new Fail(0, "Enter an amount");
                return pick(add("orders", "orderId", pick(q, "amount=recharge,pay_type").with("uid", uid(), "currency", "USD", "description", "Account recharge", "status", "unpaid",
                        "prepayid", UUID.randomUUID().toString(), "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", now())),
                        "orderId,amount,currency,description,partnerid,prepayid,noncestr,timestamp,sign");
            case "api/app/account/paypal-report.json":
                r = mine("orders", "orderId", s("order_id"));
                if (s("paypal_id").isEmpty()) throw new Fail(0, "No PayPal payment id");
                if (!r.is("status", "paid")) {
                    r.with("status", "paid", "paypal_id", s("paypal_id"));
                    user.put("balance", String.format("%.2f", balance() + Double.parseDouble(r.s("amount"))));
                    add("account_log", "id", pick(r, "recharge=amount").with("uid", uid(), "description", "Recharge by PayPal", "cost", "", "create_time", date(now())));
                }
                return rec();
            case "api/app/getOCR.json":
                throw new Fail(0, "Text recognition is not available");
            default:
                return null;
        }
    }

    // ---- uploads and H5 pages

    Object upload(String path, Upload up) {
        if (up == null) return rec("err", "1", "msg", "No file sent");
        String fid = store.newId(), file = "file/u/" + fid + (up.name.contains(".") ? up.name.substring(up.name.lastIndexOf('.')) : ".jpg");
        store.files.put(file, up.bytes);
        store.all("uploads").add(rec("fid", fid, "url", store.data.s("base_path") + file, "name", up.name, "kind", path.replaceAll(".*ddu_upload_|\\.json", "")));
        return rec("err", "0", "msg", "", "url", store.data.s("base_path") + file, "fid", fid);
    }

    private String page(String path, Map<String, String> q) {
        StringBuilder b = new StringBuilder();
        Rec r;
        if (path.equals("h5/company/company_space") && (r = one("companies", "cid", q.get("cid"))) != null) {
            b.append(r.get("name")).append("</h1><img src=\"").append(r.get("icon")).append("\"><p>").append(r.get("introduction")).append("</p>");
            for (Rec p : live("cid", r.get("cid"))) b.append("<p><a href=\"product_detail?pid=").append(p.get("pid")).append("\">").append(p.get("title")).append("</a></p>");
        } else if (path.equals("h5/company/product_detail") && (r = one("products", "pid", q.get("pid"))) != null) {
            b.append(r.get("title")).append("</h1><img src=\"").append(r.get("img_url")).append("\"><p>FOB ").append(r.get("fob_price")).append(", min. order ")
                    .append(r.get("min_order")).append("</p><p>").append(r.get("description")).append("</p><a href=\"company_space?cid=").append(r.get("cid")).append("\">Supplier</a>");
        } else if (path.equals("feedDetail.html") && (r = one("feeds", "id", q.get("feedid"))) != null) {
            b.append(person(r.get("uid")).get("name")).append("</h1><p>").append(r.get("description")).append("</p>");
            for (Object img : r.list("images")) b.append("<img src=\"").append(img).append("\">");
        } else return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h1>" + b + "</body></html>";
    }
}
