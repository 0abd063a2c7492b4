/*
 * RxJava Action that unlocks the given repository's cache each time it runs.
 */
package account;

public final class RunnableCloser implements io.reactivex.rxjava3.functions.Action {
    public final RealAccountRepository owner;

    public RunnableCloser(RealAccountRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.getCache().unlock();
    }
}
