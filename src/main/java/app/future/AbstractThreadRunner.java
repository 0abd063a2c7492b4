package app.future;

import app.logging.Logger2;
import app.logging.Preconditions;
import app.resource.CloseOnceWrapper;
import app.system.Countdown;
import app.system.LeakTrackedResource;
import text.LogTags;

import android.text.TextUtils;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base implementation of a {@link ThreadRunner}, created by a {@link RunnerBuilder}. Call
 * {@link #execute(Runnable)} to run a given {@link Runnable} and get a {@link TaskFuture} for it.
 */
public abstract class AbstractThreadRunner extends LeakTrackedResource implements ThreadRunner {

  /** Name given by the builder */
  private final String tag;
  /** Whether debug logging is enabled */
  protected final boolean logging;
  /** Parent runner, or null for a pool */
  private final ThreadRunner parent;
  /** Whether shutdown was requested on this runner */
  private boolean shutdownRequested;
  /** Whether the tasks of this runner were already cancelled and interrupted */
  private boolean tasksCancelled;
  /** Unique id of this runner */
  private final long id;
  /** Log tag built from the name and the ids of the runner chain */
  protected final String tag2;
  /** Pool that runs the tasks of this runner */
  private final PoolRunner pool;
  /** Whether the constructor completed */
  private final boolean constructed;

  /**
   * Creates a runner from the given builder.
   *
   * @param builder
   */
  protected AbstractThreadRunner(final RunnerBuilder<?, ?, ?> builder) {
    // Throws NullPointerException before anything else when no builder is given.
    builder.getClass();
    final CloseOnceWrapper<AbstractThreadRunner> wrapped =
        new CloseOnceWrapper<>(this);
    try {
      this.tag = builder.name;
      // The builder's name must be set; throws NullPointerException otherwise.
      this.tag.getClass();
      // Unboxes the builder's Boolean, so a null value throws NullPointerException.
      this.logging = builder.loggingEnabled;
      this.parent = builder.parent;
      this.shutdownRequested = false;
      // MainRunner gets a ServiceRunner, ManagedThreadRunner a SerialRunner, and any other runner
      // a plain RunnerExecutorService; the type checks below rely on this choice.
      RunnerExecutorService executorService;
      if (this instanceof MainRunner) {
        executorService = new ServiceRunner((MainRunner) this);
      } else {
        if (this instanceof ManagedThreadRunner) {
          executorService = new SerialRunner((ManagedThreadRunner) this);
        } else {
          executorService = new RunnerExecutorService(this);
        }
      }
      // Ids start at 1, so 0 never names a runner; buildTag relies on this.
      this.id = IdGenerator.nextId();
      PoolRunner poolRef;
      // A pool is its own pool and must have no parent; every other runner must have a parent and
      // shares that parent's pool.
      if (this instanceof PoolRunner) {
        com.google.common.base.Preconditions.checkState(this.parent == null, "Object must be null.");
        poolRef = (PoolRunner) this;
      } else {
        this.parent.getClass();
        poolRef = this.parent.getPool();
      }
      this.pool = poolRef;
      // Must come after id, pool and parent are set, since the tag is built from all three.
      this.tag2 = buildTag();
      // Checks that a main or managed runner got the matching executor service, pool and parent
      // types.
      if (this instanceof MainRunner) {
        Preconditions.checkInstance(
            ServiceRunner.class, executorService);
        Preconditions.checkInstance(
            PoolServiceRunner.class, this.pool);
        Preconditions.castNullable(MainRunner.class,
                this.parent);
      } else {
        if (this instanceof ManagedThreadRunner) {
          Preconditions.checkInstance(
              SerialRunner.class, executorService);
          Preconditions.checkInstance(
              ManagedPoolRunner.class, this.pool);
          Preconditions.castNullable(ManagedThreadRunner.class,
                  this.parent);
        }
      }
      // close() reads this flag, so a runner whose constructor threw before this line skips
      // shutdown and draining.
      this.constructed = true;
      wrapped.release();
    } finally {
      wrapped.close();
    }
  }

  /**
   * Cancels and returns the waiting tasks of this runner whose task is of the given type; if
   * {@code all} is set, also interrupts its running tasks of that type.
   *
   * @param className
   * @param all
   * @return the cancelled tasks
   */
  private ArrayList<TaskFuture> collectTasks(final Class<?> className,
      final boolean all) {
    final ArrayList<TaskFuture> result = new ArrayList<>();
    // Runs under the pool lock, so the queues cannot change while they are scanned.
    synchronized (this.pool.getLock()) {
      Iterator<TaskFuture>
          waitingIterator = this.pool.getWaitingQueue().iterator();
      while (waitingIterator.hasNext()) {
        final TaskFuture taskFuture = waitingIterator.next();
        if (taskFuture.isDescendantOf(this)
            && className.isInstance(taskFuture.getTask())) {
          // Removal goes through the iterator that cancelWorkItem receives, so the waiting list is
          // never modified behind the loop.
          this.pool.cancelWorkItem(taskFuture, waitingIterator);
          result.add(taskFuture);
        }
      }
      // Running items are only interrupted, not cancelled or returned; the result holds waiting
      // items only.
      if (all) {
        for (TaskFuture future : this.pool.getRunningQueue()) {
          if (future.isDescendantOf(this)
              && className.isInstance(future.getTask())) {
            com.google.common.base.Preconditions.checkState(this.pool.interruptWorkItem(future), "Assert failed.");
          }
        }
      }
      return result;
    }
  }

  /**
   * Builds the log tag of this runner.
   *
   * @return String
   */
  private String buildTag() {
    final String tag = this.tag;
    tag.getClass();
    final PoolRunner runner = this.pool;
    runner.getClass();
    final long id = this.id;
    com.google.common.base.Preconditions.checkState(id != 0L);
    // A runner without parent is tagged with its own id only, for example "R:3".
    if (this.parent == null) {
      return LogTags.build(
          getClass(), tag, "R:" + id);
    }
    // Collects ids from this runner up to the root, then reverses them so the root comes first;
    // pool 1, child 4 and grandchild 7 give "R:1,4,7".
    final ArrayList<Long> ids = new ArrayList<>();
    ThreadRunner currentRunner = this;
    while (currentRunner != null) {
      ids.add(currentRunner.getId());
      currentRunner = currentRunner.getParent();
    }
    Collections.reverse(ids);
    runner.checkNotClosed();
    // The pool's name leads, and this runner's own name follows the id chain.
    return LogTags.build(
        getClass(), ((AbstractThreadRunner) runner).tag,
        "R:" + TextUtils.join(",", ids), tag);
  }

  @Override
  public final TaskFuture execute(final Runnable runnable) {
    checkNotClosed();
    runnable.getClass();
    // The pool rejects the task when this runner or any ancestor is shut down.
    return this.pool.submitWorkItem(this, runnable);
  }

  @Override
  public final ArrayList<TaskFuture> getTasks(
      final Class<?> className) {
    checkNotClosed();
    // Only waiting tasks are cancelled here; running ones are left alone.
    return collectTasks(className, false);
  }



  /**
   * Causes the current thread to wait until the runner returns zero pending tasks, or until the
   * timeout occurs, whichever occurs first.
   *
   * @param timeout  the maximum time to wait.
   * @param timeUnit the unit of {@code timeout}.
   * @return {@code true} if runner returns zero pending tasks within the timeout; {@code false} if
   * the timeout elapses.
   * @throws InterruptedException         if the current thread is interrupted while waiting.
   */
  @Override
  public final boolean awaitTermination(
      final long timeout, final TimeUnit timeUnit)
      throws InterruptedException {
    checkNotClosed();
    com.google.common.base.Preconditions.checkArgument(timeout >= 0L);
    timeUnit.getClass();
    // The pool lock must not be held, since finishing tasks take it to leave the running queue and
    // would never be seen to finish.
    com.google.common.base.Preconditions.checkState(!Thread.holdsLock(getPool().getLock()));
    final Countdown countdown = new Countdown(timeout, timeUnit);
    final String tag = this.tag2;
    final boolean logging = this.logging;
    if (logging) {
      Logger2.debug(tag,
          "Waiting for runner to become empty.");
    }
    // Pending tasks are reread on each pass because tasks can finish or be added while waiting.
    // Each await is bounded by the time left on the shared countdown. A timeout of 0 still checks
    // once and returns true when nothing is pending.
    do {
      final ArrayList<TaskFuture> futures = getPendingTasks();
      if (futures.isEmpty()) {
        if (logging) {
          Logger2.debug(tag,
              "Finished waiting for runner to become empty.");
        }
        return true;
      }
      for (final TaskFuture taskFuture : futures) {
        taskFuture.await(countdown.getRemainingNanos(),
            TimeUnit.NANOSECONDS);
      }
    } while (!countdown.isExpired());
    if (logging) {
      Logger2.debug(tag,
          "Timed out while waiting for runner to become empty.");
    }
    return false;
  }

  /**
   * Cancel incomplete {@link TaskFuture} And releases the resource.
   */
  @Override
  public void close() {
    // A repeated close only passes to the base class, so shutdown and draining happen once.
    if (isClosed()) {
      super.close();
      return;
    }
    boolean leaked = false;
    try {
      // A runner whose constructor failed has no valid fields to shut down, so only the base
      // resource is released.
      if (!this.constructed) {
        return;
      }
      shutdownNow();
      // If tasks remain after the ten-second drain, the base close is skipped and the runner stays
      // open, rather than risk the deadlock the warning names.
      if (!drainAndReport()) {
        final String tag = this.tag2;
        java.util.Objects.requireNonNull(tag, "tag");
        Logger2.Dispatcher.logWarn(tag,
            "Working around potential deadlock in `close()` by leaking runner.", null);
        leaked = true;
      }
    } finally {
      if (!leaked) {
        super.close();
      }
    }
  }

  /**
   * Returns the parent's runner
   *
   * @return ThreadRunner
   */
  @Override
  public ThreadRunner getParent() {
    checkNotClosed();
    return this.parent;
  }

  @Override
  public PoolRunner getPool() {
    checkNotClosed();
    return this.pool;
  }

  @Override
  public final boolean isEmpty() {
    checkNotClosed();
    synchronized (this.pool.getLock()) {
      // Any running or waiting item for which isDescendantOf(this) holds makes the runner
      // non-empty.
      for (TaskFuture workItem : com.google.common.collect.Iterables.concat(
          this.pool.getRunningQueue(), this.pool.getWaitingQueue())) {
        if (workItem.isDescendantOf(this)) {
          return false;
        }
      }
      return true;
    }
  }

  @Override
  public final boolean isShutdown() {
    checkNotClosed();
    synchronized (this.pool.getLock()) {
      if (this.shutdownRequested) {
        return true;
      }
      // A runner counts as shut down when any ancestor is, so shutting down a pool stops its whole
      // tree from taking tasks.
      ThreadRunner parent = this.parent;
      return parent != null && parent.isShutdown();
    }
  }

  @Override
  public final long getId() {
    checkNotClosed();
    return this.id;
  }

  /**
   * Waits up to ten seconds for the tasks of this shut down runner to finish. Returns false and
   * logs the remaining tasks if any are left, otherwise returns true.
   */
  public final boolean drainAndReport() {
    final String tag = this.tag2;
    checkNotClosed();
    // Must be called after shutdown and without the pool lock, so that no new tasks arrive and the
    // running ones can finish.
    com.google.common.base.Preconditions.checkState(!Thread.holdsLock(getPool().getLock()));
    com.google.common.base.Preconditions.checkState(isShutdown());
    try {
      // The result is ignored, and exceptions are only logged, with interruption restored on the
      // thread; the pending list below decides the outcome.
      awaitTermination(10L, TimeUnit.SECONDS);
    } catch (Exception e) {
      if (e instanceof InterruptedException) {
        Thread.currentThread().interrupt();
      }
      Logger2.Dispatcher.logException(tag,
          "Ignoring exception.", e);
    }
    final ArrayList<TaskFuture> pendingTasks = getPendingTasks();
    if (!pendingTasks.isEmpty()) {
      Logger2.debug(tag,
          "There are tasks remaining after runner shutdown:");
      for (TaskFuture futureEvent : pendingTasks) {
        Logger2.Dispatcher.logDebugFormat(tag, "\n    %s", futureEvent);
      }
      return false;
    }
    return true;
  }

  /**
   * Tasks of this runner that are running or waiting.
   *
   * @return ArrayList
   */
  public final ArrayList<TaskFuture> getPendingTasks() {
    checkNotClosed();
    // The matching items are copied into a new list under the lock, so callers can iterate it
    // after the lock is released.
    synchronized (this.pool.getLock()) {
      Iterable<TaskFuture> futures =
          com.google.common.collect.Iterables.concat(
          this.pool.getRunningQueue(),
          this.pool.getWaitingQueue());
      ArrayList<TaskFuture> results = new ArrayList<>();
      for (final TaskFuture future : futures) {
        if (future.isDescendantOf(this)) {
          results.add(future);
        }
      }
      return results;
    }
  }

  /**
   * Initiates an orderly shutdown in which previously submitted tasks are executed, but no new
   * tasks will be accepted. Invocation has no additional effect if the runner is already shutting
   * down.
   */
  @Override
  public final void shutdown() {
    checkNotClosed();
    synchronized (getPool().getLock()) {
      // The flag changes under the pool lock that submitWorkItem also takes to read it, so no task
      // is accepted after this returns.
      if (this.shutdownRequested) {
        return;
      }
      this.shutdownRequested = true;
    }
  }

  /**
   * Shuts the runner down, cancels its waiting tasks and interrupts its running ones. Returns the
   * cancelled tasks, or an empty list if shutdownNow already ran on the runner.
   *
   * @return List of TaskFuture
   */
  @Override
  public final List<TaskFuture> shutdownNow() {
    checkNotClosed();
    synchronized (getPool().getLock()) {
      // Returns an empty list if shutdownNow already ran; a prior shutdown still lets the waiting
      // tasks be cancelled here.
      if (this.tasksCancelled) {
        return Collections.emptyList();
      }
      this.shutdownRequested = true;
      this.tasksCancelled = true;
      checkNotClosed();
      // Runnable.class matches every task, so all waiting tasks of this tree are cancelled and all
      // running ones interrupted.
      return collectTasks(Runnable.class, true);
    }
  }

  /**
   * Returns the log tag of the runner
   *
   * @return String
   */
  @Override
  public final String getTag() {
    checkNotClosed();
    return this.tag2;
  }

  /**
   * Abstract builder.
   *
   * @param <T> Extends AbstractThreadRunner
   * @param <R> Extends ThreadRunner
   * @param <B> Extends RunnerBuilder
   */
  public abstract static class RunnerBuilder<T extends AbstractThreadRunner,
      R extends ThreadRunner,
      B extends RunnerBuilder<T, R, B>> {

    /** String name/ tag */
    protected String name;

    /** Whether debug logging is enabled */
    protected Boolean loggingEnabled = Boolean.FALSE;

    /** Parent runner */
    protected R parent = null;

    /**
     * Subclasses construct the concrete runner; build only forwards to this.
     */
    protected abstract T create();

    public final AbstractThreadRunner build() {
      return create();
    }
  }
}
