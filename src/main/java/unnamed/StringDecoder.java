package unnamed;

/**
 * The decoder DecoderHolder keeps.
 */
public abstract class StringDecoder {
}
