package app.future;

import app.resource.CloseableResource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Interface with all the important functionalities of the Thread Runner.
 */
public interface ThreadRunner
    extends CloseableResource {

  /**
   * Adds the task to the {@link TaskFuture}
   * @param runnable
   * @return TaskFuture
   */
  TaskFuture execute(Runnable runnable);

  /**
   * Cancels and returns the waiting tasks of the given type
   * @param classRunnable
   * @return ArrayList
   */
  ArrayList<TaskFuture> getTasks(
      Class<?> classRunnable);

  /**
   * Waits until the runner has no tasks left or the timeout elapses
   * @param timeout
   * @param unit
   * @return boolean
   * @throws InterruptedException
   */
  boolean awaitTermination(long timeout, TimeUnit unit)
      throws InterruptedException;

  /**
   * Returns the parent thread runner
   *
   * @return ThreadRunner
   */
  ThreadRunner getParent();

  /**
   * Returns the pool that runs the tasks
   *
   * @return PoolRunner
   */
  PoolRunner getPool();

  /**
   * This is the one method that may be called on a closed runner. The AbstractThreadRunner
   * implementations of the others start with checkNotClosed, so RunnerExecutorService asks this
   * before every delegated call.
   */
  boolean isClosed();

  /**
   * Returns true if the runner has no tasks
   *
   * @return boolean
   */
  boolean isEmpty();

  /**
   * Checks whether the runner is shutdown
   *
   * @return true/false
   */
  boolean isShutdown();

  /**
   * Returns the runner ID
   *
   * @return long
   */
  long getId();

  /** Stops accepting new tasks */
  void shutdown();

  /**
   * Stops accepting new tasks and cancels the waiting ones
   *
   * @return the cancelled tasks
   */
  List<TaskFuture> shutdownNow();

  /**
   * Returns the log tag of the runner
   * @return String
   */
  String getTag();
}
