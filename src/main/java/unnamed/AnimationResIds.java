/*
 * Integer ids: two fixed attribute constants and the hide and show animation resources.
 */
package unnamed;

public final class AnimationResIds {
  public static final int themeAttrOne = 2130771984;
  public static final int themeAttrTwo = 2130771985;

  public static final int hideAnim = R.anim.hide_anim;
  public static final int showAnim = R.anim.show_anim;
}
