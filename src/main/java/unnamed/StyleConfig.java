/*
 * Mutable holder of a style's colors, four edge offsets, visibility, padding, spacing and links to
 * a parent and child ImageStyle entries. Only the edge offsets have getters.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class StyleConfig {

    @ColorInt
    public int color;
    @ColorInt
    public int [] colors = null;
    public int left;
    public int top = 0;
    public int right = 0;
    public int bottom;
    public boolean visible;
    public int padding;
    public int spacing;
    public ImageStyle parent;
    public final List<ImageStyle> children;
    public int selectedIndex;
    public int index;

    public StyleConfig() {
        children = new ArrayList<ImageStyle>();
        // -1 lies outside every list index, so it cannot be mistaken for a selected entry.
        selectedIndex = -1;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

}
