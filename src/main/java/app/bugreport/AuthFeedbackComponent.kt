/*
 * Signed-in feedback component, kept as a single instance per AppScope, combining fragment
 * injection with user dependencies.
 */
package app.bugreport

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
interface AuthFeedbackComponent : AuthFeedbackFragmentInjector, AuthUserDependencies
