package unnamed;

public interface ResultCallback6<T> {
    /**
     * Called with the loaded item.
     */
    void onLoaded(@androidx.annotation.NonNull Item<T> item);
}
