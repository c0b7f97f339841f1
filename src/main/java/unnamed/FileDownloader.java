/*
 * Both methods build the target File first, then hand the URL, a listener, the force flag and the
 * file to PictureDownloader.download and return its DownloadTask. download wraps the caller's
 * listener: only on success is the saved picture passed to MediaScannerConnection.scanFile, and
 * this happens before the caller hears onSuccess. Start, progress and error events pass straight
 * through. downloadFile passes the caller's listener unchanged, so files it saves are not scanned.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.zendador.mobile.download.DownloadListener;
import com.zendador.mobile.download.DownloadTask;

import java.io.File;

/**
 * Downloads by URL through SimpleDownload (PictureDownloader): pictures into the gallery
 * (DCIM/&lt;package&gt;, then the media scanner is told), files into the folder FileResolver names.
 */
public final class FileDownloader {

    public static final FileDownloader INSTANCE = new FileDownloader();

    private FileDownloader() {
    }

    /** A picture, saved in the gallery as prefix + the URL's digest + its extension. */
    public final DownloadTask download(String url, DownloadListener listener, boolean force, String prefix) {
        Context app = AppContextHolder.getApplication();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getPackageName());
        // A prefix that already has an extension is kept as the whole name. Otherwise the URL's
        // digest and extension follow it, e.g. "img_" with ".../a.png?x=1" gives img_ + digest +
        // ".png".
        File file = new File(dir, FileResolver.INSTANCE.fileName(url, prefix));
        return PictureDownloader.INSTANCE.download(url, new DownloadListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(long current, long total) {
                listener.onProgress(current, total);
            }

            @Override
            public void onSuccess() {
                // Passes null mime types and no callback, and runs before listener.onSuccess, so
                // the caller hears of success after the scan is requested.
                MediaScannerConnection.scanFile(app, new String[]{file.getAbsolutePath()}, null, null);
                listener.onSuccess();
            }

            @Override
            public void onError(String message, Throwable error) {
                listener.onError(message, error);
            }
        }, force, file);
    }

    /**
     * A file, saved as FileResolver.resolveFile(url, name) (or under dir when one is given); title is
     * the name it is shown under (the goods name), not its file name, so resolveFile finds it again.
     */
    public final DownloadTask downloadFile(String url, String name, DownloadListener listener, boolean force, File dir, String title) {
        // The file is first resolved under Downloads/<package>; a non-null dir keeps only the
        // resolved name, so the same naming rule still applies.
        File file = FileResolver.INSTANCE.resolveFile(url, name);
        if (dir != null) {
            file = new File(dir, file.getName());
        }
        return PictureDownloader.INSTANCE.download(url, listener, force, file);
    }

    /** downloadFile with Kotlin's default mask: bit 16 leaves dir at null, bit 32 leaves title at null. */
    public static DownloadTask downloadWithDefaults(FileDownloader downloader, String url, String name, DownloadListener listener,
                                                    boolean force, File dir, String title, int mask, Object marker) {
        return downloader.downloadFile(url, name, listener, force, (mask & 16) != 0 ? null : dir, (mask & 32) != 0 ? null : title);
    }
}
