/*
 * toFile branches on the Uri's scheme. A file Uri maps straight to its path, and a content Uri is
 * streamed through the app's ContentResolver into a new cache file. Any other scheme, and any
 * failure to read, gives null.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked media Uri into a file the app can upload: a file Uri is its own file; a content
 * Uri is copied into the app's cache. Null when the Uri can't be read.
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static File toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // The last path segment becomes the file name, with every '/' turned into '_' so it stays
        // a single name inside the cache directory; when there is no segment the name is "media".
        String name = uri.getLastPathSegment() == null ? "media" : uri.getLastPathSegment().replace('/', '_');
        // The millisecond prefix keeps two picks with the same name apart, e.g.
        // <millis>_IMG_1.jpg.
        File file = new File(AppInfoProvider.getApp().getCacheDir(), System.currentTimeMillis() + "_" + name);
        // try-with-resources closes both streams on every exit, including the early null return.
        try (InputStream in = AppInfoProvider.getApp().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop, and each pass writes
            // only the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
