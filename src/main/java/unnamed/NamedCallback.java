/*
 * Exposes two strings: a name and a callback value.
 */
package unnamed;

public interface NamedCallback {
    public String getName();

    public String getCallback();
}
