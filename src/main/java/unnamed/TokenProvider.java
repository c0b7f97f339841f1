/*
 * Supplies a token string on demand to whatever code holds it.
 */
package unnamed;

public interface TokenProvider {
    String token();
}
