/*
 * Every default method forwards to a static method in DefaultImpls with an empty body, so a Java
 * class implementing only onSuccess and a caller invoking DefaultImpls directly get the same no-op
 * behavior.
 */
package unnamed;

/**
 * Hears how one image load ends: onStart when it begins, onSuccess with the decoded image, and
 * onFailure / onFailed (both names are used by the loaders) when nothing could be loaded. Only
 * onSuccess must be written; the others do nothing unless overridden.
 */
public interface LoadCallback<T> {
    default void onStart() {
        DefaultImpls.onStart(this);
    }

    void onSuccess(T resource);

    default void onFailure() {
        DefaultImpls.onFailure(this);
    }

    default void onFailed() {
        DefaultImpls.onFailed(this);
    }

    /** The default bodies, for implementations that call them explicitly. */
    final class DefaultImpls {
        /**
         * DefaultImpls holds only static methods and is never instantiated.
         */
        private DefaultImpls() {
        }

        public static <T> void onStart(LoadCallback<T> callback) {
        }

        public static <T> void onFailure(LoadCallback<T> callback) {
        }

        public static <T> void onFailed(LoadCallback<T> callback) {
        }
    }
}
