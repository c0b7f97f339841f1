package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_common.OooO0OO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class DataEncoder2 {
  public final Map<Class<?>, ObjectEncoder2<?>> objectEncoders;

  public final Map<Class<?>, ValueEncoder2<?>> valueEncoders;

  public final ObjectEncoder2<Object> fallbackEncoder;

  public DataEncoder2(
      Map<Class<?>, ObjectEncoder2<?>> objectEncoders,
      Map<Class<?>, ValueEncoder2<?>> valueEncoders,
      ObjectEncoder2<Object> fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @NonNull
  public final byte[] encode(@NonNull Object object) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try {
      // A fresh encoder per call keeps each result in its own buffer.
      OooO0OO protobufEncoder =
          new OooO0OO(output, objectEncoders, valueEncoders, fallbackEncoder);
      protobufEncoder.OooO(object);
    } catch (IOException e) {
      // ignored; whatever was written so far is returned
    }
    return output.toByteArray();
  }
}
