/*
 * A stateless singleton function that turns a Cursor into whatever CursorMapper2.readCursor builds
 * from it. asFunction hands out the one shared instance.
 */
package unnamed;

import android.database.Cursor;

public final class CursorRowMapper implements CursorMapper2.CursorFunction {

    public static final CursorRowMapper INSTANCE;

    @Override
    public Object apply(Object from) {
        // Throws ClassCastException if given anything other than a Cursor.
        return CursorMapper2.readCursor((Cursor) from);
    }

    public static CursorMapper2.CursorFunction asFunction() {
        return INSTANCE;
    }

    static {
        CursorRowMapper mapper = new CursorRowMapper();
        INSTANCE = mapper;
    }
}
