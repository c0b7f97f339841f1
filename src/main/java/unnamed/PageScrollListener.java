/*
 * Adds eight callbacks to ItemEventListener and PageEventListener covering item selection,
 * dragging, scrolling, range changes and insertion, moves, page offset and page visibility, each
 * taking a FlagHandler or a PageHandler.
 */
package unnamed;

public interface PageScrollListener extends ItemEventListener, PageEventListener {

    void onItemSelected(FlagHandler item, boolean selected);

    void onItemDragged(FlagHandler item, boolean selected, float offset, int position, int from, int to);

    void onItemScrolled(PageHandler item, boolean selected, float offset, int position, int from, int to);

    void onItemRangeChanged(FlagHandler item, int from, int to);

    void onItemRangeInserted(FlagHandler item, int from, int to);

    void onPageOffsetChanged(PageHandler item, int from, int to);

    void onItemMoved(PageHandler item, int from, int to);

    void onPageVisibilityChanged(PageHandler item, boolean selected);
}
