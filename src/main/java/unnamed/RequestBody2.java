/*
 * Abstract HTTP request body with static factories. Every create overload routes through Companion
 * to one of three bodies: a byte-array slice, a ByteString or a file. Strings are first encoded to
 * bytes using the media type's charset, or UTF-8 by default. The $default helpers take a bitmask
 * in which each set bit replaces one argument with its default, such as offset 0 or the full array
 * length. Subclasses supply contentType and writeTo.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import kotlin.jvm.internal.DefaultConstructorMarker;
import okio.ByteString;
import okhttp3.MediaType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okhttp3.internal.Util;

public abstract class RequestBody2 {

    public static final Companion Companion = new Companion(null);

    /**
     * The overloads that take the media type first go through a createFrom method, which
     * null-checks the content and then builds the same body as the overloads that take the content
     * first.
     */
    public static final RequestBody2 create(MediaType contentType, File file) {
        return Companion.createFromFile(contentType, file);
    }

    public static final RequestBody2 create(MediaType contentType, String content) {
        return Companion.createFromString(contentType, content);
    }

    public static final RequestBody2 create(MediaType contentType, ByteString content) {
        return Companion.createFromByteString(contentType, content);
    }

    public static final RequestBody2 create(MediaType contentType, byte[] content) {
        // Mask 12 sets bits 4 and 8 of createFromBytes$default, so offset becomes 0 and byteCount
        // the array length: the whole array.
        return Companion.createFromBytes$default(Companion, contentType, content, 0, 0, 12, null);
    }

    public static final RequestBody2 create(MediaType contentType, byte[] content, int offset) {
        // Mask 8 keeps the given offset and sets byteCount to the full array length.
        return Companion.createFromBytes$default(Companion, contentType, content, offset, 0, 8, null);
    }

    public static final RequestBody2 create(MediaType contentType, byte[] content, int offset, int byteCount) {
        return Companion.createFromBytes(contentType, content, offset, byteCount);
    }

    public static final RequestBody2 create(File file, MediaType contentType) {
        return Companion.asRequestBody(file, contentType);
    }

    public static final RequestBody2 create(String content, MediaType contentType) {
        return Companion.toRequestBody(content, contentType);
    }

    public static final RequestBody2 create(ByteString content, MediaType contentType) {
        return Companion.toRequestBody(content, contentType);
    }

    public static final RequestBody2 create(byte[] content) {
        // Mask 7 sets the media type to null, offset to 0 and byteCount to the array length.
        return Companion.toRequestBody$default(Companion, content, null, 0, 0, 7, null);
    }

    public static final RequestBody2 create(byte[] content, MediaType contentType) {
        // Mask 6 keeps the media type and sends the whole array from offset 0.
        return Companion.toRequestBody$default(Companion, content, contentType, 0, 0, 6, null);
    }

    public static final RequestBody2 create(byte[] content, MediaType contentType, int offset) {
        // Mask 4 defaults only byteCount, to the full array length.
        return Companion.toRequestBody$default(Companion, content, contentType, offset, 0, 4, null);
    }

    public static final RequestBody2 create(byte[] content, MediaType contentType, int offset, int byteCount) {
        return Companion.toRequestBody(content, contentType, offset, byteCount);
    }

    /**
     * -1 marks the length as unknown. The three concrete bodies in this code override it with
     * exact sizes.
     */
    public long contentLength() throws IOException {
        return -1L;
    }

    public abstract MediaType contentType();

    /**
     * isDuplex and isOneShot both default to false, and no subclass in this code overrides them.
     */
    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        return false;
    }

    public abstract void writeTo(BufferedSink bufferedSink) throws IOException;

    public static final class Companion {
        /**
         * Only delegates to the no-argument constructor; the marker value is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        // Bits of the mask mark the arguments that take their default value.
        public static RequestBody2 toRequestBody$default(Companion companion, String text, MediaType mediaType, int i, Object obj) {
            // Bit 1 means no media type was given, so the body gets a null content type and the
            // text is encoded as UTF-8.
            if ((i & 1) != 0) {
                mediaType = (MediaType) null;
            }
            return companion.toRequestBody(text, mediaType);
        }

        /**
         * A media type that names a charset decides the encoding, e.g. "text/plain;
         * charset=ISO-8859-1". A null media type gives UTF-8 bytes and a null content type.
         */
        public final RequestBody2 toRequestBody(String $this$toRequestBody, MediaType contentType) {
            Intrinsics.checkNotNullParameter($this$toRequestBody, "$this$toRequestBody");
            Charset charset = Charsets.UTF_8;
            if (contentType != null) {
                Charset contentCharset = contentType.charset(null);
                if (contentCharset == null) {
                    // No charset declared: encode as UTF-8 and say so in the media type.
                    contentType = MediaType.Companion.get(contentType + "; charset=utf-8");
                } else {
                    charset = contentCharset;
                }
            }
            byte[] bytes = $this$toRequestBody.getBytes(charset);
            // The length comes from the encoded bytes, not the character count, so multi-byte
            // characters are counted in full.
            return toRequestBody(bytes, contentType, 0, bytes.length);
        }

        /**
         * Mask bits: 1 sets the media type to null, 2 sets offset to 0, and 4 sets byteCount to
         * the whole array length, even when an offset was supplied.
         */
        public static RequestBody2 toRequestBody$default(Companion companion, byte[] bArr, MediaType mediaType, int offset, int byteCount, int mask, Object obj) {
            if ((mask & 1) != 0) {
                mediaType = (MediaType) null;
            }
            if ((mask & 2) != 0) {
                offset = 0;
            }
            if ((mask & 4) != 0) {
                byteCount = bArr.length;
            }
            return companion.toRequestBody(bArr, mediaType, offset, byteCount);
        }

        public final RequestBody2 toRequestBody(byte[] $this$toRequestBody, MediaType contentType, int offset, int byteCount) {
            Intrinsics.checkNotNullParameter($this$toRequestBody, "$this$toRequestBody");
            // Util.checkOffsetAndCount throws ArrayIndexOutOfBoundsException for a negative offset
            // or count, or when offset + byteCount exceeds the array. An invalid slice therefore
            // fails here, not in writeTo. With length 10 and offset 4, a count of 6 passes and 7
            // fails.
            Util.checkOffsetAndCount($this$toRequestBody.length, offset, byteCount);
            return new ByteArrayRequestBody($this$toRequestBody, contentType, byteCount, offset);
        }

        public final RequestBody2 toRequestBody(ByteString $this$toRequestBody, MediaType contentType) {
            Intrinsics.checkNotNullParameter($this$toRequestBody, "$this$toRequestBody");
            return new ByteStringRequestBody($this$toRequestBody, contentType);
        }

        public final RequestBody2 asRequestBody(File $this$asRequestBody, MediaType contentType) {
            Intrinsics.checkNotNullParameter($this$asRequestBody, "$this$asRequestBody");
            return new FileRequestBody($this$asRequestBody, contentType);
        }

        /**
         * Bit 4 sets offset to 0 and bit 8 sets byteCount to the full array length. The media type
         * and the array are always taken as given.
         */
        public static RequestBody2 createFromBytes$default(Companion companion, MediaType mediaType, byte[] bArr, int offset, int byteCount, int mask, Object obj) {
            if ((mask & 4) != 0) {
                offset = 0;
            }
            if ((mask & 8) != 0) {
                byteCount = bArr.length;
            }
            return companion.createFromBytes(mediaType, bArr, offset, byteCount);
        }

        /**
         * Each createFrom method only null-checks its content and then delegates to toRequestBody
         * or asRequestBody.
         */
        public final RequestBody2 createFromBytes(MediaType contentType, byte[] content, int offset, int byteCount) {
            Intrinsics.checkNotNullParameter(content, "content");
            return toRequestBody(content, contentType, offset, byteCount);
        }

        public final RequestBody2 createFromByteString(MediaType contentType, ByteString content) {
            Intrinsics.checkNotNullParameter(content, "content");
            return toRequestBody(content, contentType);
        }

        public final RequestBody2 createFromFile(MediaType contentType, File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            return asRequestBody(file, contentType);
        }

        public final RequestBody2 createFromString(MediaType contentType, String content) {
            Intrinsics.checkNotNullParameter(content, "content");
            return toRequestBody(content, contentType);
        }
    }
}
