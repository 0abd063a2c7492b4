/*
 * Runnable wrapper that starts a fetch for one user, stamped with the loader's current time.
 */
package app.variants

internal class FetchTask(
    private val loader: FetchCore,
    private val request: ExperimentUser
) : () -> Unit {
    override fun invoke() {
        val startUptimeMillis = loader.nowMillis
        loader.fetch(request, startUptimeMillis, false)
    }
}
