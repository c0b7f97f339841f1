/*
 * Declares one operation over input and output byte arrays with offsets and a flag.
 */
package unnamed;

public interface ByteArrayOperation {
    int process(int flag, byte[] input, int inputOffset, byte[] output, int outputOffset);
}
