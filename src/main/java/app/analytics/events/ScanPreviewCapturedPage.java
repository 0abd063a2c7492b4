/*
 * Records scan.preview.captured_page with connectivity, session id, source and whether the capture
 * replaced an existing page.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewCapturedPage extends EventBase {
  public ScanPreviewCapturedPage() {
    super("scan.preview.captured_page", attributeNames, true);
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
  /**
   * The flag becomes "true" or "false", so calling with false still passes "false" to putValue
   * rather than skipping the key.
   */
  public final void setWasReplacement(boolean wasReplacement) {
    putValue("was_replacement", wasReplacement ? "true" : "false");
  }

  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}
