/*
 * Shared singleton of UtilityBase, constructed with a null argument.
 */
package unnamed;

public final class EmptyScope extends UtilityBase {
    public static final EmptyScope INSTANCE = new EmptyScope();

    public EmptyScope() {
        super(null);
    }
}
