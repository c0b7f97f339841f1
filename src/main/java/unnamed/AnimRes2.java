/*
 * Holds six animation resource ids as int constants: three fixed literals and three taken from the
 * generated R.anim class.
 */
package unnamed;

public final class AnimRes2 {
    public static final int attrFirst = 2130772049;
    public static final int attrSecond = 2130772050;
    public static final int attrThird = 2130772052;

    public static final int dialogEnter = R.anim.dialog_enter;
    public static final int keyboardExit = R.anim.keyboard_exit;
    public static final int overlayEnter = R.anim.overlay_enter;
}
