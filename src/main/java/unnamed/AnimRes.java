/*
 * Integer ids for animation resources: two fixed literals plus four entries taken from the
 * generated R.anim class.
 */
package unnamed;

public final class AnimRes {
    public final static int firstId = 0x7f010030;
    public final static int secondId = 0x7f010031;

    public static final int enterAnim = R.anim.enter_anim;
    public static final int exitAnim = R.anim.exit_anim;
    public static final int slideIn = R.anim.slide_in;
    public static final int slideOut = R.anim.slide_out;
}
