package app.future;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link java.util.concurrent.ExecutorService} that delegates
 * enqueued tasks to a {@link ThreadRunner}
 */
public class RunnerExecutorService extends AbstractExecutorService {

  /** Runner that receives the tasks */
  private final ThreadRunner runner;

  /**
   * Wraps the given runner.
   *
   * @param runner
   */
  protected RunnerExecutorService(final AbstractThreadRunner runner) {
    // Called from the runner's own constructor before its fields are set, so only the reference
    // may be stored here.
    this.runner = runner;
  }

  /**
   * Waits an amount of time until a {@link ThreadRunner} terminates or if a timeout occurs. If a
   * {@link ThreadRunner} is closed, true is always returned.
   *
   * @param timeout
   * @param unit
   * @return boolean
   * @throws InterruptedException if interrupted while waiting
   */
  @Override
  public final boolean awaitTermination(
      final long timeout, final TimeUnit unit)
      throws InterruptedException {
    unit.getClass();
    final ThreadRunner runner = this.runner;
    // A closed runner counts as terminated, so this returns true without waiting.
    if (runner.isClosed()) {
      return true;
    }

    // For a runner that is not closed, shutdown must already have been requested before waiting.
    Preconditions.checkState(runner.isShutdown(), "Assert failed.");
    return runner.awaitTermination(timeout, unit);
  }

  /**
   * Runs the command on the runner.
   *
   * @param command
   * @throws RejectedExecutionException if runner is closed.
   */
  @Override
  public final void execute(final Runnable command) {
    command.getClass();
    final ThreadRunner runner = this.runner;
    // A closed runner is rejected here with the exception ExecutorService callers expect; a
    // shut-down runner is rejected by the pool instead.
    if (runner.isClosed()) {
      throw new RejectedExecutionException(
          "Thread runner is closed.");
    }
    runner.execute(command);
  }

  /**
   * Returns true if the {@link ThreadRunner} is shut down or closed.
   *
   * @return boolean
   */
  @Override
  public final boolean isShutdown() {
    final ThreadRunner runner = this.runner;
    if (runner.isClosed()) {
      return true;
    }
    return runner.isShutdown();
  }

  /**
   * Returns true if the {@link ThreadRunner} is closed, or is shut down and has no tasks left.
   *
   * @return boolean
   */
  @Override
  public final boolean isTerminated() {
    final ThreadRunner runner = this.runner;
    if (runner.isClosed()) {
      return true;
    }
    return runner.isShutdown() && runner.isEmpty();
  }

  /**
   * Initiates an orderly shutdown in which previously submitted tasks are executed, but no new
   * tasks will be accepted.
   */
  @Override
  public final void shutdown() {
    final ThreadRunner runner = this.runner;
    if (runner.isClosed()) {
      return;
    }
    runner.shutdown();
  }

  /**
   * Calls shutdownNow on the {@link ThreadRunner} and returns the tasks of the cancelled futures.
   * If the {@link ThreadRunner} is closed, an empty unmodifiable list is returned.
   *
   * @return List of Runnable
   */
  @Override
  public final List<Runnable> shutdownNow() {
    final ThreadRunner runner = this.runner;
    // A closed runner has nothing left to cancel.
    if (runner.isClosed()) {
      return Collections.emptyList();
    }
    final List<TaskFuture> futureEvents = runner.shutdownNow();
    final ArrayList<Runnable> tasks = new ArrayList<>();
    for (final TaskFuture taskFuture : futureEvents) {
      tasks.add(taskFuture.getTask());
    }
    return tasks;
  }
}
