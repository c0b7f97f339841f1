/*
 * Serializer and converter for String values used with the JSON writer and reader types: write
 * emits null or the string, and fromJson returns the parser's next value. A single shared instance
 * is kept in INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringTypeAdapter implements ObjectSerializer, JsonConverter {

    public static StringTypeAdapter INSTANCE = new StringTypeAdapter();

    @Override
    public void write(JsonWriter2 serializer, Object object, Object key, Type type) throws IOException {
        JsonOutput out = serializer.out;
        // Because of this cast, a non-String object passed in throws ClassCastException before
        // anything is written.
        String str = (String) object;

        if (str == null) {
            out.writeNull();
            return;
        }

        out.writeString(str);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T fromJson(DefaultJsonReader parser, Type type, Object fieldName) {
        // No type check is made: whatever nextObject returns is handed back as T, so a mismatch
        // shows up only where the caller uses the result.
        return (T) parser.nextObject();
    }

}
