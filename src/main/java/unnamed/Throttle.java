/*
 * Rate-limits repeated texts: when enabled, isAllowed compares each text with the last one seen
 * and with the time of the previous call.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Throttle {

    static {
        new Companion(null);
    }

    public long intervalMillis = 2000L;


    /**
     * False by default, and while it is false every text is allowed and no state changes.
     */
    public boolean enabled;

    public long lastTime;

    public String lastText = "";

    // A new text always passes; a repeated text passes only once the interval has elapsed.
    public final boolean isAllowed(String text) {
        if(!enabled) {
            return true;
        } else {
            long now = System.currentTimeMillis();
            long previous = lastTime;
            // The time is updated on every call, including refused ones, so repeats that arrive
            // faster than the interval stay blocked. With 2000 ms, calls of one new text at 0,
            // 1500 and 3000 pass, fail and fail, and a call at 5100 passes.
            lastTime = now;
            if(!Intrinsics.areEqual(text, lastText)) {
                // A null text is stored as an empty string, yet null never equals that stored
                // value, so every null text passes.
                if(text == null) {
                    text = "";
                }

                lastText = text;
                return true;
            } else {
                return now - previous > intervalMillis;
            }
        }
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
