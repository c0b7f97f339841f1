/*
 * Immutable cache settings (entry cap, count cap, byte-size cap, maximum age and buffer size) are
 * built through an AutoValue-generated builder. A ready-made DEFAULT instance is also provided.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CacheConfig2 {

    /**
     * DEFAULT works out to 10,485,760 bytes, 200 count, 10,000 entries, 604,800,000 ms (seven
     * days) and an 81,920 buffer. The L suffixes keep the byte and millisecond products in long
     * arithmetic.
     */
    public static final CacheConfig2 DEFAULT = CacheConfig2.builder()
            .setMaxSizeBytes(10 * 1024 * 1024L) // 10M
            .setMaxCount(200)
            .setMaxEntries(10000)
            .setMaxAgeMillis(7 * 24 * 60 * 60 * 1000L) // 7天
            .setBufferSize(8192 * 10)
            .build();

    public static CacheConfigBuilder builder() {
        // AutoValue generates this builder class. build() fails if any of the five setters was not
        // called, because every property is a primitive and so is required.
        return new AutoValue_CacheConfig2.Builder();
    }

    @AutoValue.Builder
    public abstract static class CacheConfigBuilder {
        public abstract CacheConfigBuilder setMaxEntries(int entry);

        public abstract CacheConfigBuilder setMaxAgeMillis(long ageMillis);

        public abstract CacheConfigBuilder setMaxCount(int maxCount);

        public abstract CacheConfigBuilder setMaxSizeBytes(long maxSizeBytes);

        public abstract CacheConfigBuilder setBufferSize(int bufferSize);

        public abstract CacheConfig2 build();
    }

    public abstract int getMaxEntries();

    public abstract long getMaxAgeMillis();

    public abstract int getMaxCount();

    public abstract long getMaxSizeBytes();

    public abstract int getBufferSize();
}
