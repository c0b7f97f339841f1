/*
 * Bundles the collaborators of a component that keeps its data under "performance" names into one
 * object with final fields. These collaborators are the Application, a name-to-directory lookup, a
 * name-to-SharedPreferences lookup, a key reader, an enabled flag, a version-name supplier, a
 * reporter, a logger, a library loader, an executor supplier and a handler supplier. Builder
 * collects them, and build requires the application and the version-name supplier. Every other
 * unset slot except the executor supplier gets a default. The default file and preferences
 * providers are inner classes of Builder that read the Builder's application each time they run,
 * not when build ran.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PerformanceConfig {
    public final Application application;
    /**
     * Copied from the Builder without a default, so it is null when the builder's field was never
     * assigned.
     */
    public final Function0<ExecutorService> executorProvider;
    public final Reporter reporter;
    /**
     * Called with a library name; the default, NativeLibraryLoader, passes it to
     * System.loadLibrary.
     */
    public final Function1<String, Unit> libraryLoader;
    /**
     * Maps a name to SharedPreferences; the default checks the name for null but otherwise ignores
     * it, and every name gets the same private file named performance.
     */
    public final Function1<String, SharedPreferences> sharedPreferencesProvider;
    /**
     * Maps a name to a directory; the default creates and returns performance/<name> under the
     * app's external or internal files directory.
     */
    public final Function1<String, File> fileProvider;
    /**
     * Returns the keys stored in a SharedPreferences; the default is
     * PreferenceKeysReader.INSTANCE.
     */
    public final Function1<SharedPreferences, Set<String>> preferenceKeysReader;
    /**
     * Defaults to MainHandlerProvider.INSTANCE when the builder leaves it unset.
     */
    public final Function0<Handler> handlerProvider;
    /**
     * Mandatory in build; asked for the version name only when a caller invokes it.
     */
    public final Function0<String> versionNameInvoker;
    public final Logger logger;
    /**
     * Builder starts this at true, so a config is enabled unless setEnabled(false) is called.
     */
    public final boolean enabled;

    /**
     * Stores each argument as given. The casts only narrow wildcard function types to exact ones,
     * which with erased generics changes the static type and leaves the function objects
     * untouched.
     */
    public PerformanceConfig(Application application, Function1<? super String, ? extends File> fileProvider, Function1<? super String, ? extends SharedPreferences> sharedPreferencesProvider, Function1<? super SharedPreferences, ? extends Set<String>> preferenceKeysReader, boolean enabled, Function0<String> versionNameInvoker, Reporter reporter, Logger logger, Function1<? super String, Unit> libraryLoader, Function0<? extends ExecutorService> executorProvider, Function0<? extends Handler> handlerProvider) {
        this.application = application;
        this.fileProvider = (Function1<String, File>) fileProvider;
        this.sharedPreferencesProvider = (Function1<String, SharedPreferences>) sharedPreferencesProvider;
        this.preferenceKeysReader = (Function1<SharedPreferences, Set<String>>) (Function1) preferenceKeysReader;
        this.enabled = enabled;
        this.versionNameInvoker = versionNameInvoker;
        this.logger = logger;
        this.reporter = reporter;
        this.libraryLoader = (Function1<String, Unit>) libraryLoader;
        this.executorProvider = (Function0<ExecutorService>) executorProvider;
        this.handlerProvider = (Function0<Handler>) handlerProvider;
    }

    /**
     * Forwards every argument to the main constructor; build passes null as the marker, which
     * serves only to give this constructor a distinct signature.
     */
    public PerformanceConfig(Application application, Function1 fileProvider, Function1 sharedPreferencesProvider, Function1 preferenceKeysReader, boolean enabled, Function0 versionNameInvoker, Reporter reporter, Logger logger, Function1 libraryLoader, Function0 executorProvider, Function0 handlerProvider, DefaultConstructorMarker marker) {
        this(application, fileProvider, sharedPreferencesProvider, preferenceKeysReader, enabled, versionNameInvoker, reporter, logger, libraryLoader, executorProvider, handlerProvider);
    }

    public final Function1<String, SharedPreferences> getSharedPreferencesProvider() {
        return this.sharedPreferencesProvider;
    }

    public final Application getApplication() {
        return this.application;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Function0<ExecutorService> getExecutorProvider() {
        return this.executorProvider;
    }

    public final Function1<String, Unit> getLibraryLoader() {
        return this.libraryLoader;
    }

    public final Reporter getReporter() {
        return this.reporter;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final Function0<Handler> getHandlerProvider() {
        return this.handlerProvider;
    }

    public final Function1<String, File> getFileProvider() {
        return this.fileProvider;
    }

    public final Function1<SharedPreferences, Set<String>> getPreferenceKeysReader() {
        return this.preferenceKeysReader;
    }

    public final Function0<String> getVersionNameInvoker() {
        return this.versionNameInvoker;
    }

    public static final class Builder {
        public Function1<? super String, Unit> libraryLoader;
        public Function0<String> versionNameInvoker;
        public Function0<? extends Handler> handlerProvider;
        public Logger logger;
        public Reporter reporter;
        public boolean enabled = true;
        public Function0<? extends ExecutorService> executorProvider;
        public Application application;
        public Function1<? super String, ? extends File> fileProvider;
        public Function1<? super String, ? extends SharedPreferences> sharedPreferencesProvider;
        public Function1<? super SharedPreferences, ? extends Set<String>> preferenceKeysReader;

        /**
         * Returns builder.application, or throws UninitializedPropertyAccessException naming
         * mApplication when it is null; the default providers call it each time they run.
         */
        public static final Application requireApplication(Builder builder) {
            Application application = builder.application;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mApplication");
            }
            return application;
        }

        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Rejects a null supplier with an exception before storing it.
         */
        public final Builder setVersionNameInvoker(Function0<String> versionNameInvoker) {
            Intrinsics.checkNotNullParameter(versionNameInvoker, "versionNameInvoker");
            this.versionNameInvoker = versionNameInvoker;
            return this;
        }

        public final Builder setApplication(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            this.application = application;
            return this;
        }

        public final PerformanceConfig build() {
            // The application and the version-name supplier are mandatory: each missing one throws
            // UninitializedPropertyAccessException naming its field before any default is created.
            Application application = this.application;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mApplication");
            }
            boolean enabled = this.enabled;
            Function0<String> versionNameInvoker = this.versionNameInvoker;
            if (versionNameInvoker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVersionNameInvoker");
            }
            // Each optional collaborator falls back to a default only when null; for example, an
            // unset logger becomes a new LogcatLogger, and an unset library loader becomes
            // NativeLibraryLoader.INSTANCE.
            Function1 fileProvider = this.fileProvider;
            if (fileProvider == null) {
                // The file and preferences defaults are new inner instances bound to this Builder,
                // so every build call creates fresh ones that share the Builder's application
                // field.
                fileProvider = new DefaultFileProvider();
            }
            Function1 sharedPreferencesProvider = this.sharedPreferencesProvider;
            if (sharedPreferencesProvider == null) {
                sharedPreferencesProvider = new DefaultPreferencesProvider();
            }
            Function1 preferenceKeysReader = this.preferenceKeysReader;
            if (preferenceKeysReader == null) {
                preferenceKeysReader = PreferenceKeysReader.INSTANCE;
            }
            Reporter reporter = this.reporter;
            if (reporter == null) {
                reporter = new DefaultReporter();
            }
            Logger logger = this.logger;
            if (logger == null) {
                logger = new LogcatLogger();
            }
            Function1 libraryLoader = this.libraryLoader;
            if (libraryLoader == null) {
                libraryLoader = NativeLibraryLoader.INSTANCE;
            }
            Function0 handlerProvider = this.handlerProvider;
            if (handlerProvider == null) {
                handlerProvider = MainHandlerProvider.INSTANCE;
            }
            // executorProvider is passed through as is and may be null.
            return new PerformanceConfig(application, fileProvider, sharedPreferencesProvider, preferenceKeysReader, enabled, versionNameInvoker, reporter, logger, libraryLoader, this.executorProvider, handlerProvider, null);
        }

        /**
         * Default directory provider: each name gets its own subdirectory under performance,
         * created on demand.
         */
        public final class DefaultFileProvider extends Lambda<File> implements Function1<String, File> {
            @Override
            public File invoke(String it) {
                File file;
                Intrinsics.checkNotNullParameter(it, "it");
                // A throw or a null result from external storage both fall back to the internal
                // files directory.
                try {
                    file = Builder.requireApplication(Builder.this).getExternalFilesDir("");
                } catch (Throwable error) {
                    file = null;
                }
                if (file == null) {
                    file = Builder.requireApplication(Builder.this).getFilesDir();
                }
                // For example, the name "trace" gives <files dir>/performance/trace. The result of
                // mkdirs is not checked, so the File is returned whether it was just created,
                // already existed or could not be made.
                File dir = new File(file, "performance/" + it);
                dir.mkdirs();
                return dir;
            }

            public DefaultFileProvider() {
                super(1);
            }
        }


        /**
         * Default preferences provider: every name resolves to the same private preferences file
         * named performance.
         */
        public final class DefaultPreferencesProvider extends Lambda<SharedPreferences> implements Function1<String, SharedPreferences> {
            @Override
            public SharedPreferences invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return Builder.requireApplication(Builder.this).getSharedPreferences("performance", Context.MODE_PRIVATE);
            }

            public DefaultPreferencesProvider() {
                super(1);
            }
        }

    }
}
