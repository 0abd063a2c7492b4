package app.flow2;

import checks.NullChecks;

import kotlinx.coroutines.v0_2;

import reactive.DisposeAction;

/**
 * Wraps a job so it can be passed where a DisposeAction is expected.
 */
public final class JobDisposable implements DisposeAction {
    public final v0_2 job;

    public JobDisposable(v0_2 job) {
        this.job = job;
    }

    @Override
    public final void run() {
        v0_2 job = this.job;
        NullChecks.checkParameterNotNull("$this_toDisposable", job);
        // Called with null every time run is invoked.
        job.n(null);
    }
}
