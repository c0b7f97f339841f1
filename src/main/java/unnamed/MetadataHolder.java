package unnamed;

import com.zendador.mobile.bugsnag.core.meta.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a {@link Metadata} instance.
 */
public final class MetadataHolder {

    public final Metadata metadata;

    public MetadataHolder(Metadata metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.metadata = metadata;
    }

    public MetadataHolder() {
        this(null, 1, null);
    }

    public final Metadata getMetadata() {
        return this.metadata;
    }

    // Default-argument constructor: bit 0 of the mask selects a new empty Metadata
    public MetadataHolder(Metadata metadata, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Other bits of the mask are ignored. With bit 0 clear, the given metadata is kept.
        this(((i & 1) != 0) ? new Metadata() : metadata);
    }
}
