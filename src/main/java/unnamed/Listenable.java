/*
 * A named object to which Named listeners can be added; addListener returns a Listenable.
 */
package unnamed;

public interface Listenable {
    Listenable addListener(Named w);

    String getName();
}
