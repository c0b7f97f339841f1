/*
 * Builds a view intent for a local file through the app's file provider, and checks against the
 * application's package manager whether any activity handles an intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zendador.max.utils.file.AgFileProvider;

import java.io.File;

/**
 * Intents for opening a downloaded file with another app, and whether any app takes an intent.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** ACTION_VIEW of the file through the app's file provider, typed by its extension. */
    public static Intent getOpenFileIntent(File file) {
        Uri uri = AgFileProvider.buildUri(file);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the receiving app open the content uri; NEW_TASK allows starting
        // from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean canResolve(Intent intent) {
        return intent != null && intent.resolveActivity(AppContextHolder.getApplication().getPackageManager()) != null;
    }
}
