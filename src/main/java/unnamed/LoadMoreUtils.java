/*
 * A one-method hook: implementations get the Runnable to call for more items.
 */
package unnamed;

/**
 * A load-more footer: it runs the action given to setOnLoadMore when the list asks for more.
 */
public interface LoadMoreUtils {
    void setOnLoadMore(Runnable onLoadMore);
}
