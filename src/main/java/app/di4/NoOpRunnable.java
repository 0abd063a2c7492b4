package app.di4;

public final class NoOpRunnable implements Nd.a_2 {
    /**
     * Does nothing; usable wherever an action is required but none should run.
     */
    @Override
    public final void run() {
        return;
    }
}
