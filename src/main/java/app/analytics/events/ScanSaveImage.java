/*
 * Records scan.save.image with connectivity, session id, source, enhancement type, original image
 * size, rotation, and four quad strings: live, live hybrid, manual and still. The quads and the
 * image size arrive as preformatted strings; only the rotation is converted from an int.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class ScanSaveImage extends EventBase {
  public ScanSaveImage() {
    super("scan.save.image", attributeNames, true);
  }
  public final void setConnectivity(String connectivity) {
    putValue("connectivity", connectivity);
  }
  public final void setEnhancementType(String enhancementType) {
    putValue("enhancement_type", enhancementType);
  }
  /**
   * Takes no argument and always stores the literal "not a file" under file_rev_status.
   */
  public final void setFileRevStatus() {
    putValue("file_rev_status", "not a file");
  }
  public final void setLiveHybridQuad(String liveHybridQuad) {
    putValue("live_hybrid_quad", liveHybridQuad);
  }
  public final void setLiveQuad(String liveQuad) {
    putValue("live_quad", liveQuad);
  }
  public final void setManualQuad(String manualQuad) {
    putValue("manual_quad", manualQuad);
  }
  public final void setOriginalImageSize(String originalImageSize) {
    putValue("original_image_size", originalImageSize);
  }
  /**
   * rotation_degs_ccw gets the int in decimal, so 270 becomes "270"; no range check is made here,
   * so negative or large values pass through as they are.
   */
  public final void setRotationDegsCcw(int rotationDegsCcw) {
    putValue("rotation_degs_ccw", Integer.toString(rotationDegsCcw));
  }
  public final void setSessionId(String sessionId) {
    putValue("session_id", sessionId);
  }
  public final void setSource(String source) {
    putValue("source", source);
  }
  public final void setStillQuad(String stillQuad) {
    putValue("still_quad", stillQuad);
  }

  private static final List<String> attributeNames = Arrays.asList(
    "active"
  );
}
