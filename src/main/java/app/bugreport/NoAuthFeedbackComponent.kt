/*
 * Feedback component for hosts without a signed-in user, kept as one instance per AppScope.
 */
package app.bugreport

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
interface NoAuthFeedbackComponent : NoAuthFeedbackFragmentInjector, NoAuthUserDependencies
