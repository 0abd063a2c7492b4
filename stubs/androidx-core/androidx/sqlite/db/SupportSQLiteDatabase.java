// Stand-in for AndroidX SQLite: an open database that compiles statements.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
    SupportSQLiteStatement compileStatement(String sql);
}
