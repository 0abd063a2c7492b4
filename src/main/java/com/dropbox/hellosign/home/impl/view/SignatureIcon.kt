package com.dropbox.hellosign.home.impl.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedSignatureIcon: ImageVector? = null

/** The "Sign" quick action's icon: a pen nib over a signing line, built once and cached. */
internal fun getSignatureIcon(): ImageVector {
    cachedSignatureIcon?.let { return it }
    val builder = ImageVector.Builder(
        name = "Line.Signature", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
    )
    val pathBuilder = PathBuilder()
    // Nib: a slanted quadrilateral from the top right to the point at (6, 16).
    pathBuilder.moveTo(15.0f, 4.0f)
    pathBuilder.lineTo(18.0f, 7.0f)
    pathBuilder.lineTo(9.0f, 16.0f)
    pathBuilder.lineTo(6.0f, 16.0f)
    pathBuilder.lineTo(6.0f, 13.0f)
    pathBuilder.close()
    // Signing line under the nib.
    pathBuilder.moveTo(4.0f, 19.0f)
    pathBuilder.horizontalLineTo(20.0f)
    pathBuilder.verticalLineToRelative(1.5f)
    pathBuilder.horizontalLineTo(4.0f)
    pathBuilder.close()
    builder.addPath(
        pathData = pathBuilder.nodes, pathFillType = PathFillType.Companion.NonZero, fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 1.0f
    )
    return builder.build().also { cachedSignatureIcon = it }
}
