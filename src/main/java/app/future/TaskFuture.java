/*
 * Tracks a single Runnable under a ThreadRunner parent. It keeps an id, the thread currently
 * executing it, a cancelled flag and a one-count latch that opens when the task finishes or is
 * cancelled. acquireRunner requires that no thread holds the future and clearRunner requires that
 * one does, so the two bracket run. Other threads wait with await or poll isDone. run and cancel
 * both check that the future is not done before going ahead.
 */
package app.future;

import com.google.common.base.Preconditions;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cancelable future, representing the result of a {@link Runnable} task executing on a {@link
 * ThreadRunner}.
 */
public final class TaskFuture
{
	/**
	 * The caller sets the protected id, task and parent fields directly before passing the builder
	 * to the constructor.
	 */
	public static final class Builder extends BaseBuilder<TaskFuture, Builder>
	{

		public Builder()
		{
		}
	}

	protected static abstract class BaseBuilder<T extends TaskFuture, B extends BaseBuilder<T, B>>
	{
		protected Long id;
		protected Runnable task;
		protected ThreadRunner parent;

		protected BaseBuilder()
		{
		}
	}


	private final Runnable task;

	private final ThreadRunner parent;
	private final long id;
	private final AtomicBoolean cancelled;
	private final CountDownLatch latch;
	/**
	 * Holds the thread that is executing the task, or null when no thread holds it.
	 */
	private final AtomicReference<Thread> runner;

	protected TaskFuture(
			final Builder builder)
	{
		// Every builder field must be set. A missing value throws NullPointerException, and id is
		// unboxed from Long.
		task = Objects.requireNonNull(builder.task);
		parent = Objects.requireNonNull(builder.parent);
		id = Objects.requireNonNull(builder.id);
		cancelled = new AtomicBoolean(false);
		latch = new CountDownLatch(1);
		runner = new AtomicReference<Thread>();
	}

	/**
	 * Sleep until the TaskFuture has completed or has been cancelled, or the timeout elapses.
	 */
	public final void await(long timeout, final TimeUnit unit) throws InterruptedException
	{
		Objects.requireNonNull(unit);
		// Waiting while holding the pool's lock, or from the runner thread itself, throws
		// IllegalStateException.
		Preconditions.checkState(!Thread.holdsLock(this.parent.getPool().getLock()));
		Preconditions.checkState(this.getRunner() != Thread.currentThread());
		// The boolean returned by await is ignored, so a timeout returns normally. Callers must
		// check isDone afterwards.
		this.latch.await(timeout, unit);
	}

	protected final void clearRunner()
	{
		// The runner is cleared first. If no runner was set, requireNonNull then throws
		// NullPointerException.
		Thread previousRunner = this.runner.getAndSet(null);
		Objects.requireNonNull(previousRunner);
	}

	protected final void acquireRunner()
	{

		boolean storedRunner = false;
		Thread candidateRunner = Thread.currentThread();
		while (true)
		{
			// The loop repeats only when the compare fails and a re-read finds null again. If any
			// thread, including the caller, already holds the future, the loop exits and
			// checkState throws.
			if (this.runner.compareAndSet(null, candidateRunner))
			{
				storedRunner = true;
				break;
			}

			Thread currentRunner = this.runner.get();
			if (currentRunner != null)
			{
				break;
			}
		}
		Preconditions.checkState(storedRunner, "Assert failed.");
	}

	public final Runnable getTask()
	{
		return this.task;
	}

	protected final Thread getRunner()
	{
		return this.runner.get();
	}

	public final ThreadRunner getParent()
	{
		return this.parent;
	}

	public final long getId()
	{
		return this.id;
	}

	public final boolean isCancelled()
	{
		return this.cancelled.get();
	}

	public final boolean isDone()
	{
		// cancel sets the flag before counting down, so the flag check covers the short gap
		// between those two steps.
		return this.latch.getCount() == 0 || this.cancelled.get();
	}

	public final boolean isDescendantOf(final ThreadRunner runner)
	{
		{
			ThreadRunner candidate = this.parent;
			while (candidate != null)
			{
				if (candidate == runner)
				{
					return true;
				}
				candidate = candidate.getParent();
			}
		}
		return false;
	}

	protected final void cancel()
	{
		// A second cancel, or a cancel after run has finished, throws IllegalStateException.
		Preconditions.checkState(!this.isDone());
		this.cancelled.set(true);
		this.latch.countDown();
	}

	protected final void run()
	{
		final CountDownLatch localLatch = this.latch;
		Preconditions.checkState(!this.isDone());
		try
		{
			this.task.run();
		}
		finally
		{
			// If cancel ran while the task was executing, this check throws. That exception
			// replaces any exception from the task, and the latch is not counted down again.
			Preconditions.checkState(!this.isDone());
			localLatch.countDown();
		}
	}

	@Override
	public final String toString()
	{
		// Example: "[Id=7, Status=Done, ThreadId=12 (!), Type=...]". Status appears only once the
		// future is done, ThreadId only while a runner is set, and "(!)" only when the calling
		// thread is the runner.
		final StringBuilder sb = new StringBuilder().append("[Id=").append(this.id);
		if (this.isDone())
		{
			sb.append(", Status=");
			if (this.isCancelled())
			{
				sb.append("Cancelled");
			}
			else
			{
				sb.append("Done");
			}
		}
		final Thread localRunner = this.getRunner();
		if (localRunner != null)
		{
			sb.append(", ThreadId=").append(localRunner.getId());
			if (localRunner == Thread.currentThread())
			{
				sb.append(" (!)");
			}
		}
		return sb.append(", Type=").append(this.task.getClass().getName()).append("]").toString();
	}
}
