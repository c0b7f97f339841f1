package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/**
 * 用于跟踪 viewpager 和其子页面的位置
 *
 */
public class ScrollPositionTracker {
    public PositionListener listener;
    public int itemCount;
    public int scrollState;
    public int currentPosition;
    public int previousPosition;
    public float lastOffset;
    /**
     * Pages with no entry are read as selected, so each other page gets onPageUnselected once.
     */
    public SparseBooleanArray pageSelected = new SparseBooleanArray();
    /**
     * Pages with no entry read as 0. setPageOffset stores 1 - offset, while updateOffset stores
     * the offset as given, so this map holds both forms.
     */
    public SparseArray<Float> pageOffsets = new SparseArray<Float>();

    // 是否总是通知所有位置变化
    public boolean alwaysNotify;

    /**
     * Combines page and fraction into one number: position 2 with offset 0.25 gives 2.25.
     * Comparing it with lastOffset gives the direction, and an equal value counts as forward.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float current = position + positionOffset;
        final boolean scrollForward = lastOffset <= current;

        // 0: 空闲状态
        if (scrollState == 0) {
            // While idle, every other page is unselected and settled to offset 1. The current
            // page gets offset 1, stored as 0, and is selected. Then the method returns without
            // the scroll logic below.
            for (int i = 0; i < itemCount; ++i) {
                if (i != currentPosition) {
                    if(pageSelected.get(i, true)) {
                        clearPageSelected(i);
                    }

                    if(pageOffsets.get(i, 0.0f) != 1) {
                        updateOffset(i, 1, false, true);
                    }
                }
            }
            setPageOffset(currentPosition, 1, false, true);
            markPageSelected(currentPosition);
            lastOffset = current;
            return;
        }

        // Outside idle, a repeated callback with the same combined position does nothing.
        if (current == lastOffset) {
            return;
        }

        // The partner page is normally the next one. When the offset is exactly 0 while moving
        // forward, the pager has landed on position, so the partner becomes the previous page:
        // position 3 gives partner 2.
        int leftPage = position + 1;
        boolean adjacentScroll = true;
        if (positionOffset == 0 && scrollForward) {
            leftPage = position - 1;
            adjacentScroll = false;
        }

        // 所有非当前页面和左侧页面的偏移量被重置
        for(int i = 0; i < itemCount; ++i) {
            // Pages already stored at 1 are skipped, so they are not notified again.
            if (i != position && i != leftPage
                    && pageOffsets.get(i, 0.0f) != 1) {
                updateOffset(i, 1, scrollForward, true);
            }
        }

        if (adjacentScroll) {
            if (scrollForward) {
                updateOffset(position, positionOffset, true, false);
                setPageOffset(leftPage, positionOffset, true, false);
            } else {
                // A backward scroll mirrors the fraction: offset 0.3 becomes 0.7.
                final float offset = 1 - positionOffset;
                updateOffset(leftPage, offset, false, false);
                setPageOffset(position, offset, false, false);
            }
        } else {
            final float offset = 1 - positionOffset;
            updateOffset(leftPage, offset, true, false);
            setPageOffset(position, offset, true, false);
        }
        // Saved only after all notifications, so the next call compares against this one.
        lastOffset = current;
    }

    /**
     * 标记页面为选中.
     * @param page item ID
     */
    public final void markPageSelected(int page) {
        // The listener runs before the map update and therefore still sees the old selection.
        if (listener != null) {
            listener.onPageSelected(page, itemCount);
        }
        pageSelected.put(page, true);
    }

    /**
     * 清除页面 item 选中状态
     * @param page item ID
     */
    public final void clearPageSelected(int page) {
        if (listener != null) {
            listener.onPageUnselected(page, itemCount);
        }
        pageSelected.put(page, false);
    }

    /**
     * 设置页面项的偏移量
     * @param page 偏移 item 的 ID
     * @param offset 设置页面的偏移量
     * @param scrollForward true 滚动偏移向前，false 向后滚动
     * @param force 如果为真，那么 onPageOffsetChanged 将被调用
     */
    public final void setPageOffset(int page, float offset, boolean scrollForward, boolean force) {
        // 1: 拖动中
        if (alwaysNotify || page == currentPosition
                || scrollState == 1 || force) {
            if (listener != null) {
                listener.onPageOffsetChanged(page, itemCount, offset, scrollForward);
            }
            // Stores the complement: an offset of 0.25 is saved as 0.75.
            pageOffsets.put(page, 1 - offset);
        }
    }

    /**
     * 更新页面项的偏移量
     *
     * @param page item ID
     * @param offset 更新页偏移量
     * @param scrollForward true 滚动偏移向前，false 向后滚动
     * @param force 强制偏移同 {@link #setPageOffset(int, float, boolean, boolean)}
     */
    public final void updateOffset(int page, float offset, boolean scrollForward, boolean force) {
        // 1: 拖动中
        if (!alwaysNotify && page != previousPosition && scrollState != 1) {
            // Applies unless forced, always notifying, the previous page or dragging. In that case
            // only the current page's direct neighbours are notified, and only when their stored
            // offset is not already 1.
            if ((page != currentPosition - 1 && page != currentPosition + 1
                    || pageOffsets.get(page, 0.0f) == 1) && !force) {
                return;
            }
        }
        if (listener != null) {
            listener.onPageOffsetSettled(page, itemCount, offset, scrollForward);
        }
        pageOffsets.put(page, offset);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentItem(int position) {
        // Previous must be saved before current is overwritten.
        previousPosition = currentPosition;
        currentPosition = position;
        markPageSelected(position);
        for (int i = 0; i < itemCount; ++i) {
            if (i != currentPosition && pageSelected.get(i, true)) {
                clearPageSelected(i);
            }
        }
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int state) {
        this.scrollState = state;
    }

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置是否总是通知所有页面位置变化事件
     * @param alwaysNotify true 总是通知，false 不是
     */
    public void setAlwaysNotify(boolean alwaysNotify) {
        this.alwaysNotify = alwaysNotify;
    }

    public void setItemCount(int count) {
        // Changing the count clears all per-page state. A count of 0 turns every page loop into a
        // no-op.
        this.itemCount = count;
        pageSelected.clear();
        pageOffsets.clear();
    }

    public int getItemCount() {
        return itemCount;
    }

    /**
     * 监听 item 位置改变的内部接口
     */
    public interface PositionListener {
        /**
         * 页面选中回调
         * @param page item ID
         * @param itemCount 物品总数
         */
        void onPageSelected(int page, int itemCount);

        /**
         * 页面取消选中回调
         * @param page item ID
         * @param itemCount 物品总数
         */
        void onPageUnselected(int page, int itemCount);

        /**
         * 页面偏移量改变的回调
         * @param page item ID
         * @param itemCount 物品总数
         * @param offset 更新页偏移量
         * @param scrollForward 真前向滚动，false 向后滚动
         */

        void onPageOffsetChanged(int page, int itemCount, float offset, boolean scrollForward);

        /**
         * 页面偏移量确定后的回调
         *
         * @param page item ID
         * @param itemCount 物品总数
         * @param offset 更新页偏移量
         * @param scrollForward 真前向滚动，false 向后滚动
         */
        void onPageOffsetSettled(int page, int itemCount, float offset, boolean scrollForward);
    }
}
