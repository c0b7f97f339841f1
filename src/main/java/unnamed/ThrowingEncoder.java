/*
 * Fallback encoder that always throws EncodingException naming the value's canonical class. A null
 * value throws NullPointerException first, and a class without a canonical name shows up as null
 * in the message.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingEncoder
    implements ObjectEncoder {
  public static final ObjectEncoder INSTANCE = new ThrowingEncoder();

  @Override
  public final void encode(Object value, Object context) {
    StringBuilder message = new StringBuilder("Couldn't find encoder for type ");
    message.append(value.getClass().getCanonicalName());
    throw new EncodingException(message.toString());
  }
}
