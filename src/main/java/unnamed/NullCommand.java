/*
 * BaseEntity subclass built with a null constructor argument, with one shared instance in
 * INSTANCE.
 */
package unnamed;

public final class NullCommand extends BaseEntity {
    public static final NullCommand INSTANCE = new NullCommand();

    public NullCommand() {
        super(null);
    }
}
