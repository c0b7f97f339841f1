/*
 * getType gives the lowercase string to send, which differs from the constant's name (View gives
 * "view").
 */
package unnamed;

/**
 * The event types the analytics SDK takes (the "type" of TrackingClient.trackEvent).
 */
public enum EventType {
    CLICK("click"),
    View("view"),
    CUSTOM("custom");

    private final String type;

    EventType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
