/*
 * Request body that writes one whole ByteString. Its size is the content length and the given
 * media type, which may be null, is the content type.
 */
package unnamed;

import java.io.IOException;
import okio.ByteString;
import okhttp3.MediaType;
import kotlin.jvm.internal.Intrinsics;

public final class ByteStringRequestBody extends RequestBody2 {
    public final ByteString byteString;
    public final MediaType mediaType;

    @Override
    public long contentLength() {
        return (long) this.byteString.size();
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // The full string is written in one call, so the number of bytes sent matches
        // contentLength.
        sink.writeByteString(this.byteString);
    }

    public ByteStringRequestBody(ByteString byteString, MediaType mediaType) {
        this.byteString = byteString;
        this.mediaType = mediaType;
    }
}
