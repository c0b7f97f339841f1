package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Encodes a value with the help of a context.
 *
 * @param <TValue> type of the object to be encoded
 * @param <TContext> type of the context needed to encode
 */
public interface ResourceEncoder<TValue, TContext> {
  /**
   * Encodes the given value.
   *
   * @param resource The value to encode.
   * @param context The context we can use as part of the encoding process.
   */
  void encode(@NonNull TValue resource,  @NonNull TContext context) throws IOException;
}
