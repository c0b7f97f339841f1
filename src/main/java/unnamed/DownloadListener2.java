/*
 * Callbacks for a file download: finished file, failure and progress.
 */
package unnamed;

import java.io.File;

public interface DownloadListener2 {
    void onDownloaded(File file);

    void onError(Throwable t);

    void onProgress(long progress, long total);
}
