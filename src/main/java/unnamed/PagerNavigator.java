/*
 * The pager calls carry a position with its fraction toward the next page and that offset in
 * pixels, a selected index, or a scroll state.
 */
package unnamed;

/**
 * What a MagicIndicator shows and drives: it is told the pager's scroll and selection, and when it
 * is attached to or detached from the indicator.
 */
public interface PagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToIndicator();

    void onDetachFromIndicator();
}
