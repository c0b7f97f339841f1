/*
 * Stand-in for Tencent MMKV's com.tencent.mmkv.MMKV (served as com.tencent:mmkv, whose storage is all
 * in the native libmmkv.so, which the JVM under Robolectric cannot load). Only the members the app
 * calls; each store (the default one or an id) is an in-memory key-value map kept for the process.
 * MMKVLogLevel stays the served class.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> stores = new HashMap<>();
    private static String rootDir;

    private final Map<String, Object> values = new HashMap<>();

    public static String initialize(Context context) {
        return initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", MMKVLogLevel.LevelInfo);
    }

    public static String initialize(Context context, MMKVLogLevel logLevel) {
        return initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", logLevel);
    }

    public static String initialize(Context context, String rootDir, MMKVLogLevel logLevel) {
        return initialize(rootDir, logLevel);
    }

    /**
     * The log level is ignored here, while MMKV passes it to its native logger.
     */
    public static String initialize(String dir, MMKVLogLevel logLevel) {
        rootDir = dir;
        return dir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    /**
     * Both mode and cryptKey are ignored: the store is neither encrypted nor shared between
     * processes, unlike MMKV's.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (stores) {
            MMKV store = stores.get(mmapID);
            if (store == null) {
                store = new MMKV();
                stores.put(mmapID, store);
            }
            return store;
        }
    }

    private synchronized boolean put(String key, Object value) {
        // As in MMKV, encoding a null string or byte array removes the key.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    /**
     * Values keep their Java type here, so a key written with encode(int) reads back as the
     * default from decodeLong; MMKV stores untyped encoded bytes and does not check this.
     */
    private synchronized <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean decodeBool(String key) {
        return get(key, Boolean.class, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public int decodeInt(String key) {
        return get(key, Integer.class, 0);
    }

    public long decodeLong(String key) {
        return get(key, Long.class, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, Long.class, defaultValue);
    }

    public String decodeString(String key) {
        return get(key, String.class, null);
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        byte[] value = get(key, byte[].class, null);
        return value == null ? null : value.clone();
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
    }

    public synchronized void clearAll() {
        values.clear();
    }
}
