/*
 * resolveFile joins Downloads/<package> with fileName, and FileDownloader builds its gallery path
 * from fileName too, so both folders follow one naming rule.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where FileDownloader puts a downloaded file: the public Downloads folder, under the app's package
 * name. A name with an extension is kept as it is; otherwise the URL's digest and extension follow it.
 */
public final class FileResolver {

    public static final FileResolver INSTANCE = new FileResolver();

    private FileResolver() {
    }

    public final File resolveFile(String url, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                AppContextHolder.getApplication().getPackageName());
        return new File(dir, fileName(url, name));
    }

    /** name when it has an extension, else name + the digest of url + url's extension (jpg if none). */
    public final String fileName(String url, String name) {
        String prefix = name == null ? "" : name;
        // The check is > 0, so a leading dot as in ".env" does not count as an extension; such a
        // name gets the digest appended.
        if (prefix.lastIndexOf('.') > 0) {
            return prefix;
        }
        String path = url == null ? "" : url;
        // The query is cut before hashing, so URLs that differ only by their query give the same
        // name.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        // The extension is 1 to 4 characters after the last dot of the last path segment. "a.jpeg"
        // keeps jpeg, while "a.backup" and "a." fall back to jpg.
        String ext = dot >= 0 && last.length() - dot - 1 >= 1 && last.length() - dot - 1 <= 4 ? last.substring(dot + 1) : "jpg";
        return prefix + Md5Utils2.md5(path) + "." + ext;
    }
}
