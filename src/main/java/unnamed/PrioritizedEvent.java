/*
 * Immutable value that pairs a payload with a fixed priority. Each factory leaves the code null
 * and picks one of three MediaSource levels, and AutoValue generates the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PrioritizedEvent<T> {

    public static <T> PrioritizedEvent<T> ofDefault(T payload) {
        return new AutoValue_PrioritizedEvent<>(null, payload, MediaSource.DEFAULT);
    }

    public static <T> PrioritizedEvent<T> ofVeryLow(T payload) {
        return new AutoValue_PrioritizedEvent<>(null, payload, MediaSource.VERY_LOW);
    }

    public static <T> PrioritizedEvent<T> ofHighest(T payload) {
        return new AutoValue_PrioritizedEvent<>(null, payload, MediaSource.HIGHEST);
    }

    /**
     * Always null for values built through the factories shown here.
     */
    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract MediaSource getPriority();
}
