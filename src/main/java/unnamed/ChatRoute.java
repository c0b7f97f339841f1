/*
 * Holds the command code that every command shares; subclasses extend the two Bundle2 hooks, which
 * do nothing here.
 */
package unnamed;

/**
 * Base of the push SDK's commands: a command code and the fields each command writes to and reads
 * from a Bundle2 (subclasses add theirs after calling these).
 */
public abstract class ChatRoute {
    public int command;

    public ChatRoute(int command) {
        this.command = command;
    }

    public void writeToBundle(Bundle2 bundle) {
    }

    public void readFromBundle(Bundle2 bundle) {
    }
}
