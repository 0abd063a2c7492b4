/*
 * Builds a 24-by-24 icon once and keeps it in the file-private cachedExportReportIcon, so every
 * later call returns that same instance. It is drawn as two black filled paths, added in order: a
 * plus sign with three rising bars, then a frame around them.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedExportReportIcon: ImageVector? = null

fun createExportReportIcon(): ImageVector {
    if (cachedExportReportIcon != null) {
		return cachedExportReportIcon!!;
	}
    val builder = ImageVector.Builder(
		name = "Line.CreateExportReport", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
	);
    val fillBrush = SolidColor(Color.Black);
    val strokeWidth = 1.0f;
    val pathBuilder = PathBuilder();
    // The plus sign's arms are 1.5 wide and span 15.5 to 21 on both axes, crossing at the square
    // 17.5 to 19.
    pathBuilder.moveTo(21.0f, 17.5f);
    pathBuilder.horizontalLineToRelative(-2.0f);
    pathBuilder.verticalLineToRelative(-2.0f);
    pathBuilder.horizontalLineToRelative(-1.5f);
    pathBuilder.verticalLineToRelative(2.0f);
    pathBuilder.horizontalLineToRelative(-2.0f);
    pathBuilder.verticalLineTo(19.0f);
    pathBuilder.horizontalLineToRelative(2.0f);
    pathBuilder.verticalLineToRelative(2.0f);
    pathBuilder.horizontalLineTo(19.0f);
    pathBuilder.verticalLineToRelative(-2.0f);
    pathBuilder.horizontalLineToRelative(2.0f);
    pathBuilder.verticalLineToRelative(-1.5f);
    pathBuilder.close();
    // close returns to (21, 17.5), so this move lands on (9.5, 11.5). The bars span x 8–9.5,
    // 11–12.5 and 14–15.5, all end at y 15, and each is 1.5 taller than the last.
    pathBuilder.moveToRelative(-11.5f, -6.0f);
    pathBuilder.horizontalLineTo(8.0f);
    pathBuilder.verticalLineTo(15.0f);
    pathBuilder.horizontalLineToRelative(1.5f);
    pathBuilder.verticalLineToRelative(-3.5f);
    pathBuilder.close();
    pathBuilder.moveToRelative(3.0f, -1.5f);
    pathBuilder.horizontalLineTo(11.0f);
    pathBuilder.verticalLineToRelative(5.0f);
    pathBuilder.horizontalLineToRelative(1.5f);
    pathBuilder.verticalLineToRelative(-5.0f);
    pathBuilder.close();
    pathBuilder.moveToRelative(3.0f, -1.5f);
    pathBuilder.horizontalLineTo(14.0f);
    pathBuilder.verticalLineTo(15.0f);
    pathBuilder.horizontalLineToRelative(1.5f);
    pathBuilder.verticalLineTo(8.5f);
    pathBuilder.close();
    builder.addPath(
		pathData = pathBuilder.nodes, pathFillType = PathFillType.Companion.NonZero, fill = fillBrush, stroke = null, strokeLineWidth = strokeWidth
	);
    val frameBrush = SolidColor(Color.Black);
    val frameStrokeWidth = 1.0f;
    val framePathBuilder = PathBuilder();
    // The frame is a 1.5-wide band between outer edge 4.5..19 and inner edge 6..17.5. It reaches
    // down only to y 14 on the right and across only to x 14 along the bottom, leaving the
    // lower-right corner open for the plus.
    framePathBuilder.moveTo(6.0f, 6.0f);
    framePathBuilder.horizontalLineToRelative(11.5f);
    framePathBuilder.verticalLineToRelative(8.0f);
    framePathBuilder.horizontalLineTo(19.0f);
    framePathBuilder.verticalLineTo(4.5f);
    framePathBuilder.horizontalLineTo(4.5f);
    framePathBuilder.verticalLineTo(19.0f);
    framePathBuilder.horizontalLineTo(14.0f);
    framePathBuilder.verticalLineToRelative(-1.5f);
    framePathBuilder.horizontalLineTo(6.0f);
    framePathBuilder.verticalLineTo(6.0f);
    framePathBuilder.close();
    builder.addPath(
		pathData = framePathBuilder.nodes, pathFillType = PathFillType.Companion.NonZero, fill = frameBrush, stroke = null, strokeLineWidth = frameStrokeWidth
	);
    cachedExportReportIcon = builder.build();
    return cachedExportReportIcon!!;
}
