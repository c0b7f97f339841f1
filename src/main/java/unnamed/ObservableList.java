/*
 * Extends List with listener registration. Each Listener callback names the changed range by start
 * and count; for example, onRangeInserted(sender, 3, 2) reports two items inserted at index 3.
 */
package unnamed;

import java.util.List;

/**
 * A list that tells its listeners about every change of its content (see ObservableArrayList).
 */
public interface ObservableList<T> extends List<T> {

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /**
     * Receives the changes of an ObservableList; sender is the list that changed.
     */
    interface Listener<L extends ObservableList> {
        void onChanged(L sender);

        void onRangeChanged(L sender, int start, int count);

        void onRangeInserted(L sender, int start, int count);

        void onMoved(L sender, int fromPosition, int toPosition, int count);

        void onRangeRemoved(L sender, int start, int count);
    }
}
