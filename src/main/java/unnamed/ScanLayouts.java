/*
 * Holds the layout ids activity_capture and fragment_capture as constants under the same names.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class ScanLayouts {
    public static final int activity_capture = R.layout.activity_capture;
    public static final int fragment_capture = R.layout.fragment_capture;
}
