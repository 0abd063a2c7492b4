package app.banner

internal class BannerSlotWrapperAlt(
    private val content: (Y.h_2, Int) -> Unit,
    private val flags: Int
) : (Y.h_2, Int) -> Unit {
    override fun invoke(h: Y.h_2, p: Int) {
        if ((p and 0xb) == 2 && h.q()) {
            h.v()
        } else {
            // The caller's second slot (0x70) shifted right by 3 moves into the first slot (0xe).
            content(h, flags shr 3 and 0xe)
        }
    }
}
