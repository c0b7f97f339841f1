/*
 * Serializes an object to a byte array. It hands the object, with per-class object and value
 * encoder maps and a fallback encoder, to an OooO0OO that writes into an in-memory stream.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_common.OooO0OO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

public final class DataEncoder2 {
  /**
   * Stored as given, not copied, so changes the caller makes to these maps later affect later
   * encode calls.
   */
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;

  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

  public final ObjectEncoder<Object> fallbackEncoder;

  public DataEncoder2(
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @NonNull
  public final byte[] encode(@NonNull Object object) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try {
      // A fresh encoder is made for each call, so encode keeps no per-call state between calls;
      // only the three fields are shared.
      OooO0OO protobufEncoder =
          new OooO0OO(output, objectEncoders, valueEncoders, fallbackEncoder);
      protobufEncoder.OooO(object);
    } catch (IOException e) {
      // ignored; whatever was written so far is returned
    }
    return output.toByteArray();
  }
}
