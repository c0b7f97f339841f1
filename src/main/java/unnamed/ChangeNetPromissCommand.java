/*
 * Chat route command with no payload: writing and reading a bundle do nothing, and isChanged
 * reports the public changed flag, which starts false.
 */
package unnamed;

public final class ChangeNetPromissCommand extends ChatRoute {

    public boolean changed;

    @Override
    public final void writeToBundle(Bundle2 bundle) {
    }

    @Override
    public final void readFromBundle(Bundle2 bundle) {
    }

    public final boolean isChanged() {
        return this.changed;
    }

    @Override
    public final String toString() {
        return "ChangeNetPromissCommand";
    }

    protected ChangeNetPromissCommand() {
        super(0);
    }
}
