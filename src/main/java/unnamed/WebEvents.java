/*
 * Page lifecycle and timing callbacks keyed by EventKey, with default bodies so an implementer
 * overrides only the events it needs. Each default forwards itself and its arguments to a static
 * helper. EventKey gives every instance a random identifier that alone defines equality, so keys
 * can be matched across callbacks or used in hash maps.
 */
package unnamed;

import com.zendador.mobile.webview.impl.performance.Performance;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public interface WebEvents {
    default void onPageCreate(EventKey key) {
        PerformanceListenerDefaults.onPageCreate(this, key);
    }

    /**
     * The default ignores value; only a null key is rejected.
     */
    default void onPageTiming(EventKey key, long value) {
        PerformanceListenerDefaults.onPageTiming(this, key, value);
    }

    default void onPageResume(EventKey key) {
        PerformanceListenerDefaults.onPageResume(this, key);
    }

    default void onPageStart(EventKey key) {
        PerformanceListenerDefaults.onPageStart(this, key);
    }

    default void onPagePerformance(EventKey key, Performance performance) {
        PerformanceListenerDefaults.onPagePerformance(this, key, performance);
    }

    default void onPageEnd(EventKey key) {
    }

    /**
     * Defaults only reject null arguments and otherwise do nothing; onPageEnd does nothing.
     */
    final class PerformanceListenerDefaults {

        public static void onPageCreate(WebEvents $this, EventKey key) {
            Intrinsics.checkNotNullParameter(key, "key");
        }

        public static void onPageTiming(WebEvents $this, EventKey key, long value) {
            Intrinsics.checkNotNullParameter(key, "key");
        }

        public static void onPageResume(WebEvents $this, EventKey key) {
            Intrinsics.checkNotNullParameter(key, "key");
        }

        public static void onPageStart(WebEvents $this, EventKey key) {
            Intrinsics.checkNotNullParameter(key, "key");
        }

        public static void onPagePerformance(WebEvents $this, EventKey key, Performance performance) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(performance, "performance");
        }
    }

    final class EventKey {
        /**
         * Each new key draws a fresh random UUID, so two keys are equal only when one's id was
         * assigned from the other; the field is public and mutable, and changing it changes both
         * equality and hash.
         */
        public String id = StringUtils2.replace(UUID.randomUUID().toString(), "-", "", false, 4, null);

        public final String getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else {
                EventKey other = obj instanceof EventKey ? (EventKey)obj : null;
                // Null and objects of other types compare unequal, while distinct keys with the
                // same id compare equal.
                return other != null ? Intrinsics.areEqual(this.id, other.id) : false;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same field equals compares, so equal keys share a hash code.
            return this.id.hashCode();
        }
    }
}
