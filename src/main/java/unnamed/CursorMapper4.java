/*
 * Turns cursor rows into entities through a greenDAO DAO, loading either the whole list or a
 * single entity.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.InternalQueryDaoAccess;

public final class CursorMapper4<T> {

    public final AbstractDao<T, ?> dao;

    public CursorMapper4(final AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    public List<T> loadAll(final android.database.Cursor cursor) {
        // Each call wraps the DAO anew, and the load closes the cursor, so callers must not use it
        // afterwards.
        return new InternalQueryDaoAccess<>(dao).loadAllAndCloseCursor(cursor);
    }

    public T loadUnique(final android.database.Cursor cursor) {
        return new InternalQueryDaoAccess<>(dao).loadUniqueAndCloseCursor(cursor);
    }

}
