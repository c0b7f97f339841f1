/*
 * Resolves image addresses for the loader without network or sizing: width, height, imageType and
 * index are ignored, and a null address gives a null URI.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * Image addresses on this device (a bare path or a file: URI) for the image loader: the file's
 * URI, whatever size or type is asked for.
 */
public final class LocalUriResolver implements UriResolver {
    public static final LocalUriResolver INSTANCE = new LocalUriResolver();

    public final boolean isLocalUri(Uri uri) {
        return uri.getScheme() == null || "file".equals(uri.getScheme());
    }

    /** The URI of an address: a file URI for a bare path, else the address parsed. */
    public static Uri toUri(String url) {
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }

    @Override
    public Uri parse(String url, int width, int height, boolean imageType, int index) {
        return url == null ? null : toUri(url);
    }
}
