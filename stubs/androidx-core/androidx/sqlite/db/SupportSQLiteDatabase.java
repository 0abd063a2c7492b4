// Stand-in for AndroidX SQLite (androidx.sqlite.db): the database a Room database's generated code
// and DAOs run their SQL on; only the members the app calls.
package androidx.sqlite.db;

import android.database.Cursor;
import java.io.Closeable;

public interface SupportSQLiteDatabase extends Closeable {
    SupportSQLiteStatement compileStatement(String sql);

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    Cursor query(String sql);

    Cursor query(String sql, Object[] bindArgs);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();
}
