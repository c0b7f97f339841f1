/*
 * Holds int constants for button-related ids, named by numbered suffix, plus one named
 * bottomPopupContainer. Each is a compile-time constant, so code that reads one gets the value
 * inlined and must be recompiled if the value changes.
 */
package unnamed;

public final class ButtonIds {
    /**
     * buttonId00 is numerically larger than buttonId01, bottomPopupContainer and buttonId03 through
     * buttonId07, so ids cannot be assumed ascending by suffix.
     */
    public static final int buttonId00 = 2131297876;

    public static final int buttonId01 = 2131296449;

    public static final int bottomPopupContainer = 2131296544;

    public static final int buttonId03 = 2131296695;

    public static final int buttonId04 = 2131296943;

    public static final int buttonId05 = 2131297004;

    /**
     * buttonId06 is below buttonId05, another break in suffix order.
     */
    public static final int buttonId06 = 2131296944;

    public static final int buttonId07 = 2131297432;

    public static final int buttonId08 = 2131297851;

    public static final int buttonId09 = 2131297901;

    public static final int buttonId10 = 2131298011;

    public static final int buttonId11 = 2131298885;

    public static final int buttonId12 = 2131298899;

    /**
     * buttonId13 is one below buttonId12.
     */
    public static final int buttonId13 = 2131298898;

    public static final int buttonId14 = 2131298949;

    public static final int buttonId15 = 2131298972;

    public static final int buttonId16 = 2131299004;

    /**
     * buttonId17 is below buttonId16, so sort by value, never by name.
     */
    public static final int buttonId17 = 2131298999;

    public static final int buttonId18 = 2131299126;

    public static final int buttonId19 = 2131299127;
}
