package app.flow2;

import checks.NullChecks;

import kotlinx.coroutines.Job;

import io.reactivex.rxjava3.functions.Action;

/**
 * Wraps a job so it can be passed where an Action is expected.
 */
public final class JobDisposable implements Action {
    public final Job job;

    public JobDisposable(Job job) {
        this.job = job;
    }

    @Override
    public final void run() {
        Job job = this.job;
        NullChecks.checkParameterNotNull("$this_toDisposable", job);
        // Called with null every time run is invoked.
        job.cancel(null);
    }
}
