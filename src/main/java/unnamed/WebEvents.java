package unnamed;

import com.zendador.mobile.webview.impl.performance.Performance;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public interface WebEvents {
    void onStart(EventKey key);

    void onProgress(EventKey key, long value);

    void onResume(EventKey key);

    void onPause(EventKey key);

    void onPerformance(EventKey key, Performance performance);

    void onFinish(EventKey key);

    /**
     * Defaults only reject null arguments and otherwise do nothing. onFinish has no default.
     */
    final class PerformanceListenerDefaults {

        public static void onStart(WebEvents $this, EventKey key) {
            Intrinsics.checkNotNullParameter(key, "key");
        }

        public static void onProgress(WebEvents $this, EventKey key, long value) {
            Intrinsics.checkNotNullParameter(key, "key");
        }

        public static void onResume(WebEvents $this, EventKey key) {
            Intrinsics.checkNotNullParameter(key, "key");
        }

        public static void onPause(WebEvents $this, EventKey key) {
            Intrinsics.checkNotNullParameter(key, "key");
        }

        public static void onPerformance(WebEvents $this, EventKey key, Performance performance) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(performance, "performance");
        }
    }

    final class EventKey {
        /**
         * A random UUID with dashes removed, so its 36 characters become 32.
         */
        public String id = StringUtils2.replace(UUID.randomUUID().toString(), "-", "", false, 4, null);

        public final String getId() {
            return this.id;
        }

        /**
         * Keys are equal exactly when their ids match, in line with hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else {
                EventKey other = obj instanceof EventKey ? (EventKey)obj : null;
                return other != null ? Intrinsics.areEqual(this.id, other.id) : false;
            }
        }

        @Override
        public int hashCode() {
            return this.id.hashCode();
        }
    }
}
