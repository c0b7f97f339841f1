/*
 * Supplies column counts per orientation plus a layout mode. Defaults always returns 11 for
 * portrait and 4 for landscape, ignoring the config passed in.
 */
package unnamed;

public interface ColumnConfig {
    Integer getPortraitColumns();

    Integer getLandscapeColumns();

    int getLayoutMode();

    final class Defaults {
        public static Integer defaultPortraitColumns(ColumnConfig config) {
            return 11;
        }

        public static Integer defaultLandscapeColumns(ColumnConfig config) {
            return 4;
        }
    }
}
