package app.future;

import app.logging.Preconditions;

/**
 * A {@link SimpleRunner} that is a {@link ManagedThreadRunner}, created by a
 * {@link ManagedRunnerBuilder}.
 */
public final class ManagedRunner extends SimpleRunner implements ManagedThreadRunner {

  protected ManagedRunner(final ManagedBuilder<?, ?, ?> builder) {
    super(builder);
  }

  /**
   * Returns the parent's thread runner
   *
   * @return ThreadRunner
   */
  @Override
  public ManagedThreadRunner getParent() {
    checkNotClosed();
    // castNullable is used here, unlike checkInstance for the pool, because a runner's parent can
    // be null while its pool never is.
    return Preconditions.castNullable(
        ManagedThreadRunner.class, super.getParent());
  }

  @Override
  public ManagedPoolRunner getPool() {
    checkNotClosed();
    return Preconditions.checkInstance(
        ManagedPoolRunner.class, super.getPool());
  }

  /**
   * @param <T> Extends ManagedRunner
   * @param <R> Extends ManagedThreadRunner
   * @param <B> Extends ManagedBuilder
   */
  protected abstract static class ManagedBuilder<
      T extends ManagedRunner,
      R extends ManagedThreadRunner,
      B extends ManagedBuilder<T, R, B>>
      extends SimpleRunner.SimpleRunnerBuilder<T, R, B> {
  }

  /**
   * Class implementing an {@link ManagedBuilder}
   */
  public static final class ManagedRunnerBuilder
      extends ManagedBuilder {

    @Override
    protected final AbstractThreadRunner create() {
      // setName and setParent must both be called first. The base constructor throws
      // NullPointerException on a missing name, or on a missing parent, since this runner is not a
      // pool.
      return new ManagedRunner(this);
    }

    /**
     * Sets the thread <b>name/ tag.</b>
     *
     * @param name
     */
    public final RunnerBuilder setName(final String name) {
      this.name = name;
      return this;
    }

    /**
     * Sets the parent's thread.
     *
     * @param parent
     */
    public final ManagedRunnerBuilder setParent(
        final ManagedThreadRunner parent) {
      Preconditions.checkInstance(
          ManagedThreadRunner.class, parent);
      // Throws NullPointerException on a null parent.
      parent.getClass();
      this.parent = parent;
      return this;
    }
  }
}
