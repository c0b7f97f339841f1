/*
 * Stores and reads GroupEntity rows through Room on the given RoomDatabase, and moves QuickReply
 * rows from one group to another. The constructor prepares one insertion adapter, one deletion
 * adapter and two reusable shared statements. Each write method runs inside beginTransaction,
 * setTransactionSuccessful and endTransaction, so a failure before setTransactionSuccessful rolls
 * the whole write back. The three queries differ only in their WHERE clause; each returns a
 * Flowable that Room re-runs whenever the GroupEntity table changes, mapping every cursor row into
 * a new GroupEntity column by column. Shared statements are acquired before each use and released
 * afterwards so the next call can reuse them.
 */
package com.youzan.mobile.zanim.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * The adapter fields use raw types, so the generic calls on them are unchecked; the annotation
 * silences those warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class QuickReplyGroupDAO_Impl implements QuickReplyGroupDAO {
  // Database that every statement and transaction below runs on; the Flowables also watch it for
  // table changes.
  private final RoomDatabase __db;

  // Prepared once and reused for every insert; INSERT OR REPLACE means a row that clashes on a key
  // or unique constraint is replaced instead of making the insert fail.
  private final EntityInsertionAdapter __insertionAdapterOfGroupEntity;

  // Deletes by id only; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroupEntity;

  // Shared statement for clearGroup; acquire hands out a compiled statement and release returns it
  // for the next call.
  private final SharedSQLiteStatement __preparedStmtOfClearGroup;

  // Used by both move methods, so they run the very same UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfMovePersonalReplyToDefault;

  public QuickReplyGroupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders, one per listed column; bind below must fill them in exactly this
        // column order.
        return "INSERT OR REPLACE INTO `GroupEntity`(`kdtId`,`name`,`adminId`,`weight`,`id`,`text1`,`int1`,`text2`,`int2`,`text3`,`int3`,`text4`,`int4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        // Positions are 1-based: kdtId is position 1 and int4 is position 13.
        stmt.bindLong(1, value.getKdtId());
        // Text columns are tested for null and bound with bindNull, so a missing value is stored
        // as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getAdminId());
        stmt.bindLong(4, value.getWeight());
        stmt.bindLong(5, value.getId());
        if (value.getText1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText1());
        }
        stmt.bindLong(7, value.getInt1());
        if (value.getText2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText2());
        }
        stmt.bindLong(9, value.getInt2());
        if (value.getText3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText3());
        }
        stmt.bindLong(11, value.getInt3());
        if (value.getText4() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getText4());
        }
        stmt.bindLong(13, value.getInt4());
      }
    };
    this.__deletionAdapterOfGroupEntity = new EntityDeletionOrUpdateAdapter<GroupEntity>(__db) {
      @Override
      public String createQuery() {
        // Example: an entity with id 7 deletes the row whose id is 7, whatever its name or weight.
        return "DELETE FROM `GroupEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClearGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every GroupEntity row is removed, whatever its kdtId or adminId.
        final String _query = "DELETE FROM GroupEntity";
        return _query;
      }
    };
    this.__preparedStmtOfMovePersonalReplyToDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new groupId and the second is the old one; the bind order
        // in both move methods depends on this.
        final String _query = "UPDATE QuickReply SET groupId = ? WHERE groupId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertQuickReplyGroup(final List<GroupEntity> groups) {
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in input order; an empty list inserts nothing and
      // yields an empty list.
      List<Long> _result = __insertionAdapterOfGroupEntity.insertAndReturnIdsList(groups);
      // If insertion throws, this line is skipped and endTransaction rolls back every row of the
      // batch, not just the failing one.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteGroup(final GroupEntity group) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the rows affected: 1 when a row had that id, 0 when none did.
      _total +=__deletionAdapterOfGroupEntity.handle(group);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearGroup() {
    // Acquired before the transaction so the finally block can always release it, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGroup.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, which returns the statement for the next clearGroup
      // call.
      __preparedStmtOfClearGroup.release(_stmt);
    }
  }

  @Override
  public int movePersonalReplyToDefault(final long srcId, final long targetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMovePersonalReplyToDefault.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // targetId fills placeholder 1 (the SET value) and srcId fills placeholder 2 (the WHERE
      // value); example: srcId 5 and targetId 1 run UPDATE QuickReply SET groupId = 1 WHERE
      // groupId = 5.
      _stmt.bindLong(_argIndex, targetId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, srcId);
      // Returns how many quick replies matched srcId; 0 if none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMovePersonalReplyToDefault.release(_stmt);
    }
  }

  // Runs the same shared UPDATE with the same bindings as movePersonalReplyToDefault, so for equal
  // arguments both methods have the same effect and return value.
  @Override
  public int moveTeamReplyToDefault(final long srcId, final long targetId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMovePersonalReplyToDefault.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Same bind order as above: the new group id first, then the old group id.
      _stmt.bindLong(_argIndex, targetId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, srcId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release happens on every path, including when executeUpdateDelete throws.
      __preparedStmtOfMovePersonalReplyToDefault.release(_stmt);
    }
  }

  @Override
  public Flowable<List<GroupEntity>> queryAll() {
    // Highest weight first; rows with equal weight come in no guaranteed order.
    final String _sql = "SELECT * FROM GroupEntity ORDER BY weight DESC";
    // The query is acquired once here with zero arguments and reused by every re-run of call
    // below, not once per emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call whenever the listed GroupEntity table is invalidated and emits the fresh
    // list; writes that touch only QuickReply, such as the move methods, do not trigger a new
    // emission.
    return RxRoom.createFlowable(__db, new String[]{"GroupEntity"}, new Callable<List<GroupEntity>>() {
      @Override
      public void finalize() {
        // Returns the query to Room's pool when the Callable is garbage-collected, since the
        // Flowable may run it for many emissions before then.
        _statement.release();
      }

      @Override
      public List<GroupEntity> call() throws Exception {
        // The read runs inside a transaction, so each emitted list comes from one consistent view
        // of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Column positions are looked up by name once per run, before the row loop;
            // getColumnIndexOrThrow throws if a column is missing from the result.
            final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
            final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
            final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
            final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
            final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
            final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
            final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
            final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
            // Sized from the row count; an empty table yields an empty list, never null.
            final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final GroupEntity _item;
              // A new entity is built for each row and filled field by field through setters, so
              // each emission holds fresh objects.
              _item = new GroupEntity();
              final long _tmpKdtId;
              // kdtId, adminId and id are read with getLong, while weight and the int columns are
              // read with getInt.
              _tmpKdtId = _cursor.getLong(_cursorIndexOfKdtId);
              _item.setKdtId(_tmpKdtId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final long _tmpAdminId;
              _tmpAdminId = _cursor.getLong(_cursorIndexOfAdminId);
              _item.setAdminId(_tmpAdminId);
              final int _tmpWeight;
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
              _item.setWeight(_tmpWeight);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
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
            // Reached only after every row is mapped; if mapping throws, endTransaction closes the
            // transaction unmarked and the exception leaves call.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on success or failure.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<GroupEntity>> queryAllPersonalGroup() {
    // Same mapping as queryAll, but it keeps only rows whose adminId is not '0'; example: rows
    // with adminId 0 and 42 give a list holding only the 42 row.
    final String _sql = "SELECT * FROM GroupEntity WHERE adminId != '0' ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query also watches only GroupEntity, so any change to that table re-runs the filtered
    // query.
    return RxRoom.createFlowable(__db, new String[]{"GroupEntity"}, new Callable<List<GroupEntity>>() {
      @Override
      public void finalize() {
        // Releases this method's own statement, which is separate from the one in queryAll.
        _statement.release();
      }

      @Override
      public List<GroupEntity> call() throws Exception {
        // Same transaction, cursor and mapping steps as queryAll; only the SQL differs.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
            final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
            final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
            final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
            final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
            final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
            final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
            final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
            final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final GroupEntity _item;
              _item = new GroupEntity();
              final long _tmpKdtId;
              _tmpKdtId = _cursor.getLong(_cursorIndexOfKdtId);
              _item.setKdtId(_tmpKdtId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final long _tmpAdminId;
              _tmpAdminId = _cursor.getLong(_cursorIndexOfAdminId);
              _item.setAdminId(_tmpAdminId);
              final int _tmpWeight;
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
              _item.setWeight(_tmpWeight);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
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
            // Marked successful only after the filtered list is complete.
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

  @Override
  public Flowable<List<GroupEntity>> queryAllTeamGroup() {
    // The opposite filter to queryAllPersonalGroup: it keeps only rows whose adminId equals '0',
    // highest weight first; from rows with adminId 0 and 42 it keeps only the 0 row.
    final String _sql = "SELECT * FROM GroupEntity WHERE adminId = '0' ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again after every GroupEntity change, including inserts of personal groups that this
    // filter then leaves out.
    return RxRoom.createFlowable(__db, new String[]{"GroupEntity"}, new Callable<List<GroupEntity>>() {
      @Override
      public void finalize() {
        // Releases this method's own statement when its Callable is collected.
        _statement.release();
      }

      @Override
      public List<GroupEntity> call() throws Exception {
        // A transaction-wrapped read identical to the other two queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            final int _cursorIndexOfKdtId = _cursor.getColumnIndexOrThrow("kdtId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("adminId");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfText1 = _cursor.getColumnIndexOrThrow("text1");
            final int _cursorIndexOfInt1 = _cursor.getColumnIndexOrThrow("int1");
            final int _cursorIndexOfText2 = _cursor.getColumnIndexOrThrow("text2");
            final int _cursorIndexOfInt2 = _cursor.getColumnIndexOrThrow("int2");
            final int _cursorIndexOfText3 = _cursor.getColumnIndexOrThrow("text3");
            final int _cursorIndexOfInt3 = _cursor.getColumnIndexOrThrow("int3");
            final int _cursorIndexOfText4 = _cursor.getColumnIndexOrThrow("text4");
            final int _cursorIndexOfInt4 = _cursor.getColumnIndexOrThrow("int4");
            // Empty when no row matches the filter, rather than null.
            final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final GroupEntity _item;
              _item = new GroupEntity();
              final long _tmpKdtId;
              _tmpKdtId = _cursor.getLong(_cursorIndexOfKdtId);
              _item.setKdtId(_tmpKdtId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final long _tmpAdminId;
              _tmpAdminId = _cursor.getLong(_cursorIndexOfAdminId);
              _item.setAdminId(_tmpAdminId);
              final int _tmpWeight;
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
              _item.setWeight(_tmpWeight);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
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
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the read transaction in every case, after the cursor has been closed.
          __db.endTransaction();
        }
      }
    });
  }
}
