package unnamed;

public final class FirebaseMlBytesProvider implements ValueProvider {
    public final RequestFactory transport;

    public FirebaseMlBytesProvider(RequestFactory requestFactory) {
        this.transport = requestFactory;
    }


    @Override
    public final Object get() {
        // Each call builds a new request for byte-array payloads tagged "FIREBASE_ML_SDK" with the
        // "proto" option.
        return this.transport.createRequest("FIREBASE_ML_SDK", byte[].class, RequestOptions.of("proto"), PayloadTransformer.INSTANCE);
    }
}
