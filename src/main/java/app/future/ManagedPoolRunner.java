package app.future;

import app.logging.Preconditions;

/**
 * A {@link PoolRunner} that is a {@link ManagedThreadRunner}, created by a
 * {@link ManagedPoolRunnerBuilder}. Its pool uses a single thread by default.
 */
public final class ManagedPoolRunner
    extends PoolRunner implements ManagedThreadRunner {

  /**
   * Creates a runner from the given builder.
   *
   * @param builder
   */
  protected ManagedPoolRunner(final ManagedPoolBuilder<?, ?, ?> builder) {
    super(builder);
  }

  @Override
  public ManagedThreadRunner getParent() {
    checkNotClosed();
    return Preconditions.castNullable(
            ManagedThreadRunner.class, super.getParent());
  }

  @Override
  public ManagedPoolRunner getPool() {
    checkNotClosed();
    return Preconditions.checkInstance(ManagedPoolRunner.class, super.getPool());
  }

  /**
   * Builder with one thread by default.
   *
   * @param <T> Extends ManagedPoolRunner
   * @param <R> Extends ManagedThreadRunner
   * @param <B> Extends ManagedPoolBuilder
   */
  protected abstract static class ManagedPoolBuilder<T extends ManagedPoolRunner,
      R extends ManagedThreadRunner,
      B extends ManagedPoolBuilder<T, R, B>>
      extends PoolRunner.PoolBuilder<T, R, B> {

    public ManagedPoolBuilder() {
      // Overrides the default of 8, so a managed pool runs its tasks one at a time, in the order
      // startNextWorkItem pops them.
      this.maxThreads = 1;
    }
  }

  /**
   * Class implements a {@link ManagedPoolBuilder}
   */
  public static final class ManagedPoolRunnerBuilder
      extends ManagedPoolBuilder {

    @Override
    protected final AbstractThreadRunner create() {
      return new ManagedPoolRunner(this);
    }

    /**
     * Sets the thread name/tag.
     *
     * @param tag
     */
    public final RunnerBuilder setName2(final String tag) {
      // Unlike ManagedRunnerBuilder.setName, this refuses a null tag here rather than at build.
      tag.getClass();
      this.name = tag;
      return this;
    }
  }
}
