package compose.support

import Y0.c_2

internal object RememberCallMatcher : (c_2) -> Boolean {
    /**
     * Exact, case-sensitive match on e(); any other name returns false.
     */
    override fun invoke(call: c_2): Boolean = call.e() == "remember"
}
