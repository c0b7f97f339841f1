/*
 * Builds a one-line message for a failed file operation, e.g. a.txt, b.txt and "exists" give
 * "a.txt -> b.txt: exists"; with only a file given, the message is just its path. file must not be
 * null, since its toString starts the message.
 */
package unnamed;

import java.io.File;

/**
 * Builds the message of a file operation failure from the file, the other file and the reason.
 */
public final class FileExceptionMessages {

    /**
     * The file's path, then " -> " and the other file's path when there is one, then ": " and
     * the reason when there is one.
     */
    public static String construct(File file, File other, String reason) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> ").append(other);
        }
        if (reason != null) {
            sb.append(": ").append(reason);
        }
        return sb.toString();
    }
}
