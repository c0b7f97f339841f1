/*
 * Forwards an ML Kit task failure to the RxJava subscriber as onError followed by onCompleted,
 * which ends the decode Observable built by MlKitBarcodeDecoder.
 */
package unnamed;
import com.google.android.gms.tasks.OnFailureListener;
import rx.Subscriber;

public final class ScanFailureListener implements OnFailureListener {

    public final Subscriber<?> subscriber;

    @Override
    public final void onFailure(Exception it) {
        subscriber.onError(it);
        subscriber.onCompleted();
    }

    public ScanFailureListener(Subscriber<?> subscriber) {
        this.subscriber = subscriber;
    }
}
