package unnamed;

public interface TaskStore {
    /**
     * Callback receiving the chosen index together with its TableInfo.
     */
    void onIndexSelected(TableInfo tableInfo, int index);
}
