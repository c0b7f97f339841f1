/*
 * Provides a shared singleton DatabaseHelper callback whose configure hook passes each database to
 * DatabaseHelper.configure; getInstance returns that same INSTANCE.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DbMigrationCallback implements DatabaseHelper.Callback {
    public static final DbMigrationCallback INSTANCE = new DbMigrationCallback();

    public static DatabaseHelper.Callback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDatabaseConfigure(SQLiteDatabase database) {
        DatabaseHelper.configure(database);
    }
}
