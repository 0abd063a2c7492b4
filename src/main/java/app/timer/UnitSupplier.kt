package app.timer

/**
 * Default callback for scheduling timer, evaluates to Unit.
 */
internal object UnitSupplier : () -> Unit {
    /**
     * Does nothing, so a task can be scheduled without an onRun action.
     */
    override fun invoke() = Unit
}
