package unnamed;

public final class VoidResultListener implements OnSuccessListener2<Void> {
    public final Task3 callback;

    /**
     * The task argument is not stored; only the callback is kept.
     */
    public VoidResultListener(VoidTask voidTask, Task3 callback) {
        this.callback = callback;
    }

    @Override // unnamed.OnSuccessListener2
    public final void onSuccess(Void result) {
        this.callback.execute();
    }
}
