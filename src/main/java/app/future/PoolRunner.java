package app.future;

import app.logging.Logger2;
import app.resource.CloseOnceWrapper;

import com.google.common.base.Preconditions;

import java.time.Duration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implements a {@link ThreadRunner} that manages multiple threads by
 * means of a thread pool.
 *
 * <p>An instance of this class can be created using a {@link PoolBuilder}.
 *
 * @see RunnerExecutorService
 * @see SerialRunner
 */
public class PoolRunner extends AbstractThreadRunner {

  /** Work items waiting to run */
  private final LinkedList<TaskFuture> waitingQueue;

  /** Work items currently running */
  private final LinkedList<TaskFuture> runningQueue;

  /** Lock guarding both queues */
  private final Object lock;

  /** Executor whose threads run the work items */
  private final ThreadPoolExecutor executor;

  /** Source of work item ids */
  private final AtomicLong counter;

  /** Whether the constructor completed */
  private final boolean started;

  /**
   * Creates a pool runner from the given builder.
   *
   * @param builder
   */
  public PoolRunner(final PoolBuilder<?, ?, ?> builder) {
    // The base constructor runs first and treats this as a pool: no parent, and itself as its
    // pool. The queues and executor are still unset while it runs.
    super(builder);
    final CloseOnceWrapper<PoolRunner> wrapped = new CloseOnceWrapper<>(this);
    try {
      // keepAlive and maxThreads must be set; throws NullPointerException otherwise.
      builder.keepAlive.getClass();
      builder.maxThreads.getClass();

      final Duration keepAlive = builder.keepAlive;
      final int maxThreads = builder.maxThreads;
      this.counter = new AtomicLong(0L);
      this.lock = new Object();
      this.runningQueue = new LinkedList<>();
      this.waitingQueue = new LinkedList<>();

      // Core and maximum size are equal, so the pool grows to maxThreads and then queues further
      // work in the unbounded queue. AbortPolicy therefore rejects only after the executor is shut
      // down.
      final ThreadPoolExecutor executor = new ThreadPoolExecutor(
          maxThreads,
          maxThreads,
          keepAlive.toMillis(),
          TimeUnit.MILLISECONDS,
          new LinkedBlockingQueue(),
          new NamedThreadFactory(),
          new ThreadPoolExecutor.AbortPolicy());
      // Lets even core threads exit after the keep-alive time, 60 seconds by default, so an idle
      // pool holds no threads.
      executor.allowCoreThreadTimeOut(true);
      this.executor = executor;
      this.started = true;
      wrapped.release();
    } finally {
      wrapped.close();
    }
  }

  /**
   * Describes a work item for logging, with the queue sizes when the lock is held
   * @param future {@link TaskFuture} work item
   * @return String
   */
  private String describeWorkItem(final TaskFuture future) {
    final StringBuilder builder = new StringBuilder("WorkItem=");
    builder.append(future);
    // Queue sizes are read only when the caller holds the lock, so logging outside it never
    // touches the unguarded lists.
    if (Thread.holdsLock(this.lock)) {
      builder.append(", WaitingQueue=");
      builder.append(this.waitingQueue.size());
      builder.append(", RunningQueue=");
      builder.append(this.runningQueue.size());
    }
    return builder.toString();
  }

  /**
   * Adds a work item from
   * {@link PoolRunner#submitWorkItem(ThreadRunner, Runnable)} to the waiting queue
   * @param future {@link TaskFuture} work item
   */
  private void enqueueWaiting(final TaskFuture future) {
    synchronized (this.lock) {
      this.waitingQueue.addLast(future);
      if (this.logging) {
        final String tag = this.tag2;
        Object[] args = new Object[] { describeWorkItem(future) };
        Logger2.Dispatcher.logDebugFormat(tag,
            "Added work item to waiting queue. %s",
            args);
      }
    }
  }

  /**
   * Describes a work item of the given pool for logging
   * @param poolRunner PoolRunner
   * @param future {@link TaskFuture} work item
   * @return String
   */
  static String describeWorkItemOf(
      final PoolRunner poolRunner, final TaskFuture future) {
    return poolRunner.describeWorkItem(future);
  }

