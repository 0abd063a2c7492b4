package app.future;

/**
 * A plain {@link AbstractThreadRunner}, created by a {@link SimpleRunnerBuilder}.
 */
public class SimpleRunner extends AbstractThreadRunner {

  /**
   * Creates a runner from the given builder.
   *
   * @param builder
   */
  protected SimpleRunner(final SimpleRunnerBuilder<?, ?, ?> builder) {
    // Adds no state of its own; every construction rule comes from AbstractThreadRunner and its
    // builder.
    super(builder);
  }

  /**
   * @param <T> Extends SimpleRunner
   * @param <R> Extends ThreadRunner
   * @param <B> Extends SimpleRunnerBuilder
   */
  protected abstract static class SimpleRunnerBuilder<T extends SimpleRunner,
      R extends ThreadRunner,
      B extends SimpleRunnerBuilder<T, R, B>>
      extends RunnerBuilder<T, R, B> {
  }
}
