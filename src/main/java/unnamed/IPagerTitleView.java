/*
 * Selection calls carry the tab's index and the tab count; swipe calls also carry how far the
 * swipe has gone and its direction.
 */
package unnamed;

/**
 * A tab title a CommonNavigator shows: it is told when its tab is selected or left, and how far a
 * swipe has entered or left it.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
