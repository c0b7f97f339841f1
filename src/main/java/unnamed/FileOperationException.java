package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * An {@link IOException} about a file, with an optional other file and reason.
 */
public class FileOperationException extends IOException {

	private final File file;

	private final File other;

	private final String reason;

	public FileOperationException(File file, File file2, String str) {
		// The message is built from both files and the reason; the second file and reason may be
		// null.
		super(FileExceptionMessages.construct(file, file2, str));
		this.file = file;
		this.other = file2;
		this.reason = str;
	}
}
