package compose.support

import androidx.compose.ui.tooling.data.Group

internal object RememberCallMatcher : (Group) -> Boolean {
    /**
     * Exact, case-sensitive match on the group's name; any other name returns false.
     */
    override fun invoke(call: Group): Boolean = call.name == "remember"
}
