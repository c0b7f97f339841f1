/*
 * Maps the Cluster entity, a string key with an optional string value, onto the CLUSTER SQLite
 * table for greenDAO. Column order is fixed, with key at index 0 and value at 1. bindValues,
 * readEntity and readKey all rely on that order, shifted by the cursor offset greenDAO passes in.
 * The key is the text primary key, so the entity's own key serves as the DAO key and no row id is
 * kept.
 */
package com.youzan.mobile.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.AbstractDao;

/** 
 * DAO for table "CLUSTER".
*/
public class ClusterDao extends AbstractDao<Cluster, String> {
    public static final String TABLENAME = "CLUSTER";

    /**
     * Properties of entity Cluster.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /** Property Key. */
        public static final Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }


    public ClusterDao(DaoConfig config) {
        super(config);
    }
    
    public ClusterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLUSTER\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLUSTER\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Cluster entity) {
        // Bindings are cleared first because a statement may be reused between rows. A null value
        // is then left unbound and is stored as NULL.
        stmt.clearBindings();
 
        // Bind positions start at 1, one past the column index used when reading.
        stmt.bindString(1, entity.getKey());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String updateKeyAfterInsert(Cluster entity, long rowId) {
        // The text key is known before the insert, so the SQLite row id is ignored.
        return entity.getKey();
    }
    
    @Override
    public String getKey(Cluster entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Cluster readEntity(Cursor cursor, int offset) {
        Cluster entity = new Cluster(
            cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Cluster entity, int offset) {
        entity.setKey(cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    
}