  /**
   * Moves the first waiting work item to the running queue
   * @param runner PoolRunner
   * @return TaskFuture, or null if no work item is waiting
   */
  static TaskFuture startNextWorkItem(final PoolRunner runner) {
    // Each WorkItemRunnable pops whichever item is first, not a particular one, so items start in
    // submission order across all pool threads.
    synchronized (runner.lock) {
      final TaskFuture workItem =
          runner.waitingQueue.peekFirst();
      // Happens when cancelWorkItem removed an item but found its runnable already taken by a
      // thread.
      if (workItem == null) {
        if (runner.logging) {
          Logger2.debug(runner.tag2,
              "Skipping pop. Waiting queue is empty.");
        }
        return null;
      }
      runner.runningQueue.addLast(workItem);
      Preconditions.checkState(runner.waitingQueue.removeFirst() == workItem, "Assert failed.");
      workItem.acquireRunner();
      if (runner.logging) {
        final String tag = runner.tag2;
        Object[] args = new Object[] {runner.describeWorkItem(workItem)};
        Logger2.Dispatcher.logDebugFormat(tag,
            "Moved work item from waiting queue to running queue. %s", args);
      }
      return workItem;
    }
  }

  /**
   * Finishes the started work items from the {@link PoolRunner#runningQueue}
   * @param poolRunner PoolRunner
   * @param future {@link TaskFuture} work item
   */
  static void finishWorkItem(
      final PoolRunner poolRunner,
      final TaskFuture future) {
    poolRunner.getClass();
    synchronized (poolRunner.lock) {
      // The item must still be in the running queue when it finishes.
      Preconditions.checkState(poolRunner.runningQueue.removeFirstOccurrence(future), "Assert failed.");
      future.clearRunner();

      if (poolRunner.logging) {
        final String tag = poolRunner.tag2;
        final Object[] args =
            new Object[] {poolRunner.describeWorkItem(future)};
        Logger2.Dispatcher.logDebugFormat(tag,
            "Removed work item from running queue. %s", args);
      }
    }
  }

  /**
   * Cancels the added work items from the {@link PoolRunner#waitingQueue}
   * @param taskFuture {@link TaskFuture} work item
   * @param taskFutureIterator Iterator of TaskFuture
   */
  protected final void cancelWorkItem(
      final TaskFuture taskFuture,
      final Iterator<TaskFuture> taskFutureIterator) {
    checkNotClosed();
    // The item must belong to a runner of this pool.
    Preconditions.checkArgument(taskFuture.getParent().getPool() == this);
    taskFuture.cancel();
    taskFutureIterator.remove();
    boolean cancelled = false;
    // Each submitted item queued one WorkItemRunnable, and dropping one keeps runnables and
    // waiting items matched. Any runnable will do, since each one pops the first waiting item.
    // When none is queued, a thread already took it and will find the waiting queue empty.
    if (this.executor.getQueue().poll() != null) {
      cancelled = true;
    }
    if (this.logging) {
      Logger2.Dispatcher.logDebugFormat(
          this.tag2,
          "Cancelled and removed work item from waiting queue. " + "RunWork=%s, %s",
          cancelled ? "Removed" : "N/A", describeWorkItem(taskFuture));
    }
  }

  /**
   * Collect the added work item
   *
   * @param runner runner that owns the task
   * @param runnable
   * @return TaskFuture
   * @throws NullPointerException if runner or runnable is null
   * @throws RejectedExecutionException If ThreadRunner is shut down
   */
  protected final TaskFuture submitWorkItem(
      final ThreadRunner runner, final Runnable runnable) {
    checkNotClosed();
    runner.getClass();
    runnable.getClass();
    Preconditions.checkArgument(runner.getPool() == this);
    synchronized (this.lock) {
      // Checked under the same lock that shutdown takes, so no task gets in after shutdown
      // returns.
      if (runner.isShutdown()) {
        throw new RejectedExecutionException(
            "Runner has been shut down.");
      }
      // Item ids start at 1 and count per pool, not per runner.
      final long id = this.counter.incrementAndGet();
      final TaskFuture.Builder builder = new TaskFuture.Builder();
      builder.task = runnable;
      builder.parent = runner;
      builder.id = id;
      final TaskFuture future = new TaskFuture(builder);
      // The runnable is handed over before the item is queued. A thread that starts it at once
      // waits on the held lock in startNextWorkItem until the item is there. If the executor
      // rejects it, nothing is queued.
      this.executor.execute(new WorkItemRunnable());
      enqueueWaiting(future);
      return future;
    }
  }

  /**
   * Returns the value of {@link PoolRunner#lock}
   */
  public final Object getLock() {
    checkNotClosed();
    return this.lock;
  }

  /**
   * Returns the value of {@link PoolRunner#runningQueue}; the lock must be held.
   *
   * @return LinkedList of TaskFuture
   */
  protected final LinkedList<TaskFuture> getRunningQueue() {
    checkNotClosed();
    // The queues are plain lists, so callers must hold the lock for as long as they use them.
    Preconditions.checkState(Thread.holdsLock(this.lock));
    return this.runningQueue;
  }

