/*
 * Draws a Quadrilateral frame as a closed outline, with optional corner dots. Callers supply the
 * frame and a Matrix, and any change to either rebuilds a cached Path and point list through
 * updatePath. That cache stays empty until both are set, so the two setters may be called in any
 * order. onDraw only reads the cache: it picks the edge paint from the frame's convexity and
 * highlights the corner whose index equals selectedCornerIndex. Changes to corner visibility or
 * selection only trigger a redraw, since they leave the geometry alone.
 */
package com.dropbox.core.docscanner_new.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import app.ui.resources.NullSafeEquals;
import com.dropbox.core.docscanner_new.DoublePoint;
import com.dropbox.core.docscanner_new.Quadrilateral;

import java.util.ArrayList;

public class RectifiedFrameView extends View {
  /**
   * Corner positions in view coordinates, in the same order as the path, so an index here lines up
   * with selectedCornerIndex.
   */
  private final ArrayList<PointF> points = new ArrayList<>();
  /**
   * Cached outline. An empty path means nothing is drawn, and it lets onDraw return before it
   * touches rectifiedFrame.
   */
  private final Path path = new Path();
  private final Paint selectedCornerPaint;
  private final Paint cornerPaint;
  private final Paint invalidEdgePaint;
  private final Paint validEdgePaint;

  private boolean cornersVisible;
  @Nullable private Matrix matrix;
  @Nullable private Quadrilateral rectifiedFrame;
  /**
   * Index into points of the highlighted corner. The value -1 matches no index, so every corner is
   * drawn with cornerPaint.
   */
  private int selectedCornerIndex;

  public RectifiedFrameView(@NonNull Context context) {
    this(context, null);
  }

  public RectifiedFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RectifiedFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The corner paints fill circles, and the edge paints stroke the outline with round caps and
    // joins. The valid edge uses the same colour as an unselected corner.
    final Paint cornerPaintSelected = new Paint();
    cornerPaintSelected.setAntiAlias(true);
    cornerPaintSelected.setDither(true);
    cornerPaintSelected.setStyle(Style.FILL);
    cornerPaintSelected.setColor(ContextCompat.getColor(getContext(), com.dropbox.app.hellosign.R.color.docscanner_rectified_frame_selected));
    this.selectedCornerPaint = cornerPaintSelected;

    final Paint cornerPaintUnselected = new Paint();
    cornerPaintUnselected.setAntiAlias(true);
    cornerPaintUnselected.setDither(true);
    cornerPaintUnselected.setStyle(Style.FILL);
    cornerPaintUnselected.setColor(ContextCompat.getColor(getContext(), com.dropbox.app.hellosign.R.color.docscanner_rectified_frame_unselected));
    this.cornerPaint = cornerPaintUnselected;

