/*
 * Places update packages under apk/<version> in the external files folder, falling back to the
 * internal files folder when that is unavailable; a null version uses default. findDownloadedFile
 * combines getDirectory and fileName and accepts a file only if it exists with nonzero length.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where update packages are downloaded: one folder per version under the app's files folder, the
 * file named by the MD5 of its URL.
 */
public final class DownloadDirectories {

    private DownloadDirectories() {
    }

    /** The folder for name, created when missing; null if it can't be made. */
    public static File getDirectory(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(new File(base, "apk"), name == null ? "default" : name);
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static String fileName(String url) {
        return Md5Utils2.md5(url) + ".apk";
    }

    /** The completely downloaded package of url for versionName, or null. */
    public static File findDownloadedFile(Context context, String url, String versionName) {
        if (url == null) {
            return null;
        }
        File dir = getDirectory(context, versionName);
        if (dir == null) {
            return null;
        }
        File file = new File(dir, fileName(url));
        // A zero-length file counts as absent, so a file created but never written is not
        // returned.
        return file.exists() && file.length() > 0 ? file : null;
    }
}
