package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Supplies the footer view and four child views for a list row.
 */
public final class ViewHolderBinder extends Provider2 {
    @Override  // unnamed.Provider2
    public View createFooterView(ViewGroup parent) {
        // The footer is inflated from a fixed layout under the given parent.
        return ViewInflater.inflate(parent, ResourceIdGroupC.resId);
    }

    @Override  // unnamed.Provider2
    public View getFirstView(BaseViewHolder viewHolder) {
        // The view holder looks these views up by fixed ids, so the row layout must contain every
        // one of them.
        return viewHolder.getView(HolderViewIds.firstViewId);
    }

    @Override  // unnamed.Provider2
    public View getFourthView(BaseViewHolder viewHolder) {
        return viewHolder.getView(HolderViewIds.fourthViewId);
    }

    @Override  // unnamed.Provider2
    public View getSecondView(BaseViewHolder viewHolder) {
        return viewHolder.getView(HolderViewIds.secondViewId);
    }

    @Override  // unnamed.Provider2
    public View getThirdView(BaseViewHolder viewHolder) {
        return viewHolder.getView(HolderViewIds.thirdViewId);
    }
}
