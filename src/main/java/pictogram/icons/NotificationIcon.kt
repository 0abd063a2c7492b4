/*
 * Provides one 64 by 64 vector pictogram as a single black-filled path, built on the first getIcon
 * call and then served from cachedIcon. The path holds three closed subpaths: a separate curved
 * band on the upper right, a large outline that ends in a rounded lobe below its base, and an
 * inner outline traced the opposite way that NonZero filling turns into a hole, leaving a wall
 * about 4 units thick.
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

public object NotificationIcon {
  /**
   * Written only after build() returns, so a failed build leaves it null and the next call starts
   * over.
   */
  private var cachedIcon: ImageVector? = null

  /**
   * Builds on first call, then returns that same instance. The fill from Color.Black is read only at
   * that first build.
   */
  public fun getIcon(): ImageVector {
    cachedIcon?.let { return it }

    // Viewport and default size are both 64, so one path unit is 1 dp at default size; autoMirror
    // false keeps the drawing unflipped in right-to-left layouts.
    val imageVector = ImageVector.Builder(
        name = "Pictogram.Notification",
        defaultWidth = 64.0.dp,
        defaultHeight = 64.0.dp,
        viewportWidth = 64.0f,
        viewportHeight = 64.0f,
        autoMirror = false
      )
      .addPath(
        pathData = PathBuilder().apply {
          // Curved band: out 4 units to (53, 24), up along an outer curve to (45.126, 8.765),
          // across to (42.866, 12.065), and back down an inner curve to (49, 24).
          moveTo(x = 49.0f, y = 24.0f)
          horizontalLineToRelative(dx = 4.0f)
          curveToRelative(0.067f, -2.995f, -0.62f, -5.96f, -1.995f, -8.621f)
          curveToRelative( dx1 = -1.376f, dy1 = -2.662f, dx2 = -3.397f, dy2 = -4.936f, dx3 = -5.879f, dy3 = -6.614f)
          lineToRelative(dx = -2.26f, dy = 3.3f)
          curveToRelative( dx1 = 1.94f, dy1 = 1.318f, dx2 = 3.517f, dy2 = 3.1f, dx3 = 4.588f, dy3 = 5.186f)
          curveTo(x1 = 48.526f, y1 = 19.336f, x2 = 49.057f, y2 = 21.656f, x3 = 49.0f, y3 = 24.0f)
          close()
          // Measured from (49, 24), the start of the closed band, this lands at (49.368, 37.419),
          // the same point the last curve of this outline returns to before close().
          moveToRelative(dx = 0.368f, dy = 13.419f)
          lineToRelative(dx = -0.64f, dy = -0.5f)
          curveToRelative( dx1 = -1.163f, dy1 = -0.9f, dx2 = -2.105f, dy2 = -2.054f, dx3 = -2.751f, dy3 = -3.375f)
          curveTo(x1 = 45.33f, y1 = 32.223f, x2 = 44.997f, y2 = 30.77f, x3 = 45.0f, y3 = 29.3f)
          verticalLineTo(y = 24.0f)
          curveToRelative( dx1 = 0.0f, dy1 = -5.209f, dx2 = -3.11f, dy2 = -8.969f, dx3 = -8.218f, dy3 = -10.38f)
          curveToRelative(-0.901f, -0.3f, -1.835f, -0.491f, -2.782f, -0.569f)
          // Top of the outline: a step 4 units wide, from x 34 to 30, rising to y 10.
          verticalLineTo(y = 10.0f)
          horizontalLineToRelative(dx = -4.0f)
          verticalLineToRelative(dy = 3.051f)
          curveToRelative(-0.947f, 0.078f, -1.88f, 0.27f, -2.782f, 0.57f)
          curveTo(x1 = 22.11f, y1 = 15.031f, x2 = 19.0f, y2 = 18.791f, x3 = 19.0f, y3 = 24.0f)
          verticalLineToRelative(dy = 5.3f)
          curveToRelative( dx1 = 0.004f, dy1 = 1.471f, dx2 = -0.33f, dy2 = 2.924f, dx3 = -0.976f, dy3 = 4.245f)
          curveToRelative(-0.647f, 1.322f, -1.588f, 2.477f, -2.752f, 3.377f)
          lineToRelative(dx = -0.64f, dy = 0.5f)
          curveToRelative( dx1 = -1.446f, dy1 = 1.118f, dx2 = -2.616f, dy2 = 2.553f, dx3 = -3.42f, dy3 = 4.195f)
          curveTo(x1 = 10.41f, y1 = 43.259f, x2 = 9.996f, y2 = 45.063f, x3 = 10.0f, y3 = 46.89f)
          verticalLineTo(y = 51.0f)
          // The base runs right from (10, 51); the eight curves below sum to dx 10, dy 0 and pass
          // (32, 56) after four of them, drawing a half-round lobe of radius 5 from (27, 51) to
          // (37, 51).
          horizontalLineToRelative(dx = 17.0f)
          curveToRelative(-0.054f, 0.67f, 0.038f, 1.344f, 0.27f, 1.976f)
          curveToRelative( dx1 = 0.233f, dy1 = 0.63f, dx2 = 0.6f, dy2 = 1.204f, dx3 = 1.075f, dy3 = 1.68f)
          curveToRelative( dx1 = 0.475f, dy1 = 0.475f, dx2 = 1.048f, dy2 = 0.842f, dx3 = 1.68f, dy3 = 1.074f)
          curveToRelative( dx1 = 0.63f, dy1 = 0.232f, dx2 = 1.305f, dy2 = 0.324f, dx3 = 1.975f, dy3 = 0.27f)
          curveToRelative( dx1 = 0.67f, dy1 = 0.054f, dx2 = 1.344f, dy2 = -0.038f, dx3 = 1.975f, dy3 = -0.27f)
          curveToRelative( dx1 = 0.632f, dy1 = -0.232f, dx2 = 1.205f, dy2 = -0.6f, dx3 = 1.68f, dy3 = -1.075f)
          curveToRelative( dx1 = 0.476f, dy1 = -0.475f, dx2 = 0.842f, dy2 = -1.048f, dx3 = 1.075f, dy3 = -1.68f)
          curveToRelative( dx1 = 0.232f, dy1 = -0.63f, dx2 = 0.324f, dy2 = -1.305f, dx3 = 0.27f, dy3 = -1.975f)
          // The base resumes at (37, 51) and ends at x 54, mirroring the left end at x 10.
          horizontalLineToRelative(dx = 17.0f)
          verticalLineToRelative(dy = -4.109f)
          curveToRelative( dx1 = 0.006f, dy1 = -1.828f, dx2 = -0.409f, dy2 = -3.633f, dx3 = -1.212f, dy3 = -5.276f)
          curveToRelative( dx1 = -0.803f, dy1 = -1.642f, dx2 = -1.973f, dy2 = -3.078f, dx3 = -3.42f, dy3 = -4.196f)
          close()
          // Inner outline starts 4 units above the base at x 14.025, runs up the left, across the
          // top at y 17.493, and down the right to (49.975, 47).
          moveTo(x = 14.025f, y = 47.0f)
          curveToRelative(0.094f, -1.35f, 0.472f, -2.664f, 1.11f, -3.856f)
          curveToRelative( dx1 = 0.637f, dy1 = -1.193f, dx2 = 1.52f, dy2 = -2.238f, dx3 = 2.59f, dy3 = -3.065f)
          lineToRelative(dx = 0.64f, dy = -0.5f)
          curveToRelative( dx1 = 1.447f, dy1 = -1.117f, dx2 = 2.617f, dy2 = -2.553f, dx3 = 3.421f, dy3 = -4.195f)
          curveToRelative( dx1 = 0.804f, dy1 = -1.642f, dx2 = 1.22f, dy2 = -3.447f, dx3 = 1.214f, dy3 = -5.275f)
          verticalLineTo(y = 25.0f)
          curveToRelative(0.003f, -1.64f, 0.51f, -3.239f, 1.45f, -4.581f)
          curveToRelative( dx1 = 0.941f, dy1 = -1.343f, dx2 = 2.272f, dy2 = -2.364f, dx3 = 3.812f, dy3 = -2.926f)
          curveToRelative( dx1 = 2.449f, dy1 = -0.657f, dx2 = 5.027f, dy2 = -0.657f, dx3 = 7.476f, dy3 = 0.0f)
          curveToRelative( dx1 = 1.54f, dy1 = 0.562f, dx2 = 2.87f, dy2 = 1.583f, dx3 = 3.812f, dy3 = 2.926f)
          curveTo(x1 = 40.49f, y1 = 21.76f, x2 = 40.997f, y2 = 23.36f, x3 = 41.0f, y3 = 25.0f)
          verticalLineToRelative(dy = 5.109f)
          curveToRelative( dx1 = -0.006f, dy1 = 1.828f, dx2 = 0.409f, dy2 = 3.633f, dx3 = 1.212f, dy3 = 5.276f)
          curveToRelative( dx1 = 0.803f, dy1 = 1.642f, dx2 = 1.973f, dy2 = 3.078f, dx3 = 3.42f, dy3 = 4.196f)
          lineToRelative(dx = 0.64f, dy = 0.5f)
          curveToRelative( dx1 = 1.07f, dy1 = 0.827f, dx2 = 1.954f, dy2 = 1.87f, dx3 = 2.592f, dy3 = 3.063f)
          curveToRelative( dx1 = 0.638f, dy1 = 1.193f, dx2 = 1.017f, dy2 = 2.507f, dx3 = 1.111f, dy3 = 3.856f)
          // -35.95 is 49.975 minus 14.025, so this line returns exactly to the subpath start.
          horizontalLineToRelative(dx = -35.95f)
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
