/*
 * It has a single abstract method, so a lambda works; the flag is the new state.
 */
package unnamed;

/** Told when a picker's "select all" state changes, so the page can restyle its select-all label. */
public interface SelectAllListener {
    void onSelectAllChanged(boolean isAllSelected);
}
