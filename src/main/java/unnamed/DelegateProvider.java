/*
 * Single-method source of a LogBuilder, obtained through getDelegate.
 */
package unnamed;

public interface DelegateProvider {
    LogBuilder getDelegate();
}
