/*
 * A shared UtilityBase instance constructed with a null argument.
 */
package unnamed;

public final class NullTarget
        extends UtilityBase {
    public static final NullTarget INSTANCE = new NullTarget();

    public NullTarget() {
        super(null);
    }
}
