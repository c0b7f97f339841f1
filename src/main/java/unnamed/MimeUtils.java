/*
 * Derives a file extension from a URL or file name and looks up its MIME type in the platform
 * MimeTypeMap.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

public class MimeUtils {
    public static String getExtensionFromUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String filenameWithoutExtension = url.toLowerCase();

        int fragment = filenameWithoutExtension.lastIndexOf('#');
        // A '#' or '?' at index 0 is kept, because only positions above zero trigger the cut.
        if (fragment > 0) {
            filenameWithoutExtension = filenameWithoutExtension.substring(0, fragment);
        }

        int query = filenameWithoutExtension.indexOf('?');
        if (query > 0) {
            filenameWithoutExtension = filenameWithoutExtension.substring(0, query);
        }

        int filenamePos = filenameWithoutExtension.lastIndexOf('/');
        if (filenamePos >= 0) {
            filenameWithoutExtension = filenameWithoutExtension.substring(filenamePos + 1);
        }

        if (!filenameWithoutExtension.isEmpty()) {
            int dotPos = filenameWithoutExtension.lastIndexOf('.');
            // A name with no dot, or one that ends in a dot, gives an empty extension.
            if (dotPos >= 0) {
                return filenameWithoutExtension.substring(dotPos + 1);
            }
        }

        return "";
    }

    @Nullable
    public static String getMimeType(@Nullable String name) {
        final MimeTypeMap map = MimeTypeMap.getSingleton();
        return map.getMimeTypeFromExtension(getExtensionFromUrl(name));
    }
}
