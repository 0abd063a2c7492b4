/*
 * Records scan.preview.replace_page.cancelled with connectivity, session id and source; it is the
 * replace counterpart of scan.preview.add_page.cancelled.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewReplacePageCancelled extends EventBase {
  public ScanPreviewReplacePageCancelled() {
    super("scan.preview.replace_page.cancelled", attributeNames, true);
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
   * "active" is the only attribute name.
   */
  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}
