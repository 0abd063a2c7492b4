package app.resource;

import java.io.Closeable;

/**
 * Closeable whose close() throws no checked exception, so try-with-resources needs no catch.
 */
public interface CloseableResource extends Closeable {
  @Override // override to throw no checked exception
  public void close();
}
