/*
 * SQLite helper for the ZanLogDB.db database at schema version 1, which creates the t_zanLog table
 * when Android first creates the file.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZanLogDbHelper extends SQLiteOpenHelper {
    static {
        new Companion(null);
    }

    public ZanLogDbHelper(Context context) {
        super(context, "ZanLogDB.db", null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase database) {
        // A null database raises NullPointerException through Intrinsics before any SQL runs.
        if (database == null) {
            Intrinsics.throwNpe();
        }
        // IF NOT EXISTS makes the statement a no-op when the table already exists; _id
        // autoincrements.
        database.execSQL("CREATE TABLE IF NOT EXISTS t_zanLog (_id integer primary key autoincrement, biz varchar(64), type integer, sign varchar(64), detail varchar(2000))");
    }
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
