/*
 * Supplies a load-more footer layout and picks its four state views by id from that root, with
 * each state getter reading a different HolderViewIds field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The lists' load-more footer: its layout and the views of its loading, complete, end and fail
 * states.
 */
public final class ViewHolderBinder extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        return ItemViewInflater.inflate(parent, ResourceIdGroupC.resId);
    }

    @Override
    public View getLoadingView(BaseViewHolder viewHolder) {
        // Id order differs from method order: loading uses the first id, complete the second, end
        // the third and fail the fourth.
        return viewHolder.getView(HolderViewIds.firstViewId);
    }

    @Override
    public View getLoadFailView(BaseViewHolder viewHolder) {
        return viewHolder.getView(HolderViewIds.fourthViewId);
    }

    @Override
    public View getLoadComplete(BaseViewHolder viewHolder) {
        return viewHolder.getView(HolderViewIds.secondViewId);
    }

    @Override
    public View getLoadEndView(BaseViewHolder viewHolder) {
        return viewHolder.getView(HolderViewIds.thirdViewId);
    }
}
