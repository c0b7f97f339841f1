/*
 * AutoValue value type pairing an optional AndroidClientInfo channel with an optional Provider,
 * built through newBuilder, whose builder implementation AutoValue generates.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ClientInfo2 {

    @AutoValue.Builder
    public static abstract class Builder {
        @NonNull
        public abstract ClientInfo2 build();

        @NonNull
        public abstract Builder setChannel(@Nullable AndroidClientInfo channel);

        @NonNull
        public abstract Builder setProvider(@Nullable Provider provider);
    }

    public enum Provider {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        /**
         * Numeric code for each provider, e.g. 23 for ANDROID_FIREBASE and 0 for UNKNOWN; no shown
         * method exposes it.
         */
        private final int value;

        Provider(int i) {
            this.value = i;
        }
    }

    @Nullable
    public abstract AndroidClientInfo getChannel();

    @Nullable
    public abstract Provider getProvider();

    @NonNull
    public static Builder newBuilder() {
        return new AutoValue_ClientInfo2.Builder();
    }
}
