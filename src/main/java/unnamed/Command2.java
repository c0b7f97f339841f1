/*
 * Adds nothing to ChatRoute; the method code is stored in the command field.
 */
package unnamed;

/**
 * Base of the commands the push service sends back to the app, by method code (see
 * PushCommandFactory.parseIntent).
 */
public abstract class Command2 extends ChatRoute {

    public Command2(int method) {
        super(method);
    }
}
