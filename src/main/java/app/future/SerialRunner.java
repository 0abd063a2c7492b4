package app.future;

/** SerialRunner calls {@link RunnerExecutorService} with passing the {@link
 * ManagedThreadRunner}. */
public final class SerialRunner extends RunnerExecutorService {

  protected SerialRunner(final ManagedThreadRunner runner) {
    // Chosen by AbstractThreadRunner for every ManagedThreadRunner; its constructor then checks
    // that choice.
    super((AbstractThreadRunner) runner);
  }
}
