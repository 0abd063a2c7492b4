package app.future;

/** A {@link ThreadRunner} whose parent is a {@link ManagedThreadRunner} and whose pool is a
 * {@link ManagedPoolRunner}. */
public interface ManagedThreadRunner extends ThreadRunner {

  @Override
  ManagedThreadRunner getParent();

  /**
   * AbstractThreadRunner's constructor checks the pool type of every ManagedThreadRunner it
   * builds.
   */
  @Override
  ManagedPoolRunner getPool();
}
