package app.signature.ui

/**
 * Exposes a subset of [android.content.Context] methods.
 */
fun interface StringProvider {
    /**
     * Lets callers resolve string resources without holding a Context.
     */
    fun getString(resourceId: Int): String
}
