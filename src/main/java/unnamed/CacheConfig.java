/*
 * Holds the settings for a named cache at a path: key, IV, per-entry and total size limits, entry
 * age and a check interval. They are set directly or assembled through Builder, whose build()
 * copies its fields into a fresh CacheConfig. Both start at 10 MiB per entry, 50 MiB total and 7
 * days.
 */
package unnamed;

import android.text.TextUtils;

public class CacheConfig {
    public String name;
    public byte[] key;
    public byte[] iv;
    public long maxAge;
    public long maxEntrySize;
    public long maxCacheSize;
    public long checkIntervalMs;
    public String path;

    public CacheConfig() {
        maxEntrySize = 10 * 1024 * 1024;
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. That fits in an int, so the int arithmetic
        // does not overflow.
        maxAge = 7 * 24 * 60 * 60 * 1000;
        // Only this constructor sets the check interval. Builder has no field for it, so every
        // built config keeps 500 ms.
        checkIntervalMs = 500;
        maxCacheSize = 50 * 1024 * 1024;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setKey(byte[] key) {
        this.key = key;
    }

    public final void setPath(String path) {this.path = path;}

    public final void setIv(byte[] iv) {
        this.iv = iv;
    }

    public final void setMaxEntrySize(long maxEntrySize) {
        this.maxEntrySize = maxEntrySize;
    }

    public final void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public final void setMaxCacheSize(long maxSize) {
        this.maxCacheSize = maxSize;
    }

    public static final class Builder {
        public String name;
        public byte[] key;
        public byte[] iv;
        public long maxEntrySize;
        public long maxAge;
        public long maxCacheSize;
        public String path;

        public Builder() {
            maxEntrySize = 10 * 1024 * 1024;
            maxCacheSize = 50 * 1024 * 1024;
            maxAge = 7 * 24 * 60 * 60 * 1000;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withPath(String path) {
            this.path = path;
            return this;
        }

        public Builder withKey(byte[] key) {
            this.key = key;
            return this;
        }

        public Builder withIv(byte[] iv) {
            this.iv = iv;
            return this;
        }

        public Builder withMaxEntrySizeMb(long maxSizeMb) {
            // Converts megabytes to bytes, so 5 becomes 5,242,880.
            this.maxEntrySize = maxSizeMb * 1024 * 1024;
            return this;
        }

        public Builder withMaxAgeDays(long days) {
            // The arithmetic is long because days is long, so 30 days (2,592,000,000 ms) does not
            // overflow the int range.
            this.maxAge = days * 24 * 60 * 60 * 1000;
            return this;
        }

        /**
         * maxCacheSize has no with-method, so a built config always gets the Builder default of 50
         * MiB.
         */
        public CacheConfig build() {
            CacheConfig config = new CacheConfig();
            config.setName(name);
            config.setPath(path);
            config.setMaxEntrySize(maxEntrySize);
            config.setMaxCacheSize(maxCacheSize);
            config.setMaxAge(maxAge);
            config.setKey(key);
            config.setIv(iv);
            return config;
        }
    }

    public boolean isValid() {
        // A config is valid only with a non-empty name and path and a non-null key and IV. The
        // size and age limits are not checked.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(path) && key != null && iv != null;
    }
}
