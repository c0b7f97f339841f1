package unnamed;
import com.google.android.gms.tasks.OnFailureListener;

public final class ScanFailureListener implements OnFailureListener {

    public final ResultSubscriber subscriber;

    /**
     * Every failure from the scan is passed on as an error and the stream is then closed.
     */
    @Override
    public final void onFailure(Exception it) {
        subscriber.onError(it);
        subscriber.onCompleted();
    }

    public ScanFailureListener(ResultSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
