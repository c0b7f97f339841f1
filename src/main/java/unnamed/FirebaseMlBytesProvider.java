/*
 * On each get, asks the held RequestFactory for a request named FIREBASE_ML_SDK whose byte-array
 * payloads are encoded as proto through PayloadTransformer.INSTANCE.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.firebase.inject.Provider;

public final class FirebaseMlBytesProvider implements Provider {
    public final RequestFactory transport;

    public FirebaseMlBytesProvider(RequestFactory requestFactory) {
        this.transport = requestFactory;
    }


    @Override
    public final Object get() {
        return this.transport.createRequest("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), PayloadTransformer.INSTANCE);
    }
}
