/*
 * RxJava Action whose kind picks the cleanup: kind 0 unlocks a repository's cache, and any other
 * kind cancels a coroutine Job.
 */
package account;

import kotlinx.coroutines.Job;

public final class DisposableRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    /**
     * Its type must match kind, because run casts it by kind and a mismatch throws
     * ClassCastException.
     */
    public final Object owner;

    public DisposableRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // kind selects which action runs on owner
        switch (kind) {
            case 0:
                ((RealAccountRepository)owner).getCache().unlock();
                break;
            default:
                Job job = (Job)owner;
                job.cancel(null);
                break;
        }
    }
}
