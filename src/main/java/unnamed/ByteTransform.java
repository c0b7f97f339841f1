/*
 * Maps the bytes of an array, from offset over length bytes, to a result array.
 */
package unnamed;

public interface ByteTransform {
   byte[] transform(byte[] data, int offset, int length);
}
