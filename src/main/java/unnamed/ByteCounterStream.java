/*
 * OutputStream that stores nothing and only adds up how many bytes each write call is given,
 * readable through getCount or the public byteCount field.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {
    public long byteCount = 0;

    @Override // java.io.OutputStream
    public final void write(byte[] bytes) {
        this.byteCount += bytes.length;
    }

    @Override // java.io.OutputStream
    public final void write(@NonNull byte[] bytes, int off, int len) {
        // Same bounds rule as OutputStream: off 2 and len 5 on a 6-byte array give 7 - 6 = 1 > 0,
        // which throws.
        if (off < 0 || off > bytes.length || len < 0 || (off + len) - bytes.length > 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += len;
    }

    public final long getCount() {
        return this.byteCount;
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
        this.byteCount++;
    }
}
