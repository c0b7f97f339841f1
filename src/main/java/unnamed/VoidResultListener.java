/*
 * Success listener for Play services tasks with a Void result: on success it runs the stored Task3
 * and ignores the result.
 */
package unnamed;
import com.google.android.gms.tasks.OnSuccessListener;

public final class VoidResultListener implements OnSuccessListener<Void> {
    public final Task3 callback;

    public VoidResultListener(VoidTask voidTask, Task3 callback) {
        this.callback = callback;
    }

    @Override // unnamed.OnSuccessListener2
    public final void onSuccess(Void result) {
        this.callback.run();
    }
}
