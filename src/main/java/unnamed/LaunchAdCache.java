/*
 * Reads and writes the launch ad, its open/closed status and the guide flag in the cache from
 * CacheManager.instance. The ad is stored there as JSON via JsonTool. Status is stored as an int
 * and mapped back through AdStatus.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.zendador.max.homepage.tab.vo.LaunchAd;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LaunchAdCache {
    public static final LaunchAdCache instance = new LaunchAdCache();
    /**
     * INSTANCE and instance refer to the same object.
     */
    public static final LaunchAdCache INSTANCE = instance;

    public enum AdStatus {
        OPEN(1),
        CLOSE(0);
        
        public static final Companion Companion = new Companion(null);
        private final int status;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }

            /**
             * Scans the values linearly. Any int matching neither 1 nor 0, for example 5, falls
             * back to CLOSE.
             */
            public final AdStatus fromStatus(int status) {
                AdStatus[] values = AdStatus.values();
                for (AdStatus adStatus : values) {
                    if (adStatus.getStatus() == status) {
                        return adStatus;
                    }
                }
                return AdStatus.CLOSE;
            }
        }

        private AdStatus(int status) {
            this.status = status;
        }

        public final int getStatus() {
            return this.status;
        }
    }

    public final LaunchAd getLaunchAd() {
        return JsonTool.INSTANCE.fromJson(CacheManager.instance.getCache().getString("ad_data"), LaunchAd.class);
    }

    public final AdStatus getAdStatus() {
        AdStatus.Companion companion = AdStatus.Companion;
        Integer num = CacheManager.instance.getCache().getBoxedInt("ad_status");
        // A missing "ad_status" entry is read as 0, which maps to CLOSE.
        return companion.fromStatus(num != null ? num.intValue() : 0);
    }

    public final boolean isGuideShown() {
        // Defaults to true when "guide_status" has never been written.
        return CacheManager.instance.getCache().getBoolean("guide_status", true);
    }

    public final void saveLaunchAd(@Nullable LaunchAd launchAd) {
        // A null ad is ignored, so the previously saved ad data stays in place.
        if (launchAd != null) {
            CacheManager.instance.getCache().putString("ad_data", JsonTool.INSTANCE.toJson(launchAd));
        }
    }

    public final void setGuideStatus(boolean isShown) {
        CacheManager.instance.getCache().putBoolean("guide_status", isShown);
    }

    public final void setAdStatus(int status) {
        // Stores the raw int without checking it. Unknown values are only mapped to CLOSE when
        // read back.
        CacheManager.instance.getCache().putInt("ad_status", status);
    }
}
