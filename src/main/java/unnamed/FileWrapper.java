/*
 * Resource holder for a File, which passes the file unchanged to its base class.
 */
package unnamed;

import java.io.File;

public class FileWrapper extends SimpleResource2<File> {
    public FileWrapper(File existingFile) {
        super(existingFile);
    }
}
