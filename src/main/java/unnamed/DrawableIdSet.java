/*
 * Holds int ids: 22 literal constants assigned once in a static initializer, plus six aliases read
 * from R.drawable.
 */
package unnamed;

public final class DrawableIdSet {
  /**
   * Fields assigned in a static block are not compile-time constants, so callers read them at run
   * time and cannot use them as switch case labels.
   */
  public static final int DRAWABLE_A;
  public static final int DRAWABLE_B;
  public static final int DRAWABLE_C;
  public static final int DRAWABLE_D;
  public static final int DRAWABLE_E;
  public static final int DRAWABLE_F;
  public static final int DRAWABLE_G;
  public static final int DRAWABLE_H;
  public static final int DRAWABLE_I;
  public static final int DRAWABLE_J;
  public static final int DRAWABLE_K;
  public static final int DRAWABLE_L;
  public static final int DRAWABLE_M;
  public static final int DRAWABLE_N;
  public static final int DRAWABLE_O;
  public static final int DRAWABLE_P;
  public static final int DRAWABLE_Q;
  public static final int DRAWABLE_R;
  public static final int DRAWABLE_S;
  public static final int DRAWABLE_T;
  public static final int DRAWABLE_U;
  public static final int DRAWABLE_V;

  static {
    // Each blank final must be assigned exactly once in this block or the class does not compile.
    DRAWABLE_A = 2131232259;
    DRAWABLE_B = 2131232240;
    DRAWABLE_C = 2131232241;
    DRAWABLE_D = 2131232245;
    DRAWABLE_E = 2131232248;
    DRAWABLE_F = 2131232253;
    DRAWABLE_G = 2131232252;
    DRAWABLE_H = 2131232255;
    DRAWABLE_I = 2131232258;
    DRAWABLE_J = 2131232261;
    DRAWABLE_K = 2131232263;
    DRAWABLE_L = 2131232264;
    DRAWABLE_M = 2131232269;
    DRAWABLE_N = 2131232266;
    DRAWABLE_O = 2131232275;
    DRAWABLE_P = 2131232285;
    DRAWABLE_Q = 2131232296;
    DRAWABLE_R = 2131232286;
    DRAWABLE_S = 2131232297;
    DRAWABLE_T = 2131232369;
    DRAWABLE_U = 2131232368;
    DRAWABLE_V = 2131232373;
  }

  /**
   * These aliases follow R.drawable, so they track the generated resources instead of fixed
   * literals.
   */
  public static final int bannerDefault = R.drawable.banner_default;
  public static final int refreshArrow = R.drawable.refresh_arrow;
  public static final int refreshProgressDark = R.drawable.refresh_progress_dark;
  public static final int refreshProgressLight = R.drawable.refresh_progress_light;
  public static final int storeIcon = R.drawable.store_icon;
  public static final int switchCursor = R.drawable.switch_cursor;
}
