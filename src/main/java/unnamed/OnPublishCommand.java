/*
 * Command2 subclass that passes 6 to its base constructor and adds no fields. Its bundle reads and
 * writes go wholly to the base class, and it prints as its class name.
 */
package unnamed;

public final class OnPublishCommand extends Command2 {
    @Override
    public final void writeToBundle(Bundle2 bundle) {
        super.writeToBundle(bundle);
    }

    @Override
    public final void readFromBundle(Bundle2 bundle) {
        super.readFromBundle(bundle);
    }

    @Override
    public final String toString() {
        return "OnPublishCommand";
    }

    public OnPublishCommand() {
        super(6);
    }
}
