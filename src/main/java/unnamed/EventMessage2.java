/*
 * Holds an arbitrary object as the payload of an event message.
 */
package unnamed;

public final class EventMessage2 {
	public final Object payload;

	public EventMessage2(org.greenrobot.eventbus.EventBus eventBus, Object payload ) {
		this.payload = payload;
	}
}
