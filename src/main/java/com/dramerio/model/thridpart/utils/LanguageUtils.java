/*
 * Keeps the app's display language in step with a saved choice and serves language-specific text
 * and default data. A choice is stored as two preference strings, language and country, by
 * saveLanguageSetting. attachBaseContext, setConfiguration and createConfigurationResources read
 * that pair back and apply it to a Context's resource configuration, while changeAppLanguage
 * applies a given Locale directly and can persist it. obtainLanguage, isZh and isEn resolve the
 * language from the saved value, falling back to the current resource locale. The remaining
 * getters branch on that result to pick English or Chinese URLs, names, entity lists and JSON, and
 * the two preference keys are the only state these methods share.
 */
package com.dramerio.model.thridpart.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.frame.lib.log.L;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.homepage.entity.StoreSettingEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * describe: 多语言工具类
 */
public class LanguageUtils {

    /**
     * The getters below compare these codes with String.equals against what obtainLanguage
     * returns, which is either a saved value or Locale.getLanguage(). That method yields lowercase
     * codes, so these constants must stay lowercase to match.
     */
    public static final String LANGUAGE_ZH = "zh";
    /**
     * Country codes are in the uppercase form that Locale.getCountry() returns, e.g. "CN" for
     * Locale.CHINA and "US" for Locale.US.
     */
    public static final String COUNTRY_ZH = "CN";
    public static final String LANGUAGE_EN = "en";
    public static final String COUNTRY_EN = "US";
    /**
     * Currency text; the English tables below spell the same "CNY" as literals instead of reading
     * this constant, so editing it here leaves their units unchanged.
     */
    public static final String PRICE_EN = "CNY";

    /**
     * Created lazily on the first getInstance call. The class declares no instance fields, so the
     * object carries no state, and the methods reached through it are static.
     */
    private static LanguageUtils instance;

    /**
     * Preference key for the chosen language code, written by saveLanguageSetting and read by
     * every method that resolves the app language. Readers cast the stored value to String, so
     * storing another type under this key would make them throw ClassCastException.
     */
    public static final String LOCALE_LANGUAGE = "locale_language";
    /**
     * Companion key for the country code; an empty string is a normal stored value for a Locale
     * without a region, e.g. Locale.ENGLISH is saved as "en" and "".
     */
    public static final String LOCALE_COUNTRY = "locale_country";

    /**
     * Returns the shared instance, creating it on first use. In this file it is used only to reach
     * obtainLanguage, so which object comes back does not affect any result.
     */
    public static LanguageUtils getInstance() {
        if (null == instance) {
            instance = new LanguageUtils();
        }
        return instance;
    }

