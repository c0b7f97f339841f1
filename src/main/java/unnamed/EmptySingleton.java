/*
 * Exposes a shared instance through INSTANCE; the class declares no state or behaviour.
 */
package unnamed;

public final class EmptySingleton {

    public static final EmptySingleton INSTANCE = new EmptySingleton();

}
