/*
 * Interface with a single method that injects dependencies into a given FeedbackFragment.
 */
package feedback.viewmodel

import com.dropbox.common.android.feedback.view.v2.FeedbackFragment

public interface FeedbackFragmentInjector {
    public fun inject(fragment: FeedbackFragment)
}
