package account;

public final class RunnableCloser implements Nd.a_2 {
    public final RealAccountRepository owner;

    public RunnableCloser(RealAccountRepository owner) {
        this.owner = owner;
    }

    /**
     * Always calls clearCacheOnStop on owner, with no kind switch.
     */
    @Override
    public final void run() {
        RealAccountRepository.clearCacheOnStop(owner);
    }
}
