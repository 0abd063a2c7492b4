// Stand-in for AndroidX Room: the database base class, with the thread checks that statement
// caches make before they compile SQL on the database's open helper.
package androidx.room;

import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class RoomDatabase {
    /** The helper that opens the database file. */
    public abstract SupportSQLiteOpenHelper getOpenHelper();

    /** Database work may not run on the main thread. */
    public void assertNotMainThread() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Blocking calls may not run inside a transaction that a coroutine holds; this stand-in opens
     * no such transactions, so there is none to be inside.
     */
    public void assertNotSuspendingTransaction() {
    }
}
