package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icons.IconResources
import app.icons.LockIconResources
import app.banner.IconRenderer

/**
 * Same behavior as SignerIconContent; it is used by the second tooltip in SignerInfoScreen.
 */
internal class SignerIconAltContent(
    private val checked: Boolean,
) : Function3<a1.g_2, Composer, Int, Unit> {
    override fun invoke(
        scope: a1.g_2,
        composer: Composer,
        changed: Int
    ) {
        val packedSize = scope.g()
        var dirty = changed
        // If the caller gave no flags for packedSize, it is compared here: 4 when changed, 2 when
        // unchanged.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(packedSize)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val renderModifier = Q.A0_2.k(Modifier, packedSize)

            IconRenderer.drawImageVector(
                if (checked) {
                    IconResources.checkedIcon()
                } else {
                    LockIconResources.getLockIcon()
                },
                null,
                renderModifier,
                0L,
                composer,
                48,
                8,
            )
        }
    }
}
