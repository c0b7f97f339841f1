/*
 * Holds one shared AddressRepository. init stores the application context, and callers register
 * ResultListeners that receive an AddressResult on success or an AddressError on failure.
 */
package unnamed;

import android.content.Context;

import com.zendador.address.data.AddressResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The checkout's address source: the app context it works in and the listeners that want each
 * address result.
 */
public final class AddressRepository {

    public static final AddressRepository INSTANCE = new AddressRepository();

    /** Receives the address results of the repository. */
    public interface ResultListener<T> {
        void onSuccess(T data);

        void onError(AddressError error);
    }

    /**
     * A copy-on-write list, so listeners can be added or removed while others are being walked. A
     * listener already present (by equals) is not added twice.
     */
    private final List<ResultListener<AddressResult>> listeners = new CopyOnWriteArrayList<>();
    private Context context;

    private AddressRepository() {
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void addListener(ResultListener<AddressResult> listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ResultListener<AddressResult> listener) {
        listeners.remove(listener);
    }
}
