/*
 * Request body that streams a file into the sink. File.length gives the content length, read
 * afresh on each call, so it tracks the file's current size and is 0 for a missing file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import okhttp3.MediaType;
import okio.Source;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import okio.Okio;

public final class FileRequestBody extends RequestBody2 {
    public final File file;
    public final MediaType mediaType;

    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // A new source is opened on every writeTo, so each write reads the file from its start.
        Source fileSource = Okio.source(this.file);
        // The source is closed whether or not writing succeeds.
        try {
            sink.writeFrom(fileSource);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // closeFinally closes the source and attaches any failure from closing to the
                // original exception, which is then rethrown.
                CloseableKt.closeFinally(fileSource, e);
            }
        }
        CloseableKt.closeFinally(fileSource, null);
    }

    public FileRequestBody(File file, MediaType mediaType) {
        this.file = file;
        this.mediaType = mediaType;
    }
}
