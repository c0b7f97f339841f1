/*
 * Final class whose only member is a constructor with an empty body that takes a ConfigSource.
 */
package unnamed;

public final class UnusedHolder {

    public UnusedHolder(ConfigSource configSource) {
    }

}
