package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Source of random ints that is backed by a platform-provided default instance. DefaultRandom
 * forwards every call to that shared default. Serialization replaces it with SerialForm, whose
 * readResolve restores SERIALIZED_DEFAULT, so a deserialized copy resolves to that shared object.
 */
public abstract class RandomSource {
    public static final DefaultRandom SERIALIZED_DEFAULT = new DefaultRandom(null);
    public static final RandomSource DEFAULT_INSTANCE = PlatformImpls.INSTANCE.defaultRandom();

    public static final RandomSource getDefault() {
        return DEFAULT_INSTANCE;
    }

    public abstract int nextBits();

    public abstract int nextInt(int i);

    public static final class DefaultRandom extends RandomSource implements Serializable {
        @Override
        public int nextInt(int i) {
            return getDefault().nextInt(i);
        }

        public DefaultRandom() {
        }

        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int nextBits() {
            return getDefault().nextBits();
        }

        @Override
        public int nextInt(int i, int i2) {
            return getDefault().nextInt(i, i2);
        }

        private final Object writeReplace() {
            return SerialForm.INSTANCE;
        }

        public static final class SerialForm implements Serializable {
            private static final long serialVersionUID = 0;
            public static final SerialForm INSTANCE = new SerialForm();

            private final Object readResolve() {
                return RandomSource.SERIALIZED_DEFAULT;
            }
        }
    }

    public int nextInt(int i, int i2) {
        RandomRanges.checkRange(i, i2);
        // Example: for bounds 3 and 10, the span is 7. If the bounds overflow, for instance
        // -2000000000 to 2000000000, the subtraction wraps to -294967296, and the raw sampling
        // loop at the end handles it.
        int i3 = i2 - i;
        if (i3 > 0 || i3 == Integer.MIN_VALUE) {
            // (-i3) & i3 keeps only the lowest set bit, which equals i3 only for powers of two: 8
            // gives 8, but 12 gives 4.
            if (((-i3) & i3) == i3) {
                return i + nextInt(RandomRanges.log2(i3));
            }
            // Rejection sampling keeps the result uniform for ranges that are not a power of two
            int bits;
            int i4;
            do {
                // The unsigned shift makes bits non-negative, so the remainder always lies in 0 to
                // i3-1.
                bits = nextBits() >>> 1;
                i4 = bits % i3;
            } while ((i3 - 1) + (bits - i4) < 0);
            return i + i4;
        }
        // Reached only when the span does not fit in a positive int. Raw values are drawn until
        // one lands in the interval that includes i and excludes i2.
        while (true) {
            int value = nextBits();
            if (i <= value && value < i2) {
                return value;
            }
        }
    }
}
