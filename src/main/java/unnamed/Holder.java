/*
 * Exposes one shared instance created at class load. The class has no state or behaviour of its
 * own.
 */
package unnamed;

public final class Holder {

    public static final Holder INSTANCE = new Holder();
}
