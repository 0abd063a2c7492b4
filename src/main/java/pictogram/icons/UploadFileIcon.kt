/*
 * Provides one 64 by 64 vector pictogram of two black-filled paths, built on the first getIcon
 * call and then served from cachedIcon. The first path is an outline with a cut top-right corner,
 * hollowed by an inner outline; the second is a single shape with a vertical shaft and two angled
 * wings.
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

public object UploadFileIcon {
  /**
   * Written only after build() returns, so a failed build leaves it null for a retry.
   */
  private var cachedIcon: ImageVector? = null

  /**
   * Builds on first call, then returns that same instance. The fill from Color.Black is read only at
   * that first build.
   */
  public fun getIcon(): ImageVector {
    cachedIcon?.let { return it }

    val imageVector = ImageVector.Builder(
        name = "Pictogram.UploadFile",
        defaultWidth = 64.0.dp,
        defaultHeight = 64.0.dp,
        viewportWidth = 64.0f,
        viewportHeight = 64.0f,
        autoMirror = false
      )
      .addPath(
        pathData = PathBuilder().apply {
          // Outer outline x 13 to 51, y 8 to 56, starting on a 45-degree edge that cuts the
          // top-right corner.
          moveTo(x = 49.242f, y = 15.414f)
          lineToRelative(dx = -5.656f, dy = -5.656f)
          curveToRelative( dx1 = -0.556f, dy1 = -0.56f, dx2 = -1.217f, dy2 = -1.002f, dx3 = -1.945f, dy3 = -1.304f)
          curveTo(x1 = 40.912f, y1 = 8.152f, x2 = 40.13f, y2 = 7.998f, x3 = 39.343f, y3 = 8.0f)
          horizontalLineTo(x = 13.0f)
          verticalLineToRelative(dy = 48.0f)
          horizontalLineToRelative(dx = 38.0f)
          verticalLineTo(y = 19.657f)
          curveToRelative(0.002f, -0.788f, -0.152f, -1.57f, -0.454f, -2.298f)
          curveToRelative(-0.302f, -0.728f, -0.745f, -1.39f, -1.304f, -1.945f)
          close()
          // Inner outline is inset by 4 and runs the opposite way, so NonZero makes it a hole; its
          // step at (38, 12), (38, 21), (47, 21) leaves the region between that step and the cut
          // edge filled.
          moveTo(x = 17.0f, y = 52.0f)
          verticalLineTo(y = 12.0f)
          horizontalLineToRelative(dx = 21.0f)
          verticalLineToRelative(dy = 9.0f)
          horizontalLineToRelative(dx = 9.0f)
          verticalLineToRelative(dy = 31.0f)
          horizontalLineTo(x = 17.0f)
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
          // The shaft spans x 30 to 34 from y 46 up to 28; the wings curve outward from its top
          // and end near x 24.1 and 39.9, mirrored about x 32.
          moveTo(x = 34.0f, y = 28.0f)
          horizontalLineToRelative(dx = -4.0f)
          curveToRelative(-1.079f, 2.76f, -3.195f, 4.99f, -5.895f, 6.211f)
          // (1.789, 3.578) has length 4, matching the shaft width, so each wing end is 4 across.
          lineToRelative(dx = 1.789f, dy = 3.578f)
          curveToRelative( dx1 = 1.504f, dy1 = -0.744f, dx2 = 2.888f, dy2 = -1.709f, dx3 = 4.106f, dy3 = -2.863f)
          verticalLineTo(y = 46.0f)
          horizontalLineToRelative(dx = 4.0f)
          verticalLineTo(y = 34.926f)
          curveToRelative( dx1 = 1.217f, dy1 = 1.155f, dx2 = 2.601f, dy2 = 2.12f, dx3 = 4.105f, dy3 = 2.864f)
          lineToRelative(dx = 1.789f, dy = -3.578f)
          curveTo(x1 = 37.194f, y1 = 32.991f, x2 = 35.078f, y2 = 30.761f, x3 = 34.0f, y3 = 28.0f)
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
