/*
 * A plain immutable holder: the fields are public and final, and the getters return them
 * unchanged.
 */
package unnamed;

/**
 * Sizes of a config cache: the disk cache limit in bytes, the number of entries kept in memory
 * and the folder name under the cache directory.
 */
public final class CacheSettings {

    /**
     * 500 * 1024 * 1024 is 524,288,000 bytes, well inside int range, with five entries kept in
     * memory.
     */
    public static final CacheSettings DEFAULT = new CacheSettings(500 * 1024 * 1024, 5, "zconfig");

    public final int maxDiskSize;
    public final int memoryCacheSize;
    public final String cacheDirName;

    public CacheSettings(int maxDiskSize, int memoryCacheSize, String cacheDirName) {
        this.maxDiskSize = maxDiskSize;
        this.memoryCacheSize = memoryCacheSize;
        this.cacheDirName = cacheDirName;
    }

    public int getMaxDiskSize() {
        return maxDiskSize;
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public String getCacheDirName() {
        return cacheDirName;
    }
}
