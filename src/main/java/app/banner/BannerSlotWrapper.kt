/*
 * Passes a slot's content lambda through, skipping when nothing changed.
 */
package app.banner

import androidx.compose.runtime.Composer

internal class BannerSlotWrapper(
    private val content: (Composer, Int) -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(h: Composer, p: Int) {
        if ((p and 0xb) == 2 && h.skipping) {
            h.skipToGroupEnd()
        } else {
            // Gives the content the lowest 3-bit slot of flags (bits 1–3) as its change flags.
            content(h, flags and 0xe)
        }
    }
}
