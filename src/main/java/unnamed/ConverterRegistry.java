/*
 * Maps model classes to Glide Encoders, kept in a list in registration order. Lookup returns the
 * first entry whose class is assignable from the requested class, so an earlier supertype entry
 * shadows a later, more specific one. Duplicates are kept, and null means no match. Both methods
 * lock the registry instance.
 */
package unnamed;
import com.bumptech.glide.load.Encoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {
    public final List<ConverterEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(@NonNull Class<T> modelClass,
                                          @NonNull Encoder<T> encoder) {
        entries.add(new ConverterEntry<>(modelClass, encoder));
    }

    @Nullable
    public synchronized <T> Encoder<T> findEncoder(@NonNull Class<T> modelClass) {
        for (ConverterEntry<?> entry : entries) {
            if (entry.matches(modelClass)) {
                @SuppressWarnings("unchecked")
                Encoder<T> encoder = (Encoder<T>) entry.encoder;
                return encoder;
            }
        }
        return null;
    }

    public static final class ConverterEntry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public ConverterEntry(@NonNull Class<T> type, @NonNull Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        public boolean matches(@NonNull Class<?> candidate) {
            return type.isAssignableFrom(candidate);
        }
    }
}
