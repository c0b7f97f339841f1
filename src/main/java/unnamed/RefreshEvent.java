package unnamed;

/**
 * The event that starts a refresh.
 */
public class RefreshEvent {
}
