/*
 * Passes a slot's content lambda through, skipping when nothing changed.
 */
package app.banner

import androidx.compose.runtime.Composer

internal class BannerSlotWrapperAlt(
    private val content: (Composer, Int) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(h: Composer, p: Int) {
        if ((p and 0xb) == 2 && h.skipping) {
            h.skipToGroupEnd()
        } else {
            // Moves the second slot of flags (bits 4–6) down to bits 1–3 for the content.
            content(h, flags shr 3 and 0xe)
        }
    }
}
