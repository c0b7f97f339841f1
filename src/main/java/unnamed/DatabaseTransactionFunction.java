/*
 * Wraps a row id and an entity as a cursor function: apply casts its argument to an SQLiteDatabase
 * and passes all three to CursorMapper2.applyToDatabase, returning that call's result unchanged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTransactionFunction implements CursorMapper2.CursorFunction {

    public final long rowId;
    public final DatabaseEntity entity;

    public DatabaseTransactionFunction(long rowId, DatabaseEntity entity) {
        this.rowId = rowId;
        this.entity = entity;
    }

    public static CursorMapper2.CursorFunction create(long rowId, DatabaseEntity entity) {
        return new DatabaseTransactionFunction(rowId, entity);
    }

    @Override
    public Object apply(Object database) {
        return CursorMapper2.applyToDatabase(this.rowId, this.entity, (SQLiteDatabase) database);
    }
}
