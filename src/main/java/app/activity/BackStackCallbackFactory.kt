/*
 * Supplies back-stack-aware callbacks for any activity, with the factory scoped to one instance in
 * AppScope.
 */
package app.activity

import app.scope.AppScope
import com.dropbox.common.activity.BaseActivity
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class BackStackCallbackFactory : ActivityCallbackFactory {
    /**
     * Each call builds a new object, so no state is shared between activities.
     */
    override fun createCallbacks(activity: BaseActivity): ActivityCallbacks =
        BackStackCallbacks(activity)
}
