/*
 * Lets a Kaiken injector supply a NoAuthFeedbackFragment; NoAuthFeedbackComponent extends this
 * interface.
 */
package app.bugreport

import com.dropbox.common.android.feedback.view.v1.NoAuthFeedbackFragment
import com.dropbox.kaiken.Injector

interface NoAuthFeedbackFragmentInjector : Injector {
    abstract fun inject(fragment: NoAuthFeedbackFragment)
}
