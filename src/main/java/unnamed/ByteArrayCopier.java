/*
 * Copies length bytes of source from offset into a new array; a span outside source makes
 * System.arraycopy throw.
 */
package unnamed;

public final class ByteArrayCopier implements ByteTransform {
    @Override // unnamed.ByteTransform
    public final byte[] transform(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    public ByteArrayCopier() {
    }

    public ByteArrayCopier(com.google.android.gms.internal.clearcut.ByteIterator unused) {
        this();
    }
}
