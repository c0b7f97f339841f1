package unnamed;

/** 待请求 */
public final class PendingRequest {

    /**
     * Both fields are public and mutable, so the getters return whatever was last assigned.
     */
    public ClientKey<?> key;
    public TaskSource<Boolean> booleanState;

    public final ClientKey<?> getKey() {
        return key;
    }

    public final TaskSource<Boolean> getBooleanState() {
        return booleanState;
    }
}
