package unnamed;

/**
 * Posted on the app's event bus when a preview page hides its progress (a swipe-to-close ended).
 */
public final class HideProgressEvent {
}
