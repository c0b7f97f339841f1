/*
 * Turns each kind of list change into a code plus an int array, and one shared NOTIFIER decodes
 * them back into the matching Listener call. The array holds start and count, or from, to and
 * count for a move; a plain change passes no array.
 */
package unnamed;

/**
 * The listeners of an ObservableArrayList; each notify call reaches every registered listener
 * with the list as sender.
 */
public class ListChangeRegistry extends CallbackList<ObservableList.Listener, ObservableList, int[]> {
    private static final int CHANGED = 0;
    private static final int RANGE_CHANGED = 1;
    private static final int RANGE_INSERTED = 2;
    private static final int RANGE_MOVED = 3;
    private static final int RANGE_REMOVED = 4;

    /**
     * Static so every registry shares one stateless notifier; the switch cases must match the
     * codes the notify methods pass.
     */
    private static final Notifier<ObservableList.Listener, ObservableList, int[]> NOTIFIER =
            new Notifier<ObservableList.Listener, ObservableList, int[]>() {
                @Override
                public void onNotify(ObservableList.Listener listener, ObservableList sender, int what, int[] arg) {
                    switch (what) {
                        case RANGE_CHANGED:
                            listener.onRangeChanged(sender, arg[0], arg[1]);
                            break;
                        case RANGE_INSERTED:
                            listener.onRangeInserted(sender, arg[0], arg[1]);
                            break;
                        case RANGE_MOVED:
                            listener.onMoved(sender, arg[0], arg[1], arg[2]);
                            break;
                        case RANGE_REMOVED:
                            listener.onRangeRemoved(sender, arg[0], arg[1]);
                            break;
                        // CHANGED, and any code not listed, lands here; this branch never reads
                        // arg, which is null for CHANGED.
                        default:
                            listener.onChanged(sender);
                            break;
                    }
                }
            };

    public ListChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyDataChanged(ObservableList list) {
        notifyCallbacks(list, CHANGED, null);
    }

    public void notifyItemsChanged(ObservableList list, int start, int count) {
        // Each call builds a fresh array, so a listener holding on to it never sees a later call's
        // values.
        notifyCallbacks(list, RANGE_CHANGED, new int[]{start, count});
    }

    public void notifyItemsInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, RANGE_INSERTED, new int[]{start, count});
    }

    public void notifyItemsMoved(ObservableList list, int from, int to, int count) {
        // Moving one item from 2 to 5 passes {2, 5, 1}, which the notifier turns into
        // onMoved(list, 2, 5, 1).
        notifyCallbacks(list, RANGE_MOVED, new int[]{from, to, count});
    }

    public void notifyItemsRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, RANGE_REMOVED, new int[]{start, count});
    }
}
