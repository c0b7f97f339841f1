/*
 * Carries an optional Locale from a Builder into an immutable-by-convention LocaleConfig. The
 * Context passed to createBuilder is ignored. build copies the builder's locale into the new
 * config, which stays null if setLocale was never called.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import java.util.Locale;

public class LocaleConfig {
    public Locale locale;

    public static Builder createBuilder(Context context) {
        return new Builder(context, null);
    }

    public Locale getLocale() {
        return this.locale;
    }

    public static final class Builder {
        public Locale locale;

        public Builder(Context ignored, DefaultConstructorMarker localeConfigMarker) {
            this(ignored);
        }

        public Builder(Context unused) {
        }

        /**
         * The LocaleConfig constructor reads the builder's field through this static accessor.
         */
        public static Locale localeOf(Builder builder) {
            return builder.locale;
        }

        public LocaleConfig build() {
            return new LocaleConfig(this, null);
        }

        /**
         * Returns the same builder so calls can be chained before build.
         */
        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }
    }

    public LocaleConfig(Builder builder, DefaultConstructorMarker localeConfigMarker) {
        this(builder);
    }

    public LocaleConfig(Builder builder) {
        this.locale = Builder.localeOf(builder);
    }
}
