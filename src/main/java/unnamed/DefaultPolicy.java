/*
 * Column policy whose portrait and landscape column counts come from the ColumnConfig.Defaults
 * helpers and whose layout mode is always 13.
 */
package unnamed;

public final class DefaultPolicy implements ColumnConfig {
    @Override
    public Integer getPortraitColumns() {
        return ColumnConfig.Defaults.defaultPortraitColumns(this);
    }

    @Override
    public Integer getLandscapeColumns() {
        return ColumnConfig.Defaults.defaultLandscapeColumns(this);
    }

    @Override
    public int getLayoutMode() {
        return 13;
    }
}
