/*
 * App-scoped override action whose apply call has no effect.
 */
package app.gating

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import overrides.OverrideAction

@SingleIn(AppScope::class)
class NoOpOverride() : OverrideAction {
    override fun apply() {}
}
