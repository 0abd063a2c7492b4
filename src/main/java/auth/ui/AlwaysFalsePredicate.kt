package auth.ui

/**
 * Predicate that always evaluates as false.
 */
object AlwaysFalsePredicate : () -> Boolean {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    override fun invoke(): Boolean {
        return false
    }
}
