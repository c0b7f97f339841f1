package unnamed;

/**
 * Each field is a compile-time constant, so callers get the value copied in when they are
 * compiled.
 */
public final class StringResourceIds {
    public static final int styleDialog = 2131822430;
    public static final int styleDialogBody = 2131822436;
    public static final int styleDialogButton = 2131822438;
    public static final int styleDialogIcon = 2131822441;
    public static final int styleDialogList = 2131822439;
    public static final int styleDialogTitle = 2131822433;
}
