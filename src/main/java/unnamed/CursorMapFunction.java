/*
 * Shared stateless adapter that casts its input to Cursor and delegates to
 * CursorMapper2.mapCursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapFunction implements CursorMapper2.CursorFunction {
    public static final CursorMapFunction INSTANCE = new CursorMapFunction();

    public static CursorMapper2.CursorFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        // A non-Cursor argument throws ClassCastException here.
        return CursorMapper2.mapCursor((Cursor) value);
    }
}
