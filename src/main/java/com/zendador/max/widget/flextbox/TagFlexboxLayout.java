/*
 * Lays out adapter-supplied views in a flexbox, wraps each in a checkable TagView and tracks which
 * positions are selected. populateTags rebuilds every child from the adapter and seeds the
 * selection from its preselection answers. Taps go through toggleSelection, which enforces
 * maxSelectCount and reports changes back through the adapter's onSelected and onUnselected.
 * selectedPositions holds child indices, and these match adapter positions because children are
 * added in adapter order right after removeAllViews. setAdapter must be called first; until then
 * populateTags does nothing.
 */
package com.zendador.max.widget.flextbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TagAdapter;

public final class TagFlexboxLayout<T> extends FlexboxLayout implements TagAdapter.DataChangedListener {
    public TagAdapter<T> adapter;
    /**
     * Any value of zero or below also means unlimited, because toggleSelection only enforces
     * positive limits. A value of 1 switches to single selection, where a new tap replaces the old
     * choice.
     */
    public int maxSelectCount = -1; //-1 表示无限，不限制
    /**
     * A HashSet, so it holds no duplicates and its iteration order is unspecified.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();
    public OnTagClickListener onTagClickListener;

    /**
     * The toggle runs before the listener, so the listener sees the new checked state. The
     * listener is still called when the tap was refused because the limit was reached.
     */
    public static final void handleTagClick(final TagFlexboxLayout this$0, final TagView tagView, final int position, View it) {
        this$0.toggleSelection(tagView, position);
        if (this$0.onTagClickListener != null) {
            OnTagClickListener onTagClickListener = this$0.onTagClickListener;
            onTagClickListener.onTagClick(it, position, this$0);
        }
    }

    public TagFlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public TagFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagFlexboxLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public final void onDataChanged() {
        // The selection is cleared before the rebuild so that only the adapter's preselection
        // answers survive a data change.
        this.selectedPositions.clear();
        populateTags();
    }

