package app.future;

/**
 * A runner that is the main (service) runner of its pool: {@link PoolServiceRunner} is one, and
 * {@link AbstractThreadRunner} gives it a {@link ServiceRunner} as its executor service.
 */
public interface MainRunner extends ThreadRunner {
}