    final Paint edgePaintInvalid = new Paint();
    edgePaintInvalid.setAntiAlias(true);
    edgePaintInvalid.setDither(true);
    edgePaintInvalid.setStrokeCap(Cap.ROUND);
    edgePaintInvalid.setStrokeJoin(Join.ROUND);
    edgePaintInvalid.setStyle(Style.STROKE);
    edgePaintInvalid.setColor(ContextCompat.getColor(getContext(), com.dropbox.app.hellosign.R.color.docscanner_rectified_frame_invalid));
    edgePaintInvalid.setStrokeWidth(getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.docscanner_rectified_frame_edge_width));
    this.invalidEdgePaint = edgePaintInvalid;

    final Paint edgePaintValid = new Paint();
    edgePaintValid.setAntiAlias(true);
    edgePaintValid.setDither(true);
    edgePaintValid.setStrokeCap(Cap.ROUND);
    edgePaintValid.setStrokeJoin(Join.ROUND);
    edgePaintValid.setStyle(Style.STROKE);
    edgePaintValid.setColor(ContextCompat.getColor(getContext(), com.dropbox.app.hellosign.R.color.docscanner_rectified_frame_unselected));
    edgePaintValid.setStrokeWidth(getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.docscanner_rectified_frame_edge_width));
    this.validEdgePaint = edgePaintValid;

    this.cornersVisible = false;
    // Nothing is drawn until both matrix and rectifiedFrame have been set.
    this.matrix = null;
    this.rectifiedFrame = null;
    this.selectedCornerIndex = -1;
  }

  /**
   * Returns early when no frame is set. Otherwise it rebuilds the cache, which empties the path,
   * so the next onDraw draws nothing.
   */
  public final void clearRectifiedFrame() {
    if (this.rectifiedFrame == null) {
      return;
    }

    this.rectifiedFrame = null;

    this.updatePath();
    this.requestLayout();
    this.invalidate();
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    final Path path = this.path;

    // The path is only non-empty after updatePath has seen both a matrix and a frame, so
    // rectifiedFrame is non-null past this check.
    if (path.isEmpty()) {
      return;
    }

    // Non-convex frames are drawn with the invalid edge paint.
    if (this.rectifiedFrame.isConvex()) {
      canvas.drawPath(path, this.validEdgePaint);
    } else {
      canvas.drawPath(path, this.invalidEdgePaint);
    }

    if (!this.cornersVisible) {
      return;
    }

    // The radius is read from resources on every draw, as a float in pixels.
    final float cornerRadius = getResources().getDimension(com.dropbox.app.hellosign.R.dimen.docscanner_rectified_frame_corner_radius);

    for (int index = 0; index < this.points.size(); ++index) {
      final PointF point = this.points.get(index);
      // Example: with selectedCornerIndex 2, the third corner uses selectedCornerPaint and the
      // other corners use cornerPaint.
      canvas.drawCircle(point.x, point.y, cornerRadius, (index == this.selectedCornerIndex) ? this.selectedCornerPaint : this.cornerPaint);
    }
  }

  /**
   * The geometry does not change here, so only a redraw is requested.
   */
  public void setCornersVisible(boolean value) {
    this.cornersVisible = value;
    invalidate();
  }

  /**
   * Skips the rebuild when NullSafeEquals reports the new matrix equal to the stored one.
   * Otherwise the path is rebuilt before layout and redraw are requested.
   */
  public void setMatrix(@NonNull Matrix value) {
    if (NullSafeEquals.equal(this.matrix, value)) {
      return;
    }

    this.matrix = value;

    this.updatePath();
    this.requestLayout();
    this.invalidate();
  }

  /**
   * Follows the same flow as setMatrix: an equal frame is ignored, and a new one rebuilds the
   * path.
   */
  public void setRectifiedFrame(@NonNull Quadrilateral value) {
    if (NullSafeEquals.equal(this.rectifiedFrame, value)) {
      return;
    }

    this.rectifiedFrame = value;

    this.updatePath();
    this.requestLayout();
    this.invalidate();
  }

  /**
   * The value is not range-checked. Anything outside 0 to points.size() - 1 simply highlights no
   * corner.
   */
  public void setSelectedCornerIndex(int value) {
    if (this.selectedCornerIndex == value) {
      return;
    }

    this.selectedCornerIndex = value;
    invalidate();
  }

  /**
   * Both points and path are cleared first, so a missing matrix or frame leaves them empty rather
   * than stale.
   */
  private void updatePath() {
    final ArrayList<PointF> points = this.points;
    points.clear();

    final Path path = this.path;
    path.reset();

    final Matrix matrix = this.matrix;
    final Quadrilateral rectifiedFrame = this.rectifiedFrame;

    if (matrix == null || rectifiedFrame == null) {
      return;
    }

    // Each corner of the frame, mapped through matrix, is narrowed from double to float for use in
    // Path and PointF.
    for (final DoublePoint point : rectifiedFrame.transform(matrix).getCorners()) {
      final float x = (float) point.getX();
      final float y = (float) point.getY();

      // The first corner starts the outline with moveTo, and each later corner adds a straight
      // edge to it.
      if (path.isEmpty()) {
        path.moveTo(x, y);
      } else {
        path.lineTo(x, y);
      }

      points.add(new PointF(x, y));
    }

    // Closing the path joins the last corner back to the first, which draws the final edge.
    path.close();
  }
}
