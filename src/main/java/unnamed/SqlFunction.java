/*
 * Wraps one SQL string as a CursorFunction; apply casts its argument to SQLiteDatabase, throwing
 * ClassCastException otherwise, and runs the SQL through CursorConverter.execute.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqlFunction implements CursorConverter.CursorFunction {

	public final String sql;

	public SqlFunction(String sql) {
		this.sql = sql;
	}

	public static CursorConverter.CursorFunction of(String sql) {
		return new SqlFunction(sql);
	}

	@Override
	public Object apply(Object databaseInstance) {
		return CursorConverter.execute(sql, (SQLiteDatabase) databaseInstance);
	}

}
