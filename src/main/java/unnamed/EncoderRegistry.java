/*
 * Keeps an ordered list of pairs, each a data class and an encoder provider. A lookup returns the
 * first provider whose registered class is the queried class or one of its supertypes.
 * Registration and lookup both synchronize on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {

    public final List<Entry2<?>> entries = new ArrayList<>();

    public synchronized <Z> void register(
            @NonNull Class<Z> dataClass,
            @NonNull ResourceEncoderProvider<Z> encoder) {
        entries.add(new Entry2<>(dataClass, encoder));
    }


    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoderProvider<Z> getEncoder(@NonNull Class<Z> dataClass) {
        int size = entries.size();
        // The scan runs in registration order, so an earlier, broader entry wins: after
        // registering Object and then String, looking up String returns the Object provider.
        for (int i = 0; i < size; i++) {
            Entry2<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                ResourceEncoderProvider result = entry.encoder;
                return (ResourceEncoderProvider<Z>) result;
            }
        }
        return null;
    }

    public static final class Entry2<T> {
        public final Class<T> dataClass;
        public final ResourceEncoderProvider<T> encoder;

        public Entry2(
                @NonNull Class<T> dataClass, @NonNull ResourceEncoderProvider<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }

}
