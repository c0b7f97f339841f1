/*
 * Shared ModelBase instance whose createState returns a new ProducedState on every call.
 */
package unnamed;

public class DefaultFactory3 extends ModelBase {
    public static final DefaultFactory3 INSTANCE = new DefaultFactory3();

    public static DefaultFactory3 getInstance() {
        return INSTANCE;
    }

    @Override
    public ProducedState createState() {
        return new ProducedState();
    }
}
