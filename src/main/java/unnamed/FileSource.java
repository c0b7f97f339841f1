/*
 * Opens a file source, throwing FileNotFoundException when it cannot be opened.
 */
package unnamed;

import java.io.FileNotFoundException;

public interface FileSource {
   OpenedFile open() throws FileNotFoundException;
}
