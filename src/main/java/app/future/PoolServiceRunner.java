package app.future;

import app.logging.Preconditions;

/**
 * A {@link PoolRunner} which also implements {@link MainRunner}. {@link #PoolServiceRunner()}
 * passes a null builder to super().
 */
public final class PoolServiceRunner
    extends PoolRunner implements MainRunner {

  @Override
  public ThreadRunner getParent() {
    checkNotClosed();
    return Preconditions.castNullable(
        MainRunner.class, super.getParent());
  }

  @Override
  public PoolRunner getPool() {
    checkNotClosed();
    // A pool's pool is itself, so this checks that the base result is a PoolServiceRunner.
    return Preconditions.checkInstance(
        PoolServiceRunner.class, super.getPool());
  }

  protected PoolServiceRunner() {
    super(null);
  }
}
