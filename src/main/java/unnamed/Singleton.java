/*
 * Holds one instance of itself, created once in the static initializer.
 */
package unnamed;

public final class Singleton {
    public static final Singleton instance;
    
    static {
        instance = new Singleton();
    }
}
