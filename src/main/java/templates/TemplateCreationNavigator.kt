/*
 * Handles a fragment result by starting the template-creation activity, scoped to the signed-in
 * user through a viewing-user selector built from that user's id.
 */
package templates

import androidx.fragment.app.Fragment
import app.fragment.FragmentResultHandler
import app.model.UserState
import com.dropbox.hellosign.templates.impl.activity.HelloSignCreationFromTemplatesActivity
import com.dropbox.kaiken.scoping.ViewingUserSelector

/**
 * Home's template action: opens the template flow for the signed-in user.
 */
class TemplateCreationNavigator : FragmentResultHandler {
    override fun onFragmentResult(fragment: Fragment, loggedInUser: UserState.LoggedInUser) {
        // The fragment must still be attached here, because requireContext throws otherwise.
        fragment.startActivity(
            HelloSignCreationFromTemplatesActivity.createIntent(
                fragment.requireContext(),
                ViewingUserSelector.fromUserId(loggedInUser.userId),
            ),
        )
    }
}
