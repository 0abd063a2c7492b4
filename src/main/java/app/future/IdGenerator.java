package app.future;

import java.util.concurrent.atomic.AtomicLong;

/** Generates unique runner ids. */
public final class IdGenerator {

  private static AtomicLong sequence = new AtomicLong(0L);

  /**
   * Returns the sequence ID
   *
   * @return long
   */
  public static long nextId() {
    // The first id is 1, so 0 never identifies a runner.
    return sequence.incrementAndGet();
  }
}
