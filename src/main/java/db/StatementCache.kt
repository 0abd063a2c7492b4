package db

import java.util.concurrent.atomic.AtomicBoolean
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A cache of a single [SupportSQLiteStatement] which is intended to be shared between
 * multiple users. The cache is locked, so if the statement is acquired but not
 * [released][release], the cached statement will not be re-used. Instead, the
 * cache will be bypassed and a new statement compiled.
 */
abstract class StatementCache(private val database: RoomDatabase) {
    /**
     * True while the shared statement is handed out; only the caller that flips it from false to
     * true gets that instance.
     */
    private val inUse = AtomicBoolean(false)
    /**
     * Compiled on first use, so a cache that is never acquired never compiles its SQL.
     */
    private val lazyStatement = lazy { compileStatement(this) }

    /**
     * Acquire the cached statement. For atomicity reasons, this acquires an exclusive lock on
     * the cached statement; the caller should release the statement via [release] after the
     * statement's execution is finished.
     * @return a compiled statement. If the cached statement is not available, the statement will
     * be compiled, but it will not be cached.
     */
    fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()

        return when {
            // A concurrent caller does not wait; it gets a fresh statement that is never cached.
            inUse.compareAndSet(false, true) -> lazyStatement.value
            else -> createStatement()
        }
    }

    /**
     * Release a lock on the cached statement. The caller should not execute the statement after
     * the statement has been released. If the provided statement is not the cached statement,
     * this will not have an effect.
     * @see [acquire]
     */
    fun release(statement: SupportSQLiteStatement) {
        // Identity check, so releasing an uncached statement from acquire leaves the lock held.
        if (statement === lazyStatement.value)
            inUse.set(false)
    }

    /**
     * Returns the SQL that is compiled into the statement.
     */
    protected abstract fun getSql(): String

    private fun createStatement(): SupportSQLiteStatement {
        val sql = getSql()
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(sql)
    }

    companion object {
        private fun compileStatement(statementCache: StatementCache): SupportSQLiteStatement {
            return statementCache.createStatement()
        }
    }
}
