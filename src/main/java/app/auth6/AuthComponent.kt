/*
 * A MasterAccountRecord with no members of its own, marked as single per AppScope.
 */
package app.auth6

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class AuthComponent : MasterAccountRecord
