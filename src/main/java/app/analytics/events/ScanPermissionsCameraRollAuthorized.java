/*
 * Records scan.permissions.camera_roll.authorized; camera_roll in the name tells it apart from the
 * camera permission events.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPermissionsCameraRollAuthorized extends EventBase {
  public ScanPermissionsCameraRollAuthorized() {
    super("scan.permissions.camera_roll.authorized", attributeNames, true);
  }
  /**
   * Connectivity is a free-form string supplied by the caller and passed to putValue without
   * checks.
   */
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
