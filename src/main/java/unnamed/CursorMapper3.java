/*
 * Adapts CursorMapper2.mapCursor to the CursorFunction interface as one shared stateless instance.
 * An argument that is not a Cursor throws ClassCastException.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapper3 implements CursorMapper2.CursorFunction {
    public static final CursorMapper3 INSTANCE = new CursorMapper3();

    public static CursorMapper2.CursorFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object cursor) {
        return CursorMapper2.mapCursor((Cursor) cursor);
    }
}
