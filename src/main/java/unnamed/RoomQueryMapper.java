/*
 * Bundles a CursorMapper2, a list of table names and a TableInfo into a CursorFunction. apply
 * casts its argument to Cursor and passes it, with the captured values, to the static
 * CursorMapper2.mapCursor.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

public final class RoomQueryMapper implements CursorMapper2.CursorFunction {
    public final CursorMapper2 database;
    public final List tableNames;
    public final TableInfo queryInfo;

    public RoomQueryMapper(CursorMapper2 database, List tableNames, TableInfo queryInfo) {
        this.database = database;
        this.tableNames = tableNames;
        this.queryInfo = queryInfo;
    }

    public static CursorMapper2.CursorFunction create(CursorMapper2 database, List tableNames, TableInfo queryInfo) {
        return new RoomQueryMapper(database, tableNames, queryInfo);
    }

    @Override
    public Object apply(Object cursor) {
        // A non-Cursor argument fails here with a ClassCastException.
        return CursorMapper2.mapCursor(
                this.database, this.tableNames, this.queryInfo, (Cursor) cursor);
    }
}
