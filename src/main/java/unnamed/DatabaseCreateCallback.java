/*
 * Singleton database-creation callback that builds the schema by passing the new database to
 * SchemaHelper.createTables.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCreateCallback implements SchemaHelper.Callback {

    public static final DatabaseCreateCallback INSTANCE = new DatabaseCreateCallback();


    public static SchemaHelper.Callback getInstance() {

        return INSTANCE;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        SchemaHelper.createTables(db);

    }

}
