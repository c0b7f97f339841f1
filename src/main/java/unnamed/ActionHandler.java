/*
 * Base for CalendarItem handlers: subclasses answer canHandle, process items in handle and define
 * reset, while a public HandlerState field has final accessors.
 */
package unnamed;

public abstract class ActionHandler {

    public HandlerState state;

    public abstract void reset();

    public abstract boolean canHandle(CalendarItem item);

    public abstract void handle(CalendarItem item);

    public final HandlerState getState() {
        return state;
    }

    public final void setState(HandlerState state) {
        this.state = state;
    }
}
