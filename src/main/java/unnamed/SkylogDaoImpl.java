/*
 * Maps MobileSkylogBean objects to and from the skylog table through Room. The constructor builds
 * an insert adapter and a delete-by-id adapter over the shared database; insert and delete each
 * run one adapter call inside a transaction, while loadAll reads every row through one cursor.
 * Each method first checks that it is not inside a suspending Room transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zendador.log.mobile.db.MobileSkylogBean;
import com.zendador.log.mobile.db.MobileSkylogDao;

import java.util.ArrayList;
import java.util.List;

public final class SkylogDaoImpl implements MobileSkylogDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<MobileSkylogBean> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<MobileSkylogBean> deletionAdapter;

    public SkylogDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<MobileSkylogBean>(database) {
            @Override
            public String createQuery() {
                // Placeholders are 1-based in column order, time 1 through detail 7; nullif turns
                // a bound id of 0 into NULL so the database picks the key, and OR ABORT makes a
                // constraint clash fail the statement with an exception.
                return "INSERT OR ABORT INTO `skylog` (`time`,`id`,`biz`,`type`,`level`,`sign`,`detail`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MobileSkylogBean value) {
                // bindString does not accept null, so each nullable string column binds NULL
                // explicitly, while id and type are bound as numbers without a null check.
                if (value.getTime() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTime());
                }
                statement.bindLong(2, value.getId());
                if (value.getBiz() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBiz());
                }
                statement.bindLong(4, value.getType());
                if (value.getLevel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLevel());
                }
                if (value.getSign() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSign());
                }
                if (value.getDetail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDetail());
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<MobileSkylogBean>(database) {
            @Override
            public String createQuery() {
                // Rows are matched by id alone; a bean whose id has no row deletes nothing and
                // raises no error.
                return "DELETE FROM `skylog` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MobileSkylogBean value) {
                statement.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public long insert(MobileSkylogBean row) {
        // Fails fast when called within a suspending Room transaction, which this blocking method
        // is not meant to run in.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(row);
            // Marking success before endTransaction commits; if the insert throws, this is skipped
            // and endTransaction rolls back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(List<MobileSkylogBean> row) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the DELETE once per bean inside the one transaction, so a failure part-way
            // rolls back the earlier deletions, and an empty list changes nothing.
            deletionAdapter.handleMultiple(row);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<MobileSkylogBean> loadAll() {
        final String _sql = "SELECT * FROM skylog";
        // Zero bound arguments; the statement comes from Room's shared pool and must be released
        // once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Indices are resolved by column name once, before the loop, and a missing column
            // throws instead of reading the wrong data.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBiz = CursorUtil.getColumnIndexOrThrow(_cursor, "biz");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
            final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
            final List<MobileSkylogBean> _result = new ArrayList<MobileSkylogBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpBiz;
                _tmpBiz = _cursor.getString(_cursorIndexOfBiz);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpLevel;
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                final String _tmpSign;
                _tmpSign = _cursor.getString(_cursorIndexOfSign);
                final String _tmpDetail;
                _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
                // time is not a constructor argument, so it is read and set after the bean is
                // built.
                final MobileSkylogBean _item = new MobileSkylogBean(_tmpId,_tmpBiz,_tmpType,_tmpLevel,_tmpSign,_tmpDetail);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes before the statement goes back to the pool, and both happen even
            // if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
