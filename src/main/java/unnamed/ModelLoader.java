package unnamed;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

/**
 * Translates a model into a {@link DataFetcher} capable of fetching data of type {@code Data}.
 *
 * @param <Model> The type of model to load data for.
 * @param <Data> The type of data that will be obtained for the model.
 */
public interface ModelLoader<Model, Data> {

	/** Contains a set of {@link CacheKey}s pointing to equivalent data and a data fetcher. */
	class LoadData<Data> {

		/** The {@link CacheKey} identifying the data that will be obtained. */
		public final CacheKey sourceKey;

		/**
		 * A list of alternate {@link CacheKey}s that can be used to identify the data that will be
		 * obtained.
		 */
		public final List<CacheKey> alternateKeys;

		/** A data fetcher that can be used to fetch data for the model. */
		public final DataFetcher<Data> fetcher;

		/**
		 * With no alternate keys an immutable empty list is used, so callers must not add to
		 * alternateKeys.
		 */
		public LoadData(@NonNull CacheKey sourceKey, @NonNull DataFetcher<Data> fetcher) {
			this(sourceKey, Collections.emptyList(), fetcher);
		}

		public LoadData(
				@NonNull CacheKey sourceKey,
				@NonNull List<CacheKey> alternateKeys,
				@NonNull DataFetcher<Data> fetcher) {
			// All three fields are final, so one LoadData always describes the same keys and
			// fetcher. Build a new one to change them.
			this.sourceKey = Preconditions.checkNotNull(sourceKey);
			this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
			this.fetcher = Preconditions.checkNotNull(fetcher);
		}
	}

	/**
	 * Returns a {@link LoadData} containing a set of {@link CacheKey}s pointing to equivalent
	 * data, and a data fetcher for the model.
	 *
	 * @param model The model to load data for
	 * @param width The width in pixels to load the data at
	 * @param height The height in pixels to load the data at
	 * @param options Options for fetching the data
	 */
	@Nullable
	LoadData<Data> buildLoadData(
			@NonNull Model model, int width, int height, @NonNull Options options);

	/**
	 * Returns whether this loader can handle the given model.
	 *
	 * @param model The model to test.
	 */
	boolean canHandle(@NonNull Model model);
}
