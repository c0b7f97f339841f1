package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shares one writable SQLiteDatabase among callers of use by counting references. The first caller
 * opens the database, the count rises and falls around each block, and the database closes when
 * the count returns to zero. Open and close are both synchronized on the helper, so count changes
 * and opening or closing cannot interleave.
 */
public abstract class ManagedDatabaseHelper extends SQLiteOpenHelper {
    private SQLiteDatabase db;
    private final AtomicInteger counter = new AtomicInteger();

    public ManagedDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 4 of the mask forces a null cursor factory, and bit 8 forces version 1; for example,
        // mask 12 gives null and version 1.
        this(context, name, (defaultsMask & 4) != 0 ? null : cursorFactory, (defaultsMask & 8) != 0 ? 1 : version);
    }

    private final synchronized SQLiteDatabase openDatabase() {
        if (this.counter.incrementAndGet() == 1) {
            this.db = getWritableDatabase();
        }
        SQLiteDatabase database = this.db;
        if (database == null) {
            Intrinsics.throwNpe();
        }
        return database;
    }

    private final synchronized void closeDatabase() {
        // Once the count is back at zero, the next openDatabase sees 1 and calls
        // getWritableDatabase again.
        if (this.counter.decrementAndGet() == 0) {
            SQLiteDatabase database = this.db;
            if (database != null) {
                database.close();
            }
        }
    }

    public final <T> T use(Function1<? super SQLiteDatabase, ? extends T> block) {
        try {
            // The finally block releases the reference even when the block throws, which keeps the
            // count balanced.
            return block.invoke(openDatabase());
        } finally {
            closeDatabase();
        }
    }

    public ManagedDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }
}
