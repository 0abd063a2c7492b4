package com.dropbox.core.docscanner_new

import app.future.ManagedPoolRunner
import app.future.ManagedThreadRunner
import app.system.LeakTrackedResource

/**
 * The runner context of the document scanners: owns the single-thread pool that every scanner's
 * and session's runner is parented to. Closing it stops the pool.
 */
class DocumentScannerManager : LeakTrackedResource() {

    private val runner: ManagedPoolRunner =
        ManagedPoolRunner.ManagedPoolRunnerBuilder().apply { setName2("DocumentScannerManager") }.build() as ManagedPoolRunner

    fun getRunner(): ManagedThreadRunner {
        checkNotClosed()
        return runner
    }

    override fun close() {
        if (!isClosed) {
            runner.close()
        }
        super.close()
    }
}
