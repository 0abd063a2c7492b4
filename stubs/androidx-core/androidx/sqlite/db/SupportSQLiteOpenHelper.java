// Stand-in for AndroidX SQLite: the open helper that hands out the database.
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
    SupportSQLiteDatabase getWritableDatabase();
}
