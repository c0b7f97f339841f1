/*
 * Holds eleven int constants, resourceIdOne through resourceIdEleven, whose values rise in order
 * and are fixed at compile time.
 */
package unnamed;

public final class ResourceIds14 {

  public static final int resourceIdOne = 2131099859;

  public static final int resourceIdTwo = 2131099877;

  public static final int resourceIdThree = 2131099892;

  public static final int resourceIdFour = 2131099893;

  public static final int resourceIdFive = 2131099924;

  public static final int resourceIdSix = 2131099968;

  public static final int resourceIdSeven = 2131099977;

  public static final int resourceIdEight = 2131100006;

  public static final int resourceIdNine = 2131100080;

  public static final int resourceIdTen = 2131100096;

  public static final int resourceIdEleven = 2131100099;
}
