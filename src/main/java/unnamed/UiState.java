package unnamed;

/**
 * What a GuangBaseViewModel tells its page through stateLiveData: show loading (LoadingState), hide
 * it (HideLoadingState) or show an error (ErrorState).
 */
public abstract class UiState {
}
