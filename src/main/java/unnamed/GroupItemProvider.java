/*
 * Supplies the views of one kind of list item for a BaseViewHolder-based adapter. createView
 * inflates the item layout into the parent, and the four getters look up the action, content,
 * subtitle and title views by id, so they find their views only in holders built from that layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class GroupItemProvider extends Provider2 {
    @Override
    public View createView(ViewGroup parent) {
        // Kotlin's parameter check throws NullPointerException on a null parent before anything is
        // inflated.
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ViewGroupExtKt.inflateItemView(parent, ResLayouts.itemLayout);
    }

    @Override
    public View getActionView(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(ResIds.actionId);
    }

    @Override
    public View getContentView(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(ResIds.contentId);
    }

    @Override
    public View getSubtitleView(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(ResIds.subtitleId);
    }

    @Override
    public View getTitleView(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(ResIds.titleId);
    }
}
