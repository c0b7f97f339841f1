package unnamed;

public final class ThrowingEncoder
    implements wz1 {
  /**
   * Fallback encoder. It always throws and never writes anything.
   */
  public static final wz1 INSTANCE = new ThrowingEncoder();

  @Override
  public final void OooO00o(Object value, Object context) {
    StringBuilder message = new StringBuilder("Couldn't find encoder for type ");
    // The value must not be null, or this line throws NullPointerException instead.
    message.append(value.getClass().getCanonicalName());
    throw new ValueEncodingException(message.toString());
  }
}