  /**
   * Returns the value of {@link PoolRunner#waitingQueue}; the lock must be held.
   *
   * @return LinkedList of TaskFuture
   */
  protected final LinkedList<TaskFuture> getWaitingQueue() {
    checkNotClosed();
    Preconditions.checkState(Thread.holdsLock(this.lock));
    return this.waitingQueue;
  }

  /**
   * Interrupts the thread running the given work item
   * @param taskFuture {@link TaskFuture} work item
   * @return false if the work item has no running thread
   */
  protected final boolean interruptWorkItem(final TaskFuture taskFuture) {
    checkNotClosed();
    Preconditions.checkArgument(taskFuture.getParent().getPool() == this);
    synchronized (this.lock) {
      final Thread thread = taskFuture.getRunner();
      if (thread == null) {
        return false;
      }
      thread.interrupt();
      if (logging) {
        final String tag = this.tag2;
        Object[] args =
            new Object[] {describeWorkItem(taskFuture)};
        Logger2.Dispatcher.logDebugFormat(tag, "Interrupted work item. %s", args);
      }
      return true;
    }
  }

  /**
   * To close the {@link ThreadRunner}
   */
  @Override
  public final void close() {
    if (isClosed()) {
      super.close();
      return;
    }
    try {
      // Skipped when this constructor did not finish, since the executor may be unset.
      if (!this.started) {
        return;
      }
      // The executor is stopped before super.close, which then cancels waiting items and waits for
      // running ones.
      this.executor.shutdownNow();
    } finally {
      super.close();
    }
  }

  /**
   * Abstract builder
   *
   * @param <T> Extends PoolRunner
   * @param <R> Extends ThreadRunner
   * @param <B> Extends PoolBuilder
   */
  protected abstract static class PoolBuilder<T extends PoolRunner,
      R extends ThreadRunner,
      B extends PoolBuilder<T, R, B>>
      extends RunnerBuilder<T, R, B> {

    /** Keep-alive time of idle threads */
    protected Duration keepAlive = Duration.ofSeconds(60L);

    /** Maximum threads allotted */
    protected Integer maxThreads = 8;

    /**
     * Defaults are a 60-second keep-alive and at most 8 threads.
     */
    public PoolBuilder() {}
  }

  /**
   * Runs the next waiting work item on a pool thread
   */
  private final class WorkItemRunnable implements Runnable {

    WorkItemRunnable() {
    }

    @Override
    public final void run() {
      final PoolRunner runner = PoolRunner.this;
      final TaskFuture futureWorkItem = startNextWorkItem(runner);
      if (futureWorkItem == null) {
        return;
      }
      try {
        // A cancelled item is still popped and, in the finally block, removed from the running
        // queue, but its task is not run.
        if (futureWorkItem.isCancelled()) {
          if (runner.logging) {
            Logger2.warn(runner.tag2,
                "Skipping cancelled work item. " + describeWorkItemOf(runner, futureWorkItem), null);
          }
          return;
        }
        // The thread is renamed for the item, for example "tag[WI:5]", and reset to the pool tag
        // afterwards, even if the task throws.
        Thread.currentThread().setName(
            String.format("%s[WI:%s]",
                futureWorkItem.getParent().getTag(),
                futureWorkItem.getId()));
        futureWorkItem.run();
      } finally {
        Thread.currentThread().setName(runner.tag2);
        // Always runs, so the running queue never keeps a finished or failed item.
        finishWorkItem(runner, futureWorkItem);
      }
    }
  }

  /** A {@link ThreadFactory} that names its threads after the runner's tag */
  private final class NamedThreadFactory implements ThreadFactory {

    /**
     * Default factory that creates the threads.
     */
    private final ThreadFactory factory =
        Executors.defaultThreadFactory();

    public NamedThreadFactory() {
    }

    @Override
    public final Thread newThread(final Runnable r) {
      r.getClass();
      final AbstractThreadRunner abstractThreadRunner =
          PoolRunner.this;
      abstractThreadRunner.getClass();
      // Every pool thread starts with the pool's tag as its name.
      final Thread thread = this.factory.newThread(
          new WrappedRunnable(r));
      thread.setName(abstractThreadRunner.tag2);
      return thread;
    }
  }

  /**
   * Runs the wrapped task
   *
   */
  private static final class WrappedRunnable
      implements Runnable {

    private final Runnable task;

    public WrappedRunnable(final Runnable task) {
      task.getClass();
      this.task = task;
    }

    @Override
    public final void run() {
      this.task.run();
    }
  }
}
