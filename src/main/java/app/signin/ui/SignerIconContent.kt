/*
 * Icon content for SignerInfoScreen's first row, matching SignerIconAltContent line for line: a
 * checkmark when checked is true, a lock otherwise, no content description, sized to the given Dp.
 * Redrawing may be skipped while the size stays the same.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import app.icons.checkmarkIcon
import app.icons.lockIcon
import app.banner.IconRenderer

internal class SignerIconContent(
    private val checked: Boolean,
) : Function3<Dp, Composer, Int, Unit> {
    override fun invoke(
        scope: Dp,
        composer: Composer,
        changed: Int
    ) {
        // The Dp's float value is both the thing compared for change and the size applied below.
        val packedSize = scope.value
        var dirty = changed
        // When the caller leaves the size bits (0xe) at zero, the composer checks the float
        // against the stored one: 4 marks it changed, 2 marks it the same.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(packedSize)) 4 else 2)
        }
        // Example: a size marked 2 sets bit 1, which 0x5b keeps, and with bit 4 set gives 18, so
        // the icon may skip; a size marked 4 sets only bit 2, which the mask drops, so it redraws.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val renderModifier = Modifier.size(Dp(packedSize))

            IconRenderer.drawImageVector(
                if (checked) {
                    checkmarkIcon
                } else {
                    lockIcon
                },
                null,
                renderModifier,
            )
        }
    }
}
