/*
 * Serializes CoroutineWorker runs. doWork goes through runSynchronized, which suspends on the
 * given Mutex before calling the subclass's performWork, so workers built with the same Mutex
 * instance never run performWork concurrently.
 */
package com.dropbox.common.util.WorkManagerUtils

import app.devicepolicy.TimingSource

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.sync.Mutex

abstract class SynchronizedCoroutineWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val mutex: Mutex,
    private val systemTimeSource: TimingSource
) : CoroutineWorker(appContext, workerParams) {
    // Runs the work while holding the shared mutex so only one worker runs at a time.
    private suspend fun runSynchronized(worker: SynchronizedCoroutineWorker): ListenableWorker.Result {
        worker.systemTimeSource.intervalMillis
        worker.mutex.lock()
        return try {
            worker.systemTimeSource.intervalMillis
            worker.performWork()
        } finally {
            // Unlocking in finally frees the mutex even when performWork throws or is cancelled;
            // otherwise later workers sharing it would suspend in lock forever.
            worker.mutex.unlock()
        }
    }

    override suspend fun doWork(): ListenableWorker.Result {
        return runSynchronized(this)
    }

    abstract suspend fun performWork(): ListenableWorker.Result
}
