/*
 * Lays out a tab strip for a pager. init rebuilds the whole view tree from the adapter, and
 * onLayout measures each title into position data for the indicator. The pager callbacks forward
 * scrolling and selection to the titles and the indicator. Adapter changes come back through the
 * registered observer, whose onChanged runs init. currentIndex is the shared state: init clamps
 * it, dispatchSelection marks titles by it and scrollToCurrent centres its title. adjustMode and
 * the paddings are read only by init, so set them before the adapter is attached, or rebuild
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The usual navigator of a MagicIndicator: a strip of titles (scrolling sideways, or sharing the
 * width in adjust mode) with an indicator layer under them, both built by the adapter. The
 * selected title is kept in view as the pager moves.
 */
public class CommonNavigator extends FrameLayout implements PagerNavigator {
    private NavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private LinearLayout indicatorContainer;
    private IPagerIndicator indicator;
    /**
     * Index of the selected page. It starts at 0 and is moved only by onPageSelected and by init's
     * clamp.
     */
    private int currentIndex;
    /**
     * Refilled on every onLayout, so between a rebuild and the next layout it still describes the
     * previous titles.
     */
    private final List<IPagerIndicator.PositionData> positions = new ArrayList<>();
    /** Told whether the title strip is scrolled away from its start. */
    private Function1<? super Boolean, Unit> scrollChangedListener;

    /**
     * Rebuilds everything on any adapter change. It is registered in setAdapter and removed when
     * the adapter is replaced.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        // Setting the same adapter again does nothing, so it won't force a rebuild;
        // notifyDataSetChanged does that.
        if (this.adapter == adapter) {
            return;
        }
        // Unregister the old adapter first, otherwise its later changes would still rebuild this
        // navigator.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            adapter.notifyDataSetChanged();
        } else {
            // With a null adapter, init still runs and leaves an empty strip with no indicator.
            init();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /**
     * true drops the scroll view and gives the titles weights; false gives them their own widths
     * inside a scroll view.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public Function1<? super Boolean, Unit> getScrollChangedListener() {
        return scrollChangedListener;
    }

    /**
     * Called with true when scrolled past the start, meaning the scroll x is above 0. It is never
     * called in adjust mode, which has no scroll view.
     */
    public void setScrollChangedListener(Function1<? super Boolean, Unit> listener) {
        scrollChangedListener = listener;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    /**
     * Null for an index out of range, before the first init, or when the child at that index isn't
     * an IPagerTitleView.
     */
    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    /** Builds the title strip and the indicator layer again from the adapter. */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void init() {
        // Drops the old tree entirely, so title views from a previous build are discarded rather
        // than reused.
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        indicatorContainer = new LinearLayout(getContext());
        // The indicator layer is added before the titles, so the titles draw above it.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // Anonymous subclass so that scroll changes can be reported; l is the horizontal
            // scroll offset.
            scrollView = new HorizontalScrollView(getContext()) {
                @Override
                protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                    super.onScrollChanged(l, t, oldl, oldt);
                    if (scrollChangedListener != null) {
                        scrollChangedListener.invoke(l > 0);
                    }
                }
            };
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to at least the visible width when the titles are
            // narrower than the strip.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Reset here so a build without an adapter leaves no stale indicator.
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // A title that isn't a View is not added, which shifts the indexes of later children
            // relative to adapter positions.
            if (title instanceof View) {
                LinearLayout.LayoutParams params;
                if (adjustMode) {
                    // Width 0 with a weight shares out the space; for example, weights 1, 1 and 2
                    // over 400 px give 100, 100 and 200 px.
                    params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    params.weight = adapter.getTitleWeight(getContext(), i);
                } else {
                    params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, params);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Clamp after the list shrinks: selection 5 with 3 titles becomes 2, and with 0 titles it
        // becomes 0.
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        // Titles are marked now; the indicator gets the selection at the next layout, once
        // positions exist.
        dispatchSelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Title bounds are known only after layout, so positions are measured again here each
        // time.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            IPagerIndicator.PositionData data = new IPagerIndicator.PositionData();
            data.left = child.getLeft();
            data.top = child.getTop();
            data.right = child.getRight();
            data.bottom = child.getBottom();
            // Content edges are the child's bounds minus its padding; for example, left 100 with
            // padding 12 gives contentLeft 112.
            data.contentLeft = data.left + child.getPaddingLeft();
            data.contentTop = data.top + child.getPaddingTop();
            data.contentRight = data.right - child.getPaddingRight();
            data.contentBottom = data.bottom - child.getPaddingBottom();
            positions.add(data);
        }
        if (indicator != null) {
            // Positions must reach the indicator before onPageSelected so that it can place itself
            // on currentIndex.
            indicator.onPositionDataProvide(positions);
            indicator.onPageSelected(currentIndex);
        }
        scrollToCurrent();
    }

    private void dispatchSelection() {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = titleContainer.getChildAt(i);
            if (child instanceof IPagerTitleView) {
                if (i == currentIndex) {
                    ((IPagerTitleView) child).onSelected(i, count);
                } else {
                    ((IPagerTitleView) child).onDeselected(i, count);
                }
            }
        }
    }

    private void scrollToCurrent() {
        if (scrollView == null || currentIndex < 0 || currentIndex >= positions.size()) {
            return;
        }
        IPagerIndicator.PositionData data = positions.get(currentIndex);
        // With horizontalCenter() at 700 on a navigator 400 px wide, the target is 500; any result
        // below 0 becomes 0.
        scrollView.smoothScrollTo(Math.max(0, data.horizontalCenter() - getWidth() / 2), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator always gets the scroll step, even before any titles have been built.
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        // getChildAt returns null past the last child, so on the last page only onLeave is sent.
        View current = titleContainer.getChildAt(position);
        View next = titleContainer.getChildAt(position + 1);
        if (current instanceof IPagerTitleView) {
            ((IPagerTitleView) current).onLeave(position, count, positionOffset, true);
        }
        if (next instanceof IPagerTitleView) {
            ((IPagerTitleView) next).onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stored first so that dispatchSelection and scrollToCurrent both use the new page.
        currentIndex = position;
        dispatchSelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToCurrent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToIndicator() {
        // Builds the tree on attach, picking up the paddings and mode set so far.
        init();
    }

    @Override
    public void onDetachFromIndicator() {
    }
}
