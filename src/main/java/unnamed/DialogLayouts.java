/*
 * Copies one layout id from R into a constant of its own.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class DialogLayouts {
    public static final int dialog_loading = R.layout.dialog_loading;
}
