package account;

import kotlinx.coroutines.v0_2;

public final class DisposableRunnable implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object owner;

    /**
     * kind decides how run casts owner, so the pair must match or run throws ClassCastException.
     */
    public DisposableRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // kind selects which action runs on owner
        switch (kind) {
            case 0:
                RealAccountRepository.clearCacheOnStart((RealAccountRepository)owner);
                break;
            default:
                v0_2 job = (v0_2)owner;
                job.n(null);
                break;
        }
    }
}
