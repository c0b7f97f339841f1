package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Implementations return whether they handled the long click on the item at the given adapter
 * position.
 */
public interface OnItemLongClickListener {

    /**
     * Callback when the Item of RecyclerView has been long clicked.
     *
     * @param adapter  BaseQuickAdapter
     * @param view     The longly clicked view.
     * @param position Position.
     */
    boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);

}
