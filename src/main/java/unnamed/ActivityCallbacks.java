/*
 * Declares the callbacks a component raises over its lifecycle: start, pause, stop, completion,
 * errors, progress, position, size and state changes, reset and release. DefaultImpls holds static
 * helpers, including empty bodies for size and position events and an onError dispatcher that
 * fills in a missing error.
 */
package unnamed;

public interface ActivityCallbacks {

    public static final class DefaultImpls {
        /**
         * Bit 2 of mask marks the error as omitted, so it becomes null before dispatch. A non-null
         * final argument is rejected with UnsupportedOperationException before onError is called.
         */
        public static void onError$default(ActivityCallbacks activityCallbacks, int i, Object error, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
            } else if ((mask & 2) != 0) {
                error = null;
            }
            activityCallbacks.onError(i, error);
        }

        public static void onSizeChanged(ActivityCallbacks activityCallbacks, int i, int i2, int i3, int i4) {
        }

        public static void onPosition(ActivityCallbacks activityCallbacks, long position) {
        }
    }

    void onComplete();

    void onError(int i, Object error);

    void onFinish();

    void onPause();

    void onPosition(long position);

    void onPrepared();

    void onProgress(int i);

    void onRelease();

    void onReset();

    void onSizeChanged(int i, int i2, int i3, int i4);

    void onStart();

    void onStateChanged(int i);

    void onStop();
}
