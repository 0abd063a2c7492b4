/*
 * Provides one 64 by 64 vector pictogram, built on the first getIcon call and then served from
 * cachedIcon, plus a standalone string hash that touches neither. The first path is a rectangular
 * frame; the second holds four L-shaped corner pieces, each 14 units along both arms and 4 thick.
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

public object ScanIcon {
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
        name = "Pictogram.Scan",
        defaultWidth = 64.0.dp,
        defaultHeight = 64.0.dp,
        viewportWidth = 64.0f,
        viewportHeight = 64.0f,
        autoMirror = false
      )
      .addPath(
        pathData = PathBuilder().apply {
          // Outer rectangle x 20 to 44, y 17 to 47, traced right, up, left, down, the reverse of
          // the inner one.
          moveTo(x = 20.0f, y = 47.0f)
          horizontalLineToRelative(dx = 24.0f)
          verticalLineTo(y = 17.0f)
          horizontalLineTo(x = 20.0f)
          verticalLineToRelative(dy = 30.0f)
          close()
          // After close() the current point is (20, 47), so this lands at (24, 21); the 16 by 22
          // inner rectangle leaves a frame 4 wide on each side.
          moveToRelative(dx = 4.0f, dy = -26.0f)
          horizontalLineToRelative(dx = 16.0f)
          verticalLineToRelative(dy = 22.0f)
          horizontalLineTo(x = 24.0f)
          verticalLineTo(y = 21.0f)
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
          moveTo(x = 15.0f, y = 12.0f)
          horizontalLineToRelative(dx = 10.0f)
          verticalLineTo(y = 8.0f)
          horizontalLineTo(x = 11.0f)
          verticalLineToRelative(dy = 14.0f)
          horizontalLineToRelative(dx = 4.0f)
          verticalLineTo(y = 12.0f)
          close()
          // Relative moves start from the closed subpath's first point: (15, 12) plus (24, -4)
          // gives (39, 8) for the upper-right piece, and (39, 8) plus (10, 44) then gives (49, 52)
          // for the lower right.
          moveToRelative(dx = 24.0f, dy = -4.0f)
          verticalLineToRelative(dy = 4.0f)
          horizontalLineToRelative(dx = 10.0f)
          verticalLineToRelative(dy = 10.0f)
          horizontalLineToRelative(dx = 4.0f)
          verticalLineTo(y = 8.0f)
          horizontalLineTo(x = 39.0f)
          close()
          moveToRelative(dx = 10.0f, dy = 44.0f)
          horizontalLineTo(x = 39.0f)
          verticalLineToRelative(dy = 4.0f)
          horizontalLineToRelative(dx = 14.0f)
          verticalLineTo(y = 42.0f)
          horizontalLineToRelative(dx = -4.0f)
          verticalLineToRelative(dy = 10.0f)
          close()
          moveTo(x = 15.0f, y = 42.0f)
          horizontalLineToRelative(dx = -4.0f)
          verticalLineToRelative(dy = 14.0f)
          horizontalLineToRelative(dx = 14.0f)
          verticalLineToRelative(dy = -4.0f)
          horizontalLineTo(x = 15.0f)
          verticalLineTo(y = 42.0f)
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

  /** 64-bit FNV-1a hash over the characters of [str]; 0 for null. */
  public fun hashString(str: CharSequence?): Long {
    // Null yields 0, while an empty sequence skips the loop and returns the starting constant, so
    // the two give different results.
    if (str == null) return 0
    var v = -0x340d631b7bdddcdbL
    // Each UTF-16 code unit is mixed in separately, so a character outside the Basic Multilingual
    // Plane takes two steps; Long multiplication wraps on overflow, keeping all 64 bits.
    for (ch in str) v = (v xor ch.code.toLong()) * 0x100000001b3L
    return v
  }
}
