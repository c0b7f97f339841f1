/*
 * Holds two layout resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceIdsLayout {
	public final static int layoutId01 = 2131493103;
	public final static int layoutId02 = 2131493104;
}
