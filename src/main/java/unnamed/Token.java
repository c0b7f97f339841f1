/*
 * Base for tokens; each keeps the input position its subclass constructor passes in, fixed for its
 * life.
 */
package unnamed;

/**
 * A token read at a position of its input.
 */
public abstract class Token {
    public final int position;

    public Token(int position) {
        this.position = position;
    }
}
