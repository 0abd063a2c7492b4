package app.banner

internal class BannerSlotWrapper(
    private val content: (Y.h_2, Int) -> Unit,
    private val flags: Int
) : (Y.h_2, Int) -> Unit {
    override fun invoke(h: Y.h_2, p: Int) {
        if ((p and 0xb) == 2 && h.q()) {
            h.v()
        } else {
            // Only the caller's first argument slot (0xe) is forwarded.
            content(h, flags and 0xe)
        }
    }
}
