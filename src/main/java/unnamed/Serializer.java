/*
 * Turns an object into a string, or writes its serialized form to a Writer, which may throw
 * IOException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

public interface Serializer {
   @NonNull
   String serialize(@NonNull Object value);

   void write(@NonNull Object value, @NonNull Writer writer) throws IOException;
}
