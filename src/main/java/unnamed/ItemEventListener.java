/*
 * Combines the refresh layout's refresh and load-more callbacks with SelectionListener2's state
 * callback. It adds drag, release, start and finish callbacks for both header and footer, so one
 * implementer can follow a whole pull gesture.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface ItemEventListener
        extends OnRefreshLoadMoreListener, SelectionListener2 {

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offsetY, int headerHeight,
            int extendHeight);

    void onHeaderReleased(RefreshHeader header, boolean success);

    void onHeaderStart(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, int headerHeight, int extendHeight);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offsetY, int footerHeight,
            int extendHeight);

    /**
     * The footer's release callback reports heights instead of a success flag; for the footer,
     * success arrives with onFooterFinish.
     */
    void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterStart(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

}
