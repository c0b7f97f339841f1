/*
 * Factory whose create method takes a Class token and returns a result typed by that same T.
 */
package unnamed;

public interface TypedProviderFactory {
    <T> com.google.android.gms.internal.clearcut.o000000<T> create(Class<T> type);
}
