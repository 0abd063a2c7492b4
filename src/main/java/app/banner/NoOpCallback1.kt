package app.banner

/**
 * Object replacement for no-op function () -> Unit
 */
internal object NoOpCallback1 : () -> Unit {
    /**
     * Ignores every call, and one shared instance serves as an empty callback.
     */
    override fun invoke() = Unit
}
