/*
 * Copies two layout ids into constants whose names are written in upper case.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class AdapterLayoutIds {
    public static final int DEFAULT_FOOTER_CELL = R.layout.default_footer_cell;
    public static final int EMPTY_CELL = R.layout.empty_cell;
}
