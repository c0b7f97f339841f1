/*
 * Static helpers built on java.io copy streams, read and write strings with UTF-8 as the default
 * encoding, create and delete directory trees, and close resources without throwing.
 * readFileToString and writeStringToFile wrap the stream methods with file handling, log I/O
 * failures through Luke and return an empty string or false instead of throwing.
 */
package com.zendador.max.utils.file;

import androidx.annotation.Nullable;

import com.zendador.log.Luke;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;

public final class IoUtils {
    public static void closeQuietly(@Nullable  Closeable... closeables) {
        // A null array and null entries are skipped; an IOException from close is logged, not
        // rethrown.
        if (closeables == null) return;
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            Luke.INSTANCE.warn("IOUtils", "IOUtils:IOException thrown while closing Closeable.", e, null);
        }
    }

    /**
     * Neither stream is closed here, and if either is null nothing is copied and 0 is returned.
     */
    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        long count = 0;
        if (inputStream != null && outputStream != null) {
            byte[] b = new byte[4096];
            int read;
            // Reads up to 4096 bytes per pass, so a 10000-byte source takes three writes (4096,
            // 4096, 1808) and returns 10000.
            while ((read = inputStream.read(b)) != -1) {
                outputStream.write(b, 0, read);
                count += read;
            }
            outputStream.flush();
        }
        return count;
    }

    public static void deleteRecursively(File path) {
        if (path != null && path.exists()) {
            if (path.isFile()) {
                path.delete();
            } else {
                // Children are deleted first because a directory can only be removed once empty;
                // if listFiles returns null, only the directory itself is tried.
                File[] files = path.listFiles();

                if (files != null) {
                    for (File f : files) {
                        deleteRecursively(f);
                    }
                }

                path.delete();
            }
        }
    }

    public static boolean createDirectory(File dir) {
        if (dir == null) return false;
        boolean result = true;
        try {
            if (dir.exists()) {
                result = dir.isDirectory();

                // An existing plain file at this path is deleted and replaced by a directory;
                // result stays false if that delete fails.
                if (!result) {
                    if (dir.delete()) {
                        result = dir.mkdirs();
                    }
                }
            } else {
                result = dir.mkdirs();
            }
        } catch (Exception ex) {
            result = false;
        }
        return result;
    }

    /**
     * Returns an empty string for a null stream and leaves the stream open for the caller to
     * close.
     */
    public static String readString(InputStream inputStream, String encode) throws IOException {
        if (inputStream == null) return "";
        String realEncode = encode == null || encode.isEmpty() ?"UTF-8" : encode;
        InputStream source = inputStream;
        if (!(source instanceof BufferedInputStream)) {
            source = new BufferedInputStream(source);
        }

        Reader reader = new InputStreamReader(source, realEncode);

        StringBuilder output = new StringBuilder();
        char[] buf = new char[1024];
        int read;
        while ((read = reader.read(buf)) != -1) {
            output.append(buf, 0, read);
        }
        return output.toString();
    }

    /**
     * Returns an empty string for a null, missing or directory path and also when reading fails,
     * so callers cannot tell an empty file from an error.
     */
    public static String readFileToString(File file, String enc) {
        if (file != null) {
            if (!file.exists()) return "";
            if (file.isDirectory()) return "";
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                return readString(inputStream, enc);
            } catch (IOException e) {
                Luke.INSTANCE.warn("IOUtils", "IOUtils:read string from file=" + file + " failed", e, null);
            } finally {
                closeQuietly(inputStream);
            }
        }
        return "";
    }

    public static boolean writeStringToFile(String content, String enc, File file) {
        if (content == null) return false;
        if (file == null) return false;
        File parent = file.getParentFile();
        // A file with no parent gives a null parent, which createDirectory rejects, so such a path
        // returns false.
        if (!createDirectory(parent)) return false;
        // Content goes first to a sibling with a .tmp suffix (data.json becomes data.json.tmp) and
        // is renamed over the target only after the write succeeds, so a failed write leaves the
        // existing target untouched.
        File temp = new File(parent, file.getName() + ".tmp");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(temp);
            writeString(outputStream, content, enc);
        } catch (IOException e) {
            Luke.INSTANCE.warn("IOUtils", "IOUtils:write string to file=" + file.getAbsolutePath() + " failed", e, null);
            return false;
        } finally {
            closeQuietly(outputStream);
        }
        if (temp.renameTo(file)) {
            return true;
        } else {
            Luke.INSTANCE.warn("IOUtils", "IOUtils:rename file failed", null, null);
            return false;
        }
    }

    public static void writeString(OutputStream outputStream, String content, String encode) throws IOException {
        if (outputStream == null || content == null) return;
        String realEncode = encode == null || encode.isEmpty() ? "UTF-8" : encode;
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            reader = new BufferedReader(new StringReader(content));
            // Closing the writer in the finally block also closes the caller's output stream, so
            // it cannot be written to afterwards.
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, realEncode));
            char[] buf = new char[1024];
            int read;
            while ((read = reader.read(buf)) != -1) {
                writer.write(buf, 0, read);
            }
            writer.flush();
        } finally {
            closeQuietly(writer);
            closeQuietly(reader);
        }
    }

}
