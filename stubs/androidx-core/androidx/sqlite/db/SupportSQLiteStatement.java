// Stand-in for AndroidX SQLite: a compiled statement; callers bind and run it through the
// implementation they are given.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
}
