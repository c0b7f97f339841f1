/*
 * Converts files to Uris and back, and stores downloads into files.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public interface FileUriProvider {

    Uri fileToUri(File file);

    File uriToFile(Uri uri);

    void saveFile(String downloadUrl,File file);
}
