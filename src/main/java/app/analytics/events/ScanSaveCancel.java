/*
 * Records scan.save.cancel with connectivity, session id, source and a logging version.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanSaveCancel extends EventBase {
  public ScanSaveCancel() {
    super("scan.save.cancel", attributeNames, true);
  }
  public final void setConnectivity(String connectivity) {
    putValue("connectivity", connectivity);
  }
  /**
   * Takes no argument and always stores "2", the decimal form of the constant 2, under
   * logging_version.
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
