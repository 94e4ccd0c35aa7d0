/*
 * Collection of text, link, date, version and JSON helpers. Most methods stand alone. The two
 * version getters share getPackageInfo, and each JSON helper builds a fresh Gson. The date helpers
 * use the device's time zone with Locale.US formatting.
 */
package com.belbenix.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;

import com.belbenix.app.C;
import com.belbenix.bean.CountryBean;
import com.belbenix.bean.UserAgeBean;
import com.belbenix.widget.lvcalendar.SimpleMonthAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /** 本站域名，扫码结果只接受本站(或当前接口服务器)的地址 */
    private static final String SITE_HOST = "sample-shop.example";

    /** 首字母大写 */
    public static String captureName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        // Only the first char changes, with Locale.US rules, so "iphone" becomes "Iphone" whatever
        // the device language; null and "" come back unchanged.
        return name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
    }

    /** 整段文字可点击 */
    public static SpannableString fillFeedText(String text, Clickable clickable) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // One span covers every character, so a click anywhere in the text reaches clickable. Null
        // text gives an empty spannable.
        spannable.setSpan(clickable, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static boolean isContainChinese(String str) {
        return str != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isBelbenixUrlPath(String url) {
        // Accepts the site host itself, any subdomain of it, or exactly the host of C.BASE_PATH.
        // Only the parsed host is compared, so a path or query that names the site does not count.
        // A null url, or one without a host, gives false.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(SITE_HOST) || host.toLowerCase(Locale.US).endsWith("." + SITE_HOST)
                || host.equals(Uri.parse(C.BASE_PATH).getHost()));
    }

    /** url 中参数 name 的值，没有时返回 "" */
    public static String getValueByName(String url, String name) {
        // The name is quoted so characters such as '.' match literally. The value ends at '&' or
        // '#', the first match wins, and nothing is URL-decoded: "?a=1&b=x%20y" gives "x%20y" for
        // b. A parameter that is present but empty also gives "".
        Matcher matcher = Pattern.compile("[?&]" + Pattern.quote(name) + "=([^&#]*)").matcher(url);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
    }

    /** days 天之后的日期 yyyy-MM-dd */
    public static String getTime(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, and a negative days value goes backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** yyyy-MM-dd 转成日历日(月份 1~12) */
    public static SimpleMonthAdapter.CalendarDay toCalendar(String date) {
        // Splitting on runs of non-digits also accepts '/' or '.' as separators. Input with fewer
        // than three numbers, or with a leading separator (which yields an empty first part),
        // makes the indexing or parseInt throw.
        String[] parts = date.trim().split("\\D+");
        return new SimpleMonthAdapter.CalendarDay(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** 图文描述放进适应屏幕宽度的 html 页面 */
    public static String getHtmlContent(String body) {
        // The viewport tag and the img rule keep pictures within the screen width, so the WebView
        // does not scroll sideways. A null body becomes an empty page.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }

    public static void copyLink(Activity activity, String url) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
        ToastUtil.show(activity, "Link copied");
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed package lookup gives 0 here and "" in getVersionName.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static <T> T jsonToObj(String json, Class<T> clazz) {
        // Malformed JSON makes Gson throw.
        return new Gson().fromJson(json, clazz);
    }

    /** 解析 List.toString() 得到的 JSON 数组；为空时返回空列表 */
    public static List<CountryBean> jsonToCountryList(String json) {
        // Gson returns null for null or empty input, so that case becomes an empty list and
        // callers can iterate without a null check.
        List<CountryBean> list = new Gson().fromJson(json, new TypeToken<List<CountryBean>>() {}.getType());
        return list == null ? new ArrayList<CountryBean>() : list;
    }

    public static List<UserAgeBean> jsonToAgeList(String json) {
        List<UserAgeBean> list = new Gson().fromJson(json, new TypeToken<List<UserAgeBean>>() {}.getType());
        return list == null ? new ArrayList<UserAgeBean>() : list;
    }
}
