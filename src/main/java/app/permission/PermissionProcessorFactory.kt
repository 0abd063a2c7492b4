/*
 * Gives each BaseActivity an ActivityPermissionListener as its ActivityCallbacks, all sharing the
 * one app-scoped PermissionManager.
 */
package app.permission

import app.activity.ActivityCallbackFactory
import app.activity.ActivityCallbacks
import com.dropbox.common.activity.BaseActivity
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(AppScope::class)
internal class PermissionProcessorFactory constructor(
  private val permissionManager: PermissionManager
) : ActivityCallbackFactory {

  override fun createCallbacks(activity: BaseActivity): ActivityCallbacks {
    return ActivityPermissionListener(activity, permissionManager)
  }
}
