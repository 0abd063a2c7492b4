package app.http.content

/**
 * An empty callback.
 */
@Suppress("EmptyFunctionBlock")
internal object UnitLambda : () -> Unit {
    /**
     * Does nothing; it is the dispose action for parts that own no resources.
     */
    override fun invoke() {
    }
}
