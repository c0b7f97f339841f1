/*
 * Captures a row id so that apply, given a SQLiteDatabase, delegates to
 * CursorMapper2.applyWithRowId. An argument of any other type fails the cast with
 * ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseFunction2 implements CursorMapper2.CursorFunction {
    public final long rowId;

    public DatabaseFunction2(long j) {
        this.rowId = j;
    }

    public static CursorMapper2.CursorFunction of(long j) {
        return new DatabaseFunction2(j);
    }

    @Override
    public Object apply(Object obj) {
        return CursorMapper2.applyWithRowId(this.rowId, (SQLiteDatabase) obj);
    }
}
