/*
 * Receives the loaded ClassLinker for items of type T.
 */
package unnamed;

public interface ResultCallback6<T> {
    void onLoaded(@androidx.annotation.NonNull me.drakeet.multitype.ClassLinker<T> item);
}
