/*
 * Records scan.preview.tapped.arrange with connectivity, session id, source and the page count.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanPreviewTappedArrange extends EventBase {
  public ScanPreviewTappedArrange() {
    super("scan.preview.tapped.arrange", attributeNames, true);
  }
  public final void setConnectivity(String connectivity) {
    putValue("connectivity", connectivity);
  }
  /**
   * The count goes through Integer.toString, so 3 pages become "3"; zero or negative counts pass
   * through as "0" or "-1" with no check.
   */
  public final void setNumPages(int numPages) {
    putValue("num_pages", Integer.toString(numPages));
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
