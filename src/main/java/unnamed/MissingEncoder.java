/*
 * Encoder that never succeeds: encoding any value throws an EncodingException naming the value's
 * type.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

// Fallback encoder used when no encoder is registered for a value's type.
public final class MissingEncoder implements ObjectEncoder {
   public static final ObjectEncoder INSTANCE = new MissingEncoder();

   @Override
   public final void encode(Object value, Object context) {
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      int flags = EncoderDefaults.defaultFlags;
      String typeName;
      // Anonymous and local classes have no canonical name, so String.valueOf yields the text null
      // and the message ends with it.
      throw new EncodingException((typeName = String.valueOf(value.getClass().getCanonicalName())).length() != 0
              ? "Couldn't find encoder for type ".concat(typeName) : new String("Couldn't find encoder for type "));
   }
}
