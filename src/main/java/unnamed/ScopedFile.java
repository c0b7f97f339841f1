/*
 * FileOperationException whose constructors require a non-null file; the mask constructor defaults
 * the second file and the message to null.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedFile extends FileOperationException {
    public ScopedFile(File file, File file2, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i nulls file2 and bit 4 nulls str; for example, i = 6 keeps only file.
        this(file, (i & 2) != 0 ? null : file2, (i & 4) != 0 ? null : str);
    }

    public ScopedFile(File file, File file2, String str) {
        super(requireFile(file), file2, str);
    }

    private static File requireFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return file;
    }
}
