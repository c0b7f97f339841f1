/*
 * Subclasses supply the title count, one title view per index and a single indicator. Registered
 * observers are called back only when notifyDataSetChanged or notifyDataSetInvalidated is invoked,
 * so a subclass must call one of them after its data changes.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies a CommonNavigator with its titles and indicator; notifyDataSetChanged makes the
 * navigator build them again.
 */
public abstract class NavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** The share of the width a title takes in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1f;
    }

    /**
     * DataSetObservable throws IllegalStateException for an observer that is already registered,
     * and unregistering one that never was throws too.
     */
    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    /**
     * Calls each observer's onInvalidated rather than onChanged.
     */
    public final void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }
}
