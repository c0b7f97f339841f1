/*
 * A UiState whose only data is the final CodedException; getError returns that same field.
 */
package unnamed;

/** A request of the view model failed; the page shows the error (ViewModelHost.commonError). */
public final class ErrorState extends UiState {
    public final CodedException error;

    public ErrorState(CodedException error) {
        this.error = error;
    }

    public final CodedException getError() {
        return error;
    }
}
