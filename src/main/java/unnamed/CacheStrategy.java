/*
 * Models cache policies as stateless anonymous subclasses that each answer four boolean questions.
 * Two are fixed flags: whether source data and whether decoded resources may be cached. The other
 * two depend on the Glide DataSource, and one of them also weighs a skip-memory-cache flag and the
 * EncodeStrategy. Callers pick one of the public constants NONE, DATA_ONLY or AUTOMATIC and query
 * it, so answers depend only on the arguments.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * A strategy for caching the decoded result of a resource, the original
 * unmodified resource data, or both.
 */
public abstract class CacheStrategy {

    // Built during class setup but not kept in any field.
    static {
        new CacheStrategy() {

            @Override
            public boolean isDataCacheable() {
                return true;
            }

            @Override
            public boolean isResourceCacheable() {
                return true;
            }

            @Override
            public boolean canCacheFrom(DataSource dataSource) {
                // True only for REMOTE; LOCAL, DATA_DISK_CACHE, RESOURCE_DISK_CACHE and
                // MEMORY_CACHE give false.
                return dataSource == DataSource.REMOTE;
            }

            @Override
            public boolean canCache(boolean isSkipMemoryCache, DataSource dataSource,
                    EncodeStrategy encodeStrategy) {
                // Ignores the flag and encode strategy; any source other than RESOURCE_DISK_CACHE
                // or MEMORY_CACHE, such as REMOTE or LOCAL, gives true.
                return dataSource != DataSource.RESOURCE_DISK_CACHE
                        && dataSource != DataSource.MEMORY_CACHE;
            }
        };
    }

    /**
     * Every query returns false whatever the arguments, so under this policy nothing is written to
     * either cache.
     */
    public static final CacheStrategy NONE = new CacheStrategy() {
        
        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean canCacheFrom(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean canCache(boolean isSkipMemoryCache, DataSource dataSource,
                EncodeStrategy encodeStrategy) {
            return false;
        }
    };

    public static final CacheStrategy DATA_ONLY = new CacheStrategy() {
        
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }

        @Override
        public boolean canCacheFrom(DataSource dataSource) {
            // Rejects DATA_DISK_CACHE and MEMORY_CACHE; REMOTE, LOCAL and RESOURCE_DISK_CACHE give
            // true.
            return dataSource != DataSource.DATA_DISK_CACHE
                    && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean canCache(boolean isSkipMemoryCache, DataSource dataSource,
                EncodeStrategy encodeStrategy) {
            // False for every input, in line with isResourceCacheable returning false.
            return false;
        }
    };

    // Built during class setup but not kept in any field.
    static {
        new CacheStrategy() {

            @Override
            public boolean isDataCacheable() {
                return false;
            }

            @Override
            public boolean isResourceCacheable() {
                return true;
            }

            @Override
            public boolean canCacheFrom(DataSource dataSource) {
                return false;
            }

            @Override
            public boolean canCache(boolean isSkipMemoryCache, DataSource dataSource,
                    EncodeStrategy encodeStrategy) {
                // Same rule as the first static-block policy: true unless the source is
                // RESOURCE_DISK_CACHE or MEMORY_CACHE.
                return dataSource != DataSource.RESOURCE_DISK_CACHE
                        && dataSource != DataSource.MEMORY_CACHE;
            }
        };
    }

    public static final CacheStrategy AUTOMATIC = new CacheStrategy() {
        
        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }

        @Override
        public boolean canCacheFrom(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean canCache(boolean isSkipMemoryCache, DataSource dataSource,
                EncodeStrategy encodeStrategy) {
            // Because && binds tighter than ||, this reads ((skip and DATA_DISK_CACHE) or LOCAL)
            // and TRANSFORMED. Example: skip=false, LOCAL, TRANSFORMED gives true; skip=false,
            // DATA_DISK_CACHE, TRANSFORMED gives false; skip=true, DATA_DISK_CACHE, TRANSFORMED
            // gives true; REMOTE gives false for any flag or strategy.
            return (isSkipMemoryCache && dataSource == DataSource.DATA_DISK_CACHE
                || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
        }
    };

    /**
     * Each constant answers from its arguments alone, so the order of calls to the four methods
     * changes no result.
     */
    public abstract boolean canCache(boolean isSkipMemoryCache, DataSource dataSource,
            EncodeStrategy encodeStrategy);

    public abstract boolean canCacheFrom(DataSource dataSource);

    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();
}
