/*
 * Defines the SQLite schema for the QuickReply and GroupEntity tables and gives Room an open
 * helper that creates, drops and checks them. createOpenHelper wraps a schema-version-1 delegate
 * in a RoomOpenHelper. The delegate's onOpen stores the database and starts change tracking for
 * the two tables listed in createInvalidationTracker. Each DAO getter builds its DAO lazily, once
 * per database object, and shares it across threads. clearAllTables empties both tables from a
 * background thread.
 */
package com.youzan.mobile.zanim;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.youzan.mobile.zanim.dao.QuickReplyDAO;
import com.youzan.mobile.zanim.dao.QuickReplyDAO_Impl;
import com.youzan.mobile.zanim.dao.QuickReplyGroupDAO;
import com.youzan.mobile.zanim.dao.QuickReplyGroupDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class ZanIMDB_Impl extends ZanIMDB {
  /**
   * Null until the first getQuickReplyDAO call. It is volatile so that a thread taking the
   * unlocked fast path sees a fully built DAO, not a partly constructed one.
   */
  private volatile QuickReplyDAO _quickReplyDAO;

  private volatile QuickReplyGroupDAO _quickReplyGroupDAO;

  @Override
  public void clearAllTables() {
    // The deletes, checkpoint and VACUUM all block, so Room rejects this call from the main
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves both tables as they were rather
      // than emptying only QuickReply.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `QuickReply`");
      _db.execSQL("DELETE FROM `GroupEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so the committed deletes are copied from the
      // write-ahead log into the main file. VACUUM is skipped while an outer transaction is still
      // open, because SQLite refuses to vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created in createAllTables; otherwise observers of a table
    // would not be told when it changes.
    return new InvalidationTracker(this, "QuickReply","GroupEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first string after the delegate must equal the value
    // createAllTables writes into room_master_table, because on open the stored value is compared
    // with it to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so an insert with a null field fails. The id column
        // autoincrements, so ids of deleted rows are not reused. The column named index needs
        // backquotes because INDEX is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuickReply` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adminId` TEXT NOT NULL, `kdtId` TEXT NOT NULL, `message` TEXT NOT NULL, `keyword` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `count` INTEGER NOT NULL, `index` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `version` INTEGER NOT NULL, `text1` TEXT NOT NULL, `int1` INTEGER NOT NULL, `text2` TEXT NOT NULL, `int2` INTEGER NOT NULL, `text3` TEXT NOT NULL, `int3` INTEGER NOT NULL, `text4` TEXT NOT NULL, `int4` INTEGER NOT NULL)");
        // Each of these single-column, non-unique indexes must also appear in _indicesQuickReply
        // in validateMigration, or the check after a migration throws.
        _db.execSQL("CREATE  INDEX `index_QuickReply_weight` ON `QuickReply` (`weight`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_count` ON `QuickReply` (`count`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_index` ON `QuickReply` (`index`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_groupName` ON `QuickReply` (`groupName`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_isDeleted` ON `QuickReply` (`isDeleted`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_version` ON `QuickReply` (`version`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_text1` ON `QuickReply` (`text1`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_int1` ON `QuickReply` (`int1`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_text2` ON `QuickReply` (`text2`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_int2` ON `QuickReply` (`int2`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_text3` ON `QuickReply` (`text3`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_int3` ON `QuickReply` (`int3`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_text4` ON `QuickReply` (`text4`)");
        _db.execSQL("CREATE  INDEX `index_QuickReply_int4` ON `QuickReply` (`int4`)");
        // GroupEntity's id is a plain primary key without AUTOINCREMENT. Unlike QuickReply, its
        // kdtId and adminId columns are INTEGER rather than TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupEntity` (`kdtId` INTEGER NOT NULL, `name` TEXT NOT NULL, `adminId` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `id` INTEGER NOT NULL, `text1` TEXT NOT NULL, `int1` INTEGER NOT NULL, `text2` TEXT NOT NULL, `int2` INTEGER NOT NULL, `text3` TEXT NOT NULL, `int3` INTEGER NOT NULL, `text4` TEXT NOT NULL, `int4` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_GroupEntity_text1` ON `GroupEntity` (`text1`)");
        _db.execSQL("CREATE  INDEX `index_GroupEntity_int1` ON `GroupEntity` (`int1`)");
        _db.execSQL("CREATE  INDEX `index_GroupEntity_text2` ON `GroupEntity` (`text2`)");
        _db.execSQL("CREATE  INDEX `index_GroupEntity_int2` ON `GroupEntity` (`int2`)");
        _db.execSQL("CREATE  INDEX `index_GroupEntity_text3` ON `GroupEntity` (`text3`)");
        _db.execSQL("CREATE  INDEX `index_GroupEntity_int3` ON `GroupEntity` (`int3`)");
        _db.execSQL("CREATE  INDEX `index_GroupEntity_text4` ON `GroupEntity` (`text4`)");
        _db.execSQL("CREATE  INDEX `index_GroupEntity_int4` ON `GroupEntity` (`int4`)");
        // The row with id 42 holds the schema hash; INSERT OR REPLACE keeps it a single row even
        // if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"267a56f061e89525ad602aa659331d28\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping a table also drops its indexes in SQLite, so only the two tables are named
        // here; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `QuickReply`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. It is walked by index, in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before invalidation tracking is set up and before user callbacks
        // run, so both see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 21 equals the column count. Each Column holds name, SQL type, not-null flag
        // and primary-key position; position 1 marks id as the only key column and 0 means the
        // column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsQuickReply = new HashMap<String, TableInfo.Column>(21);
        _columnsQuickReply.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQuickReply.put("adminId", new TableInfo.Column("adminId", "TEXT", true, 0));
        _columnsQuickReply.put("kdtId", new TableInfo.Column("kdtId", "TEXT", true, 0));
        _columnsQuickReply.put("message", new TableInfo.Column("message", "TEXT", true, 0));
        _columnsQuickReply.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0));
        _columnsQuickReply.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsQuickReply.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsQuickReply.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
        _columnsQuickReply.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsQuickReply.put("index", new TableInfo.Column("index", "INTEGER", true, 0));
        _columnsQuickReply.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0));
        _columnsQuickReply.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0));
        _columnsQuickReply.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        _columnsQuickReply.put("text1", new TableInfo.Column("text1", "TEXT", true, 0));
        _columnsQuickReply.put("int1", new TableInfo.Column("int1", "INTEGER", true, 0));
        _columnsQuickReply.put("text2", new TableInfo.Column("text2", "TEXT", true, 0));
        _columnsQuickReply.put("int2", new TableInfo.Column("int2", "INTEGER", true, 0));
        _columnsQuickReply.put("text3", new TableInfo.Column("text3", "TEXT", true, 0));
        _columnsQuickReply.put("int3", new TableInfo.Column("int3", "INTEGER", true, 0));
        _columnsQuickReply.put("text4", new TableInfo.Column("text4", "TEXT", true, 0));
        _columnsQuickReply.put("int4", new TableInfo.Column("int4", "INTEGER", true, 0));
        // The table has no foreign keys, so the actual table must have none either for the
        // comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickReply = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickReply = new HashSet<TableInfo.Index>(14);
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_weight", false, Arrays.asList("weight")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_count", false, Arrays.asList("count")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_index", false, Arrays.asList("index")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_groupName", false, Arrays.asList("groupName")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_isDeleted", false, Arrays.asList("isDeleted")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_version", false, Arrays.asList("version")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_text1", false, Arrays.asList("text1")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_int1", false, Arrays.asList("int1")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_text2", false, Arrays.asList("text2")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_int2", false, Arrays.asList("int2")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_text3", false, Arrays.asList("text3")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_int3", false, Arrays.asList("int3")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_text4", false, Arrays.asList("text4")));
        _indicesQuickReply.add(new TableInfo.Index("index_QuickReply_int4", false, Arrays.asList("int4")));
        final TableInfo _infoQuickReply = new TableInfo("QuickReply", _columnsQuickReply, _foreignKeysQuickReply, _indicesQuickReply);
        // TableInfo.read reads the schema as it now exists on disk. Any difference from the
        // expected TableInfo in columns, types, nullability, key, foreign keys or indexes fails
        // the equals check below.
        final TableInfo _existingQuickReply = TableInfo.read(_db, "QuickReply");
        if (! _infoQuickReply.equals(_existingQuickReply)) {
          // The message prints the expected schema and then the found one, so a faulty migration
          // can be diagnosed from the exception alone.
          throw new IllegalStateException("Migration didn't properly handle QuickReply(com.youzan.mobile.zanim.model.QuickReply).\n"
                  + " Expected:\n" + _infoQuickReply + "\n"
                  + " Found:\n" + _existingQuickReply);
        }
        // GroupEntity gets the same check: 13 columns with id as key position 1, no foreign keys
        // and 8 single-column indexes.
        final HashMap<String, TableInfo.Column> _columnsGroupEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsGroupEntity.put("kdtId", new TableInfo.Column("kdtId", "INTEGER", true, 0));
        _columnsGroupEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsGroupEntity.put("adminId", new TableInfo.Column("adminId", "INTEGER", true, 0));
        _columnsGroupEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0));
        _columnsGroupEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroupEntity.put("text1", new TableInfo.Column("text1", "TEXT", true, 0));
        _columnsGroupEntity.put("int1", new TableInfo.Column("int1", "INTEGER", true, 0));
        _columnsGroupEntity.put("text2", new TableInfo.Column("text2", "TEXT", true, 0));
        _columnsGroupEntity.put("int2", new TableInfo.Column("int2", "INTEGER", true, 0));
        _columnsGroupEntity.put("text3", new TableInfo.Column("text3", "TEXT", true, 0));
        _columnsGroupEntity.put("int3", new TableInfo.Column("int3", "INTEGER", true, 0));
        _columnsGroupEntity.put("text4", new TableInfo.Column("text4", "TEXT", true, 0));
        _columnsGroupEntity.put("int4", new TableInfo.Column("int4", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupEntity = new HashSet<TableInfo.Index>(8);
        _indicesGroupEntity.add(new TableInfo.Index("index_GroupEntity_text1", false, Arrays.asList("text1")));
        _indicesGroupEntity.add(new TableInfo.Index("index_GroupEntity_int1", false, Arrays.asList("int1")));
        _indicesGroupEntity.add(new TableInfo.Index("index_GroupEntity_text2", false, Arrays.asList("text2")));
        _indicesGroupEntity.add(new TableInfo.Index("index_GroupEntity_int2", false, Arrays.asList("int2")));
        _indicesGroupEntity.add(new TableInfo.Index("index_GroupEntity_text3", false, Arrays.asList("text3")));
        _indicesGroupEntity.add(new TableInfo.Index("index_GroupEntity_int3", false, Arrays.asList("int3")));
        _indicesGroupEntity.add(new TableInfo.Index("index_GroupEntity_text4", false, Arrays.asList("text4")));
        _indicesGroupEntity.add(new TableInfo.Index("index_GroupEntity_int4", false, Arrays.asList("int4")));
        final TableInfo _infoGroupEntity = new TableInfo("GroupEntity", _columnsGroupEntity, _foreignKeysGroupEntity, _indicesGroupEntity);
        final TableInfo _existingGroupEntity = TableInfo.read(_db, "GroupEntity");
        if (! _infoGroupEntity.equals(_existingGroupEntity)) {
          throw new IllegalStateException("Migration didn't properly handle GroupEntity(com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity).\n"
                  + " Expected:\n" + _infoGroupEntity + "\n"
                  + " Found:\n" + _existingGroupEntity);
        }
      }
    }, "267a56f061e89525ad602aa659331d28", "dde11c018c45fbede18ec67f4e552036");
    // The file name comes from the Room configuration. The callback built above is what creates,
    // migrates, validates and opens the database when the helper first opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public QuickReplyDAO getQuickReplyDAO() {
    // This is double-checked locking. The unlocked read serves every call after the first, and the
    // re-check under the lock on this stops two racing threads from each building a DAO.
    if (_quickReplyDAO != null) {
      return _quickReplyDAO;
    } else {
      synchronized(this) {
        if(_quickReplyDAO == null) {
          _quickReplyDAO = new QuickReplyDAO_Impl(this);
        }
        return _quickReplyDAO;
      }
    }
  }

  @Override
  public QuickReplyGroupDAO getQuickReplyGroupDao() {
    // This getter follows the same double-checked pattern as getQuickReplyDAO and shares the same
    // lock on this.
    if (_quickReplyGroupDAO != null) {
      return _quickReplyGroupDAO;
    } else {
      synchronized(this) {
        if(_quickReplyGroupDAO == null) {
          _quickReplyGroupDAO = new QuickReplyGroupDAO_Impl(this);
        }
        return _quickReplyGroupDAO;
      }
    }
  }
}
