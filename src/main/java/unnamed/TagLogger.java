/*
 * Checks whether a log level is enabled for a fixed tag and builds messages with an optional
 * prefix. Each level method first asks Log.isLoggable using the stored tag. Only the error
 * overload that takes a throwable writes through Log.e, and it uses the tag argument it is given.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Simple wrapper around {@link android.util.Log} that allows a common prefix to precede a log
 * message.
 */
public final class TagLogger {
    public final String tag;

    @Nullable
    public final String prefix;

    public TagLogger(@RecentlyNonNull String tag, @Nullable String prefix) {
        Preconditions.checkNotNull(tag, "log tag cannot be null");
        // 23 characters is the Android log tag limit that Log.isLoggable checks.
        Preconditions.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        // An empty prefix is stored as null, so withPrefix returns messages unchanged.
        if (prefix != null && prefix.length() > 0) {
            this.prefix = prefix;
        } else {
            this.prefix = null;
        }
    }

    @RecentlyNonNull
    public final boolean isLoggable(@RecentlyNonNull int level) {
        return Log.isLoggable(this.tag, level);
    }

    public final void debug(@RecentlyNonNull String tag, @RecentlyNonNull String msg) {
        // Levels 3, 6, 5 and 2 are the Log.DEBUG, ERROR, WARN and VERBOSE constants.
        if (this.isLoggable(3)) {
            this.withPrefix(msg);
        }

    }

    public final void error(@RecentlyNonNull String tag, @RecentlyNonNull String msg) {
        if (this.isLoggable(6)) {
            this.withPrefix(msg);
        }

    }

    public final void error(@RecentlyNonNull String tag, @RecentlyNonNull String msg, @RecentlyNonNull Throwable throwable) {
        if (this.isLoggable(6)) {
            Log.e(tag, this.withPrefix(msg), throwable);
        }

    }

    public final void warn(@RecentlyNonNull String tag, @RecentlyNonNull String msg) {
        if (this.isLoggable(5)) {
            this.withPrefix(msg);
        }

    }

    public final void verbose(@RecentlyNonNull String tag, @RecentlyNonNull String msg) {
        if (this.isLoggable(2)) {
            this.withPrefix(msg);
        }

    }

    public final String withPrefix(String msg) {
        // With prefix "net: " and message "down", this returns "net: down".
        return this.prefix == null ? msg : this.prefix.concat(msg);
    }

}
