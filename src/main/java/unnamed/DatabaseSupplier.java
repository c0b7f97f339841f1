/*
 * Factory that holds one SQLiteDatabase and returns the result of CursorMapper2.map on it each
 * time get is called. create is a static shortcut for the constructor.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSupplier implements CursorMapper2.Factory {
    public final SQLiteDatabase database;

    public DatabaseSupplier(SQLiteDatabase database) {
        this.database = database;
    }

    public static CursorMapper2.Factory create(SQLiteDatabase database) {
        return new DatabaseSupplier(database);
    }

    @Override
    public Object get() {
        return CursorMapper2.map(database);
    }
}
