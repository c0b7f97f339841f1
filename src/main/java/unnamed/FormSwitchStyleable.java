/*
 * The FORM_SWITCH attribute array, with the index within it of its divider and title attributes.
 */
package unnamed;

/**
 * Resource ids (styleable), taken from the generated R.
 */
public final class FormSwitchStyleable {
    public static final int[] FORM_SWITCH = R.styleable.FORM_SWITCH;
    public static final int SHOW_DIVIDER = R.styleable.FORM_SWITCH_SHOW_DIVIDER;
    public static final int TITLE = R.styleable.FORM_SWITCH_TITLE;
}
