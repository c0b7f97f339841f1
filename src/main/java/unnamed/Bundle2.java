package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>Holds an extras {@link Bundle} together with the client package name.</p>
 *
 */
public final class Bundle2 {

    /**
     * Constant <code>SDK_BUNDLE_PKGNAME="client_pkgname"</code>
     */
    public static final String SDK_BUNDLE_PKGNAME = "client_pkgname";
    private static final String TAG = "BundleWapper";

    public Bundle bundle;
    public String pkgName;

    /**
     * Either argument may be null. Put methods create a Bundle on first use, and get methods
     * return null, false or the given default while none exists.
     */
    public Bundle2(String pkg, String targetPkg, Bundle bundle) {
        // the target package name is not stored
        this.pkgName = pkg;
        this.bundle = bundle;
    }

    /**
     * <p>create.</p>
     *
     * @param intent a {@link Intent} object.
     * @return a {@link Bundle2} object.
     */
    public static Bundle2 fromIntent(Intent intent) {
        // A null intent yields null rather than an exception, so callers must check the result.
        if (intent == null) {
            SdkLogger.verbose(TAG, "create error : intent is null");
            return null;
        }
        // Extras may be null. Then both the bundle and the client package stay null.
        Bundle bundle = intent.getExtras();
        String pkgName = null;
        if (bundle != null) {
            pkgName = bundle.getString(SDK_BUNDLE_PKGNAME);
            // An empty package string is turned into null, so getClientPkgName never returns "".
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = null;
            }
        }
        // A missing client package is only logged; the wrapper is still built.
        if (TextUtils.isEmpty(pkgName)) {
            SdkLogger.info(TAG, "create warning: pkgName is null");
        }
        // The explicit package wins. Otherwise the component's package is used, which may be null
        // or "" when neither is set.
        String targetPkgName = intent.getPackage();
        if (TextUtils.isEmpty(targetPkgName)) {
            String componentPkgName = null;
            if (intent.getComponent() != null) {
                componentPkgName = intent.getComponent().getPackageName();
            }
            if (TextUtils.isEmpty(componentPkgName)) {
                SdkLogger.info(TAG, "create warning: targetPkgName is null");
            }
            targetPkgName = componentPkgName;
        }
        return new Bundle2(pkgName, targetPkgName, bundle);
    }

    /**
     * <p>putBoolean.</p>
     *
     * @param key   a {@link String} object.
     * @param value a boolean.
     */
    public final void putBoolean(String key, boolean value) {
        // Lazily creating the Bundle means getBundle is non-null after any put, even when the
        // intent had no extras.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean(key, value);
    }

    /**
     * <p>getClientPkgName.</p>
     *
     * @return a {@link String} object.
     */
    public final String getClientPkgName() {
        return this.pkgName;
    }

    /**
     * <p>getString.</p>
     *
     * @param key a {@link String} object.
     * @return a {@link String} object.
     */
    public final String getString(String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    /**
     * <p>putInt.</p>
     *
     * @param key   a {@link String} object.
     * @param value a int.
     */
    public final void putInt(String key, int value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(key, value);
    }

    /**
     * <p>putSerializable.</p>
     *
     * @param key        a {@link String} object.
     * @param serialVale a {@link Serializable} object.
     */
    public final void putSerializable(String key, Serializable serialVale) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable(key, serialVale);
    }

    /**
     * <p>putLong.</p>
     *
     * @param key   a {@link String} object.
     * @param value a long.
     */
    public final void putLong(String key, long value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putLong(key, value);
    }

    /**
     * <p>putString.</p>
     *
     * @param key   a {@link String} object.
     * @param value a {@link String} object.
     */
    public final void putString(String key, String value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(key, value);
    }

    /**
     * <p>putStringArrayList.</p>
     *
     * @param key   a {@link String} object.
     * @param value a {@link ArrayList} object.
     */
    public final void putStringArrayList(String key, ArrayList<String> value) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putStringArrayList(key, value);
    }

    /**
     * <p>getInt.</p>
     *
     * @param key a {@link String} object.
     * @param def a int.
     * @return a int.
     */
    public final int getInt(String key, int def) {
        if (bundle == null) {
            return def;
        }
        return bundle.getInt(key, def);
    }

    /**
     * <p>getLong.</p>
     *
     * @param key a {@link String} object.
     * @param def a long.
     * @return a long.
     */
    public final long getLong(String key, long def) {
        if (bundle == null) {
            return def;
        }
        return bundle.getLong(key, def);
    }

    /**
     * <p>getBundle.</p>
     *
     * @return a {@link Bundle} object.
     */
    public final Bundle getBundle() {
        // This is the live Bundle, so changes made through it show up in this wrapper's getters.
        return bundle;
    }

    /**
     * <p>getSerializable.</p>
     *
     * @param key a {@link String} object.
     * @return a {@link Serializable} object.
     */
    public final Serializable getSerializable(String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getSerializable(key);
    }

    /**
     * <p>getStringArrayList.</p>
     *
     * @param key a {@link String} object.
     * @return a {@link ArrayList} object.
     */
    public final ArrayList<String> getStringArrayList(String key) {
        if (bundle == null) {
            return null;
        }
        return bundle.getStringArrayList(key);
    }

    /**
     * <p>getBoolean.</p>
     *
     * @param key a {@link String} object.
     * @return a boolean.
     */
    public final boolean getBoolean(String key) {
        // A missing key and a missing Bundle both read as false.
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean(key, false);
    }

}
