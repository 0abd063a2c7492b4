/*
 * RxJava Action that does nothing when run.
 */
package app.di4;

public final class NoOpRunnable implements io.reactivex.rxjava3.functions.Action {
    @Override
    public final void run() {
        return;
    }
}
