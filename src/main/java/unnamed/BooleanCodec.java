/*
 * Reads and writes Boolean values as JSON. fromJson maps the lexer's current token to a Boolean,
 * and write prints true, false or null depending on the value and a bit in the writer's feature
 * mask. The shared instance has no fields, so it can be reused for any call.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public final class BooleanCodec implements ObjectSerializer, JsonConverter {
    public static final BooleanCodec instance = new BooleanCodec();

    @Override
    public <T> T fromJson(DefaultJsonReader parser, Type type, Object fieldName) {
        Boolean bool;
        JsonReader lexer = parser.lexer;
        int token = lexer.token();
        if (token == 6) {
            lexer.nextToken(16);
            return (T) Boolean.TRUE;
        } else if (token == 7) {
            lexer.nextToken(16);
            return (T) Boolean.FALSE;
        } else if (token != 2) {
            Object parse = parser.parse();
            if (parse == null) {
                return null;
            }
            return (T) TypeUtils.castToBoolean(parse);
        } else {
            int intValue = lexer.intValue();
            lexer.nextToken(16);
            if (intValue == 1) {
                bool = Boolean.TRUE;
            } else {
                bool = Boolean.FALSE;
            }
            return (T) bool;
        }
    }

    @Override
    public void write(JsonWriter2 serializer, Object object, Object fieldName, Type type) throws IOException {
        JsonOutput writer = serializer.out;
        Boolean bool = (Boolean) object;
        if (bool == null) {
            int features = writer.writeKeyTag;
            SerializerFeature serializerFeature = SerializerFeature.WriteNullBooleanAsFalse;
            if ((serializerFeature.mask & features) != 0) {
                writer.write("false");
                return;
            } else {
                writer.writeNull();
                return;
            }
        }
        if (bool.booleanValue()) {
            writer.write("true");
        } else {
            writer.write("false");
        }
    }
}
