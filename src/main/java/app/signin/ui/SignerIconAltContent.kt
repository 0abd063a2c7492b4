/*
 * Icon content used for SignerInfoScreen's second row: it draws a checkmark when checked is true
 * and a lock otherwise, with no content description, sized to the Dp it receives. It may skip
 * redrawing when that size is unchanged.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import app.icons.checkmarkIcon
import app.icons.lockIcon
import app.banner.IconRenderer

internal class SignerIconAltContent(
    private val checked: Boolean,
) : Function3<Dp, Composer, Int, Unit> {
    override fun invoke(
        scope: Dp,
        composer: Composer,
        changed: Int
    ) {
        // The float inside the Dp is what gets compared with the previous value and then used for
        // the size.
        val packedSize = scope.value
        var dirty = changed
        // Zero in the size bits (mask 0xe) means the caller gave no change information, so the
        // composer compares the float itself and records 4 for changed or 2 for same.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(packedSize)) 4 else 2)
        }
        // 0x5b keeps bits 1 and 3 of the size slot but not bit 2, so only the same marker 2 can
        // yield 18 and a size marked 4 always redraws; bit 4 must also be set and bits 0 and 6
        // clear.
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
