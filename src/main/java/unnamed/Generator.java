/*
 * Contract for a step that produces data: startNext and cancel drive it. FetcherCallback hears of
 * success or failure, together with the fetcher and DataSource involved, or is asked to
 * reschedule.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public interface Generator {

    boolean startNext();

    void cancel();

    interface FetcherCallback {

        void onDataFailed(CacheKey sourceKey, Exception exception, DataFetcher<?> dataFetcher, DataSource dataSource);

        /**
         * Data may be null; attemptedKey is passed alongside sourceKey.
         */
        void onDataReady(CacheKey sourceKey, @Nullable Object data, DataFetcher<?> dataFetcher, DataSource dataSource, CacheKey attemptedKey);

        void reschedule();
    }
}
