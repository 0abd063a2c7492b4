/*
 * Lets a Kaiken injector supply an AuthFeedbackFragment; AuthFeedbackComponent extends this
 * interface.
 */
package app.bugreport

import com.dropbox.common.android.feedback.view.v1.AuthFeedbackFragment
import com.dropbox.kaiken.Injector

interface AuthFeedbackFragmentInjector : Injector {
    abstract fun inject(fragment: AuthFeedbackFragment)
}
