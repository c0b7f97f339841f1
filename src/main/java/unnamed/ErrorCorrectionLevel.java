/*
 * Maps four error correction levels to two-bit values. FOR_BITS is ordered by those values, so
 * forBits(3) returns Q and forBits(4) throws.
 */
package unnamed;

public enum ErrorCorrectionLevel {

  L(0x01),

  M(0x00),

  Q(0x03),

  H(0x02);

  private static final ErrorCorrectionLevel[] FOR_BITS =
      {M, L, H, Q
      };

  private final int bits;

  private ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }

  public int getBits() {
    return bits;
  }

  public static ErrorCorrectionLevel forBits(int bits) {
    if (bits < 0 || bits >= FOR_BITS.length) {
      throw new IllegalArgumentException();
    }
    return FOR_BITS[bits];
  }
}
