// Stand-in for AndroidX SQLite (androidx.sqlite.db.framework): the open helper over the platform's
// android.database.sqlite, a null name giving an in-memory database.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new Helper(configuration);
    }

    private static final class Helper implements SupportSQLiteOpenHelper {
        private final SQLiteOpenHelper delegate;

        Helper(SupportSQLiteOpenHelper.Configuration configuration) {
            final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
            delegate = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    callback.onConfigure(new Database(db));
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    callback.onCreate(new Database(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(new Database(db), oldVersion, newVersion);
                }

                @Override
                public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onDowngrade(new Database(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    callback.onOpen(new Database(db));
                }
            };
        }

        @Override
        public SupportSQLiteDatabase getWritableDatabase() {
            // Each call wraps the database in a new object, where AndroidX reuses one wrapper per
            // SQLiteDatabase.
            return new Database(delegate.getWritableDatabase());
        }

        @Override
        public SupportSQLiteDatabase getReadableDatabase() {
            return new Database(delegate.getReadableDatabase());
        }

        @Override
        public void close() {
            delegate.close();
        }
    }

    private static final class Database implements SupportSQLiteDatabase {
        private final SQLiteDatabase db;

        Database(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public SupportSQLiteStatement compileStatement(String sql) {
            final android.database.sqlite.SQLiteStatement statement = db.compileStatement(sql);
            // The returned statement only forwards toString to the compiled statement and has no
            // bind or execute methods, unlike AndroidX's FrameworkSQLiteStatement.
            return new SupportSQLiteStatement() {
                @Override
                public String toString() {
                    return statement.toString();
                }
            };
        }

        @Override
        public void execSQL(String sql) {
            db.execSQL(sql);
        }

        @Override
        public void execSQL(String sql, Object[] bindArgs) {
            db.execSQL(sql, bindArgs);
        }

        @Override
        public Cursor query(String sql) {
            return db.rawQuery(sql, null);
        }

        @Override
        public Cursor query(String sql, Object[] bindArgs) {
            String[] args = new String[bindArgs.length];
            // Arguments reach rawQuery as strings, where AndroidX binds each one by its type
            // (long, double, blob or null).
            for (int i = 0; i < bindArgs.length; i++) args[i] = bindArgs[i] == null ? null : String.valueOf(bindArgs[i]);
            return db.rawQuery(sql, args);
        }

        @Override
        public void beginTransaction() {
            db.beginTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            db.setTransactionSuccessful();
        }

        @Override
        public void endTransaction() {
            db.endTransaction();
        }

        @Override
        public int getVersion() {
            return db.getVersion();
        }

        @Override
        public void close() {
            db.close();
        }
    }
}
