package hellosign.userleap

/**
 * Wraps a no-argument lambda as a named function type, and `invoke` just forwards to it.
 */
internal class SurveyShownCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
