/*
 * Holds one Room database for the process, built during class initialization from the Application
 * stored in LogReporter's config.
 */
package unnamed;

import android.app.Application;

import androidx.room.Room;

import com.zendador.log.LogReporter;
import com.zendador.log.mobile.db.AppDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class AppDatabaseHolder {
    public static final AppDatabaseHolder INSTANCE = new AppDatabaseHolder();
    public static final AppDatabase database;

    public final AppDatabase getDatabase() {
        return database;
    }

    static {
        // If LogReporter has no config or application yet, checkNotNull throws here and class
        // initialization fails, so LogReporter must be configured before this class is first
        // touched.
        LogReporter.Config config = LogReporter.INSTANCE.getConfig();
        Intrinsics.checkNotNull(config);
        Application application = config.getApplication();
        Intrinsics.checkNotNull(application);
        database = Room.databaseBuilder(application, AppDatabase.class, "guangdb").build();
    }
}
