/*
 * Provides one 64 by 64 vector pictogram of two black-filled paths, built on the first getIcon
 * call and then served from cachedIcon. Each path pairs an outer outline with an inner one traced
 * the opposite way, so under the NonZero fill rule the inner outline cuts a hole and leaves a band
 * 4 units wide.
 */
package pictogram.icons

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

public object CameraIcon {
  /**
   * Written only after build() returns, so an exception while building leaves it null and the next
   * call builds again.
   */
  private var cachedIcon: ImageVector? = null

  /**
   * Builds on first call, then returns that same instance. The fill from Color.Black is read only at
   * that first build.
   */
  public fun getIcon(): ImageVector {
    cachedIcon?.let { return it }

    val imageVector = ImageVector.Builder(
        name = "Pictogram.Camera",
        defaultWidth = 64.0.dp,
        defaultHeight = 64.0.dp,
        viewportWidth = 64.0f,
        viewportHeight = 64.0f,
        autoMirror = false
      )
      .addPath(
        pathData = PathBuilder().apply {
          // Outer outline: along the top of a raised section at y 13, down the left side at x 9,
          // round corners of radius about 6 into the bottom at y 53, then up the right side at x
          // 55.
          moveTo(x = 43.589f, y = 19.0f)
          lineToRelative(dx = -3.429f, dy = -6.0f)
          horizontalLineTo(x = 23.84f)
          lineToRelative(dx = -3.429f, dy = 6.0f)
          horizontalLineTo(x = 9.0f)
          verticalLineToRelative(dy = 28.0f)
          curveToRelative(0.002f, 1.59f, 0.635f, 3.116f, 1.76f, 4.24f)
          curveToRelative(1.124f, 1.125f, 2.65f, 1.758f, 4.24f, 1.76f)
          horizontalLineToRelative(dx = 34.0f)
          curveToRelative(1.59f, -0.002f, 3.116f, -0.635f, 4.24f, -1.76f)
          curveToRelative(1.125f, -1.124f, 1.758f, -2.65f, 1.76f, -4.24f)
          verticalLineTo(y = 19.0f)
          horizontalLineTo(x = 43.589f)
          close()
          // Inner outline runs the reverse way, inset by exactly 4: x 13 to 51, y 23 to 49, raised
          // section top at 17.
          moveTo(x = 51.0f, y = 47.0f)
          curveToRelative( dx1 = 0.0f, dy1 = 0.53f, dx2 = -0.21f, dy2 = 1.04f, dx3 = -0.586f, dy3 = 1.414f)
          curveTo(x1 = 50.04f, y1 = 48.79f, x2 = 49.53f, y2 = 49.0f, x3 = 49.0f, y3 = 49.0f)
          horizontalLineTo(x = 15.0f)
          curveToRelative(-0.53f, 0.0f, -1.04f, -0.21f, -1.414f, -0.586f)
          curveTo(x1 = 13.21f, y1 = 48.04f, x2 = 13.0f, y2 = 47.53f, x3 = 13.0f, y3 = 47.0f)
          verticalLineTo(y = 23.0f)
          horizontalLineToRelative(dx = 9.731f)
          lineToRelative(dx = 3.429f, dy = -6.0f)
          horizontalLineToRelative(dx = 11.68f)
          lineToRelative(dx = 3.429f, dy = 6.0f)
          horizontalLineTo(x = 51.0f)
          verticalLineToRelative(dy = 24.0f)
          close()
        }
        .nodes,
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1.0f,
        pathFillType = PathFillType.NonZero
      )
      .addPath(
        pathData = PathBuilder().apply {
          // Outer edge of the second path: a closed rounded curve about centre (32, 35) through
          // (22, 35), (32, 45) and (42, 35), 10 units from the centre.
          moveTo(x = 32.0f, y = 25.0f)
          curveToRelative(-6.355f, 0.0f, -10.0f, 3.645f, -10.0f, 10.0f)
          // Each reflective curve mirrors the previous second control point through the current
          // point, so (22, 28.645) mirrored through (22, 35) gives a first control point of (22,
          // 41.355).
          reflectiveCurveToRelative(dx1 = 3.645f, dy1 = 10.0f, dx2 = 10.0f, dy2 = 10.0f)
          reflectiveCurveToRelative(dx1 = 10.0f, dy1 = -3.645f, dx2 = 10.0f, dy2 = -10.0f)
          reflectiveCurveToRelative(dx1 = -3.645f, dy1 = -10.0f, dx2 = -10.0f, dy2 = -10.0f)
          close()
          // close() returns the current point to (32, 25), so this move lands at (32, 41); the
          // inner curve of radius 6 runs the other way, leaving a ring 4 thick.
          moveToRelative(dx = 0.0f, dy = 16.0f)
          curveToRelative(-4.149f, 0.0f, -6.0f, -1.851f, -6.0f, -6.0f)
          reflectiveCurveToRelative(dx1 = 1.851f, dy1 = -6.0f, dx2 = 6.0f, dy2 = -6.0f)
          reflectiveCurveToRelative(dx1 = 6.0f, dy1 = 1.851f, dx2 = 6.0f, dy2 = 6.0f)
          reflectiveCurveToRelative(dx1 = -1.851f, dy1 = 6.0f, dx2 = -6.0f, dy2 = 6.0f)
          close()
        }
        .nodes,
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1.0f,
        pathFillType = PathFillType.NonZero
      )
      .build()
    cachedIcon = imageVector
    return imageVector
  }
}
