/*
 * Stores typed values in a file as text and reads them back by parsing that text. Booleans and
 * numbers are written with String.valueOf and objects as Gson JSON, and all of them go through one
 * shared FileMethod. file(path) sets that FileMethod's path, and the path stays in place for later
 * calls on the same instance, so callers set it before each get or put that targets a different
 * file. get() lazily builds a static instance with a default Gson, and init swaps in a new
 * instance.
 */
package com.youzan.mobile.file;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.youzan.mobile.tools.ClusterException;

import java.lang.reflect.Type;

public class FileStorage {

    /**
     * Shared instance returned by get(), and replaced each time init runs.
     */
    private static FileStorage instance;
    private Gson mGson;
    /**
     * One FileMethod backs every read and write of this instance, so the path last given to file
     * applies to all of them.
     */
    private FileMethod mFileMethod;

    public FileStorage(Gson gson) {
        mGson = gson;
        mFileMethod = new FileMethod();
    }

    /**
     * The first call made before any init builds the instance with a plain new Gson().
     */
    public static FileStorage get() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    /**
     * 使用JSON可以无缝存储对象
     */
    public static void init() {
        init(new Gson());
    }

    /**
     * Returns this for chaining, as in get().file(path).getInt().
     */
    public FileStorage file(String path) {
        mFileMethod.setPath(path);
        return this;
    }

    /**
     * 提取Boolean类型
     *
     * @return boolean
     * @throws ClusterException 如果出错抛出的异常
     */
    public boolean getBoolean() throws ClusterException {
        boolean result;
        try {
            // A missing file gives null, which parseBoolean maps to false, just as it maps any
            // text other than "true" in any letter case.
            result = Boolean.parseBoolean(getString());
        } catch (NumberFormatException e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 提取float类型
     */
    public float getFloat() throws ClusterException {
        float result;
        try {
            // A missing file gives null, which parseFloat rejects with a NullPointerException that
            // is handled like NumberFormatException, so the result is 0.
            result = Float.parseFloat(getString());
        } catch (NumberFormatException | NullPointerException e) {
            result = 0f;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 提取int类型
     */
    public int getInt() throws ClusterException {
        int result;
        try {
            // Integer.parseInt(null) throws NumberFormatException, so a missing file gives 0, as
            // does text such as "12.5".
            result = Integer.parseInt(getString());
        } catch (NumberFormatException e) {
            result = 0;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 提取long类型
     */
    public long getLong() throws ClusterException {
        long result;
        try {
            // Text outside the long range, such as "9223372036854775808", also throws, so the
            // result is 0.
            result = Long.parseLong(getString());
        } catch (NumberFormatException e) {
            result = 0L;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 提取对象类型
     * @param clazz 类
     * @param <T>   范型
     * @return 对象
     * @throws ClusterException 解析异常
     */
    public <T> T getObject(Class<T> clazz) throws ClusterException {
        // Gson returns null for null JSON text, so a missing file yields null and not an
        // exception.
        T result = null;
        try {
            // Any Gson parse failure, including JsonIOException, becomes a ClusterException.
            result = mGson.fromJson(getString(), clazz);
        } catch (JsonParseException e) {
            throw new ClusterException("deserialize failed");
        }
        return result;
    }

    /**
     * 提取对象类型
     * @param type  类{@link Type}
     * @param <T>   范型
     * @return 对象
     * @throws ClusterException 解析异常
     */
    public <T> T getObject(Type type) throws ClusterException {
        T result = null;
        try {
            // This overload takes a Type so that generic types, such as a parameterized List, keep
            // their element type during parsing.
            result = mGson.<T>fromJson(getString(), type);
        } catch (JsonParseException e) {
            throw new ClusterException("deserialize failed");
        }
        return result;
    }

    /**
     * 提取String类型
     */
    public String getString() throws ClusterException {
        // The file is read once for the null test and, when it exists, read again for the text
        // that is returned.
        return mFileMethod.getValue() == null ? null : mFileMethod.getValue();
    }

    /**
     * 放入boolean
     */
    public FileStorage putBoolean(boolean value) throws ClusterException {
        // Writes "true" or "false", which getBoolean parses back.
        mFileMethod.putValue(String.valueOf(value).getBytes());
        return this;
    }

    /**
     * 放入Float
     */
    public FileStorage putFloat(float value) throws ClusterException {
        // For example, 1.5f is stored as "1.5", which getFloat turns back into 1.5f.
        mFileMethod.putValue(String.valueOf(value).getBytes());
        return this;
    }

    /**
     * 放入Int
     */
    public FileStorage putInt(int value) throws ClusterException {
        // For example, 42 is stored as the two characters "42".
        mFileMethod.putValue(String.valueOf(value).getBytes());
        return this;
    }

    /**
     * 放入Long
     */
    public FileStorage putLong(long value) throws ClusterException {
        mFileMethod.putValue(String.valueOf(value).getBytes());
        return this;
    }

    /**
     * 放入任意对象类型
     */
    public void putObject(Object object) throws ClusterException {
        // This method returns void, unlike the other puts, so it ends a chain. Gson writes a null
        // object as the text "null".
        putString(mGson.toJson(object));
    }

    /**
     * 放入String类型
     */
    public FileStorage putString(String value) throws ClusterException {
        // getBytes uses the platform default charset, the same one getValue uses to decode. A null
        // value throws NullPointerException here before FileMethod can check it.
        mFileMethod.putValue(value.getBytes());
        return this;
    }

    /**
     * 删除文件
     */
    public boolean remove() throws ClusterException {
        return mFileMethod.remove();
    }

    /**
     * fileStorage init
     * @param gson 用于序列化的Gson实例
     */
    public static void init(Gson gson) {
        // A path set on the old instance does not carry over, so callers must call file again
        // after init.
        instance = new FileStorage(gson);
    }
}
