/*
 * Produces a black-and-white matrix from a binarizer on first request and keeps it for every later
 * call; toString renders that same cached matrix.
 */
package unnamed;

import com.google.youzan.zxing.Binarizer;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

/**
 * 持有二值化器并缓存其生成的黑白矩阵。
 *
 */
public final class BinaryBitmap {

    public final Binarizer binarizer;
    public BitMatrix cachedMatrix;

    public BinaryBitmap(Binarizer binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }

    /**
     * 决定视觉数据是黑色还是白色，结果会被缓存。
     *
     * @throws ScanException
     */
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // Only a successful decode is stored, so if decode throws NotFoundException the field
        // stays null and the next call tries again.
        if (cachedMatrix == null) {
            cachedMatrix = binarizer.decode();
        }
        return cachedMatrix;
    }


    /**
     * @return a {@code String} representation of the underlying {@link BitMatrix}
     */
    @Override
    public String toString() {
        try {
            return getBlackMatrix().toString();
        } catch (NotFoundException e) {
            // When no matrix can be produced, the result is an empty string rather than an
            // exception.
            return "";
        }
    }
}
