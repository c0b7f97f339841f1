/*
 * Gathers device and app facts: system properties read through reflection on
 * android.os.SystemProperties, package and feature data from PackageManager, locale, display
 * metrics, ABIs and the current user id. Most lookups catch their failures and return a fallback,
 * such as a default argument, 0, 1, an empty string, null or a Build value, instead of throwing.
 * The static instance is built when the class loads and reads two flags once in its constructor.
 * The joined feature string is cached in a static field after the first call. Two helpers filter
 * config paths using prefix and suffix rules.
 */
package unnamed;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceUtil {
    /**
     * Created when the class loads, so the constructor's property reads happen once per process.
     */
    public static DeviceUtil instance = new DeviceUtil();
    /**
     * Stays null until getCachedSystemFeatures first runs, and from then on holds the joined
     * string.
     */
    public static String cachedFeatures = null;
    public int mapleEnabled = 0;
    public int arkVersion = 0;

    public DeviceUtil() {
        int mygoteDisabled = 0;
        int mapleEnabledValue = getSystemPropertyInt("ro.maple.enable", 0);
        int mygoteDisabledValue = getSystemPropertyInt("persist.mygote.disable", 0);
        // mapleEnabled becomes 1 only when ro.maple.enable is 1 and persist.mygote.disable is not
        // 1; e.g. values 1 and 0 give 1, and 1 and 1 give 0.
        if (mapleEnabledValue == 1 && mygoteDisabledValue != 1) {
            mygoteDisabled = 1;
        }
        this.mapleEnabled = mygoteDisabled;
        this.arkVersion = getSystemPropertyInt("ro.build.version.ark", 0);
    }

    public static DeviceUtil getInstance() {
        return instance;
    }

    public static String getCachedSystemFeatures(Context context) {
        if (cachedFeatures == null) {
            // Computed once and reused; later calls return the same string whatever context they
            // pass.
            cachedFeatures = JoinUtils.joinList(getSystemFeatures(context), ",");
        }
        return cachedFeatures;
    }

    public static List<String> getSystemFeatures(Context context) {
        List<String> featureList = new ArrayList<>();
        // A null array from the package manager leads to an empty list.
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        if (features != null) {
            for (FeatureInfo feature : features) {
                // Entries with no name are skipped, for example the OpenGL ES version entry.
                if (feature.name != null) {
                    featureList.add(StringConverter.convert(feature.name));
                }
            }
        }
        return featureList;
    }

    public static boolean hasGoogleServices(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Both packages must be installed; if either is missing, the method logs and returns
            // false.
            pm.getPackageInfo("com.google.android.gsf.login", 16);
            pm.getPackageInfo("com.google.android.gsf", 16);
        } catch (PackageManager.NameNotFoundException e) {
            String message = e.getMessage();
            LogUtils.verbose("DeviceUtil", message);
            return false;
        }
        int flags;
        try {
            flags = pm.getPackageInfo("com.google.android.gms", 16).applicationInfo.flags;
        } catch (Exception e2) {
            String message2 = e2.getMessage();
            LogUtils.verbose("DeviceUtil", message2);
            return false;
        }
        // Google Mobile Services must be installed as a system app
        return (flags & 1) != 0;
    }

    /**
     * Calls SystemProperties.getInt by reflection with a null receiver, since the method is
     * static; any Throwable, including a missing class, is logged and yields defaultValue.
     */
    public static int getSystemPropertyInt(String key, int defaultValue) {
        try {
            Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
            Method method = systemPropertyClazz.getMethod("getInt", String.class, Integer.TYPE);
            int value = ((Integer) method.invoke(null, key, Integer.valueOf(defaultValue))).intValue();
            return value;
        } catch (Throwable th) {
            LogUtils.error("DeviceUtil", "Exception while getting system property: ", th);
            return defaultValue;
        }
    }

    /**
     * Reflective counterpart for string properties, with the same fallback to defaultValue on any
     * failure.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
            Method method = systemPropertyClazz.getMethod("get", String.class, String.class);
            String value = (String) method.invoke(null, key, defaultValue);
            return value;
        } catch (Throwable th) {
            LogUtils.error("DeviceUtil", "Exception while getting system property: ", th);
            return defaultValue;
        }
    }

    /**
     * Returns the installed versionCode, or 1 when the package lookup or the parse fails.
     */
    public static int getVersionCode(Context context) {
        try {
            String appVersionCode = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionCode;
            return Integer.parseInt(appVersionCode);
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return 1;
        }
    }

    // Falls back to defUrl when the GRS lookup is unavailable or fails
    public static String getGrsUrl(String defUrl) {
        try {
            Class<?> clazz = Class.forName("com.huawei.hms.framework.network.grs.GrsApi");
            Method method = clazz.getMethod("synGetGrsUrl", String.class, String.class);
            // Asks the GRS API for the "com.huawei.update" service under "ROOT"; a result that is
            // not a String leaves defUrl unchanged.
            Object url = method.invoke(null, "com.huawei.update", "ROOT");
            if (url instanceof String) {
                defUrl = (String) url;
            }
        } catch (ClassNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("UpdateSDK Get url from GRS_SDK error: ");
            sb.append(e.toString());
        } catch (NoSuchMethodException e2) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("UpdateSDK Get url from GRS_SDK error: ");
            sb2.append(e2.toString());
        } catch (NoSuchMethodError e3) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("UpdateSDK Get url from GRS_SDK error: ");
            sb3.append(e3.toString());
        } catch (Exception e4) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("UpdateSDK Get url from GRS_SDK error: ");
            sb4.append(e4.toString());
        } catch (Throwable th) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("UpdateSDK Get url from GRS_SDK error: ");
            sb5.append(th.toString());
        }
        return defUrl;
    }

    /**
     * Keeps the paths for which isConfigMatched is false, in input order.
     */
    public static List<String> excludeMatching(List<String> input, String[] configs) {
        List<String> result = new ArrayList<>();
        for (String path : input) {
            if (!isConfigMatched(path, configs)) {
                result.add(path);
            }
        }
        return result;
    }

    /**
     * Adds 1 if any config starts with "config." (however many do), adds 1 for each config that
     * neither starts with it nor contains ".config.", and counts the configs ending in "config." +
     * path. The path matches when the first two figures sum to the third. E.g. path "a" with
     * ["config.a"] gives 1 == 1, true; with ["x.config.a", "y"] gives 0 + 1 == 1, true; with
     * ["config.b"] gives 1 vs 0, false. An empty array gives 0 == 0, so every path matches.
     */
    public static boolean isConfigMatched(String path, String[] configs) {
        int patternCount = 0;
        int wildcardCount = 0;
        int specificCount = 0;
        for (String config : configs) {
            if (config.startsWith("config.")) {
                wildcardCount = 1;
            } else if (!config.contains(".config.")) {
                patternCount++;
            }
            if (config.endsWith("config." + path)) {
                specificCount++;
            }
        }
        return patternCount + wildcardCount == specificCount;
    }

    /**
     * Builds language_country, or language_script_country when a script is present; e.g.
     * "zh_Hans_CN" or "en_US". A locale without a country gives a trailing underscore, e.g. "en_".
     * A null locale gives "en_US".
     */
    public static String getLocaleTag() {
        String country;
        Locale locale = Locale.getDefault();
        String language = "en";
        String script = "";
        if (locale != null) {
            country = locale.getCountry();
            language = locale.getLanguage();
            // Locale.getScript exists only from API 21, so older versions never include a script.
            if (Build.VERSION.SDK_INT >= 21) {
                script = locale.getScript();
            }
        } else {
            country = "US";
        }
        if (TextUtils.isEmpty(script)) {
            return language + "_" + country;
        }
        return language + "_" + script + "_" + country;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE.trim();
    }

    /**
     * Prefers BuildEx.DISPLAY read by reflection; a null field value or any failure falls back to
     * Build.DISPLAY.
     */
    public static String getDisplayVersion() {
        String version;
        try {
            Class<?> buildClass = Class.forName("com.huawei.system.BuildEx");
            Field displayField = buildClass.getField("DISPLAY");
            Object displayValue = displayField.get(null);
            if (displayValue == null) {
                version = Build.DISPLAY;
            } else {
                version = displayValue.toString();
            }
            return version;
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e2) {
        } catch (NoSuchFieldException e3) {
        } catch (Throwable th) {
        }
        return Build.DISPLAY;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Display display;
        // "window" is the window service name; a missing WindowManager or default display gives
        // null, and the two callers below then return "".
        Object systemService = context.getSystemService("window");
        WindowManager wm = systemService instanceof WindowManager ? (WindowManager) systemService : null;
        if (wm != null && (display = wm.getDefaultDisplay()) != null) {
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            return dm;
        }
        return null;
    }

    public static String getDensityDpi(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        if (dm != null) {
            return String.valueOf(dm.densityDpi);
        }
        return "";
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        if (dm != null) {
            // Width before height; e.g. "1080_2340".
            return String.valueOf(dm.widthPixels) + "_" + String.valueOf(dm.heightPixels);
        }
        return "";
    }

    public static String getAppVersionName(Context context) {
        try {
            // The string concatenation turns a null versionName into the text "null"; only a
            // missing package returns null.
            String versionName = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppMarketVersion(Context context) {
        try {
            // Empty when the app market package is not installed.
            String appMarketName = "" + context.getPackageManager().getPackageInfo("com.huawei.appmarket", 16).versionName;
            return appMarketName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Keeps the part of the version before the third dot, if there is one
    public static String getAppMarketVersionPrefix(Context context) {
        String appMarketVersion = getAppMarketVersion(context);
        int dotCount = 0;
        int i = 0;
        // For "1.2.3.4.5" the loop stops after the third dot with i = 6, and substring(0, 5) gives
        // "1.2.3"; a version with fewer than three dots, such as "1.2.3", is returned whole.
        while (i < appMarketVersion.length() && dotCount < 3) {
            if (appMarketVersion.charAt(i) == '.') {
                dotCount++;
            }
            i++;
        }
        if (3 == dotCount) {
            appMarketVersion = appMarketVersion.substring(0, i - 1);
        }
        return appMarketVersion;
    }

    public static List<String> getLanguages(Context context) {
        List<String> list = new ArrayList<>();
        // From API 24 the method reads every configured locale, dropping empty and duplicate
        // languages and keeping their order; older versions return only the primary locale's
        // language, unfiltered.
        if (Build.VERSION.SDK_INT >= 24) {
            Configuration configuration = context.getResources().getConfiguration();
            LocaleList localeList = configuration.getLocales();
            for (int i = 0; i < localeList.size(); i++) {
                String lang = localeList.get(i).getLanguage();
                if (!TextUtils.isEmpty(lang) && !list.contains(lang)) {
                    list.add(lang);
                }
            }
        } else {
            Configuration configuration2 = context.getResources().getConfiguration();
            String lang2 = configuration2.locale.getLanguage();
            list.add(lang2);
        }
        return list;
    }

    public static String[] getSupportedAbis() {
        String[] abis;
        // Build.SUPPORTED_ABIS exists only from API 21; earlier versions report the single
        // Build.CPU_ABI.
        if (Build.VERSION.SDK_INT >= 21) {
            String[] strArr = Build.SUPPORTED_ABIS;
            abis = strArr == null ? new String[0] : strArr;
        } else {
            abis = new String[]{Build.CPU_ABI};
        }
        return abis;
    }

    /**
     * Calls UserHandle.myUserId by reflection; the receiver argument is ignored for the static
     * method. Any failure is logged and gives 0, and so does a result that is not an Integer.
     */
    public static int getCurrentUserId() {
        int uid = 0;
        try {
            Class<?> cls = Class.forName("android.os.UserHandle");
            Method method = cls.getMethod("myUserId", new Class[0]);
            Object id = method.invoke(cls, new Object[0]);
            if (id instanceof Integer) {
                return ((Integer) id).intValue();
            }
            return 0;
        } catch (IllegalArgumentException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("get current uid IllegalArgumentException! ");
            sb.append(e.toString());
            String sb2 = sb.toString();
            LogUtils.verbose("DeviceUtil", sb2);
            return uid;
        } catch (ClassNotFoundException e2) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("get current uid ClassNotFoundException! ");
            sb3.append(e2.toString());
            String sb4 = sb3.toString();
            LogUtils.verbose("DeviceUtil", sb4);
            return uid;
        } catch (IllegalAccessException e3) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("get current uid IllegalAccessException! ");
            sb5.append(e3.toString());
            String sb6 = sb5.toString();
            LogUtils.verbose("DeviceUtil", sb6);
            return uid;
        } catch (InvocationTargetException e4) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append("get current uid InvocationTargetException! ");
            sb7.append(e4.toString());
            String sb8 = sb7.toString();
            LogUtils.verbose("DeviceUtil", sb8);
            return uid;
        } catch (NoSuchMethodException e5) {
            StringBuilder sb9 = new StringBuilder();
            sb9.append("get current uid NoSuchMethodException! ");
            sb9.append(e5.toString());
            String sb10 = sb9.toString();
            LogUtils.verbose("DeviceUtil", sb10);
            return uid;
        } catch (Exception e6) {
            StringBuilder sb11 = new StringBuilder();
            sb11.append("get current uid IllegalAccessException! ");
            sb11.append(e6.toString());
            String sb12 = sb11.toString();
            LogUtils.verbose("DeviceUtil", sb12);
            return uid;
        } catch (Throwable th) {
            StringBuilder sb13 = new StringBuilder();
            sb13.append("get current uid IllegalAccessException! ");
            sb13.append(th.toString());
            String sb14 = sb13.toString();
            LogUtils.verbose("DeviceUtil", sb14);
            return uid;
        }
    }

    /**
     * 1 or 0, fixed in the constructor.
     */
    public int getMapleEnabled() {
        return this.mapleEnabled;
    }

    public int getArkVersion() {
        return this.arkVersion;
    }
}
