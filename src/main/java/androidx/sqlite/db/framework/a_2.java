/*
 * Lets one class act as any of three SQLiteDatabase.CursorFactory implementations, chosen by the
 * kind fixed at construction. Kinds 0 and 1 hand the framework's driver, table and compiled query,
 * together with the stored SupportSQLiteQuery or CursorFunction, to FrameworkSQLiteDatabase. Any
 * other kind binds a stored argument array and builds a plain SQLiteCursor.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import functions.CursorFunction;

import queries.QueryHelpers;

public final class a_2 implements SQLiteDatabase.CursorFactory {
    // Selects which cursor factory newCursor() acts as.
    public final int a;
    /**
     * Its runtime type must match the kind: a SupportSQLiteQuery for 0, a CursorFunction for 1, an
     * Object array otherwise. A mismatch throws ClassCastException inside newCursor.
     */
    public final Object b;

    public a_2(Object payload, int kind) {
        this.a = kind;
        this.b = payload;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        int kind = this.a;
        Object payload = this.b;
        switch (kind) {
            case 0:
                return FrameworkSQLiteDatabase.b((SupportSQLiteQuery) payload, database, driver, editTable, query);
            case 1:
                return FrameworkSQLiteDatabase.c((CursorFunction) payload, database, driver, editTable, query);
            default:
                Object[] args = (Object[]) payload;
                // Binding happens here because the compiled SQLiteQuery first becomes available
                // when the factory is called.
                QueryHelpers.bindArgs(query, args);
                return new SQLiteCursor(driver, editTable, query);
        }
    }
}
