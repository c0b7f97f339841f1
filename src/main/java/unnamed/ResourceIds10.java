/*
 * Holds integer constants, each equal to the number in its own name. As static final primitives
 * with constant initialisers, they are compile-time constants, so code reading them gets the
 * values inlined when it is compiled.
 */
package unnamed;

public final class ResourceIds10 {

    public static final int resId2131297665 = 2131297665;
    public static final int resId2131296839 = 2131296839;
    public static final int resId2131297233 = 2131297233;
    public static final int resId2131297421 = 2131297421;
    public static final int resId2131297491 = 2131297491;
    public static final int resId2131297493 = 2131297493;
    public static final int resId2131297492 = 2131297492;
    public static final int resId2131297494 = 2131297494;
    public static final int resId2131297495 = 2131297495;
    public static final int resId2131298453 = 2131298453;
    public static final int resId2131298900 = 2131298900;
    public static final int resId2131298901 = 2131298901;
    public static final int resId2131299073 = 2131299073;
}
