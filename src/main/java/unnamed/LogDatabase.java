/*
 * Stores LogBean records in the SQLite table t_zanLog through one writable database opened in the
 * constructor from ZanLogDbHelper. insertLog writes the biz, detail, sign and type columns.
 * queryLogs reads rows back newest first by _id, and countLogs and deleteLatestLogs let callers
 * measure and trim the table. Every method shares the same database handle.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.youzan.zanlog.LogBean;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogDatabase {
    public ZanLogDbHelper helper;
    public SQLiteDatabase database;
    /**
     * Number of rows removed by each deleteLatestLogs call.
     */
    private static final int LIMIT = 5;
    private static final String table = "t_zanLog";

    static {
        new Companion(null);
    }

    public LogDatabase(Context context) {
        this.helper = new ZanLogDbHelper(context);
        // Opening the writable database here means construction does disk work and fails early if
        // the database cannot be opened.
        this.database = helper.getWritableDatabase();
    }

    /**
     * Removes the LIMIT rows with the highest _id, which are the newest ones. For example, with
     * ids 1 to 12 present, rows 8 to 12 are deleted. With fewer than five rows, all of them go.
     */
    public final void deleteLatestLogs() {
        database.execSQL(
                "DELETE FROM "
                        + table
                        + " WHERE _id IN ("
                        + "SELECT _id FROM "
                        + table
                        + " ORDER BY _id DESC "
                        + "LIMIT "
                        + LIMIT
                        + ")");
    }

    public final int countLogs() {
        // COUNT(1) always returns exactly one row, so moveToFirst succeeds even on an empty table.
        // The long result is then narrowed to int.
        Cursor cursor = this.database.rawQuery("SELECT COUNT(1) FROM " + table, null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return (int) count;
    }

    public final void insertLog(LogBean log) {
        ContentValues values = new ContentValues();
        values.put("biz", log.getBiz());
        // The log's message is stored in the "detail" column, which queryLogs reads back as the
        // message.
        values.put("detail", log.getMessage());
        values.put("sign", log.getSign());
        values.put("type", log.getType());
        database.insert(table, (String) null, values);
    }

    public final List<LogBean> queryLogs(int limit) {
        Cursor cursor;
        // A limit of 0 means no limit. Any other value is appended as-is, so 3 returns the three
        // newest rows. A negative value also returns all rows, since SQLite treats a negative
        // LIMIT as none.
        if (limit == 0) {
            String qryAll = "SELECT * FROM " + table + " ORDER BY _ID DESC";
            cursor = database.rawQuery(qryAll, null);
        } else {
            String qryLimit = "SELECT * FROM "
                    + table
                    + " ORDER BY _ID DESC LIMIT "
                    + limit;
            cursor = database.rawQuery(qryLimit, null);
        }

        List<LogBean> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            int indexBiz = cursor.getColumnIndex("biz");
            String biz = cursor.getString(indexBiz);
            int indexType = cursor.getColumnIndex("type");
            int type = cursor.getInt(indexType);
            int indexMessage = cursor.getColumnIndex("detail");
            String msg = cursor.getString(indexMessage);
            int indexSign = cursor.getColumnIndex("sign");
            String sign = cursor.getString(indexSign);
            // The constructor takes the values in the order biz, type, sign, message, which
            // differs from the order they are read.
            LogBean log = new LogBean(biz, type, sign, msg);
            result.add(log);
        }
        cursor.close();
        return result;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
