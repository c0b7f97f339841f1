package unnamed;

/**
 * A utility class for bit-twiddling.
 */
public final class PowerOfTwo {

  /**
   * Rounds the given {@code int} argument up to the nearest power of two if needed.
   */
  public static int roundUpToPowerOfTwo(int x) {
    // 5 gives 8, 8 stays 8, and both 1 and 0 give 1.
    return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
  }
}
