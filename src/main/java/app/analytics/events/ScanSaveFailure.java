/*
 * Records scan.save.failure with connectivity, session id, source, a failure string, its cause and
 * a fixed logging version.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanSaveFailure extends EventBase {
  public ScanSaveFailure() {
    super("scan.save.failure", attributeNames, true);
  }
  public final void setConnectivity(String connectivity) {
    putValue("connectivity", connectivity);
  }
  /**
   * failure and failure_cause are separate keys, each set by its own call.
   */
  public final void setFailure(String failure) {
    putValue("failure", failure);
  }
  public final void setFailureCause(String failureCause) {
    putValue("failure_cause", failureCause);
  }
  /**
   * Takes no argument and always stores "2" under logging_version, the same value that
   * scan.save.cancel uses.
   */
  public final void setLoggingVersion() {
    putValue("logging_version", Integer.toString(2));
  }
  public final void setSessionId(String sessionId) {
    putValue("session_id", sessionId);
  }
  public final void setSource(String source) {
    putValue("source", source);
  }

  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}
