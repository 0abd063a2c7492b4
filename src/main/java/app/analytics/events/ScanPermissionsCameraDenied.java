/*
 * Records scan.permissions.camera.denied with connectivity, session id and source strings.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPermissionsCameraDenied extends EventBase {
  public ScanPermissionsCameraDenied() {
    // Passes true with the "active" list, as the other scan events here do.
    super("scan.permissions.camera.denied", attributeNames, true);
  }
  public final void setConnectivity(String connectivity) {
    putValue("connectivity", connectivity);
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
