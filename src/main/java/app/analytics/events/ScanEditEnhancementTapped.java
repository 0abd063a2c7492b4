/*
 * Records scan.edit.tapped.enhancement with connectivity, enhancement type, session id and source.
 * Like every scan event here, it passes true and the attribute list ["active"] to EventBase, where
 * the account, auth and billing events pass false and an empty list.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanEditEnhancementTapped extends EventBase {
  public ScanEditEnhancementTapped() {
    super("scan.edit.tapped.enhancement", attributeNames, true);
  }
  public final void setConnectivity(String connectivity) {
    putValue("connectivity", connectivity);
  }
  /**
   * The enhancement type is a free string, not an enum.
   */
  public final void setEnhancementType(String enhancementType) {
    putValue("enhancement_type", enhancementType);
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
