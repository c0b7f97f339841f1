package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;

/**
 * Codify a complex type, which can contain many values, by specifying an object encoding for it.
 */
public interface ObjectEncoderContext {

    /** Adds an encoded value to the parent object under the given field. */
    @NonNull
    public ObjectEncoderContext putValue(@NonNull FieldDescriptor field, @Nullable Object value)
            throws IOException;

    /** Adds an encoded value to the parent object under the specified field. */
    @NonNull
    @Deprecated
    public ObjectEncoderContext putObject(@NonNull String fieldName, @Nullable Object obj)
            throws IOException;

    /** Adds an encoded value to the parent object under the specified field. */
    @NonNull
    @Deprecated
    public ObjectEncoderContext putLong(@NonNull String fieldName, long value) throws IOException;
}
