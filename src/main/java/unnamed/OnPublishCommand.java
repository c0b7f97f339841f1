package unnamed;

/**
 * Passes 6 to Command2. Both handlers only defer to the base class.
 */
public final class OnPublishCommand extends Command2 {
    @Override
    public final void handleSuccess(Bundle2 bundle) {
        super.handleSuccess(bundle);
    }

    @Override
    public final void handleFailure(Bundle2 bundle) {
        super.handleFailure(bundle);
    }

    @Override
    public final String toString() {
        return "OnPublishCommand";
    }

    public OnPublishCommand() {
        super(6);
    }
}
