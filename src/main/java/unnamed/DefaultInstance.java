/*
 * Holds one shared instance of a final class without fields.
 */
package unnamed;

public final class DefaultInstance {

    public static final DefaultInstance INSTANCE = new DefaultInstance();

}
