/*
 * Singleton that lets CursorMapper2.convert be used as a CursorFunction; apply casts its input to
 * Cursor, so any other input throws ClassCastException.
 */
package unnamed;

import android.database.Cursor;

/**
 * Cursor function that hands the cursor to CursorMapper2.convert.
 */
public final class CursorMapper implements CursorMapper2.CursorFunction {
    public static final CursorMapper INSTANCE = new CursorMapper();

    public static CursorMapper2.CursorFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return CursorMapper2.convert((Cursor) input);
    }
}
