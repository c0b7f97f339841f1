/*
 * Small int constants, several sharing one value under two names, plus two int arrays of
 * consecutive hex values.
 */
package unnamed;

public final class ResourceIdsD2 {
  // @formatter:off
  public static final int valueOne = 0x1;

  public static final int valueZero = 0x0;

  /**
   * Equals valueOne, just as valueZeroB, valueTwoB, valueThreeB and valueFourB equal their
   * unsuffixed counterparts.
   */
  public static final int valueOneB = 1;

  public static final int valueTwo = 0x2;

  public static final int valueFour = 0x4;

  public static final int valueThree = 0x3;

  public static final int valueZeroB = 0;

  public static final int valueTwoB = 0x2;

  public static final int valueThreeB = 3;

  public static final int valueFourB = 4;

  public static final int valueFive = 5;

  public static final int[] STYLEABLE_A = {
      0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003,
      0x7f040004
  };

  public static final int[] STYLEABLE_B = {
      0x7f040039, 0x7f04003a, 0x7f04003b, 0x7f04003c,
      0x7f04003d, 0x7f04003e
  };
}
