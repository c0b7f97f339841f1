/*
 * Reads, writes and deletes one file whose path is held in mPath and set by setPath, which returns
 * this so calls can chain. Each operation first rejects a null or empty path with a
 * ClusterException. getValue decodes the whole file into a String with the platform default
 * charset, or returns null when the file is absent or reading fails. putValue creates any missing
 * parent directories and the file, then replaces its contents with the given bytes.
 */
package com.youzan.mobile.file;

import android.text.TextUtils;

import com.youzan.mobile.tools.ClusterException;
import com.youzan.mobile.tools.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 本地方案
 */

public class FileMethod {
    private String mPath;

    public String getValue() throws ClusterException {
        if (TextUtils.isEmpty(mPath)) {
            throw new ClusterException("file path is null");
        }
        FileInputStream inputStream = null;
        File file = new File(mPath);
        // A missing file is not an error here: callers get null, and FileStorage passes that null
        // on to its parsers.
        if (!file.exists()) {
            return null;
        }
        String result = null;
        try {
            inputStream = new FileInputStream(file);
            // The buffer is sized from file.length(), so one read call is expected to fill it, and
            // the String is built from the n bytes actually read.
            byte[] bytes = new byte[(int) file.length()];
            int n = inputStream.read(bytes);
            result = new String(bytes, 0, n);
        } catch (Exception e) {
            // Any read failure is only printed, so the method returns null, the same as for a
            // missing file.
            e.printStackTrace();
        } finally {
            Util.closeQuietly(inputStream);
        }
        return result;
    }

    public void putValue(byte[] value) throws ClusterException {
        if (TextUtils.isEmpty(mPath)) {
            throw new ClusterException("file path should not be null");
        } else if (value == null) {
            throw new ClusterException("value should not be null");
        }
        // The path must contain File.separator, because with no separator lastIndexOf gives -1 and
        // substring throws StringIndexOutOfBoundsException before anything is written.
        String parentPath = mPath.substring(0, mPath.lastIndexOf(File.separator));
        FileOutputStream outputStream = null;
        OutputStream bos = null;
        try {
            File parent = new File(parentPath);
            // mkdirs creates every missing level, so the open below finds the parent in place.
            parent.mkdirs();
            File file = new File(mPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The stream opens without append mode, so earlier contents are truncated and replaced
            // by value.
            outputStream = new FileOutputStream(file);
            outputStream.write(value);

        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is printed and then rethrown as a ClusterException that carries its
            // message, so callers see write failures.
            throw new ClusterException("write failed: " + e.getMessage());
        } finally {
            Util.closeQuietly(outputStream);
            Util.closeQuietly(bos);
        }
    }

    public boolean remove() throws ClusterException {
        if (TextUtils.isEmpty(mPath)) {
            throw new ClusterException("file path should not be null");
        }
        File file = new File(mPath);
        // Returns false both when there is no file and when delete fails.
        return file.exists() && file.delete();
    }

    public FileMethod setPath(String path) {
        mPath = path;
        return this;
    }

}
