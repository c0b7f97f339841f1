package unnamed;

/**
 * Told by NavigationController when a bottom tab is chosen.
 */
public interface TabSelectListener {

    /**
     * A different tab became the selected one; prevIndex is -1 on the first selection.
     */
    void onTabSelected(int index, int prevIndex);

    /**
     * The tab that is already selected was chosen again.
     */
    void onTabReselected(int index);
}
