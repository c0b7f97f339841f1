/*
 * Exposes a public static StringDecoder slot and its getter; the value is null until something
 * assigns the field.
 */
package unnamed;

public final class DecoderHolder {

  public static StringDecoder decoder;

  public static final StringDecoder getDecoder() {
    return decoder;
  }
}
