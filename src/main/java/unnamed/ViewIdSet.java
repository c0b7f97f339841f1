/*
 * Four literal int ids set in a static block, so they are not compile-time constants.
 */
package unnamed;

public final class ViewIdSet {
  public static final int VIEW_ID_A;
  public static final int VIEW_ID_B;
  public static final int VIEW_ID_C;
  public static final int VIEW_ID_D;

  static {
    VIEW_ID_A = 2131298291;
    VIEW_ID_B = 2131298293;
    VIEW_ID_C = 2131298294;
    VIEW_ID_D = 2131298295;
  }
}
