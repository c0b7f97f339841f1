/*
 * Holds a tag list and turns each item into a view for a flexbox layout. Item views come through a
 * delegation chain: createView calls getView, which calls createItemView, which throws, so
 * whichever link a subclass overrides without calling super ends the chain there. One registered
 * listener hears data changes, and the selection hooks do nothing by default.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a TagFlexboxLayout: one view per item, their layout params, and which
 * tags start selected. A subclass makes its item views in createView, getView or createItemView
 * (one of them); notifyDataChanged makes the layout build its tags again.
 */
public abstract class TagAdapter<T> {
    private final List<T> items;
    private DataChangedListener listener;

    public interface DataChangedListener {
        void onDataChanged();
    }

    public TagAdapter(List<T> items) {
        // A null list becomes an empty one, so getCount and getItems never see null; a non-null
        // list is kept as given, so outside changes to it show through.
        this.items = items != null ? items : new ArrayList<T>();
    }

    public List<T> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        // Positions outside 0 to getCount() - 1 make the list throw.
        return items.get(position);
    }

    public View createView(FlexboxLayout parent, int position, T item) {
        return getView(parent, position, item);
    }

    public View getView(FlexboxLayout parent, int position, T item) {
        return createItemView(parent, position, item);
    }

    public View createItemView(FlexboxLayout parent, int position, T item) {
        // Reached when no override of createView, getView or this method stops the chain.
        throw new UnsupportedOperationException("A TagAdapter must make its item views");
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        // Each tag gets wrap-content width and height unless overridden.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Whether the tag starts selected; none do unless overridden. */
    public boolean isPreselected(int position, View view) {
        return false;
    }

    public void onSelected(int position, View view) {
    }

    public void onUnselected(int position, View view) {
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        // Only one listener is held: a new one replaces the old, and null detaches it.
        this.listener = listener;
    }

    public void notifyDataChanged() {
        // With no listener set, a data change is dropped.
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
