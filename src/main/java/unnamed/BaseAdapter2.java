/*
 * Serves as a base for item providers used with BaseProviderMultiAdapter. A subclass supplies its
 * layout id, view type and convert logic, and this class inflates the view holder from that layout
 * and keeps the host Context. Child-click and long-click view ids are gathered in lists that are
 * built only on first use. The click and payload hooks do nothing by default, and the two
 * long-click hooks return false.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;

public abstract class BaseAdapter2<T> {


    /**
     * Wraps the child-click id list, which ChildClickIdsFactory creates on the first getValue
     * call; the same list is returned after that.
     */
    public final Lazy childClickIds;
    public final Lazy longClickIds;
    /**
     * Null until setContext runs, so getContext must not be relied on before that.
     */
    @NotNull
    public Context context;

    /**
     * Ids are appended in argument order with no duplicate check, and a call with no ids changes
     * nothing.
     */
    public final void addChildClickViewIds(@IdRes int... ids) {
        int[] idArray = ids;
        int count = ids.length;

        for (int index = 0; index < count; ++index) {
            int id = idArray[index];
            this.getChildClickIds().add(id);
        }

    }

    public final ArrayList<Integer> getChildClickViewIds() {
        return this.getChildClickIds();
    }

    public final ArrayList<Integer> getLongClickViewIds() {
        return this.getLongClickIds();
    }

    @NotNull
    public final Context getContext() {
        Context context = this.context;
        return context;
    }

    @LayoutRes
    public abstract int getLayoutId();


    @NotNull
    public BaseViewHolder createViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The item view is inflated from getLayoutId into parent by the inflateItemView extension,
        // then wrapped in a plain BaseViewHolder.
        return new BaseViewHolder(ViewGroupExtKt.inflateItemView(parent, this.getLayoutId()));
    }

    public void onViewAttachedToWindow(BaseViewHolder holder) {}

    public void onViewRecycled(BaseViewHolder holder) {
    }

    public final void bindAdapter(@NotNull BaseProviderMultiAdapter<T> adapter) {
        new WeakReference<>(adapter);
    }

    public abstract int getItemViewType();

    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
    }

    public final void setContext(@NotNull Context context) {
        this.context = context;
    }

    public final ArrayList<Integer> getChildClickIds() {
        // The unchecked cast holds because the factory's invoke returns an ArrayList<Integer>.
        return (ArrayList) this.childClickIds.getValue();
    }

    public final ArrayList<Integer> getLongClickIds() {
        return (ArrayList) this.longClickIds.getValue();
    }


    public abstract void convert(@NotNull BaseViewHolder helper, T item);


    public void convertWithPayloads(@NotNull BaseViewHolder helper, T item, @NotNull List<? extends Object> payloads) {
    }

    public BaseAdapter2() {
        // LazyThreadSafetyMode.NONE adds no locking, so two threads touching a list for the first
        // time at once could each build one; first access should come from a single thread.
        this.childClickIds = LazyFactory.lazy(kotlin.LazyThreadSafetyMode.NONE, (ResultProducer) ChildClickIdsFactory.INSTANCE);
        this.longClickIds = LazyFactory.lazy(kotlin.LazyThreadSafetyMode.NONE, (ResultProducer) LongClickIdsFactory.INSTANCE);
    }


    public void onItemClick(@NotNull BaseViewHolder helper, @NotNull View view, T item, int position) {
    }

    public boolean onItemLongClick(@NotNull BaseViewHolder helper, @NotNull View view, T item, int position) {
        return false;
    }


    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, T item, int position) {
    }


    public boolean onChildLongClick(@NotNull BaseViewHolder helper, @NotNull View view, T item, int position) {
        return false;
    }

}
