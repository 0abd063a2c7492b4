/*
 * Holds a click action that first sets the shared expanded flag to true, then passes userId and
 * the label "UserId" to the callback.
 */
package app.account.ui

import androidx.compose.runtime.MutableState

private class UserIdClickAction(
    private val callback: (String, String) -> Unit,
    private val userId: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = true
        callback(
            userId,
            "UserId",
        )
    }
}
