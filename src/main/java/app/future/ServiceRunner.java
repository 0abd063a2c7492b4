package app.future;

/** ServiceRunner is a mixture of {@link RunnerExecutorService} and {@link
 * MainRunner}. */
public final class ServiceRunner extends RunnerExecutorService {

  protected ServiceRunner(final MainRunner runner) {
    // Chosen by AbstractThreadRunner for every MainRunner; its constructor then checks that
    // choice.
    super((AbstractThreadRunner) runner);
  }
}
