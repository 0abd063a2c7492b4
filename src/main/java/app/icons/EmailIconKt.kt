/*
 * Builds a 24-by-24 envelope icon on the first call, caches it in the file-private cachedEmailIcon
 * and returns that instance afterwards. One filled path holds three subpaths: the outer rounded
 * edge, a triangular flap and the body below it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedEmailIcon: ImageVector? = null

fun createEmailIcon() : ImageVector {
    if (cachedEmailIcon != null) {
		return cachedEmailIcon!!;
	}
    val builder = ImageVector.Builder(
		name = "Line.Email", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
	);
    val fillBrush = SolidColor(Color.Black);
    val strokeWidth = 1.0f;
    val pathBuilder = PathBuilder();
    // The outer edge spans x 4 to 20 and y 6 to 18, with the lower corners rounded at a radius of
    // about 2.25.
    pathBuilder.moveTo(4.0f, 6.0f);
    pathBuilder.verticalLineToRelative(9.75f);
    pathBuilder.curveToRelative(0.0f, 0.597f, 0.237f, 1.169f, 0.659f, 1.591f);
    pathBuilder.curveTo(5.081f, 17.763f, 5.653f, 18.0f, 6.25f, 18.0f);
    pathBuilder.horizontalLineToRelative(11.5f);
    pathBuilder.curveToRelative(0.296f, 0.0f, 0.588f, -0.058f, 0.861f, -0.171f);
    pathBuilder.curveToRelative(0.273f, -0.113f, 0.521f, -0.28f, 0.73f, -0.488f);
    pathBuilder.curveToRelative(0.209f, -0.209f, 0.375f, -0.457f, 0.488f, -0.730f);
    pathBuilder.curveTo(19.942f, 16.338f, 20.0f, 16.045f, 20.0f, 15.75f);
    pathBuilder.verticalLineTo(6.0f);
    pathBuilder.horizontalLineTo(4.0f);
    pathBuilder.close();
    // close returns to (4, 6), so this move lands on (17.393, 7.5). The triangle runs the opposite
    // way round to the outer edge, so under NonZero it stays unfilled.
    pathBuilder.moveToRelative(13.393f, 1.5f);
    pathBuilder.lineTo(12.0f, 12.707f);
    pathBuilder.lineTo(6.606f, 7.5f);
    pathBuilder.horizontalLineToRelative(10.787f);
    pathBuilder.close();
    // This reaches (17.75, 16.5). The body sits 1.5 inside the sides and bottom, and its V notch
    // down to (12, 14.793) leaves a diagonal band under the flap; it also winds opposite to the
    // outer edge and stays unfilled.
    pathBuilder.moveToRelative(0.357f, 9.0f);
    pathBuilder.horizontalLineTo(6.25f);
    pathBuilder.curveToRelative(-0.199f, 0.0f, -0.39f, -0.079f, -0.53f, -0.22f);
    pathBuilder.curveToRelative(-0.141f, -0.14f, -0.22f, -0.331f, -0.22f, -0.53f);
    pathBuilder.verticalLineTo(8.517f);
    pathBuilder.lineToRelative(6.5f, 6.276f);
    pathBuilder.lineToRelative(6.5f, -6.276f);
    pathBuilder.verticalLineToRelative(7.233f);
    pathBuilder.curveToRelative(0.0f, 0.199f, -0.079f, 0.39f, -0.22f, 0.53f);
    pathBuilder.curveToRelative(-0.14f, 0.141f, -0.331f, 0.22f, -0.53f, 0.22f);
    pathBuilder.close();
    builder.addPath(
		pathData = pathBuilder.nodes, pathFillType = PathFillType.Companion.NonZero, fill = fillBrush, stroke = null, strokeLineWidth = strokeWidth
	);
    cachedEmailIcon = builder.build();
    return cachedEmailIcon!!;
}