    /**
     * 绑定语言
     */
    public static Context attachBaseContext(Context context) {
        // On API 24 and higher the locale is applied to a new Context from
        // createConfigurationContext, so the caller must use the returned Context rather than the
        // argument. Below that, the argument's own Resources are updated in place and the same
        // object is returned. Both paths resolve the locale from the saved preference in the same
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationResources(context);
        } else {
            setConfiguration(context);
            return context;
        }

    }

    /**
     * Android 7.0以下设置语言
     */
    public static void setConfiguration(Context context) {
        // The context's current locale serves twice: as the fallback when nothing is saved, and as
        // the reference for detecting that the saved choice is already in effect.
        Locale appLocale = getAppLocale(context);
        // Both preferences default to an empty string, which this method treats as "no language
        // saved yet".
        String language = (String) SharedPreferencesUtils
                .getData(context, LOCALE_LANGUAGE, "");
        String country = (String) SharedPreferencesUtils
                .getData(context, LOCALE_COUNTRY, "");

        Locale newLocale;
        // A saved language is used only when it is non-empty and differs from the current locale
        // in language or country. Example: current en_US with saved "zh"/"CN" gives new
        // Locale("zh", "CN"). A saved "" keeps en_US. Saved "zh"/"" against current zh_CN still
        // counts as different because the countries differ, so Locale("zh", "") is applied.
        if (!TextUtils.isEmpty(language) && !isSameLocal(appLocale, language, country)) {
            // The country may be empty, which yields a language-only locale such as Locale("en",
            // "").
            newLocale = new Locale(language, country);
        } else {
            // When the current locale is kept, the rest of the method still runs, so
            // updateConfiguration is called even when nothing changes.
            newLocale = appLocale;
        }

        // The configuration is read from these Resources and written back to them along with their
        // own display metrics, so only the locale is set here. Every other configuration field is
        // passed back as it was read.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(newLocale);
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Android 7.0以上Configuration需设为locales
     */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context) {
        // The configuration is taken from the incoming context and modified before it is handed to
        // createConfigurationContext. The new context therefore starts from the incoming one's
        // settings with the locale replaced.
        Configuration configuration = context.getResources().getConfiguration();
        Locale appLocale = getAppLocale(context);
        String language = (String) SharedPreferencesUtils
                .getData(context, LOCALE_LANGUAGE, "");
        String country = (String) SharedPreferencesUtils
                .getData(context, LOCALE_COUNTRY, "");

        Locale newLocale;
        // The saved-choice rule is the same as in setConfiguration: a non-empty saved language
        // that differs in language or country from the current locale replaces it, and otherwise
        // the current locale is kept.
        if (!TextUtils.isEmpty(language) && !isSameLocal(appLocale, language, country)) {
            newLocale = new Locale(language, country);
        } else {
            newLocale = appLocale;
        }

        // Both setters are called. setLocales with a one-element LocaleList makes newLocale the
        // only entry, so getAppLocale, which reads getLocales().get(0) on these versions, returns
        // it for the new context. setLocale sets the same locale as the primary one.
        configuration.setLocale(newLocale);
        configuration.setLocales(new LocaleList(newLocale));
        // The locale travels with the returned Context, which attachBaseContext passes straight
        // back to its caller.
        return context.createConfigurationContext(configuration);
    }

    /**
     * 改变应用语言
     */
    public static void changeAppLanguage(Context context, Locale locale, boolean isSave) {

        // Applies the given locale to this context's Resources at once, optionally persists it,
        // and then calls the application's initLocale. The display metrics are fetched first so
        // updateConfiguration can be passed the current ones unchanged.
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        // On API 24 and higher the locale list is also replaced by a one-element list.
        // getAppLocale reads the first list entry on these versions, so it then reports this
        // locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            context.createConfigurationContext(configuration);
        } else {
            // Below API 24 getAppLocale reads the single config.locale field, which setLocale
            // sets.
            configuration.setLocale(locale);
        }

        // This call runs on both branches, and it is what changes the Resources that this context
        // and later getAppLocale calls read.
        resources.updateConfiguration(configuration, dm);

        // With isSave false the change lives only in these Resources. A later attachBaseContext or
        // setConfiguration resolves from the saved preference again and replaces it whenever a
        // saved language exists and differs.
        if (isSave)
            saveLanguageSetting(context, locale);

        // Runs after the optional save, so when isSave is true the new preference values are
        // already written by the time initLocale is called.
        NewBaseApplication.getInstance().initLocale();

    }

    /**
     * 保存语言选项
     */
    public static void saveLanguageSetting(Context context, Locale locale) {
        // Locale.getLanguage() gives the lowercase code and getCountry() the region, or an empty
        // string when there is none. Example: Locale.SIMPLIFIED_CHINESE is saved as "zh" and "CN",
        // and Locale.ENGLISH as "en" and "". The two values go under separate keys in two calls.
        SharedPreferencesUtils.saveData(context, LOCALE_LANGUAGE, locale.getLanguage());
        SharedPreferencesUtils.saveData(context, LOCALE_COUNTRY, locale.getCountry());
    }

    /**
     * 获取设置的应用语言
     */
    public static Locale getAppLocale(Context context) {
        // Reports the locale that the given context's Resources currently use, not the saved
        // preference. The two can differ until the saved choice has been applied, which is exactly
        // what isSameWithSetting checks.
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a list whose first entry is the primary locale.
            // Every setLocales call in this file writes a single-entry list.
            sysLocale = config.getLocales().get(0);
        } else {
            // Earlier platforms expose only the single locale field.
            sysLocale = config.locale;
        }

        return sysLocale;
    }

    /**
     * 获取系统语言
     */
    public static Locale getSystemLocale() {
        // Resources.getSystem() gives the system-wide resources rather than this app's, so the
        // result reflects the device setting, not a language applied by the methods in this file.
        // Unlike getAppLocale, it reads the single locale field on every API level.
        Locale sysLocale = Resources.getSystem().getConfiguration().locale;

        String lang = sysLocale.getLanguage();
        String country = sysLocale.getCountry();

        return sysLocale;
    }

    /**
     * 校对当前应用语言设置和选择是否相同
     */
    public static boolean isSameWithSetting(Context context) {
        // Compares the context's current locale with the saved preference. The preference is read
        // through the application context, whichever context is passed in.
        Locale locale = getAppLocale(context);
        String language = locale.getLanguage();
        String country = locale.getCountry();

        // Missing preferences default to "", so before any save this returns false for every
        // locale whose language is non-empty. Example: locale en_US with saved "en"/"US" gives
        // true, while saved "en"/"" gives false because the countries must match as well.
        String currentLanguage = (String) SharedPreferencesUtils
                .getData(NewBaseApplication.getAppContext(), LOCALE_LANGUAGE, "");
        String currentCountry = (String) SharedPreferencesUtils
                .getData(NewBaseApplication.getAppContext(), LOCALE_COUNTRY, "");

        return language.equals(currentLanguage) && country.equals(currentCountry);
    }

    /**
     * 判断两个locale是否相同
     */
    public static boolean isSameLocal(Locale locale, String lang, String country) {
        // Exact, case-sensitive comparison of both parts. Example: zh_CN against ("zh", "CN") is
        // true, and against ("zh", "") or ("ZH", "CN") it is false. A null lang or country makes
        // equals return false instead of throwing, while a null locale throws
        // NullPointerException.
        String language = locale.getLanguage();
        String itemCountry = locale.getCountry();
        return language.equals(lang) && itemCountry.equals(country);
    }

    /**
     * Resolves the language used by every getter below. The current app locale's language is
     * passed as getData's default, so that language is the answer when nothing has been saved, and
     * a saved value takes precedence over it. Example: nothing saved and resources in en_US gives
     * "en"; saved "zh" gives "zh" whatever the resources show. Both reads go through the
     * application context.
     */
    public static String obtainLanguage() {
        Locale appLocale = getAppLocale(NewBaseApplication.getAppContext());
        String language = appLocale.getLanguage();
        String country = appLocale.getCountry();
        String access = (String) SharedPreferencesUtils.
                getData(NewBaseApplication.getAppContext(), LOCALE_LANGUAGE, language);
        String acess_cuntry = (String) SharedPreferencesUtils.
                getData(NewBaseApplication.getAppContext(), LOCALE_COUNTRY, country);
        return access;
    }

    /**
     * Uses the same resolution as obtainLanguage but tests only the language, so a saved zh_TW and
     * a saved zh_CN both give true. For another language such as "fr", isZh and isEn are both
     * false.
     */
    public static boolean isZh() {
        Locale appLocale = getAppLocale(NewBaseApplication.getAppContext());
        String language = appLocale.getLanguage();
        String country = appLocale.getCountry();
        String access = (String) SharedPreferencesUtils.
                getData(NewBaseApplication.getAppContext(), LOCALE_LANGUAGE, language);
        String acess_cuntry = (String) SharedPreferencesUtils.
                getData(NewBaseApplication.getAppContext(), LOCALE_COUNTRY, country);
        return LANGUAGE_ZH.equals(access);
    }

    /**
     * Counterpart of isZh for "en"; the country, such as US or GB, does not affect the result.
     */
    public static boolean isEn() {
        Locale appLocale = getAppLocale(NewBaseApplication.getAppContext());
        String language = appLocale.getLanguage();
        String country = appLocale.getCountry();
        String access = (String) SharedPreferencesUtils.
                getData(NewBaseApplication.getAppContext(), LOCALE_LANGUAGE, language);
        String acess_cuntry = (String) SharedPreferencesUtils.
                getData(NewBaseApplication.getAppContext(), LOCALE_COUNTRY, country);
        return LANGUAGE_EN.equals(access);
    }

    /*加入链接 语言 追加参数*/
    public static String getWebUrl(String url) {
        // Adds lang=en to the url when the resolved language is "en"; for "zh" and every other
        // value the url comes back as given. Example: "/page?a=1" becomes "/page?lang=en&a=1", and
        // "/page" becomes "/page?lang=en". With a null url and "en" selected, url.contains throws
        // NullPointerException.
        final String webUrlLanguage = LanguageUtils.getInstance().obtainLanguage();
        if (LanguageUtils.LANGUAGE_EN.equals(webUrlLanguage)) {
            // replaceFirst treats its first argument as a regular expression, where a bare "?"
            // would be rejected as a dangling quantifier, so the character class "[?]" matches the
            // literal question mark. Only the first one is rewritten, putting lang at the front of
            // the existing query. An existing lang parameter is not checked: "/page?lang=zh"
            // becomes "/page?lang=en&lang=zh".
            if (url.contains("?")) {
                // The replacement "?lang=en&" contains no "$" or backslash, so replaceFirst
                // inserts it literally.
                url = url.replaceFirst("[?]", "?lang=en&");
            } else {
                // With no "?" there is no query string yet, so one is started.
                url += "?lang=en";
            }
        } else if (LanguageUtils.LANGUAGE_ZH.equals(webUrlLanguage)) {
        }
        // Logs the final url under the tag "webUrlLanguage" in every case, including when it was
        // left unchanged.
        L.i("webUrlLanguage", url);
        return url;
    }

    public static String getKaoqinjiyu() {
        // Returns "kaoqinjiyu_en" when the resolved language is "en" and "kaoqinjiyu" for every
        // other value; the explicit zh branch and the fall-through return the same string.
        final String kaoqinjiyu = LanguageUtils.getInstance().obtainLanguage();
        if (LanguageUtils.LANGUAGE_EN.equals(kaoqinjiyu)) {
            return "kaoqinjiyu_en";
        } else if (LanguageUtils.LANGUAGE_ZH.equals(kaoqinjiyu)) {
            return "kaoqinjiyu";
        }
        return "kaoqinjiyu";
    }

    public static String getPrivacypolicyUrl() {
        String privaspolicyUrl = "";
        // The two fixed page addresses differ only in their language path segment. "en" selects
        // the English one, and any other language, including "zh" and languages with no text of
        // their own, selects the Chinese one, so the empty initial value never reaches the return.
        final String language = LanguageUtils.getInstance().obtainLanguage();
        if (LanguageUtils.LANGUAGE_EN.equals(language)) {
            privaspolicyUrl = "https://www.vendor.example/en/legal/privacy";
        } else {
            privaspolicyUrl = "https://www.vendor.example/zh/legal/privacy";
        }
        L.i("getPrivacypolicyUrl", privaspolicyUrl);
        return privaspolicyUrl;
    }

    public static List<StoreSettingEntity> getJZKL_DEFAULT_STORE_PROFIT_ITEMS() {
        // Returns the English list for "en" and the Chinese list otherwise. The list object itself
        // is returned, so all callers share one instance. Arrays.asList lists allow set, which
        // would change the shared default for every later caller, while add and remove throw
        // UnsupportedOperationException.
        final String language = LanguageUtils.getInstance().obtainLanguage();
        if (LanguageUtils.LANGUAGE_EN.equals(language)) {
            return JZKL_DEFAULT_STORE_PROFIT_ITEMS_EN;
        } else if (LanguageUtils.LANGUAGE_ZH.equals(language)) {
            return JZKL_DEFAULT_STORE_PROFIT_ITEMS;
        }
        return JZKL_DEFAULT_STORE_PROFIT_ITEMS;
    }

    public static List<StoreSettingEntity> getDEFAULT_STORE_PROFIT_ITEMS() {
        // Uses the same selection as the getter above, over the general profit lists: English for
        // "en", Chinese for every other language, each returned as the shared instance.
        final String language = LanguageUtils.getInstance().obtainLanguage();
        if (LanguageUtils.LANGUAGE_EN.equals(language)) {
            return DEFAULT_STORE_PROFIT_ITEMS_EN;
        } else if (LanguageUtils.LANGUAGE_ZH.equals(language)) {
            return DEFAULT_STORE_PROFIT_ITEMS;
        }
        return DEFAULT_STORE_PROFIT_ITEMS;
    }

    public static List<StoreSettingEntity> getDEFAULT_STORE_MANAGE_ITEMS() {
        // Uses the same selection over the store management lists. Here both languages' lists have
        // five entries with the same first strings in the same order, so a position in one lines
        // up with the other.
        final String language = LanguageUtils.getInstance().obtainLanguage();
        if (LanguageUtils.LANGUAGE_EN.equals(language)) {
            return DEFAULT_STORE_MANAGE_ITEMS_EN;
        } else if (LanguageUtils.LANGUAGE_ZH.equals(language)) {
            return DEFAULT_STORE_MANAGE_ITEMS;
        }
        return DEFAULT_STORE_MANAGE_ITEMS;
    }

    /**
     * Filled once during class initialisation, which completes before any of these static getters
     * run, so the getters may be declared above it. Each entry is built from five strings, and the
     * fourth is "0" in every profit-table entry. This Chinese list has 13 entries and its English
     * counterpart 12. Where this list has "102002" and "101030", the English list has a single
     * "105" entry, and this list's "111003" is "101" there, so the two line up by position only
     * for their first two entries.
     */
    private static List<StoreSettingEntity> JZKL_DEFAULT_STORE_PROFIT_ITEMS = Arrays.asList(new StoreSettingEntity("101008", "1000103", "消费单数", "0", "单"),
            new StoreSettingEntity("102", "1000103", "成交率", "0", "%"),
            new StoreSettingEntity("102002", "1000046", "过店客流(K)", "0", "人"),
            new StoreSettingEntity("101030", "1000103", "过店客流(F)", "0", "人"),
            new StoreSettingEntity("101001", "1000103", "精准进店客流", "0", "人"),
            new StoreSettingEntity("102001", "1000046", "普通进店客流", "0", "人"),
            new StoreSettingEntity("105003", "1000044", "首次到店车辆", "0", "辆"),
            new StoreSettingEntity("105001", "1000044", "到店车辆", "0", "辆"),
            new StoreSettingEntity("105004", "1000044", "多次到店车辆", "0", "辆"),
            new StoreSettingEntity("105005", "1000044", "车辆平均停留时长", "0", "时"),
            new StoreSettingEntity("111003", "1000103,1000046", "进店转化率", "0", "%"),
            new StoreSettingEntity("101017", "1000103", "人效", "0", "元"),
            new StoreSettingEntity("101016", "1000103", "坪效", "0", "元"));

    /**
     * English counterpart with 12 entries. Some second strings are comma-joined pairs such as
     * "1000046,1000064", so a consumer splitting that field on commas gets two values. The
     * currency unit is the literal "CNY" where the Chinese list uses "元".
     */
    private static List<StoreSettingEntity> JZKL_DEFAULT_STORE_PROFIT_ITEMS_EN = Arrays.asList(new StoreSettingEntity("101008",
                    "1000103", "Number of consumption", "0", "Orders"),
            new StoreSettingEntity("102",
                    "1000103", "Turnover rate", "0", "%"),
            new StoreSettingEntity("105",
                    "1000046,1000064", "Number of passers-by", "0", "People"),
            new StoreSettingEntity("101001", "1000103", "Accurate People Counting", "0", "People"),
            new StoreSettingEntity("102001", "1000046", "Common passenger flow", "0", "People"),
            new StoreSettingEntity("105003", "1000044", "New Sets arrived at the store", "0", "Set"),
            new StoreSettingEntity("105001", "1000044", "Traffic flow to the store", "0", "Set"),
            new StoreSettingEntity("105004", "1000044", "Number of Sets visited the store for Hours", "0", "Set"),
            new StoreSettingEntity("105005", "1000044", "Average duration of the Set ", "0", "Hour"),
            new StoreSettingEntity("101", "1000103", "In-store conversion rate", "0", "%"),
            new StoreSettingEntity("101017", "1000103", "HR efficiency", "0", "CNY"),
            new StoreSettingEntity("101016", "1000103", "Surface efficiency", "0", "CNY"));

    /**
     * Chinese general profit list with 16 entries, against 15 in the English one. As in the
     * smaller table, "102002" and "101030" here correspond to one "105" entry there, and the final
     * "111003" to "101". The two lists therefore line up by position only for their first five
     * entries.
     */
    private static List<StoreSettingEntity> DEFAULT_STORE_PROFIT_ITEMS = Arrays.asList(new StoreSettingEntity("101009", "1000065", "销售总额", "0", "元"),
            new StoreSettingEntity("101008", "1000065", "订单数", "0", "单"),
            new StoreSettingEntity("101010", "1000065", "客单价", "0", "元"),
            new StoreSettingEntity("102", "1000064,1000065", "成交转化率", "0", "%"),
            new StoreSettingEntity("101011", "1000064,1000065", "连带率", "0", "%"),
            new StoreSettingEntity("102002", "1000046", "过店客流(K)", "0", "人"),
            new StoreSettingEntity("101030", "1000064", "过店客流(F)", "0", "人"),
            new StoreSettingEntity("101001", "1000064", "精准进店客流", "0", "人"),
            new StoreSettingEntity("102001", "1000046", "普通进店客流", "0", "人"),
            new StoreSettingEntity("101004", "1000049", "到店会员", "0", "人"),
            new StoreSettingEntity("105003", "1000044", "首次到店车辆", "0", "辆"),
            new StoreSettingEntity("105001", "1000044", "到店车辆", "0", "辆"),
            new StoreSettingEntity("105004", "1000044", "多次到店车辆", "0", "辆"),
            new StoreSettingEntity("101005", "1000064", "人均停留时长", "0", "时"),
            new StoreSettingEntity("105005", "1000044", "车辆平均停留时长", "0", "时"),
            new StoreSettingEntity("111003", "1000064,1000046", "进店转化率", "0", "%"));

    /**
     * Apart from its merged "105" entry and final "101" entry, this 15-entry list has the same
     * first strings as the Chinese table in the same order, so the remaining thirteen entries can
     * be paired after skipping those.
     */
    private static List<StoreSettingEntity> DEFAULT_STORE_PROFIT_ITEMS_EN = Arrays.asList(new StoreSettingEntity("101009",
                    "1000065", "Total sales volume", "0", "CNY"),
            new StoreSettingEntity("101008", "1000065", "Number of consumption", "0", "Orders"),
            new StoreSettingEntity("101010", "1000065", "Per customer transaction", "0", "CNY"),
            new StoreSettingEntity("102", "1000064,1000065", "Turnover rate", "0", "%"),
            new StoreSettingEntity("101011", "1000064,1000065", "Joint rate", "0", "%"),
            new StoreSettingEntity("105", "1000046,1000064", "Number of passers-by", "0", "People"),
            new StoreSettingEntity("101001", "1000064", "Accurate People Counting", "0", "People"),
            new StoreSettingEntity("102001", "1000046", "Common passenger flow", "0", "People"),
            new StoreSettingEntity("101004", "1000049", "members visited the store", "0", "People"),
            new StoreSettingEntity("105003", "1000044", "New Sets arrived at the store", "0", "Set"),
            new StoreSettingEntity("105001", "1000044", "Traffic flow to the store", "0", "Set"),
            new StoreSettingEntity("105004", "1000044", "Number of Sets visited the store for Hours", "0", "Set"),
            new StoreSettingEntity("101005", "1000064", "Average duration of stay", "0", "Hour"),
            new StoreSettingEntity("105005", "1000044", "Average duration of the Set ", "0", "Hour"),
            new StoreSettingEntity("101", "1000064,1000046", "In-store conversion rate", "0", "%"));

    /**
     * Five entries whose fourth string is "1", unlike the "0" used by every entry in the profit
     * tables.
     */
    private static List<StoreSettingEntity> DEFAULT_STORE_MANAGE_ITEMS = Arrays.asList(new StoreSettingEntity("107001", "1000067", "事件总数", "1", "件"),
            new StoreSettingEntity("107002", "1000067", "待处理事件数", "1", "件"),
            new StoreSettingEntity("107003", "1000067", "待验收事件数", "1", "件"),
            new StoreSettingEntity("104002", "1000094", "异常总数", "1", "单"),
            new StoreSettingEntity("104003", "1000096", "ai检测异常单数", "1", "单"));

    /**
     * Has the same five first and second strings as the Chinese list, in the same order, with
     * English names and the units "pcs" and "Orders".
     */
    private static List<StoreSettingEntity> DEFAULT_STORE_MANAGE_ITEMS_EN = Arrays.asList(new StoreSettingEntity("107001",
                    "1000067", "Total events", "1", "pcs"),
            new StoreSettingEntity("107002", "1000067", "Events to be handled", "1", "pcs"),
            new StoreSettingEntity("107003", "1000067", "Events to be inspected and accepted", "1", "pcs"),
            new StoreSettingEntity("104002", "1000094", "Total abnormal orders", "1", "Orders"),
            new StoreSettingEntity("104003", "1000096", "ai Number of abnormal orders detected", "1", "Orders"));

    /**
     * Returns raw JSON text rather than parsed objects: English for "en", Chinese for every other
     * language. Since Java strings are immutable, each caller receives the same constant and can
     * change only what it parses out of it.
     */
    public static String getHOME_APP_MODULE() {
        // At module level "relationWidget" is a single string, but inside "sub" items it is an
        // array of strings. "key", "unit" and the sub-level "relationWidget" are optional there,
        // so a parser of either text must accept both shapes and the missing fields.
        final String language = LanguageUtils.getInstance().obtainLanguage();
        if (LanguageUtils.LANGUAGE_EN.equals(language)) {
            return HOME_APP_MODULE_EN;
        } else if (LanguageUtils.LANGUAGE_ZH.equals(language)) {
            return HOME_APP_MODULE;
        }
        return HOME_APP_MODULE;
    }

    /**
     * A JSON array of ten module objects whose "tag" runs from "100" to "109" and whose "order"
     * runs from "1" to "10", with every number written as a string. Each module has "ableSetting",
     * "compareType", "dateType", "name", "order", "relationWidget", "sub" and "tag", and the "103"
     * module also has an empty "algorithmModel" array. The modules "100" and "106" have
     * "ableSetting" "0" and an empty "sub". Every sub item's tag starts with its module's tag,
     * e.g. "101009" under "101", and item "108003" has no "key".
     */
    private static final String HOME_APP_MODULE = "[\n" +
            "    {\n" +
            "        \"ableSetting\": \"0\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"导购任务\",\n" +
            "        \"order\": \"1\",\n" +
            "        \"relationWidget\": \"1000062\",\n" +
            "        \"sub\": [],\n" +
            "        \"tag\": \"100\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"顾客分析\",\n" +
            "        \"order\": \"2\",\n" +
            "        \"relationWidget\": \"1000066\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"inc_count\",\n" +
            "                \"name\": \"过店客流\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"101001\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\"\n" +
            "                ],\n" +
            "                \"unit\": \"人\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_ecr\",\n" +
            "                \"name\": \"进店转化率\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"101006\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"trade_account\",\n" +
            "                \"name\": \"销售总额\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101009\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"元\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"vip_all\",\n" +
            "                \"name\": \"到店会员\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101004\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000049\"\n" +
            "                ],\n" +
            "                \"unit\": \"人\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"stay_time\",\n" +
            "                \"name\": \"人均停留时长\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101005\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\"\n" +
            "                ],\n" +
            "                \"unit\": \"分\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"trade_count\",\n" +
            "                \"name\": \"订单数\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101008\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"单\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_pct\",\n" +
            "                \"name\": \"客单价\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101010\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"元\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_apr\",\n" +
            "                \"name\": \"连带率\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101011\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\",\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_buy_rate\",\n" +
            "                \"name\": \"成交转化率\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101012\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\",\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"jingzhun\",\n" +
            "                \"name\": \"进店客流\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"101013\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\"\n" +
            "                ],\n" +
            "                \"unit\": \"人\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"101\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"客流统计\",\n" +
            "        \"order\": \"3\",\n" +
            "        \"relationWidget\": \"1000046\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"enter_count\",\n" +
            "                \"name\": \"进店客流\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"102001\",\n" +
            "                \"unit\": \"人\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"average_enter_count\",\n" +
            "                \"name\": \"店均进店客流\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102003\",\n" +
            "                \"unit\": \"人\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"pcr\",\n" +
            "                \"name\": \"进店转化率\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"102007\",\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"pass_count\",\n" +
            "                \"name\": \"过店客流\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"102002\",\n" +
            "                \"unit\": \"人\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"amount\",\n" +
            "                \"name\": \"销售总额\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102004\",\n" +
            "                \"unit\": \"元\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"pct\",\n" +
            "                \"name\": \"客单价\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102005\",\n" +
            "                \"unit\": \"元\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"unit_price\",\n" +
            "                \"name\": \"件单价\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102006\",\n" +
            "                \"unit\": \"元\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"buy_rate\",\n" +
            "                \"name\": \"成交转化率\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102008\",\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"apr\",\n" +
            "                \"name\": \"连带率\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102009\",\n" +
            "                \"unit\": \"%\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"102\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"algorithmModel\": [],\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"悠巡\",\n" +
            "        \"order\": \"4\",\n" +
            "        \"relationWidget\": \"1000089\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"alarm_count\",\n" +
            "                \"name\": \"报警统计\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"103001\",\n" +
            "                \"unit\": \"次\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"most_store\",\n" +
            "                \"name\": \"报警最多门店\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"103002\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"device_count\",\n" +
            "                \"name\": \"报警设备数\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"103003\",\n" +
            "                \"unit\": \"个\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"103\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"悠掌柜\",\n" +
            "        \"order\": \"5\",\n" +
            "        \"relationWidget\": \"1000094\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"trade_total\",\n" +
            "                \"name\": \"收银总单数\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"104001\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"unusual_num\",\n" +
            "                \"name\": \"异常总数\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"104002\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"ai_num\",\n" +
            "                \"name\": \"AI检测\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"104003\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"unusual_max_type\",\n" +
            "                \"name\": \"最多异常类型\",\n" +
            "                \"order\": \"4\",\n" +
            "                \"tag\": \"104004\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"104\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"车流统计\",\n" +
            "        \"order\": \"6\",\n" +
            "        \"relationWidget\": \"1000044\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"all\",\n" +
            "                \"name\": \"到店车辆\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"105001\",\n" +
            "                \"unit\": \"辆\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"stay_time\",\n" +
            "                \"name\": \"总停留时长\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"105002\",\n" +
            "                \"unit\": \"小时\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"first\",\n" +
            "                \"name\": \"首次到店\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"105003\",\n" +
            "                \"unit\": \"辆\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"firstplus\",\n" +
            "                \"name\": \"多次到店\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"105004\",\n" +
            "                \"unit\": \"辆\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"105\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"0\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"巡店考评\",\n" +
            "        \"order\": \"7\",\n" +
            "        \"relationWidget\": \"1000034\",\n" +
            "        \"sub\": [],\n" +
            "        \"tag\": \"106\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"事件统计\",\n" +
            "        \"order\": \"8\",\n" +
            "        \"relationWidget\": \"1000067\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"event_total\",\n" +
            "                \"name\": \"事件总数\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"107001\",\n" +
            "                \"unit\": \"件\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"waiting_handle_num\",\n" +
            "                \"name\": \"待处理事件数\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"107002\",\n" +
            "                \"unit\": \"件\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"important_event\",\n" +
            "                \"name\": \"重点事件类型\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"107005\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"waiting_check_num\",\n" +
            "                \"name\": \"待验收事件数\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"107003\",\n" +
            "                \"unit\": \"件\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"del_num\",\n" +
            "                \"name\": \"已删除事件数\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"107004\",\n" +
            "                \"unit\": \"件\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"bad_store\",\n" +
            "                \"name\": \"待提升门店\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"107006\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"fine_store\",\n" +
            "                \"name\": \"优秀门店\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"107007\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"107\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"1\",\n" +
            "        \"name\": \"人形报警\",\n" +
            "        \"order\": \"9\",\n" +
            "        \"relationWidget\": \"1000063\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"human_sdr\",\n" +
            "                \"name\": \"门店布防率\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"108001\",\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"name\": \"开通设备在线率\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"108003\",\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"alarm_count\",\n" +
            "                \"name\": \"报警总数\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"108004\",\n" +
            "                \"unit\": \"件\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"human_store\",\n" +
            "                \"name\": \"开通门店数\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108002\",\n" +
            "                \"unit\": \"家\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"device_count\",\n" +
            "                \"name\": \"报警设备数\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108005\",\n" +
            "                \"unit\": \"个\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"deal_count\",\n" +
            "                \"name\": \"已处理报警\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108006\",\n" +
            "                \"unit\": \"件\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"un_deal_count\",\n" +
            "                \"name\": \"未处理报警\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108007\",\n" +
            "                \"unit\": \"件\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"deal_no_online_count\",\n" +
            "                \"name\": \"线下处理报警数\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108008\",\n" +
            "                \"unit\": \"件\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"deal_event_count\",\n" +
            "                \"name\": \"创建事件报警数\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108009\",\n" +
            "                \"unit\": \"件\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"108\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"精准客流\",\n" +
            "        \"order\": \"10\",\n" +
            "        \"relationWidget\": \"1000103\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"inc_count\",\n" +
            "                \"name\": \"精准客流\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"109001\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"人\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"trade_count\",\n" +
            "                \"name\": \"消费单数\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"109002\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"单\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_buy_rate\",\n" +
            "                \"name\": \"成交率\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"109003\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_pf\",\n" +
            "                \"name\": \"人效\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"109004\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"元\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_af\",\n" +
            "                \"name\": \"店效/坪效\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"109005\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"元\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_ecr\",\n" +
            "                \"name\": \"进店转化率\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"109006\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"109\"\n" +
            "    }\n" +
            "]";

    /**
     * Has the same ten modules, module fields and sub-item tags as the Chinese text, but not the
     * same value in every field. Sub items "101001" and "109001" use key "all" where the Chinese
     * text has "inc_count", and "101005" and "105002" use "stay_Hour" instead of "stay_time".
     * Several "order" values differ too: "101009" is "3" here and "0" there, and "102002" is "0"
     * here and "2" there. Code that must treat both languages alike should therefore match sub
     * items by "tag".
     */
    private static final String HOME_APP_MODULE_EN = "[\n" +
            "    {\n" +
            "        \"ableSetting\": \"0\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Task of shopping guide\",\n" +
            "        \"order\": \"1\",\n" +
            "        \"relationWidget\": \"1000062\",\n" +
            "        \"sub\": [],\n" +
            "        \"tag\": \"100\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Customer analysis\",\n" +
            "        \"order\": \"2\",\n" +
            "        \"relationWidget\": \"1000066\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"all\",\n" +
            "                \"name\": \"Total passenger flow\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"101001\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\"\n" +
            "                ],\n" +
            "                \"unit\": \"People\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_ecr\",\n" +
            "                \"name\": \"In-store conversion rate\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"101006\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"trade_account\",\n" +
            "                \"name\": \"Sales volume\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"101009\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"CNY\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"vip_all\",\n" +
            "                \"name\": \"Members visited the store\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101004\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000049\"\n" +
            "                ],\n" +
            "                \"unit\": \"People\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"stay_Hour\",\n" +
            "                \"name\": \"Average duration of stay\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101005\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\"\n" +
            "                ],\n" +
            "                \"unit\": \"Minute\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"trade_count\",\n" +
            "                \"name\": \"Number of consumption \",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101008\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"Orders\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_pct\",\n" +
            "                \"name\": \"Per customer transaction\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101010\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"CNY\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_apr\",\n" +
            "                \"name\": \"Joint rate\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101011\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\",\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_buy_rate\",\n" +
            "                \"name\": \"Turnover rate\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"101012\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\",\n" +
            "                    \"1000065\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"jingzhun\",\n" +
            "                \"name\": \"Total passenger flow\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"101013\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000064\"\n" +
            "                ],\n" +
            "                \"unit\": \"People\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"101\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Passenger flow analysis\",\n" +
            "        \"order\": \"3\",\n" +
            "        \"relationWidget\": \"1000046\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"enter_count\",\n" +
            "                \"name\": \"Total passenger flow\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"102001\",\n" +
            "                \"unit\": \"People\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"average_enter_count\",\n" +
            "                \"name\": \"Average passenger flow of the store\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"102003\",\n" +
            "                \"unit\": \"People\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"pcr\",\n" +
            "                \"name\": \"Passers-by conversion rate\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"102007\",\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"pass_count\",\n" +
            "                \"name\": \"Number of passers-by\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102002\",\n" +
            "                \"unit\": \"People\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"amount\",\n" +
            "                \"name\": \"Sales volume\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102004\",\n" +
            "                \"unit\": \"CNY\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"pct\",\n" +
            "                \"name\": \"Per customer transaction\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102005\",\n" +
            "                \"unit\": \"CNY\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"unit_price\",\n" +
            "                \"name\": \"unit price\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102006\",\n" +
            "                \"unit\": \"CNY\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"buy_rate\",\n" +
            "                \"name\": \"Turnover rate\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102008\",\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"apr\",\n" +
            "                \"name\": \"Joint rate\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"102009\",\n" +
            "                \"unit\": \"%\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"102\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"algorithmModel\": [],\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Intelligent Inspection\",\n" +
            "        \"order\": \"4\",\n" +
            "        \"relationWidget\": \"1000089\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"alarm_count\",\n" +
            "                \"name\": \"Alarm statistics\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"103001\",\n" +
            "                \"unit\": \"Times\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"most_store\",\n" +
            "                \"name\": \"Store with the most alarms\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"103002\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"device_count\",\n" +
            "                \"name\": \"Number of alarm devices\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"103003\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"103\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Intelligent Payment\",\n" +
            "        \"order\": \"5\",\n" +
            "        \"relationWidget\": \"1000094\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"trade_total\",\n" +
            "                \"name\": \"Total cashiering\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"104001\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"unusual_num\",\n" +
            "                \"name\": \"Total abnormal\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"104002\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"ai_num\",\n" +
            "                \"name\": \"AI Testing\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"104003\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"unusual_max_type\",\n" +
            "                \"name\": \"Most abnormal types\",\n" +
            "                \"order\": \"4\",\n" +
            "                \"tag\": \"104004\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"104\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Traffic flow statistics\",\n" +
            "        \"order\": \"6\",\n" +
            "        \"relationWidget\": \"1000044\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"all\",\n" +
            "                \"name\": \"Sets arriving at the store\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"105001\",\n" +
            "                \"unit\": \"Set\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"stay_Hour\",\n" +
            "                \"name\": \"Total duration of stay\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"105002\",\n" +
            "                \"unit\": \"Hour\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"first\",\n" +
            "                \"name\": \"First visit to the store\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"105003\",\n" +
            "                \"unit\": \"Set\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"firstplus\",\n" +
            "                \"name\": \"Visit the store for times\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"105004\",\n" +
            "                \"unit\": \"Set\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"105\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"0\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Online assessment\",\n" +
            "        \"order\": \"7\",\n" +
            "        \"relationWidget\": \"1000034\",\n" +
            "        \"sub\": [],\n" +
            "        \"tag\": \"106\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Event statistics\",\n" +
            "        \"order\": \"8\",\n" +
            "        \"relationWidget\": \"1000067\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"event_total\",\n" +
            "                \"name\": \"Total events\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"107001\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"waiting_handle_num\",\n" +
            "                \"name\": \"Number of pending events\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"107002\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"important_event\",\n" +
            "                \"name\": \"Key event type\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"107005\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"waiting_check_num\",\n" +
            "                \"name\": \"Number of events to be inspected\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"107003\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"del_num\",\n" +
            "                \"name\": \"Number of events deleted\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"107004\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"bad_store\",\n" +
            "                \"name\": \"Store to be upgraded\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"107006\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"fine_store\",\n" +
            "                \"name\": \"Excellent store\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"107007\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"107\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"1\",\n" +
            "        \"name\": \"HR efficiency\",\n" +
            "        \"order\": \"9\",\n" +
            "        \"relationWidget\": \"1000063\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"human_sdr\",\n" +
            "                \"name\": \"Store deployment rate\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"108001\",\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"name\": \"Online rate of enabled equipment\",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"108003\",\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"alarm_count\",\n" +
            "                \"name\": \"Total number of alarms\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"108004\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"human_store\",\n" +
            "                \"name\": \"Number of enabled stores\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108002\",\n" +
            "                \"unit\": \"Stores\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"device_count\",\n" +
            "                \"name\": \"Number of alarm devices\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108005\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"deal_count\",\n" +
            "                \"name\": \"Warning handled\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108006\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"un_deal_count\",\n" +
            "                \"name\": \"Unhandled alarms\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108007\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"deal_no_online_count\",\n" +
            "                \"name\": \"Number of offline processing alarms\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108008\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"deal_event_count\",\n" +
            "                \"name\": \"Alarms to event creation\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"108009\",\n" +
            "                \"unit\": \"pcs\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"108\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ableSetting\": \"1\",\n" +
            "        \"compareType\": \"2\",\n" +
            "        \"dateType\": \"3\",\n" +
            "        \"name\": \"Accurate People Counting\",\n" +
            "        \"order\": \"10\",\n" +
            "        \"relationWidget\": \"1000103\",\n" +
            "        \"sub\": [\n" +
            "            {\n" +
            "                \"key\": \"all\",\n" +
            "                \"name\": \"Accurate People Counting\",\n" +
            "                \"order\": \"1\",\n" +
            "                \"tag\": \"109001\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"People\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"trade_count\",\n" +
            "                \"name\": \"Number of consumption \",\n" +
            "                \"order\": \"2\",\n" +
            "                \"tag\": \"109002\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"Orders\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_buy_rate\",\n" +
            "                \"name\": \"Turnover rate\",\n" +
            "                \"order\": \"3\",\n" +
            "                \"tag\": \"109003\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_pf\",\n" +
            "                \"name\": \"HR efficiency\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"109004\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"CNY\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_af\",\n" +
            "                \"name\": \"Store efficiency/Surface efficiency\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"109005\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"CNY\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"key\": \"face_ecr\",\n" +
            "                \"name\": \"In-store conversion rate\",\n" +
            "                \"order\": \"0\",\n" +
            "                \"tag\": \"109006\",\n" +
            "                \"relationWidget\": [\n" +
            "                    \"1000103\"\n" +
            "                ],\n" +
            "                \"unit\": \"%\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"tag\": \"109\"\n" +
            "    }\n" +
            "]";

}
