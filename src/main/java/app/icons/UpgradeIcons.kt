package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** A 24 dp icon of one solid shape in [color], for the upgrade screen's features (the art isn't in the tree). */
private fun upgradeIcon(name: String, color: Color, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name = name, defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
        .addPath(pathData = PathBuilder().apply(shape).nodes, fill = SolidColor(color))
        .build()

/** Unlimited signature requests: a plain placeholder, one solid blue triangle. */
val SignatureIcon: ImageVector by lazy {
    upgradeIcon("Upgrade.Signature", Color(0xFF1565C0)) {
        moveTo(12f, 3f)
        lineTo(21f, 20f)
        lineTo(3f, 20f)
        close()
    }
}

/** Reusable templates: a plain placeholder, one solid orange square. */
val TemplateIcon: ImageVector by lazy {
    upgradeIcon("Upgrade.Template", Color(0xFFEF6C00)) {
        moveTo(4f, 4f)
        horizontalLineTo(20f)
        verticalLineTo(20f)
        horizontalLineTo(4f)
        close()
    }
}

/** Template links: a plain placeholder, one solid teal bar. */
val LinkIcon: ImageVector by lazy {
    upgradeIcon("Upgrade.Link", Color(0xFF00796B)) {
        moveTo(3f, 9f)
        horizontalLineTo(21f)
        verticalLineTo(15f)
        horizontalLineTo(3f)
        close()
    }
}

/** eSignature integrations: a plain placeholder, one solid purple diamond. */
val EsignatureIcon: ImageVector by lazy {
    upgradeIcon("Upgrade.Esignature", Color(0xFF6A1B9A)) {
        moveTo(12f, 3f)
        lineTo(21f, 12f)
        lineTo(12f, 21f)
        lineTo(3f, 12f)
        close()
    }
}
