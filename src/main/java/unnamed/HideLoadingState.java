/*
 * Stateless UiState subtype with one shared instance held in INSTANCE.
 */
package unnamed;

public final class HideLoadingState extends UiState {
    public static final HideLoadingState INSTANCE = new HideLoadingState();
}
