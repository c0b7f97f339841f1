/*
 * Stores and reads QuickReply rows through a Room database. An insertion adapter and a deletion
 * adapter bind entity fields to fixed SQL, two shared statements run one-argument updates and
 * deletes, and each read maps the same twenty-one columns onto new QuickReply objects. Write
 * methods run on the caller's thread, each inside its own transaction that commits only if the
 * statement finishes without throwing. Read methods return RxJava Maybe, Single or Flowable
 * sources or paging DataSource factories, which touch the database only when subscribed or paged.
 * Every read skips rows whose isDeleted column marks them deleted.
 */
package com.youzan.mobile.zanim.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.youzan.mobile.zanim.model.QuickReply;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Implements QuickReplyDAO over one RoomDatabase and keeps four statement holders that the
 * constructor builds once and the methods reuse. The adapter fields are declared with raw types,
 * so calls through them are unchecked, and the annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public class QuickReplyDAO_Impl implements QuickReplyDAO {
    /**
     * Every method uses this database: it runs the queries and owns the transaction that each
     * beginTransaction/endTransaction pair opens and closes. A call made while the same thread
     * already holds a transaction nests inside it and commits only with the outer one.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement for one QuickReply. Both insertQuickReply
     * overloads write only through it, so the column list and bind positions set up in the
     * constructor are the one place where the stored row layout is written.
     */
    private final EntityInsertionAdapter __insertionAdapterOfQuickReply;

    /**
     * Runs the delete-by-id statement once for each entity handed to deleteQuickReply and reports
     * how many rows each run removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfQuickReply;

    /**
     * Reusable count-increment statement. acquire hands out the compiled statement, and a release
     * must follow every acquire so that later calls can take it again instead of compiling a fresh
     * one.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateQuickReplyById;

    /**
     * Reusable delete-by-group statement with the same acquire/release contract as the increment
     * statement; only deleteQuickReplyByGroupId uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteQuickReplyByGroupId;

    /**
     * Only wires the four holders to the database. The SQL text that each createQuery returns is
     * compiled when a holder first hands out a statement, so an error in that text shows up at the
     * first write that uses it, not here.
     */
    public QuickReplyDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQuickReply = new EntityInsertionAdapter<QuickReply>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind positions used below. nullif(?, 0) turns an
                // id of 0 into NULL, so an entity that was never saved gets a key picked by SQLite
                // when id is the integer primary key. A nonzero id that already exists makes OR
                // REPLACE drop the old row and write this one in its place: inserting id 7 twice
                // leaves one row 7 holding the second values.
                return "INSERT OR REPLACE INTO `QuickReply`(`id`,`adminId`,`kdtId`,`message`,`keyword`,`updatedAt`,`groupId`,`weight`,`count`,`index`,`groupName`,`isDeleted`,`version`,`text1`,`int1`,`text2`,`int2`,`text3`,`int3`,`text4`,`int4`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one entity at positions 1 to 21 in the order of the column list above. Adding
            // or moving a column means renumbering every later bind; for example, groupName is the
            // eleventh column and so binds at 11.
            @Override
            public void bind(SupportSQLiteStatement stmt, QuickReply value) {
                // The id is a primitive long and is bound unchanged, including 0. The nullif in
                // the SQL, not this code, decides that 0 means "no key yet".
                stmt.bindLong(1, value.getId());
                // Each nullable string gets an explicit NULL because the framework statement's
                // bindString throws on a null value. The same pattern repeats for kdtId, message,
                // keyword, groupName and the four textN fields.
                if (value.getAdminId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAdminId());
                }
                if (value.getKdtId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getKdtId());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage());
                }
                if (value.getKeyword() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getKeyword());
                }
                // From here on, numbers come from primitive getters, so updatedAt, groupId,
                // weight, count and index never bind NULL; a field the caller never set is stored
                // as 0.
                stmt.bindLong(6, value.getUpdatedAt());
                stmt.bindLong(7, value.getGroupId());
                stmt.bindLong(8, value.getWeight());
                stmt.bindLong(9, value.getCount());
                stmt.bindLong(10, value.getIndex());
                if (value.getGroupName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGroupName());
                }
                // The deleted flag is stored as a number. The reads keep only rows whose stored
                // value is 0, or for the version queries any value except 1, so whatever
                // getDeleted returns here decides whether the row is visible.
                stmt.bindLong(12, value.getDeleted());
                // version is what queryPersonalMaxVersion and queryTeamMaxVersion sort on, in
                // descending order.
                stmt.bindLong(13, value.getVersion());
                // The four spare slots alternate text and number: text1 to text4 bind at 14, 16,
                // 18 and 20, and int1 to int4 bind at 15, 17, 19 and 21.
                if (value.getText1() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getText1());
                }
                stmt.bindLong(15, value.getInt1());
                if (value.getText2() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getText2());
                }
                stmt.bindLong(17, value.getInt2());
                if (value.getText3() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getText3());
                }
                stmt.bindLong(19, value.getInt3());
                if (value.getText4() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getText4());
                }
                // Position 21 matches the twenty-first placeholder in VALUES. A placeholder left
                // without a bind would be written as NULL by SQLite.
                stmt.bindLong(21, value.getInt4());
            }
        };
        // Delete adapter keyed only on id. handleMultiple in deleteQuickReply runs it once per
        // element and sums the changed-row counts.
        this.__deletionAdapterOfQuickReply = new EntityDeletionOrUpdateAdapter<QuickReply>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so soft-delete state does not matter: a row with isDeleted
                // set is removed like any other row.
                return "DELETE FROM `QuickReply` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, QuickReply value) {
                // Only getId is read and every other field of the passed entity is ignored, so an
                // object carrying just the right id removes the whole stored row.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfUpdateQuickReplyById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The increment happens inside SQLite, so the caller never reads count first and
                // two calls for the same id both take effect: a row at 4 reaches 6. Queries
                // ordered by count DESC then move that row up.
                final String _query = "UPDATE QuickReply SET count = count + 1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteQuickReplyByGroupId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no condition besides groupId, so it removes deleted and undeleted rows of
                // the group alike.
                final String _query = "DELETE FROM QuickReply WHERE groupId = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one row and returns the row id SQLite reports for it, e.g. the newly
     * assigned key when the entity's id was 0. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction in the finally block rolls the write back before the exception
     * reaches the caller.
     */
    @Override
    public long insertQuickReply(final QuickReply quickReply) {
        // The transaction is opened before the try block, so endTransaction in finally always
        // pairs with a transaction that really started.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfQuickReply.insertAndReturnId(quickReply);
            // Success is marked only after the insert has returned; endTransaction then commits.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list in one transaction: if the third of five inserts throws, the first two
     * are rolled back as well. The returned ids are in input order, one per element, and an empty
     * list returns an empty list without touching any row.
     */
    @Override
    public List<Long> insertQuickReply(final List<QuickReply> quickReply) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfQuickReply.insertAndReturnIdsList(quickReply);
            // Reached only once every element has been written, so the commit covers all of them
            // together.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes rows by the ids of the given entities and returns how many went away. An entity
     * whose id has no row adds 0, so deleting ids 5 and 99 when only 5 exists returns 1. All
     * deletes share one transaction, so a failure part way leaves every row in place.
     */
    @Override
    public int deleteQuickReply(final List<QuickReply> quickReply) {
        // Starts at 0, so an empty list returns 0 without any statement running.
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element and returns the sum of the per-row
            // counts, which becomes the method's result.
            _total +=__deletionAdapterOfQuickReply.handleMultiple(quickReply);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Increments count for one id and returns the number of changed rows: 1 when the id exists, 0
     * when it does not. Deleted rows are counted too, since the statement does not check
     * isDeleted.
     */
    @Override
    public int updateQuickReplyById(final long id) {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // statement goes back to its holder on both success and failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuickReplyById.acquire();
        __db.beginTransaction();
        try {
            // Index 1 is the only placeholder, the id in WHERE id = ?.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // executeUpdateDelete returns the number of rows the UPDATE touched, and that number
            // is the method's result.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction. Without it the holder would stay locked and
            // compile a new statement for every later call.
            __preparedStmtOfUpdateQuickReplyById.release(_stmt);
        }
    }

    /**
     * Deletes every row carrying the given groupId and returns how many were removed; the result
     * is 0 when the group has no rows.
     */
    @Override
    public int deleteQuickReplyByGroupId(final long groupId) {
        // The holder may hand back the same compiled statement that an earlier call bound, so
        // binding groupId after each acquire is what keeps a previous group's value from being
        // reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuickReplyByGroupId.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, groupId);
            // The count comes from SQLite's changes for this DELETE, including rows that were
            // already soft-deleted.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteQuickReplyByGroupId.release(_stmt);
        }
    }

    /**
     * Deletes the rows whose id is in the list and returns how many were removed. The SQL is built
     * on each call because the number of placeholders follows the list size.
     */
    @Override
    public int deleteQuickReplyById(final List<Long> id) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM QuickReply WHERE id IN (");
        final int _inputSize = id.size();
        // Appends one placeholder per element, separated by commas: three ids give IN (?,?,?). An
        // empty list gives IN (), which SQLite accepts and which matches no row, so the result is
        // 0.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call rather than taken from a shared holder, because the SQL text
        // differs with the list length. It is compiled and bound before the transaction starts.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Binding follows list order starting at 1, so the ids [8, 3] bind 8 at position 1 and 3
        // at position 2.
        int _argIndex = 1;
        for (Long _item : id) {
            // A null element binds NULL. id IN (NULL) is never true, so that element removes
            // nothing while the other elements still apply.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Only the execution runs inside the transaction, and the result is the number of rows
        // SQLite deleted.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Finds undeleted replies whose message or keyword matches one LIKE pattern, highest count
     * first. The pattern is bound exactly as given, so wildcards must come from the caller:
     * %thanks% matches text containing "thanks" anywhere, while "thanks" alone matches only an
     * equal value, ignoring ASCII case. A null keyword makes both LIKE tests NULL, so no row
     * matches.
     */
    @Override
    public Maybe<List<QuickReply>> queryXItems(final String keyword) {
        final String _sql = "SELECT * FROM QuickReply WHERE (message LIKE ? OR keyword LIKE ?) AND isDeleted = 0 ORDER BY count DESC";
        // Takes a query object from RoomSQLiteQuery's shared pool, sized for two arguments. The
        // arguments are bound now, when the Maybe is built, and not when it is subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        // The second placeholder gets the same value, so one pattern is tested against both
        // columns.
        _argIndex = 2;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        // call returns a non-null list on every path that does not throw, so this Maybe ends in
        // success and never completes empty. When nothing matches, it emits an empty list.
        return Maybe.fromCallable(new Callable<List<QuickReply>>() {
            @Override
            public void finalize() {
                // Puts the pooled query back only when the garbage collector reclaims this
                // callable, because each subscription runs call again against the same bound
                // query.
                _statement.release();
            }

            @Override
            public List<QuickReply> call() throws Exception {
                // The read runs inside a transaction opened before the try block, so
                // endTransaction in the outer finally always has a transaction to end.
                __db.beginTransaction();
                try {
                    // Runs the bound query. The cursor is closed in the inner finally, before the
                    // transaction ends.
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        // Column positions are looked up once by name before the loop.
                        // getColumnIndexOrThrow throws if a column is missing, and that error
                        // fails the Maybe.
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
                        // Sized to the cursor's row count, so adding rows never grows the list.
                        final List<QuickReply> _result = new ArrayList<QuickReply>(_cursor.getCount());
                        // Each row becomes a new QuickReply. With no rows the loop does not run
                        // and the empty list is returned.
                        while(_cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            // On Android's cursor, getLong and getInt read a NULL cell as 0 while
                            // getString returns null, so the numeric fields of a mapped reply are
                            // never null.
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = _cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            // isDeleted is copied back like any other field; under this query's
                            // filter it is always 0 here.
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = _cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = _cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = _cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            // Rows keep the cursor order, so the list comes out sorted by count,
                            // highest first.
                            _result.add(_item);
                        }
                        // Success is marked only after every row has been mapped. An exception
                        // during mapping skips this, and the transaction ends without a commit.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Uses the same match and order as queryXItems, plus a LIMIT bound at the third placeholder. A
     * limit of 5 returns at most the five most used matches, a limit of 0 returns an empty list,
     * and SQLite reads a negative LIMIT as no limit.
     */
    @Override
    public Maybe<List<QuickReply>> queryXItemsByFrequency(final int limit, final String keyword) {
        final String _sql = "SELECT * FROM QuickReply WHERE (message LIKE ? OR keyword LIKE ?) AND isDeleted = 0 ORDER BY count DESC LIMIT ?";
        // The pooled object is sized for three arguments: the pattern twice, then the limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        _argIndex = 3;
        // The int parameter is bound as a long; its value is fixed when the Maybe is built.
        _statement.bindLong(_argIndex, limit);
        return Maybe.fromCallable(new Callable<List<QuickReply>>() {
            @Override
            public void finalize() {
                // As in the other query callables, the release waits for garbage collection, so
                // the bound pattern and limit survive repeated subscriptions.
                _statement.release();
            }

            @Override
            public List<QuickReply> call() throws Exception {
                // Unlike queryXItems, this callable opens no transaction: the cursor is queried,
                // mapped and closed directly.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
                    final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                    final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                    final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                    final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
                    final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
                    final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                    final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                    final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
                    final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
                    final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
                    final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
                    final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
                    final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
                    final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
                    final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
                    // The cursor never holds more than limit rows, so neither does the list.
                    final List<QuickReply> _result = new ArrayList<QuickReply>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuickReply _item;
                        _item = new QuickReply();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpAdminId;
                        _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
                        _item.setAdminId(_tmpAdminId);
                        final String _tmpKdtId;
                        _tmpKdtId = _cursor.getString(_cursorIndexOfKdtId);
                        _item.setKdtId(_tmpKdtId);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        _item.setMessage(_tmpMessage);
                        final String _tmpKeyword;
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        _item.setKeyword(_tmpKeyword);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        final long _tmpGroupId;
                        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        _item.setGroupId(_tmpGroupId);
                        final int _tmpWeight;
                        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                        _item.setWeight(_tmpWeight);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.setCount(_tmpCount);
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item.setIndex(_tmpIndex);
                        final String _tmpGroupName;
                        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                        _item.setGroupName(_tmpGroupName);
                        final int _tmpDeleted;
                        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                        _item.setDeleted(_tmpDeleted);
                        final long _tmpVersion;
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final String _tmpText1;
                        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                        _item.setText1(_tmpText1);
                        final int _tmpInt1;
                        _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                        _item.setInt1(_tmpInt1);
                        final String _tmpText2;
                        _tmpText2 = _cursor.getString(_cursorIndexOfText2);
                        _item.setText2(_tmpText2);
                        final int _tmpInt2;
                        _tmpInt2 = _cursor.getInt(_cursorIndexOfInt2);
                        _item.setInt2(_tmpInt2);
                        final String _tmpText3;
                        _tmpText3 = _cursor.getString(_cursorIndexOfText3);
                        _item.setText3(_tmpText3);
                        final int _tmpInt3;
                        _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                        _item.setInt3(_tmpInt3);
                        final String _tmpText4;
                        _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                        _item.setText4(_tmpText4);
                        final int _tmpInt4;
                        _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                        _item.setInt4(_tmpInt4);
                        _result.add(_item);
                    }
                    // The returned list follows count DESC, and the Maybe emits it even when it is
                    // empty.
                    return _result;
                } finally {
                    // Closing the cursor in finally releases it whether mapping finished or threw.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Streams the undeleted replies of one group for one admin, highest weight first. The method
     * takes adminId and then groupId, but the SQL names groupId first, so groupId binds at 1 and
     * adminId at 2; swapping the binds would filter on the wrong columns. adminId is bound as a
     * number here, while queryAllOrderByAdminId binds it as text.
     */
    @Override
    public Flowable<List<QuickReply>> queryAllOrderByGroupId(final long adminId, final long groupId) {
        final String _sql = "SELECT * FROM QuickReply WHERE groupId = ? AND isDeleted = 0 AND adminId = ? ORDER BY weight DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, adminId);
        // createFlowable runs the callable on subscription and again after each committed change
        // to the QuickReply table, emitting a fresh list each time. That includes changes to rows
        // outside this group, which produce an emission with the same content.
        return RxRoom.createFlowable(__db, new String[]{"QuickReply"}, new Callable<List<QuickReply>>() {
            @Override
            public void finalize() {
                // The pooled query must stay bound for as long as the Flowable lives, since every
                // table change reruns call with it.
                _statement.release();
            }

            @Override
            public List<QuickReply> call() throws Exception {
                // Each rerun opens its own transaction, so one emission reflects a single database
                // state.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
                        // A new list is built on every run, so a list already emitted is not
                        // changed by later runs.
                        final List<QuickReply> _result = new ArrayList<QuickReply>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = _cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            // Every mapped row has the bound groupId here, because the WHERE
                            // clause fixes it.
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = _cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = _cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = _cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        // Marks the read transaction successful once the list is complete, so
                        // endTransaction closes it normally rather than as a failure.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Streams every undeleted reply across all groups and admins, highest weight first. The query
     * takes no arguments, so the pooled object is acquired with size 0.
     */
    @Override
    public Flowable<List<QuickReply>> queryAllOrderByWeight() {
        final String _sql = "SELECT * FROM QuickReply WHERE isDeleted = 0 ORDER BY weight DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Any committed write to QuickReply reruns the whole query and emits the full list again,
        // so each emission costs a scan of all undeleted rows.
        return RxRoom.createFlowable(__db, new String[]{"QuickReply"}, new Callable<List<QuickReply>>() {
            @Override
            public void finalize() {
                // Nothing is bound, but the object still came from the shared pool and is returned
                // to it here.
                _statement.release();
            }

            @Override
            public List<QuickReply> call() throws Exception {
                // The transaction covers the query and the mapping, so rows added by another
                // thread during mapping do not mix into this emission.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
                        // The list holds every undeleted row in the table, so its size grows with
                        // the whole table.
                        final List<QuickReply> _result = new ArrayList<QuickReply>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = _cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = _cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = _cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = _cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        // Returns the full list ordered by weight; rows with equal weight keep
                        // whatever order SQLite produces.
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Streams the undeleted replies whose groupName equals the given text for one admin, highest
     * weight first. The comparison is exact and case-sensitive under SQLite's default collation. A
     * null groupName binds NULL, and groupName = NULL is never true, so every emission is an empty
     * list.
     */
    @Override
    public Flowable<List<QuickReply>> queryAllOrderByGroupName(final long adminId, final String groupName) {
        final String _sql = "SELECT * FROM QuickReply WHERE groupName = ? AND adminId = ? AND isDeleted = 0 ORDER BY weight DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupName);
        }
        _argIndex = 2;
        // adminId fills the second placeholder, after groupName, following the SQL order rather
        // than the parameter order.
        _statement.bindLong(_argIndex, adminId);
        // The Flowable watches only the QuickReply table, so renaming a group in this table
        // triggers a rerun, and rows that no longer carry the name drop out of the next list.
        return RxRoom.createFlowable(__db, new String[]{"QuickReply"}, new Callable<List<QuickReply>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<QuickReply> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
                        final List<QuickReply> _result = new ArrayList<QuickReply>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = _cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            // Every mapped row carries the given groupName, since the query
                            // selects on it.
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = _cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = _cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = _cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        // Commit of a read-only transaction; it changes no data and only lets the
                        // transaction end normally.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Reads every undeleted reply once, most recently updated first by updatedAt.
     * Single.fromCallable reruns the query for each subscriber and does not react to later writes,
     * unlike the Flowable queries.
     */
    @Override
    public Single<List<QuickReply>> queryAll() {
        final String _sql = "SELECT * FROM QuickReply WHERE isDeleted = 0 ORDER BY updatedAt DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The list is never null, so the Single succeeds with an empty list when no rows remain. A
        // failure inside call, such as a missing column, becomes the Single's error.
        return Single.fromCallable(new Callable<List<QuickReply>>() {
            @Override
            public void finalize() {
                // The pooled query goes back only when the callable is collected, so subscribing
                // to the same Single twice runs the same query twice.
                _statement.release();
            }

            @Override
            public List<QuickReply> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
                        // All undeleted rows are loaded at once into this list, unlike
                        // queryAllOrderByFrequency, which uses the same filter and order but pages
                        // the rows.
                        final List<QuickReply> _result = new ArrayList<QuickReply>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = _cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = _cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = _cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = _cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        // The commit is reached only after the last row has been added, so a
                        // partly built list is never returned.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Pages the undeleted replies of one group, highest count first. The factory holds one bound
     * query, and each create call wraps it in a new LimitOffsetDataSource; the paging library
     * calls create again after a source is invalidated.
     */
    @Override
    public DataSource.Factory<Integer, QuickReply> queryByGroupId(final long groupId) {
        final String _sql = "SELECT * FROM QuickReply WHERE groupId = ? AND isDeleted = 0 ORDER BY count DESC";
        // Bound once when the factory is made, so every data source it creates pages the same
        // groupId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupId);
        return new DataSource.Factory<Integer, QuickReply>() {
            @Override
            public LimitOffsetDataSource<QuickReply> create() {
                // true makes the count and each page load run inside a transaction. The table name
                // QuickReply registers an observer that invalidates the source after a write to
                // that table, so a count increment reorders the pages on the next load.
                return new LimitOffsetDataSource<QuickReply>(__db, _statement, true, "QuickReply") {
                    // Maps only the rows of one page, because the data source has already wrapped
                    // the query with LIMIT and OFFSET: a page of 20 starting at position 40 hands
                    // in rows 41 to 60. The data source closes the cursor after this returns, so
                    // this method leaves it open.
                    @Override
                    public List<QuickReply> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = cursor.getColumnIndexOrThrow("int4");
                        // Sized to the page's row count, not the whole group.
                        final List<QuickReply> _result = new ArrayList<QuickReply>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            _tmpVersion = cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        // Returns the page's rows in cursor order, highest count first within the
                        // page.
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Returns the undeleted rows with a nonzero adminId, largest version first. The first element
     * therefore carries the highest version, and an empty list means there are no such rows.
     */
    @Override
    public Single<List<QuickReply>> queryPersonalMaxVersion() {
        // isDeleted != 1 keeps any stored value other than 1 and drops NULL, which is wider than
        // the = 0 filter of the other reads. Rows with a NULL adminId fail both adminId != 0 here
        // and adminId = 0 in queryTeamMaxVersion, so they appear in neither result.
        final String _sql = "SELECT * FROM QuickReply WHERE adminId != 0 AND isDeleted != 1 ORDER BY version DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each subscription runs the query once and emits the whole ordered list, not only the top
        // row, so the caller picks the maximum from element 0.
        return Single.fromCallable(new Callable<List<QuickReply>>() {
            @Override
            public void finalize() {
                // Released on garbage collection, like the other single-shot queries, so
                // resubscribing reuses the same pooled object.
                _statement.release();
            }

            @Override
            public List<QuickReply> call() throws Exception {
                // The transaction makes the version ordering and all mapped rows come from one
                // database state.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
                        // Holds every personal row, not just the one with the maximum version, so
                        // its size follows the number of such rows.
                        final List<QuickReply> _result = new ArrayList<QuickReply>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = _cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            // version is read as a long, matching the long bound by the insert
                            // adapter; the list is sorted on this value, descending.
                            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = _cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = _cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = _cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        // Marks the read complete before returning the ordered list;
                        // endTransaction in the outer finally then closes it.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Counterpart of queryPersonalMaxVersion for rows whose adminId is 0. It uses the same
     * deletion filter and version order, so element 0 holds the highest version among those rows.
     */
    @Override
    public Single<List<QuickReply>> queryTeamMaxVersion() {
        final String _sql = "SELECT * FROM QuickReply WHERE adminId = 0 AND isDeleted != 1 ORDER BY version DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Single.fromCallable defers the query to subscription time, so a caller that builds this
        // and never subscribes reads nothing.
        return Single.fromCallable(new Callable<List<QuickReply>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<QuickReply> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = __db.query(_statement);
                    try {
                        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
                        final List<QuickReply> _result = new ArrayList<QuickReply>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            // adminId is read with getString, so a stored number comes back as its
                            // decimal text, for example "0" for the rows this query selects.
                            _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = _cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            // Rows arrive highest version first, so the version in the first
                            // mapped item is the largest one in the list.
                            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = _cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = _cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = _cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = _cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        // Reached only after every team row has been mapped; an exception before
                        // this point leaves the transaction uncommitted.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Pages the undeleted replies of one admin, highest weight first, with adminId bound as text.
     * A null adminId binds NULL, so the equality never holds and every page is empty.
     */
    @Override
    public DataSource.Factory<Integer, QuickReply> queryAllOrderByAdminId(final String adminId) {
        final String _sql = "SELECT * FROM QuickReply WHERE adminId = ? AND isDeleted = 0 ORDER BY weight DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The null check is needed because the pooled query's bindString does not accept null,
        // just as with the statement binds above.
        if (adminId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, adminId);
        }
        // Each data source this factory creates shares the one bound query, so the adminId cannot
        // change after the factory is built.
        return new DataSource.Factory<Integer, QuickReply>() {
            @Override
            public LimitOffsetDataSource<QuickReply> create() {
                // Uses the same transaction flag and table observer as the group pager, so a write
                // to QuickReply invalidates this source too and paging reloads from a fresh
                // source.
                return new LimitOffsetDataSource<QuickReply>(__db, _statement, true, "QuickReply") {
                    @Override
                    public List<QuickReply> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = cursor.getColumnIndexOrThrow("int4");
                        // Capacity covers only the rows in the current page.
                        final List<QuickReply> _result = new ArrayList<QuickReply>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            _tmpVersion = cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        // Page rows are returned in weight order; equal weights may sit in either
                        // order across page boundaries, since the query has no second sort key.
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Pages all undeleted replies ordered by updatedAt descending, most recently updated first.
     * This is the same filter and order as queryAll, delivered in pages instead of one list.
     */
    @Override
    public DataSource.Factory<Integer, QuickReply> queryAllOrderByFrequency() {
        final String _sql = "SELECT * FROM QuickReply WHERE isDeleted = 0 ORDER BY updatedAt DESC";
        // The query has no arguments, so the pooled object is taken with size 0 and nothing is
        // bound before paging.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, QuickReply>() {
            @Override
            public LimitOffsetDataSource<QuickReply> create() {
                // Any write to QuickReply, including a count increment, invalidates this source,
                // and the next page load comes from a new source built by create.
                return new LimitOffsetDataSource<QuickReply>(__db, _statement, true, "QuickReply") {
                    @Override
                    public List<QuickReply> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfAdminId = cursor.getColumnIndexOrThrow("adminId");
                        final int _cursorIndexOfKdtId = cursor.getColumnIndexOrThrow("kdtId");
                        final int _cursorIndexOfMessage = cursor.getColumnIndexOrThrow("message");
                        final int _cursorIndexOfKeyword = cursor.getColumnIndexOrThrow("keyword");
                        final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfGroupId = cursor.getColumnIndexOrThrow("groupId");
                        final int _cursorIndexOfWeight = cursor.getColumnIndexOrThrow("weight");
                        final int _cursorIndexOfCount = cursor.getColumnIndexOrThrow("count");
                        final int _cursorIndexOfIndex = cursor.getColumnIndexOrThrow("index");
                        final int _cursorIndexOfGroupName = cursor.getColumnIndexOrThrow("groupName");
                        final int _cursorIndexOfDeleted = cursor.getColumnIndexOrThrow("isDeleted");
                        final int _cursorIndexOfVersion = cursor.getColumnIndexOrThrow("version");
                        final int _cursorIndexOfText1 = cursor.getColumnIndexOrThrow("text1");
                        final int _cursorIndexOfInt1 = cursor.getColumnIndexOrThrow("int1");
                        final int _cursorIndexOfText2 = cursor.getColumnIndexOrThrow("text2");
                        final int _cursorIndexOfInt2 = cursor.getColumnIndexOrThrow("int2");
                        final int _cursorIndexOfText3 = cursor.getColumnIndexOrThrow("text3");
                        final int _cursorIndexOfInt3 = cursor.getColumnIndexOrThrow("int3");
                        final int _cursorIndexOfText4 = cursor.getColumnIndexOrThrow("text4");
                        final int _cursorIndexOfInt4 = cursor.getColumnIndexOrThrow("int4");
                        // Only the rows of the requested range are in the cursor, so this list
                        // stays as small as one page.
                        final List<QuickReply> _result = new ArrayList<QuickReply>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final QuickReply _item;
                            _item = new QuickReply();
                            final long _tmpId;
                            _tmpId = cursor.getLong(_cursorIndexOfId);
                            _item.setId(_tmpId);
                            final String _tmpAdminId;
                            _tmpAdminId = cursor.getString(_cursorIndexOfAdminId);
                            _item.setAdminId(_tmpAdminId);
                            final String _tmpKdtId;
                            _tmpKdtId = cursor.getString(_cursorIndexOfKdtId);
                            _item.setKdtId(_tmpKdtId);
                            final String _tmpMessage;
                            _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                            _item.setMessage(_tmpMessage);
                            final String _tmpKeyword;
                            _tmpKeyword = cursor.getString(_cursorIndexOfKeyword);
                            _item.setKeyword(_tmpKeyword);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                            _item.setUpdatedAt(_tmpUpdatedAt);
                            final long _tmpGroupId;
                            _tmpGroupId = cursor.getLong(_cursorIndexOfGroupId);
                            _item.setGroupId(_tmpGroupId);
                            final int _tmpWeight;
                            _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
                            _item.setWeight(_tmpWeight);
                            final int _tmpCount;
                            _tmpCount = cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final int _tmpIndex;
                            _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
                            _item.setIndex(_tmpIndex);
                            final String _tmpGroupName;
                            _tmpGroupName = cursor.getString(_cursorIndexOfGroupName);
                            _item.setGroupName(_tmpGroupName);
                            final int _tmpDeleted;
                            _tmpDeleted = cursor.getInt(_cursorIndexOfDeleted);
                            _item.setDeleted(_tmpDeleted);
                            final long _tmpVersion;
                            _tmpVersion = cursor.getLong(_cursorIndexOfVersion);
                            _item.setVersion(_tmpVersion);
                            final String _tmpText1;
                            _tmpText1 = cursor.getString(_cursorIndexOfText1);
                            _item.setText1(_tmpText1);
                            final int _tmpInt1;
                            _tmpInt1 = cursor.getInt(_cursorIndexOfInt1);
                            _item.setInt1(_tmpInt1);
                            final String _tmpText2;
                            _tmpText2 = cursor.getString(_cursorIndexOfText2);
                            _item.setText2(_tmpText2);
                            final int _tmpInt2;
                            _tmpInt2 = cursor.getInt(_cursorIndexOfInt2);
                            _item.setInt2(_tmpInt2);
                            final String _tmpText3;
                            _tmpText3 = cursor.getString(_cursorIndexOfText3);
                            _item.setText3(_tmpText3);
                            final int _tmpInt3;
                            _tmpInt3 = cursor.getInt(_cursorIndexOfInt3);
                            _item.setInt3(_tmpInt3);
                            final String _tmpText4;
                            _tmpText4 = cursor.getString(_cursorIndexOfText4);
                            _item.setText4(_tmpText4);
                            final int _tmpInt4;
                            _tmpInt4 = cursor.getInt(_cursorIndexOfInt4);
                            _item.setInt4(_tmpInt4);
                            _result.add(_item);
                        }
                        // The rows come back in updatedAt order, and the paging library places
                        // them at the offset it asked for.
                        return _result;
                    }
                };
            }
        };
    }
}