    public final void populateTags() {
        if (this.adapter == null) {
            return;
        }
        removeAllViews();
        int count = this.adapter == null ? 0 : this.adapter.getCount();
        for (int index = 0; index < count; index++) {
            TagAdapter<T> tagAdapter = this.adapter;
            Intrinsics.checkNotNull(tagAdapter);
            TagAdapter<T> tagAdapter1 = this.adapter;
            Intrinsics.checkNotNull(tagAdapter1);
            View view = tagAdapter.createView(this, index, tagAdapter1.getItem(index));
            // Mask 6 gives the wrapper no attributes and a default style of 0.
            final TagView tagView = new TagView(getContext(), null, 0, 6, null);
            TagAdapter<T> tagAdapter2 = this.adapter;
            Intrinsics.checkNotNull(tagAdapter2);
            // The wrapper takes the adapter's layout params, while the inner view below is
            // stretched to fill the wrapper.
            tagView.setLayoutParams(tagAdapter2.createLayoutParams());
            view.setLayoutParams(new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.MATCH_PARENT));
            tagView.addView(view);
            addView(tagView);
            // Making the inner view non-clickable lets taps reach the wrapper's listener instead
            // of being consumed by the inner view.
            view.setClickable(false);

            TagAdapter<T> tagAdapter3 = this.adapter;
            Intrinsics.checkNotNull(tagAdapter3);
            // Preselection goes through toggleSelection, so the limit applies. With max 2 and
            // preselected tags 0, 1 and 2, tag 2 is refused and stays unchecked. With max 1, each
            // later preselected tag replaces the earlier one. Tags that are not preselected are
            // first checked and then toggled off, which calls adapter.onUnselected for each of
            // them during population.
            boolean preselected = tagAdapter3.isPreselected(index, tagView);

            // 根据预选状态初始化选中状态
            if (preselected) {
                tagView.setChecked(false); // 先置为未选中，切换后变为选中
                toggleSelection(tagView, index); // 将其添加到已选择的集合中
            } else {
                tagView.setChecked(true); // 先置为选中，切换后变为未选中
                toggleSelection(tagView, index); // 从已选择的集合中移除
            }

            final TagFlexboxLayout<T> layout = this;
            final int position = index;
            // Copies the loop index into a final local so each listener reports its own position.
            tagView.setOnClickListener(v -> handleTagClick(layout, tagView, position, v));
        }
    }

    /**
     * 处理选项变更
     */
    public final void toggleSelection(TagView tagView, int position) {
        if (!tagView.isChecked()) {
            // Single-select swap. If {2} is selected and tag 5 is tapped, tag 2 is deselected, tag
            // 5 is selected and the set becomes {5}. If the child at the stored position is not a
            // TagView, nothing changes.
            if (this.maxSelectCount == 1 && this.selectedPositions.size() == 1) {
                int previous = this.selectedPositions.iterator().next();
                View childAt = getChildAt(previous);
                TagView previousView = childAt instanceof TagView ? (TagView) childAt : null;
                if (previousView == null) {
                    return;
                }
                deselectTag(previous, previousView);
                selectTag(position, tagView);
                this.selectedPositions.remove(previous);
                this.selectedPositions.add(position);
                return;
            }
            int size = this.selectedPositions.size();
            int maxCount = this.maxSelectCount;
            // Example: with max 3 and three tags selected, a tap on an unchecked tag is ignored.
            // Tapping a checked tag still deselects it.
            if (maxCount > 0 && size >= maxCount) {
                return;
            }
            selectTag(position, tagView);
            this.selectedPositions.add(position);
            return;
        }
        // A checked tag is deselected whatever the limit.
        deselectTag(position, tagView);
        this.selectedPositions.remove(position);
    }

    /**
     * The checked state is set before the adapter callback, so the adapter already sees the view
     * as checked. onSelected receives the inner adapter view, not the wrapper.
     */
    public final void selectTag(int position, TagView tagView) {
        tagView.setChecked(true);
        TagAdapter<T> tagAdapter = this.adapter;
        if (tagAdapter != null) {
            tagAdapter.onSelected(position, tagView.getTagView());
        }
    }

    public final void deselectTag(int position, TagView tagView) {
        tagView.setChecked(false);
        TagAdapter<T> tagAdapter = this.adapter;
        if (tagAdapter != null) {
            tagAdapter.onUnselected(position, tagView.getTagView());
        }
    }

    /**
     * Maps positions back to adapter items. A position whose item is null is skipped, and all of
     * them are skipped when the adapter or its item list is null. The order follows HashSet
     * iteration, not tag order.
     */
    public final List<T> getSelectItems() {
        ArrayList<T> selectedItems = new ArrayList<>();
        Iterator<Integer> iterator = this.selectedPositions.iterator();
        while (iterator.hasNext()) {
            int intValue = ((Number) iterator.next()).intValue();
            TagAdapter<T> tagAdapter = this.adapter;
            List<T> items;
            T item = (tagAdapter == null || (items = tagAdapter.getItems()) == null) ? null : items.get(intValue);
            if (item != null) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * The adapter must be non-null because it is dereferenced to register this layout as its data
     * listener. Later data changes then arrive through onDataChanged.
     */
    public final void setAdapter(TagAdapter<T> tagAdapter) {
        this.adapter = tagAdapter;
        this.selectedPositions.clear();
        tagAdapter.setOnDataChangedListener(this);
        populateTags();
    }

    public final void setMaxSelectCount(int selectCount) {
        // Only the set is cleared when it exceeds a new positive limit; tag views keep their
        // checked look and no onUnselected calls are made. Example: with 4 selected, a limit of 3
        // clears the set, while 5 or -1 keeps it.
        if (selectCount > 0 && this.selectedPositions.size() > selectCount) {
            this.selectedPositions.clear();
        }
        this.maxSelectCount = selectCount;
    }

    public final void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(View v, int position, FlexboxLayout parent);
    }
}
