/*
 * Declares a callback that produces an item of a zzcj subtype for a given integer index.
 */
package unnamed;

public interface ItemFactory<T extends com.google.android.gms.internal.clearcut.zzcj> {

    T createItem(int index);
}
