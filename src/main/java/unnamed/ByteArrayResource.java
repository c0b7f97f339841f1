/*
 * Glide resource that wraps one non-null byte array and reports the array's length as its size.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] bArr) {
        // A null array is rejected here, so get and getSize never see null.
        this.data = Preconditions.checkNotNull(bArr);
    }

    @Override // unnamed.Resource
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // unnamed.Resource
    @NonNull
    public byte[] get() {
        return this.data;
    }

    @Override // unnamed.Resource
    public int getSize() {
        return this.data.length;
    }

    /**
     * There is nothing to release, so the array is left to normal garbage collection.
     */
    @Override // unnamed.Resource
    public void recycle() {
    }
}
