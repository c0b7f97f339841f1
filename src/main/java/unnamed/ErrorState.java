package unnamed;

/** A request of the view model failed; the page shows the error (ViewModelHost.commonError). */
public final class ErrorState extends UiState {
    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
