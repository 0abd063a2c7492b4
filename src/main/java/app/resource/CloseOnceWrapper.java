/*
 * Wraps a closeable resource so that close reaches it at most once. Both close and release clear
 * the reference, after which close does nothing. release detaches the resource without closing it.
 */
package app.resource;

import java.util.Objects;

public final class CloseOnceWrapper<T extends CloseableResource>
    implements CloseableResource {
  private T resource;

  public CloseOnceWrapper(T wrapped) {
    this.resource = Objects.requireNonNull(wrapped);
  }

  /** Detaches the wrapped resource without closing it. */
  public final void release() {
    // Throws NullPointerException if the resource was already released or closed.
    Objects.requireNonNull(this.resource);
    this.resource = null;
  }

  @Override
  public final void close() {
    Object myResource = this.resource;
    if (myResource == null) {
      return;
    }
    // The reference is cleared before closing, so a second close returns early even when the first
    // one threw.
    this.resource = null;
    ((T) myResource).close();
  }
}
