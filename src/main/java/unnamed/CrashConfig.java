/*
 * Mutable bag of four callbacks for crash reporting: crash info, string formatting, pretty JSON
 * and a String-to-BugsnagConfig function. Each getter returns its field, or throws Kotlin's
 * UninitializedPropertyAccessException naming the field if it was never set, so the builder lambda
 * passed to ConfigHolder.configure must set every callback that later code reads.
 */
package unnamed;

import com.zendador.max.snag.BugsnagConfig;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CrashConfig {
    public ResultProducer<? extends Map<String, ? extends Object>> crashInfo;
    public Function1<? super String, String> formatString;
    public Function1<Object, String> toPrettyJson;
    public Function1<? super String, BugsnagConfig> bugsnagConfig;

    /**
     * Setters do not check for null; passing null makes the matching getter throw again.
     */
    public final void setBugsnagConfig(Function1<? super String, BugsnagConfig> to) {
        this.bugsnagConfig = to;
    }

    public final void setCrashInfo(ResultProducer<? extends Map<String, ? extends Object>> to) {
        this.crashInfo = to;
    }

    public final void setFormatString(Function1<? super String, String> to) {
        this.formatString = to;
    }

    public final Function1<String, BugsnagConfig> getBugsnagConfig() {
        // throwUninitializedPropertyAccessException always throws, so the null return after it is
        // never reached.
        Function1 result = this.bugsnagConfig;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bugsnagConfig");
            return null;
        } else {
            return result;
        }
    }

    public final Function1<String, String> getFormatString() {
        Function1 result = this.formatString;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatString");
            return null;
        } else {
            return result;
        }
    }

    /**
     * The wildcard-typed field passes through a raw local, which widens it to Map<String, Object>
     * for callers.
     */
    public final ResultProducer<Map<String, Object>> getCrashInfo() {
        ResultProducer result = this.crashInfo;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashInfo");
            result = null;
        }

        return result;
    }

    public final Function1<Object, String> getToPrettyJson() {
        Function1<Object, String> result = this.toPrettyJson;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toPrettyJson");
            return null;
        } else {
            return result;
        }
    }

    public final void setToPrettyJson(Function1<Object, String> to) {
        this.toPrettyJson = to;
    }
}
