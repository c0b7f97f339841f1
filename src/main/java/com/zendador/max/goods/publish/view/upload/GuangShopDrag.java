/*
 * Lets the user reorder rows of the upload list by dragging, but only entries whose status is
 * SUCCESS and only while dragEnabled is set. The callback owns its ItemTouchHelper, so
 * attachToRecyclerView must be called before any drag can start. During a drag, onMove checks that
 * both rows are draggable and of the same type. onMoved then shifts the entry inside the adapter's
 * data list and notifies every row with an "item" payload. clearView at the end of the gesture
 * sends "mainPic" so the title is redrawn on the new first row. Holder positions include header
 * rows and are turned into data indices before the list is changed.
 */
package com.zendador.max.goods.publish.view.upload;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GuangShopDrag extends ItemTouchHelper.Callback {
    /**
     * Supplies the data list that onMoved reorders and receives the move and change notifications.
     */
    public final BaseQuickAdapter<?, ?> adapter;
    /**
     * Created with this object as its callback, so every touch decision passes through the
     * overrides below.
     */
    public final ItemTouchHelper itemTouchHelper;
    /**
     * All four directions are allowed; swipe flags are always passed as 0, so swiping never
     * starts.
     */
    public final int dragFlags;
    /**
     * Starts out false, so no row can be dragged until setDragEnabled(true) is called.
     */
    public boolean dragEnabled;

    public GuangShopDrag(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
        itemTouchHelper = new ItemTouchHelper(this);
        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    // Only successfully uploaded items can be dragged, and only while dragging is enabled
    public final boolean canDrag(RecyclerView.ViewHolder viewHolder) {
        // The entry is looked up through the holder's own binding adapter. A null holder, a
        // different adapter type or an index outside the data all leave the entry null, and the
        // method returns false.
        GuangShopPublishUploadView.UploadEntry element = null;
        Object it = viewHolder != null ? viewHolder.getBindingAdapter() : null;
        final GuangShopPublishUploadAdapter adapter = it instanceof GuangShopPublishUploadAdapter ? (GuangShopPublishUploadAdapter) it : null;
        int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
        if (!dragEnabled) return false;
        if (adapter != null) {
            List<GuangShopPublishUploadView.UploadEntry> data = adapter.getData();
            if (data != null) {
                element = CollectionsKt.getOrNull(data, position);
            }
        }
        if ((element == null ? null : element.getStatus()) == GuangShopPublishUploadView.UploadStatus.SUCCESS) {
            return true;
        }
        return false;
    }

    public final int getRealPosition(RecyclerView.ViewHolder viewHolder) {
        // Header rows are subtracted from the position. For example, with one header, a row at
        // absolute position 3 is data index 2.
        return viewHolder.getAbsoluteAdapterPosition() - adapter.getHeaderLayoutCount();
    }

    public final boolean isValidPosition(int position) {
        // This guards the swaps in onMoved, because a header or footer holder turns into an index
        // outside 0 to size minus 1.
        return position >= 0 && position < adapter.getData().size();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean drag = canDrag(viewHolder);
        // Rows that cannot be dragged get no flags, so the helper never picks them up.
        return drag ? ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0) : makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different item types never swap, and an entry that is not SUCCESS can never
        // become a target.
        boolean out = source.getItemViewType() == target.getItemViewType();
        boolean flag1 = canDrag(source);
        boolean flag2 = canDrag(target);
        out = out && flag1 && flag2;
        return out;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        int realPositionSrc = getRealPosition(source);
        int realPositionTarget = getRealPosition(target);
        // If either index falls outside the data, nothing is moved or notified.
        if (!isValidPosition(realPositionSrc) || !isValidPosition(realPositionTarget)) return;
        // Shift the moved item step by step so the order of the items in between is kept
        if (realPositionSrc < realPositionTarget) {
            // For example, moving from 1 to 3 swaps (1,2) and then (2,3). The item ends at 3, and
            // the old items at 2 and 3 shift to 1 and 2.
            for (int i = realPositionSrc; i < realPositionTarget; i++) {
                Collections.swap(adapter.getData(), i, i + 1);
            }
        } else {
            // For example, moving from 3 to 1 swaps (3,2) and then (2,1), which shifts the items
            // in between down by one.
            for (int i = realPositionSrc; i >= realPositionTarget + 1; i--) {
                Collections.swap(adapter.getData(), i, i - 1);
            }
        }
        // Absolute positions are used here because the adapter counts header rows in its own
        // positions.
        adapter.notifyItemMoved(source.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
        // The "item" payload reaches every row as a partial change; image rows ignore it, so their
        // pictures are not reloaded in the middle of a drag.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "item");
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        boolean drag = canDrag(viewHolder);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Releasing a row that cannot be dragged sends no refresh.
        if (!canDrag(viewHolder)) return;
        // After the drop, "mainPic" makes each image row recheck whether it sits at position 0 and
        // shows the title.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "mainPic");
    }

    public final void setDragEnabled(boolean enable) {
        // The new value applies on the next canDrag call, that is, on the next touch or move.
        dragEnabled = enable;
    }
}
