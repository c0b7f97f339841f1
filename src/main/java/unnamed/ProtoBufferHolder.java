/*
 * Pairs a byte array of fixed length with a clearcut Oooo000 writer made over that array. Callers
 * write through getWriter, then build checks that writer.OooOo0() is zero and wraps the same array
 * in an OooOOOO.
 */
package unnamed;

public final class ProtoBufferHolder {
    public final byte[] buffer;
    public final com.google.android.gms.internal.clearcut.Oooo000 writer;

    public ProtoBufferHolder(int len) {
        this.buffer = new byte[len];
        this.writer = com.google.android.gms.internal.clearcut.Oooo000.OoooO0O(this.buffer);
    }

    public ProtoBufferHolder(int len, com.google.android.gms.internal.clearcut.OooOOO ignored) {
        this(len);
    }

    public final com.google.android.gms.internal.clearcut.OooOOO0 build() {
        // the writer must have filled the whole buffer
        if (0 != writer.OooOo0()) {
            // Any nonzero OooOo0 result stops build here, before the array is wrapped.
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        return new com.google.android.gms.internal.clearcut.OooOOOO(buffer);
    }

    public final com.google.android.gms.internal.clearcut.Oooo000 getWriter() {
        return this.writer;
    }
}
